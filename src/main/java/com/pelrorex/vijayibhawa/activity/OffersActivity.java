/*
 * Lists offers for the stored user. onCreate sets up the list, hides it and shows the empty panel
 * until a reply comes, then posts the user id to get_offers.php. onResponse turns each entry into
 * a map, appends it to offerList, notifies the adapter and shows either the list or the empty
 * panel by row count. bindItem draws one map per row and makes the image card open it through
 * OfferClickListener.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppHelper;

import app.listeners.OfferClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class OffersActivity extends BaseActivity implements ItemBinder, ResponseListener {

    public RecyclerView recyclerView;
    /**
     * Each offer is a map with keys "title", "message" and "image", written in onResponse and read
     * in bindItem, so the keys must match on both sides.
     */
    public final ArrayList<HashMap<String, String>> offerList = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public LinearLayout noMessageLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_offers;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        noMessageLayout = findViewById(R.id.no_message);
        recyclerView = findViewById(R.id.recyle_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerItemAdapter(offerList, R.layout.view_list_offers, this,0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Empty state first, so a slow or failed request still leaves the screen showing the
        // no-offers panel.
        recyclerView.setVisibility(View.GONE);
        noMessageLayout.setVisibility(View.VISIBLE);
        Profile.getInstance();
        String body = "user_id="+ AppHelper.getStringPref("user_id");
        ApiHelper ah = new ApiHelper(this, "get_offers.php", 1, body, true, this);
        ah.execute();

    }

    @Override
    public final void bindItem(View holder, List items, int position, int position_type) {
        HashMap<String,String > hashMap = (HashMap<String, String>) items.get(position);

        ImageView imageView = holder.findViewById(R.id.img);
        CardView imageCard = holder.findViewById(R.id.image_card);
        // The listener gets this row's map, so a tap acts on the offer shown.
        imageCard.setOnClickListener(new OfferClickListener(this,hashMap));
        String img =hashMap.get("image");
        // An empty image URL hides the image view; otherwise Glide loads it with
        // placeholder_banner while loading or on failure, and the catch sets that drawable if
        // Glide throws.
        if(img.equals("")){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            try {
                 Glide.with(this).load(hashMap.get("image"))
                        .error(R.drawable.placeholder_banner).placeholder(R.drawable.placeholder_banner)
                        .into(imageView);
            } catch (Exception e) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_banner));
            }
        }


        TextView title = holder.findViewById(R.id.tv_title);
        // Title and message may hold HTML markup, which is rendered as styled text.
        title.setText(Html.fromHtml(hashMap.get("title")));

        TextView description = holder.findViewById(R.id.tv_description);
        description.setText(Html.fromHtml(hashMap.get("message")));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResponse(JSONObject response, int status_code) {
        try {
            JSONObject jObj = response;
            String status = jObj.getString("status");
            // A reply without "msg" throws here and lands in the catch, which shows the empty
            // panel.
            String msg = jObj.getString("msg");

            if (status.equalsIgnoreCase("200")) {
                JSONArray jArray = jObj.getJSONArray("offers_list");
                int length = jArray.length();
                if(length>0) noMessageLayout.setVisibility(View.GONE);
                else  noMessageLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < length; i++) {
                    JSONObject mObj = jArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", mObj.getString("title"));
                    // Server fields are renamed: description becomes "message" and url becomes
                    // "image".
                    map.put("message", mObj.getString("description"));
                    map.put("image", mObj.getString("url"));
                    // Rows are appended without clearing, so a second reply adds to the list.
                    offerList.add(map);
                }
                adapter.notifyDataSetChanged();
                // For example, 3 offers show the list; 0 offers hide it and leave only the empty
                // panel.
                recyclerView.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                // After a 200 response the list is shown when offers_list has rows, and the empty
                // state is shown otherwise.
                noMessageLayout.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
            } else {
                // Non-200 replies show the empty panel and leave the list's visibility unchanged.
                noMessageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any parse error shows the empty panel too; rows already appended stay in offerList.
            noMessageLayout.setVisibility(View.VISIBLE);
        }
    }
}
