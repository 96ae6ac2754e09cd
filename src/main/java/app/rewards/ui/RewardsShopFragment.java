/*
 * Shows the referral rewards shop as a two-column grid of cards under a heading. onCreateView sets
 * up the grid around the rewards list and sends a request to rewards/referral_rewards_list.php.
 * onResponse sets the heading from page_msg, rebuilds rewards from the reply's list array and
 * refreshes the adapter. bindItem fills each card and attaches RewardsShopItemClickListener to it.
 * There is no empty-state view here, so an empty reply leaves only the heading visible.
 */
package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.rewards.model.RewardItem;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsShopFragment extends Fragment implements ItemBinder, ResponseListener {
    public JSONArray resultArray;
    /**
     * This list is handed to the adapter once and is refilled in place, so the adapter always
     * reads the current entries.
     */
    public final ArrayList<RewardItem> rewards = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    /**
     * The heading keeps the layout's own text until a reply sets it from page_msg.
     */
    public TextView titleText;
    public RecyclerView rewardsList;
    public URI imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_shop, container, false);
        titleText = view.findViewById(R.id.title_text);
        rewardsList = view.findViewById(R.id.cust_list_query);
        // The adapter inflates referral_rewards_list for each entry and calls back into this
        // fragment's bindItem.
        adapter = new RecyclerItemAdapter(rewards, R.layout.referral_rewards_list, this, 1);
        // Two columns, so seven rewards, for example, take four rows, with one card in the last
        // row.
        rewardsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rewardsList.setHasFixedSize(true);
        rewardsList.setAdapter(adapter);
        Profile.getInstance();
        String body =
            "&user_id=" + AppHelper.getStringPref("user_id");
        // This fragment receives the reply, and 1 is the only request code its onResponse handles.
        new ApiHelper(
            getActivity(),
            "rewards/referral_rewards_list.php",
            1,
            body,
            true,
            this
        ).execute();
        return view;
    }


    @Override
    public void bindItem(View item, List list, int position, int viewType) {
        // position indexes rewards directly because the adapter was built on this same list.
        RewardItem reward = rewards.get(position);
        ImageView image = item.findViewById(R.id.newsimg);
        TextView title = item.findViewById(R.id.heading);
        title.setText(reward.title);
        try {
            // A string that fails to parse as a URL or a URI only prints a stack trace, and no
            // image load starts for the card.
            URL url = new URL(reward.imageUrl);
            imageUri = url.toURI();
            Glide
                .with(getActivity())
                .load(imageUri.toString())
                .error(R.drawable.place_holder_icon)
                .placeholder(R.drawable.place_holder_icon)
                .into(image);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        // The listener is attached even when the image fails, so every card stays tappable.
        item.setOnClickListener(new RewardsShopItemClickListener(this, reward));
    }

    @Override
    public void onResponse(JSONObject object, int requestCode) {
        if (requestCode == 1) {
            try {
                // Unlike the history reply, this reply carries a page_msg and keeps its entries
                // under "list" instead of "result".
                String title = object.getString("page_msg");
                titleText.setText(title);
                resultArray = object.getJSONArray("list");
                rewards.clear();
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject itemObject = resultArray.getJSONObject(i);
                    int rewardId = itemObject.getInt("reward_id");
                    String buttonText = itemObject.getString("button_text");
                    String status = itemObject.getString("reward_status");
                    String title2 = itemObject.getString("title");
                    String image = itemObject.getString("image");
                    String description = itemObject.getString("description");

                    // Shop entries also carry button_text and reward_status; both are stored on
                    // the item and later passed on to Rewards_details.
                    RewardItem rewardItem =
                        new RewardItem(buttonText, description, image, rewardId, status, title2);

                    // Entries are appended after rewards is cleared above, so each reply
                    // replaces the previous list.
                    rewards.add(rewardItem);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // A missing key aborts the rebuild before notifyDataSetChanged, so rewards then
                // holds only the entries read before the failure.
                throw new RuntimeException(e);
            }
        }
    }
}
