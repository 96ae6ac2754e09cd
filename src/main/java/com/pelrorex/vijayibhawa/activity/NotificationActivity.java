/*
 * Lists the stored user's notifications. Opening the screen writes 0 to the notificationCount
 * preference, sets up the list, and posts the user id to get_all_notification.php. onResponse
 * appends one Notification per entry and notifies the adapter, and bindItem fills each row.
 * Notification fields do not carry what their names say: onResponse stores the image URL in type,
 * type_icon in time and created_dt in imageUrl. bindItem reads them back the same way, so both
 * methods must change together.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Notification;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class NotificationActivity extends BaseActivity implements ItemBinder, ResponseListener {

    public RecyclerView recyclerView;
    public final ArrayList<Notification> notificationList = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public LinearLayout noMessageLayout;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        // Opening this screen resets the stored unread count in the NOTIFICATION_COUNT preferences
        // to 0; apply() writes it in the background.
        SharedPreferences pref = getSharedPreferences("NOTIFICATION_COUNT", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("notificationCount", 0);
        editor.apply();
        noMessageLayout = findViewById(R.id.notification_ll_no_message);
        recyclerView = findViewById(R.id.notificatio_recyle_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerItemAdapter(notificationList, R.layout.view_list_notification, this,0);
        // This second call replaces the vertical layout manager set just above, so the list uses
        // the one built on the application context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        Profile.getInstance();
        String body = "user_id="+ AppHelper.getStringPref("user_id");
        ApiHelper ah = new ApiHelper(this, "get_all_notification.php", 1, body, true, this);
        ah.execute();

    }

    @Override
    public final void bindItem(View holder, List items, int position, int position_type) {
        // position_type is ignored; every row is treated as a Notification.
        Notification notification = (Notification) items.get(position);

        TextView title = holder.findViewById(R.id.list_notification_tv_title);

        title.setText(notification.title);

        ImageView typeIcon = holder.findViewById(R.id.list_notification_img_type);
        ImageView img = holder.findViewById(R.id.img);


        String images = notification.type;

        // A JSON null reaches here as the text "null", so both "" and "null" mean no image, and
        // the type icon is shown instead.
        if(images.length()>0 && !images.equals("null")) {
            img.setVisibility(View.VISIBLE);
            typeIcon.setVisibility(View.GONE);
            // If Glide throws instead of failing through error(), the banner placeholder is set
            // directly.
            try {
                 Glide.with(this).load(images)
                        .error(R.drawable.placeholder_banner).placeholder(R.drawable.placeholder_banner)
                        .into(img);
            } catch (Exception e) {
                img.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_banner));
            }
        }else{
            typeIcon.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            try {
                 // The icon URL comes from time, which onResponse filled from type_icon.
                 Glide.with(this).load(notification.time)
                        .error(R.drawable.notification).placeholder(R.drawable.notification)
                        .into(typeIcon);
            } catch (Exception e) {
                typeIcon.setImageDrawable(getResources().getDrawable(R.drawable.notification));
            }
        }


        TextView topic = holder.findViewById(R.id.list_notification_tv_description);

        topic.setText(notification.body);

        TextView startTime = holder.findViewById(R.id.list_notification_tv_date);
        // imageUrl holds created_dt, shown unformatted as the date.
        startTime.setText(notification.imageUrl);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated keeps the options menu empty.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button behaves like Back.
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
            // A reply without "message" throws here, so the catch swallows it and neither the list
            // nor the empty panel changes.
            String msg = jObj.getString("message");

            if(status.equalsIgnoreCase("200")) {
                noMessageLayout.setVisibility(View.GONE);
                JSONArray jArray = jObj.getJSONArray("notification");
                int length = jArray.length();
               // The list is not cleared, so each reply appends to the rows already shown.
               for (int i = 0; i < length; i++) {
                    // Every key read in this loop must exist; a missing one stops the loop, keeps
                    // the rows already added and skips notifyDataSetChanged.
                    JSONObject mObj = jArray.getJSONObject(i);
                    String id = mObj.getString("id");
                    String title = mObj.getString("title");
                    String message = mObj.getString("message");
                    String image = mObj.getString("image");
                    int type = mObj.getInt("is_read");
                    String created_dt = mObj.getString("created_dt");
                    String tp_str = mObj.getString("type");
                    String typeIcon = mObj.getString("type_icon");
                    Notification notification = new Notification();
                    notification.title = title;
                    notification.body = message;
                    notification.imageUrl = created_dt;
                    notification.type = image;
                    notification.time = typeIcon;
                    notificationList.add(notification);
                }
                adapter.notifyDataSetChanged();
            } else {
                // Any status other than 200 shows the no-message panel.
                noMessageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // JSON error
        }
    }
}
