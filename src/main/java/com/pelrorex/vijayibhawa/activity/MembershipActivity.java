/*
 * Shows one membership plan passed in as a Serializable "membership" extra and lets the user buy
 * it. onCreate sets no content view itself, so the views it finds come from the layout that
 * getLayoutId names for BaseActivity. The buy button appears only when the "set" extra is "0" and
 * sends clicks to MembershipClickListener. The info menu item opens a dialog with the plan's
 * benefits converted from HTML. onResponse handles request code 0: on status "200" it toasts the
 * server message, returns RESULT_OK and finishes, and otherwise it only toasts.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.MembershipModel;
import com.vijayibhawa.R;

import app.listeners.DialogDismissClickListener;
import app.listeners.MembershipClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;

public class MembershipActivity extends BaseActivity implements ResponseListener {

    /**
     * Has the same value as the request code 0 that onResponse handles.
     */
    public final static int REQUEST_MEMBERSHIP = 0x00;
    public TextView nameText;
    public TextView descText;
    public TextView entryAmountText;
    public TextView matchesText;
    public TextView fullDescText;
    public TextView periodText;
    public Button buyButton;
    /**
     * Replaced in onCreate by the extra; if the extra is absent, getSerializable returns null and
     * the field becomes null.
     */
    public MembershipModel membership = new MembershipModel();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_membership;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_membership, menu);

        MenuItem mnotification = menu.findItem(R.id.info);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.info) {
            // Builds a dialog from member_info that shows the plan's benefits and closes from its
            // txtClose view or, as it is cancelable, from Back.
            String benefits = membership.benefits;
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            getWindow().setSoftInputMode(20);
            Window window = dialog.getWindow();
            window.setLayout(-1, -2);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.setContentView(R.layout.member_info);
            TextView descriptionText = dialog.findViewById(R.id.mesg);
            // The two-argument fromHtml exists from API 24; older versions use the one-argument
            // form. The "" + prefix turns the Spanned into a plain String, so only the text is
            // shown and any HTML styling is dropped.
            if (Build.VERSION.SDK_INT >= 24) {
                descriptionText.setText("" + Html.fromHtml(benefits, Html.FROM_HTML_MODE_LEGACY));
            } else {
                descriptionText.setText("" + Html.fromHtml(benefits));
            }
            dialog.findViewById(R.id.txtClose).setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        if (requestCode == 0) {
            try {
                // On success the caller receives RESULT_OK together with this activity's own
                // launch intent, extras included; setResult has to come before finish to be
                // delivered.
                if (response.getString("status").equalsIgnoreCase("200")) {
                    String msg = response.getString("msg");

                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                } else {
                    String msg = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent has no extras. "set" is later compared with
        // equalsIgnoreCase, so a missing "set" extra throws there.
        Bundle bundle=getIntent().getExtras();
        membership=(MembershipModel) bundle.getSerializable("membership");
        String set=bundle.getString("set");
        nameText = findViewById(R.id.c_name);
        descText = findViewById(R.id.c_desc);
        buyButton = findViewById(R.id.buyNow);
        entryAmountText = findViewById(R.id.entry_amt);
        matchesText = findViewById(R.id.matches);
        TextView priceText = findViewById(R.id.m_discount_amt);
        fullDescText = findViewById(R.id.full_desc);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        periodText = findViewById(R.id.membership_period);

        // The banner image is loaded from the model's validity field, with placeholder_banner
        // shown while loading and on error.
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(getApplicationContext()).load(membership.validity).error(R.drawable.placeholder_banner);
        request.placeholder(R.drawable.placeholder_banner).into(imageView);


        // Each label takes the model field named on its line; for example, the c_name view shows
        // id and c_desc shows name.
        nameText.setText(membership.id);
        descText.setText(membership.name);
        matchesText.setText(membership.startDate);
        fullDescText.setText(membership.status);
        entryAmountText.setText(membership.planId);
        periodText.setText(membership.expiry);
        // Visible only when "set" equals "0"; any other value, such as "1", hides the button.
        buyButton.setVisibility(set.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
        buyButton.setOnClickListener(new MembershipClickListener(this));
    }
}
