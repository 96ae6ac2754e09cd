/*
 * Shows the membership plans returned for the signed-in user as a scrolling list. onCreate wires
 * the RecyclerView to an adapter over membershipList, with this activity as the row binder, then
 * posts the user id to membership.php. onResponse rebuilds membershipList from the reply and
 * notifies the adapter, or shows the server's message in the error layout. bindItem fills each row
 * from one MembershipModel and attaches the click listener for that row.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.models.MembershipModel;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;

import app.listeners.MembershipItemClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class MembershipLIstActivity extends BaseActivity implements ResponseListener, View.OnClickListener, ItemBinder {

    /**
     * The adapter is built over this same list instance, so onResponse fills it in place and only
     * calls notifyDataSetChanged. Items are MembershipModel; the list is raw, so bindItem casts.
     */
    public final ArrayList membershipList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_membership_list;
    }
    public LinearLayout errorLayout;
    public RecyclerView recyclerView;
    public TextView noMemberText;
    public RecyclerItemAdapter adapter;

    public String defaultContent="";
    /** The reply's is_purchase, handed on to the plan screen as "set". */
    public String isPurchase;
    @Override
    public final void bindItem(View view, List list, int n, int i) {
        try {
            final MembershipModel cm = (MembershipModel) list.get(n);
            LinearLayout layout = view.findViewById(R.id.view);
            ((TextView) view.findViewById(R.id.c_name)).setText("" + cm.id);
            ((TextView) view.findViewById(R.id.c_desc)).setText("" + cm.name);
            ((TextView) view.findViewById(R.id.m_discount_amt)).setText("₹ " + cm.duration);
            ((TextView) view.findViewById(R.id.no_of_entry)).setText(cm.startDate + " Matches");
            ((TextView) view.findViewById(R.id.m_amount)).setText("₹ " + cm.price);
            ((TextView) view.findViewById(R.id.exp_date)).setText("₹ " + cm.planType);
            TextView desc = view.findViewById(R.id.msg);
            // purchase_msg drives the message line: null or "" hides it with GONE, any other text
            // shows it, so a plan with no message takes no space.
            if (cm.discount !=null && !cm.discount.equalsIgnoreCase("")) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(cm.discount);
            }else {
                desc.setVisibility(View.GONE);
                desc.setText(cm.discount);
            }
            ImageView imageView = view.findViewById(com.appsflyer.R.id.image);
            // cm.validity holds the reply's banner_url; the placeholder banner shows while loading
            // and again if the load fails.
            com.bumptech.glide.Glide.with(this).load(cm.validity)
                    .error(R.drawable.placeholder_banner)
                    .placeholder(R.drawable.placeholder_banner)
                    .into(imageView);
            // The listener gets the whole list and the position, so the click handler can read the
            // model at n.
            layout.setOnClickListener(new MembershipItemClickListener(this, list, n));
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
        }
    }

    @Override
    public void onClick(final View view) {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_list);
        errorLayout = findViewById(R.id.errorLayout);
        recyclerView = findViewById(R.id.recylerView);
        noMemberText=findViewById(R.id.no_member_text);

       // The adapter gets this activity as its ItemBinder, so bindItem fills every row of
       // view_membership_layout.
       this.adapter = new RecyclerItemAdapter(this.membershipList, R.layout.view_membership_layout, this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        Profile.getInstance().getClass();
        String p=  "user_id=" + AppHelper.getStringPref("user_id");
        // The reply comes back through onResponse, which acts only on requestApi 1, the code
        // passed here. The body is "user_id=" plus the stored preference, e.g. "user_id=42".
        new ApiHelper(this, "membership.php", 1, p, true, this).execute();

    }

    @Override
    public final void onResponse(final JSONObject jsonObject, final int requestApi) {
        if (requestApi == 1) {
            try {
                // org.json's getString turns a numeric 200 into "200", so a number or a string
                // status both match. Any other status goes to the message branch.
                if (jsonObject.getString("status").equalsIgnoreCase("200")) {
                    try {
                        // The list is cleared before parsing. If any item lacks a key, the inner
                        // catch keeps the items parsed so far and notifies the adapter, but
                        // visibility is not switched.
                        membershipList.clear();
                        defaultContent=jsonObject.getString("default_content");
                        // Reads such as this still throw when the key is absent, so
                        // "is_purchase" and each ignored per-item key are required for the parse
                        // to succeed.
                        isPurchase = jsonObject.getString("is_purchase");
                        // Every item must carry all the keys read below. The per-item "type",
                        // "create_dt" and "status" are read only so that a missing key fails the
                        // parse.
                        final JSONArray jsonArray = jsonObject.getJSONArray("membership");
                        for (int i = 0; i < jsonArray.length();i++) {
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            MembershipModel cm=new MembershipModel();
                            cm.mid = jsonObject2.getString("mid");
                            cm.id= jsonObject2.getString("c_name");
                            cm.name = jsonObject2.getString("c_desc");
                            cm.price = jsonObject2.getString("m_amount");
                            cm.duration = jsonObject2.getString("m_discount_amt");
                            cm.validity = jsonObject2.getString("banner_url");
                            cm.status= jsonObject2.getString("full_desc");
                            jsonObject2.getString("type");
                            cm.startDate = jsonObject2.getString("no_of_entry");
                            cm.planId = jsonObject2.getString("entry_amt");
                            jsonObject2.getString("create_dt");
                            cm.planType = jsonObject2.getString("expire_dt");
                            cm.discount = jsonObject2.getString("purchase_msg");
                            jsonObject2.getString("status");
                            cm.expiry = jsonObject2.getString("no_of_entry_text");
                            // benefits is not per item: each plan gets the same top-level
                            // default_content.
                            cm.benefits = defaultContent;
                            this.membershipList.add(cm);
                        }
                        // The list is shown and the error layout hidden only after every item
                        // parsed.
                        this.recyclerView.setVisibility(View.VISIBLE);
                        this.errorLayout.setVisibility(View.GONE);
                        this.adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.adapter.notifyDataSetChanged();
                    }
                }else {
                    // If "msg" is missing, the outer catch only prints the trace and the views
                    // keep their previous state.
                    String msg=jsonObject.getString("msg");
                    noMemberText.setText(msg);
                    this.recyclerView.setVisibility(View.GONE);
                    this.errorLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
