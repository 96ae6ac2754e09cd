/*
 * Shows five policy rows and, when one is tapped, opens BrowsePageActivity with a title taken from
 * string resources and a URL taken from ApiConfig. onCreate finds the rows and makes this activity
 * the click listener for all of them. onClick works out the title and link from the tapped view's
 * id and starts the browser screen with both as extras.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.vijayibhawa.R;

import app.network2.ApiConfig;

public class PrivacyPolicy extends BaseActivity implements View.OnClickListener {


    /**
     * Each row is bound in onCreate and sends its clicks to onClick, which tells the rows apart
     * only by view id.
     */
    public LinearLayout aboutUsLayout;
    public LinearLayout referalLayout;
    public LinearLayout withdrawLayout;
    public LinearLayout termsLayout;
    public LinearLayout privacyPolicyLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void onClick(View view) {
        // The intent stays null and the link stays empty unless the id matches one of the five
        // rows, so a click from any other view starts nothing.
        Intent intent = null;
        String link = "";
        switch (view.getId()){
            case R.id.aboutUsLayout:
                 intent = new Intent(this, BrowsePageActivity.class);
                 intent.putExtra("title",getResources().getString(R.string.label_about_us));
                 link = ApiConfig.aboutUsUrl;
                 break;
            case R.id.privacy_policyLayout:
                 intent = new Intent(this, BrowsePageActivity.class);
                 intent.putExtra("title",getResources().getString(R.string.label_privacy_policy));
                 link = ApiConfig.privacyPolicyUrl;
                break;
            case R.id.referalLayout:
                 intent = new Intent(this, BrowsePageActivity.class);
                 intent.putExtra("title",getResources().getString(R.string.label_referal_policy));
                 link = ApiConfig.referralPolicyUrl;
                break;
            case R.id.termsLayout:
                 intent = new Intent(this, BrowsePageActivity.class);
                 intent.putExtra("title",getResources().getString(R.string.label_terms_condition));
                 link = ApiConfig.termsUrl;
                break;
            case R.id.withdrawLayout:
                 intent = new Intent(this, BrowsePageActivity.class);
                 intent.putExtra("title",getResources().getString(R.string.label_withdrawal_policy));
                 link = ApiConfig.withdrawPolicyUrl;
                break;
        }
        // The "url" extra is added after the switch, so every matched row shares one put and one
        // start. For the about-us row the extras are "title" set to the about-us label and "url"
        // set to ApiConfig.aboutUsUrl.
        if(intent != null){
            intent.putExtra("url",link);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null if the layout has no toolbar id, and the call below would then
        // throw.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        aboutUsLayout = findViewById(R.id.aboutUsLayout);
        referalLayout = findViewById(R.id.referalLayout);
        withdrawLayout = findViewById(R.id.withdrawLayout);
        termsLayout = findViewById(R.id.termsLayout);
        privacyPolicyLayout = findViewById(R.id.privacy_policyLayout);

        // All five rows share this one listener, which is why onClick has to switch on the view
        // id.
        aboutUsLayout.setOnClickListener(this);
        referalLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
    }
}
