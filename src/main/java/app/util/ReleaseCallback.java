package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.ItemBinder;

/**
 * Binds the rows of a leaderboard's prize breakup dialog. Each row is a map with "rank", "prize",
 * "gift_url" and "type"; rows alternate window_background and white.
 */
public final class ReleaseCallback implements ItemBinder {
    public final Context context;
    public final ArrayList rows;
    public final int kind;

    public ReleaseCallback(Fragment host, ArrayList rows, int kind) {
        this(host.requireActivity(), rows, kind);
    }

    public ReleaseCallback(Activity host, ArrayList rows, int kind) {
        this.context = host;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public void bindItem(View view, List items, int position, int extra) {
        LinearLayout row = view.findViewById(R.id.row);
        row.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.window_background : R.color.white));
        HashMap map = (HashMap) rows.get(position);
        ((TextView) view.findViewById(R.id.item_rank_rank)).setText((String) map.get("rank"));
        TextView priceView = view.findViewById(R.id.item_rank_price);
        ImageView giftImage = view.findViewById(R.id.gifImage);
        String giftUrl = (String) map.get("gift_url");
        // Rows without a gift keep the image's space, so every row has the same layout.
        if ("".equalsIgnoreCase(giftUrl)) {
            giftImage.setVisibility(View.INVISIBLE);
        } else {
            giftImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(giftUrl).error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon).into(giftImage);
        }
        // A gift prize is shown as it is; a cash prize gets the rupee sign.
        String type = (String) map.get("type");
        priceView.setText(("gift".equalsIgnoreCase(type) ? "" : "\u20b9") + map.get("prize"));
    }
}
