/*
 * Shows the user's referral history. onCreate binds the views, gives the list a vertical layout
 * manager and calls getData, which sends user_id and page_no to get_referral_history.php through
 * ApiHelper, with this activity as the listener. onResponse fills the earnings and joined-count
 * labels and switches between the empty-state layout and the list. It then turns each
 * invite_details entry into a map of team_name and photo_url inside itemList and hangs a new
 * RecyclerItemAdapter on the list. The adapter calls back bindItem for each row, which sets the
 * name and loads the photo with Glide.
 */
package com.pelrorex.vijayibhawa.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppHelper;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

@SuppressWarnings("unchecked")
public class ReferEarnHistory extends BaseActivity implements ResponseListener, ItemBinder {

    public TextView earn_tv;
    public RecyclerView friends_list;
    public LinearLayout no_friends_layout;
    public TextView joined_count_tv;
    /**
     * Sent with every request. Nothing in this class changes it, so each call to getData asks for
     * page 0.
     */
    public int page_no = 0;
    /**
     * Prefix only; onCreate appends the stored referralID to it. Because each new activity
     * instance starts from this literal, the ID is appended once per instance.
     */
    public String referral_link = "https://referral.example/?referral_code=";
    @SuppressWarnings("rawtypes")
    public final ArrayList itemList = new ArrayList<>();
    public RecyclerItemAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_refer_earn_history;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        earn_tv = (TextView) findViewById(R.id.earnings);
        String referralMessage = getIntent().getStringExtra("referralMessage");
        no_friends_layout = findViewById(R.id.no_friends_data);
        referral_link = referral_link + AppHelper.getPreference("referralID");
        friends_list = (RecyclerView) findViewById(R.id.main_grid_gv_items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        friends_list.setLayoutManager(layoutManager);
        joined_count_tv = (TextView) findViewById(R.id.joined_friends_count);
        Button invite_friends = (Button) findViewById(R.id.invite_friends);
        // The request is asynchronous, so adding the divider after this call still happens before
        // any rows can arrive.
        getData();
        friends_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


    }

    public final void getData() {
        // Form-encoded body, e.g. user id 42 gives "user_id=42&page_no=0".
        String para = "user_id=" + Profile.getInstance().getUserId() + "&page_no=" + page_no;
        new ApiHelper(this, "get_referral_history.php", 0, para, true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject response, int from) {
        try {
            // The status is read as a string and compared ignoring case, so a numeric 200 in the
            // JSON also matches, because getString converts it to "200".
            if (response.getString("status").equalsIgnoreCase("200")) {
                // A total_earn of 150 is shown as "Rs 150".
                earn_tv.setText("Rs " + response.getString("total_earn"));
                joined_count_tv.setText(response.getString("referral_count"));
                JSONArray jsonArray = response.getJSONArray("invite_details");

                // An empty invite_details array shows the no-friends layout and hides the list.
                // Any other length does the reverse.
                if (jsonArray.length() == 0) {
                    no_friends_layout.setVisibility(View.VISIBLE);
                    friends_list.setVisibility(View.GONE);
                } else {
                    no_friends_layout.setVisibility(View.GONE);
                    friends_list.setVisibility(View.VISIBLE);
                }

                try {
                    // Clearing first keeps a repeated response from appending duplicate rows.
                    itemList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject friendDetail = jsonArray.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("team_name", friendDetail.getString("team_name"));
                        map.put("photo_url", friendDetail.getString("photo_url"));
                        itemList.add(map);
                    }
                    // A fresh adapter is built over the refilled list with flag 0. It calls
                    // bindItem on this activity for each visible row.
                    adapter = new RecyclerItemAdapter(itemList, R.layout.friends_list_lay, this, 0);
                    friends_list.setAdapter(adapter);
                } catch (Exception e) {
                }
            }
            else {
                // A non-200 status shows the server's msg. A missing key anywhere above throws
                // JSONException into the outer catch, which leaves the views as they were.
                Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (
                Exception e) {
        }
    }

    @Override
    public final void bindItem(View viewItem, List datas, int postion, int reverse) {
        try {
            // datas is the itemList handed to the adapter, so each entry is one of the maps built
            // in onResponse.
            HashMap<String, String> dataFriend = (HashMap<String, String>) datas.get(postion);
            // The icon's view ID is resolved through the com.appsflyer R class rather than the
            // app's own R.
            CircularImageView icon = (CircularImageView) viewItem.findViewById(com.appsflyer.R.id.icon);
            TextView tvName = (TextView) viewItem.findViewById(R.id.name);
            tvName.setText((CharSequence) dataFriend.get("team_name"));
            // default_user appears while loading and also replaces the photo if loading fails.
            com.bumptech.glide.Glide.with(this)
                    .load((String) dataFriend.get("photo_url"))
                    .error(R.drawable.default_user)
                    .placeholder(R.drawable.default_user)
                    .into(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_information, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // There is no case of its own, so every menu item goes to the superclass handler.
        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
