/*
 * Collects an affiliate partnership application: name, email and phone are prefilled from stored
 * preferences, and a spinner offers four channel choices whose text is kept in pendingMobile. The
 * submit button and back image pass their clicks to listener classes that receive this activity.
 * Any reply that reaches onResponse shows its msg and closes the screen, whatever its status or
 * request code.
 */
package com.pelrorex.vijayibhawa.affiliate_rewards;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppHelper;
import app.network2.ResponseListener;
import app.rewards.ui.AffiliateFinishListener;
import app.rewards.ui.BecomePartnerClickListener;

import com.vijayibhawa.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Affiliate_Program extends AppCompatActivity implements ResponseListener{
    public Spinner playerRoleSpinner;

    public EditText nameEditText,emailEditText;
    public EditText mobileEditText;
    public EditText instagramEditText;
    public EditText telegramEditText ;
    public EditText youtubeEditText ;
    public EditText descriptionEditText;
    public String pendingName;
    public String pendingEmail;
    public String pendingMobile;
    public String pendingInstagram;
    public String pendingTelegram;
    public String pendingYoutube;
    public String pendingDescription;

    public String selectedRole;
    /**
     * Backs the spinner, so a spinner position is an index into this list.
     */
    public final ArrayList roleOptions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_affiliate_program);
        playerRoleSpinner = (Spinner) findViewById(R.id.player_role_Sp);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new AffiliateFinishListener(this));

        playerRoleSpinner.setPrompt("Select player Role");
        // Order fixes the positions: 0 is Youtube and 3 is the combined "Youtube, Instagram,
        // Telegram" choice.
        roleOptions.add("Youtube");
        roleOptions.add("Telegram");
        roleOptions.add("Instagram");
        roleOptions.add("Youtube, Instagram, Telegram");

        // Create an ArrayAdapter using the role list and a default spinner layout
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item , roleOptions);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        playerRoleSpinner.setAdapter(adapter);
        nameEditText = (EditText) findViewById(R.id.affiliate_edt_name);
        // Prefilled from stored preferences; the user can still edit the fields before submitting.
        nameEditText.setText(AppHelper.getStringPref("name"));
        emailEditText = (EditText) findViewById(R.id.affiliate_edt_email);
        mobileEditText = (EditText) findViewById(R.id.affiliate_edt_mobile);
        emailEditText.setText(AppHelper.getStringPref("email"));
        mobileEditText.setText(AppHelper.getStringPref("phone"));

        instagramEditText = (EditText) findViewById(R.id.affiliate_edt_instagram);
        telegramEditText = (EditText) findViewById(R.id.affiliate_edt_telegram);
        youtubeEditText = (EditText) findViewById(R.id.affiliate_edt_youtube);
        descriptionEditText = (EditText) findViewById(R.id.affiliate_ed_decsription);
        Button button = (Button) findViewById(R.id.submit_btn);
        button.setOnClickListener(new BecomePartnerClickListener(this));
        // Spinner reports its first selection on its own after layout, so pendingMobile holds
        // "Youtube" even if the user never touches it.
        playerRoleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The chosen channel is sent as affiliate_type by BecomePartnerClickListener.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pendingMobile = String.valueOf(roleOptions.get(position));
            }

            // Leaves pendingMobile at its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public final void onResponse(JSONObject jSONObject, int i) {
        try {
            // The message shows and the screen closes for any status; if "msg" is missing, the
            // exception is only logged and the screen stays open.
            Toast.makeText(this, "" + jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
