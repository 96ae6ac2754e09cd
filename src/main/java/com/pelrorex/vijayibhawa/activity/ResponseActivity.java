/*
 * Reports a payment result to the server and shows it to the user. The RESPONSE extra is a
 * pipe-separated record. onCreate posts some of its fields to add_cash_v11.php as request 0. Once
 * the server answers 200, onResponse shows success or failure. That choice follows the record's
 * own status field; the server reply only decides whether anything is shown.
 */
package com.pelrorex.vijayibhawa.activity;

import android.net.Uri;
import android.view.View;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

import app.listeners.ResponseCloseListener;

import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class ResponseActivity extends BaseActivity implements ResponseListener {
    public ImageView statusImage;
    public TextView messageText;
    /**
     * Indices used are 3 (amount), 8 (transaction id), 10 (status text) and 12 (message), so at
     * least 13 parts are needed.
     */
    public String[] responseParts;
    public TextView statusText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_response;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The pipe is escaped because split takes a regex, where a bare | means alternation. split
        // also drops trailing empty fields, so "a|b|" gives two parts. A record with fewer than 13
        // parts throws ArrayIndexOutOfBoundsException in onCreate, and a missing extra throws
        // NullPointerException.
        this.responseParts = getIntent().getStringExtra("RESPONSE").split("\\|");
        this.statusImage = (ImageView) findViewById(R.id.pg_response_img);
        this.statusText = (TextView) findViewById(R.id.pg_response_tv_staus);
        this.messageText = (TextView) findViewById(R.id.pg_response_tv_message);
        Button button = (Button) findViewById(R.id.pg_response_btn_continue);
        button.setOnClickListener(new ResponseCloseListener(this));
        StringBuilder sb = new StringBuilder();
        sb.append("txn_id=");
        sb.append(Uri.encode(this.responseParts[8]));
        sb.append("&user_id=");
        Profile.getInstance().getClass();
        sb.append(AppHelper.getStringPref("user_id"));
        sb.append("&amount=");
        sb.append(Uri.encode(this.responseParts[3]));
        sb.append("&message=");
        sb.append(Uri.encode(this.responseParts[12]));
        // Only "Successful", compared ignoring case, counts as success. Any other text, such as
        // "Pending", is reported as FAILED.
        sb.append(this.responseParts[10].equalsIgnoreCase("Successful") ? "&status=SUCCESS" : "&status=FAILED");
        new ApiHelper(this, "add_cash_v11.php", 0, sb.toString(), true, (ResponseListener) this).send();
    }


    @Override
    public final void onResponse(JSONObject response, int i) {
        if (i == 0) {
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    TextView textView = this.messageText;
                    StringBuilder sb = new StringBuilder();
                    if (this.responseParts[10].equalsIgnoreCase("Successful")) {
                        this.statusImage.setBackgroundResource(R.drawable.success);
                        this.statusText.setText("Payment Success");
                        sb.append("Your payment of Rs. ");
                        sb.append(this.responseParts[3]);
                        sb.append(" is successfully added to your add cash wallet.");
                    } else {
                        this.statusImage.setBackgroundResource(R.drawable.info);
                        this.statusText.setText("Payment Failed");
                        sb.append("");
                        sb.append(this.responseParts[12]);
                    }
                    textView.setText(sb.toString());
                    return;
                }
                // A non-200 reply shows the server message and leaves the status views unchanged.
                // JSON errors are swallowed silently.
                String message = response.getString("msg");
                Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }
}
