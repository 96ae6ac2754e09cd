/*
 * Lists referral rewards in a two-column grid. onCreate sets up the toolbar and info handlers,
 * binds the rewards list to the adapter, and requests the rewards list once with request code 0
 * and empty parameters. onResponse sets the page title and appends one RewardItem per entry of
 * "list". bindItem shows each item's title and its image through Glide, and attaches a click
 * listener carrying that item.
 */
package com.pelrorex.vijayibhawa.affiliate_rewards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.ui.ReferralRewardsFinishListener;
import app.rewards.ui.ReferralRewardsKnowMoreListener;
import app.rewards.ui.ReferralRewardsItemClickListener;

import app.rewards.model.RewardItem;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class Referral_Rewards extends AppCompatActivity implements ItemBinder, ResponseListener {

    public RecyclerView rewardsList;
    public RecyclerItemAdapter adapter;
    /**
     * Holds the last parsed "list" array from the server.
     */
    public JSONArray resultArray;
    public TextView titleText;
    /**
     * One field shared by all rows and overwritten on each bind, so it only ever holds the value
     * from the most recent bind.
     */
    public URI imageUri;
    /**
     * Owned by this activity. The adapter is built over this same instance, so adding items and
     * notifying the adapter is enough to show them.
     */
    public final ArrayList<RewardItem> rewards = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_rewards);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        toolbar.setNavigationOnClickListener(new ReferralRewardsFinishListener(this));

        TextView howItWorks = findViewById(R.id.how_it_works);

        howItWorks.setOnClickListener(new ReferralRewardsKnowMoreListener(this));

        titleText = findViewById(R.id.title_text);

        rewardsList = findViewById(R.id.cust_list_query);

        adapter = new RecyclerItemAdapter(rewards, R.layout.referral_rewards_list, this, 1);
        // Two items per row.
        rewardsList.setLayoutManager(new GridLayoutManager(this, 2));
        rewardsList.setHasFixedSize(true);
        rewardsList.setAdapter(adapter);
        new ApiHelper(this, "rewards/referral_rewards_list.php", 0, "", true, this).execute();

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResponse(JSONObject response, int requestCode) {

        try {
            String pageMessage = response.getString("page_msg");
            titleText.setText(pageMessage);

            resultArray = response.getJSONArray("list");
            // Entries are appended to whatever the list already holds, one RewardItem per array
            // element, in server order.
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject jsonObject = resultArray.getJSONObject(i);
                int reward_list_id = jsonObject.getInt("reward_id");
                String btn_text = jsonObject.getString("button_text");
                String status = jsonObject.getString("status");
                String title = jsonObject.getString("title");
                String img = jsonObject.getString("image");
                String description = jsonObject.getString("description");
                RewardItem rewardItem = new RewardItem(btn_text, description, img, reward_list_id, status, title);
                this.rewards.add(rewardItem);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A malformed response is rethrown unchecked and crashes the activity, unlike
            // MyNetwork, which ignores it.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void bindItem(View view, List originalList, int position, int viewType) {
        RewardItem rewardItem = rewards.get(position);
        ImageView rewardImage = view.findViewById(R.id.newsimg);
        TextView title = view.findViewById(R.id.heading);
        title.setText(rewardItem.title);

        try {
            // Building a URL and then a URI checks the string. If either step fails, imageUri
            // becomes null.
            URL url2 = new URL(rewardItem.imageUrl);
            imageUri = url2.toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
            imageUri = null;
        }


        ((RequestBuilder) ((RequestBuilder) Glide.with(Referral_Rewards.this).load(imageUri == null ? null : imageUri.toString())
                .error(R.drawable.place_holder_icon))
                .placeholder(R.drawable.place_holder_icon))
                .into(rewardImage);

        // The listener receives this row's RewardItem, so a tap acts on the reward shown.
        view.setOnClickListener(new ReferralRewardsItemClickListener(this,rewardItem));

    }
}
