/*
 * Shows the details of one deposit transaction. onCreate binds the views, sets up the copy action,
 * and requests get_transaction_details.php with the user id and the txn_id from the launching
 * intent. The reply comes to onResponse, which on status "200" fills the views from trans_details
 * and loads the gateway image with Glide.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CopyDepositTextListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import org.json.JSONObject;

public class DepositDetails extends BaseActivity implements ResponseListener {

    public RelativeLayout noContestLayout;
    public TextView amountText;
    public TextView statusText;
    public TextView dateText;
    public TextView transactionIdText;
    public TextView copyText;
    public TextView gatewayNameText;
    public TextView depositAmountText;
    public TextView gstAmountText;
    public TextView totalText;
    public TextView depositPointText;
    public TextView requestRaisedText;
    public TextView depositSuccessText;
    public ImageView gatewayImageView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_details;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar only gets a back-arrow icon here; no navigation click listener is set in
        // this class.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        noContestLayout = findViewById(R.id.contest_joined_ll_no_contest_joined);
        amountText = findViewById(R.id.amount_tv);
        statusText = findViewById(R.id.status_tv);
        dateText = findViewById(R.id.date_tv);
        gatewayNameText = findViewById(R.id.name_geteway);
        transactionIdText = findViewById(R.id.transition_id);
        copyText = findViewById(R.id.copy_tv);
        depositAmountText = findViewById(R.id.depositAmount);
        gstAmountText = findViewById(R.id.gst_amount);
        totalText = findViewById(R.id.total_tv);
        depositPointText = findViewById(R.id.depositPoint);
        requestRaisedText = findViewById(R.id.request_raised);
        depositSuccessText = findViewById(R.id.depositSuccess);
        gatewayImageView = findViewById(R.id.image_getway);
        // The copy listener gets this activity so it can reach the views bound above.
        copyText.setOnClickListener(new CopyDepositTextListener(this));

        // Form-style user_id and txn_id pairs; if the txn_id extra is absent, string concatenation
        // inserts the text "null".
        String url = "user_id=" + Profile.getInstance().getUserId()
                + "&txn_id=" + getIntent().getStringExtra("txn_id");
        new ApiHelper(this, "get_transaction_details.php", 1, url, true, this).execute();

    }

    @Override
    public final void onResponse(JSONObject response, final int requestCode) {
        try {
            final String status = response.getString("status");
            final String msg = response.getString("msg");
            // Only an exact "200" fills the screen. Any missing key in trans_details throws before
            // the first setText and is caught by the outer empty catch, so the layout stays as
            // inflated.
            if (status.equals("200")) {
                JSONObject transDetails =response.getJSONObject("trans_details");
                String gst_amount=transDetails. getString("gst_amount");
                String order_id=transDetails. getString("order_id");
                String txn_amt=transDetails.getString("txn_amt");
                String txn_status=transDetails.getString("txn_status");
                String txn_dt=transDetails.getString("txn_dt");
                String create_dt=transDetails. getString("create_dt");
                String deposit_amount=transDetails. getString("deposit_amount");
                String gateway_name=transDetails.getString("gateway_name");
                String gateway_image=transDetails. getString("gateway_image");


                // Some values appear twice: txn_amt as both amount and total, gst_amount as both
                // GST and deposit point, and txn_dt as both success time and date.
                gatewayNameText.setText(gateway_name);
                depositAmountText.setText("₹"+deposit_amount);
                requestRaisedText.setText(create_dt);
                depositSuccessText.setText(txn_dt);
                totalText.setText("₹"+txn_amt);
                gstAmountText.setText("₹"+gst_amount);
                transactionIdText.setText(order_id);
                amountText.setText("₹"+txn_amt);
                depositPointText.setText("₹"+gst_amount);
                statusText.setText(txn_status);
                dateText.setText(txn_dt);
                // Glide gets its own try so a failure while setting up the image load cannot skip
                // hiding the empty-state layout below. A failed load shows the error drawable.
                try {
                    Glide.with(DepositDetails.this)
                            .load(gateway_image)
                            .error(R.drawable.error)
                            .placeholder(R.drawable.place_holder_icon)
                            .into(gatewayImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txn_amt.equalsIgnoreCase("");
                // The empty-state layout is hidden only after a fully parsed status "200" reply,
                // so failed lookups keep it visible.
                noContestLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }
}
