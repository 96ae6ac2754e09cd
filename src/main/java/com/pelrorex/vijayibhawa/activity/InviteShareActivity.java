/*
 * Builds a Firebase short dynamic link for an invite code and shows that code with copy and share
 * buttons. onCreate reads the code and the fallback and store values from the launching intent. It
 * sets Android parameters (this app's package, minimum version 0, the Android fallback URL) and
 * iOS parameters (bundle id, App Store id, the iOS fallback URL). It then starts the asynchronous
 * short-link build, whose result goes to ShareLinkTaskListener along with the same fallback and
 * store values.
 */
package com.pelrorex.vijayibhawa.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.vijayibhawa.R;

import app.listeners.CopyCodeClickListener;
import app.listeners.ShareContestCodeListener;
import app.listeners.ShareLinkTaskListener;

public class InviteShareActivity extends BaseActivity{

    public Uri inviteUri;
    /**
     * Base of the deep link. onCreate appends the invite code, so a code "AB12" gives a link
     * ending in invite_code=AB12. A missing extra appends the text "null".
     */
    public String inviteUrl = "https://api.sportsapp.example/apiservicesv1/?invite_code=";
    public final String dynamicLinkDomain = "links.sportsapp.example";
    public TextView copyButton;
    public TextView inviteCodeText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_invite_share;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fallback URL extras go straight into Uri.parse below, so the launching intent is
        // expected to supply them.
        String inviteCode=getIntent().getStringExtra("inviteCode");
        String iosFallbackUrl=getIntent().getStringExtra("iosFallbackUrl");
        String androidFallbackUrl=getIntent().getStringExtra("androidFallbackUrl");
        String appStoreId=getIntent().getStringExtra("appStoreId");

        inviteUrl=inviteUrl+inviteCode;

        final DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();

        builder.setDomainUriPrefix("https://" + dynamicLinkDomain);
        final FirebaseApp appContext = FirebaseApp.getInstance();
        // Package name of the default FirebaseApp's context, which is this app, so Android opens
        // the link in this app.
        final String packageName = appContext.getApplicationContext().getPackageName();

        Uri parsedUri=Uri.parse(androidFallbackUrl);
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName)
                .setMinimumVersion(0)
                .setFallbackUrl(parsedUri)
                .build());

        //IOS Specific Parameters
        final DynamicLink.IosParameters.Builder builder2 = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
        builder2.setAppStoreId(appStoreId);
        builder2.setMinimumVersion("0");
        Uri iosUri=Uri.parse(iosFallbackUrl);
        builder2.setFallbackUrl(iosUri);
        final DynamicLink.IosParameters builder3 = builder2.build();
        builder.setIosParameters(builder3);


        final Uri uri = Uri.parse(inviteUrl);
        builder.setLink(uri);
        // The build runs asynchronously, so the views below are set up before the link exists. The
        // listener is tied to this activity, so the Tasks API drops it when the activity stops.
        builder.buildShortDynamicLink()
                .addOnCompleteListener(this, new ShareLinkTaskListener( this,androidFallbackUrl,iosFallbackUrl,appStoreId,0));

        copyButton=findViewById(R.id.copy);
        inviteCodeText=findViewById(R.id.activity_invite_tv_code);
        // Concatenating with "" shows the text "null" when no code was passed.
        inviteCodeText.setText(""+inviteCode);

        copyButton.setOnClickListener(new CopyCodeClickListener(InviteShareActivity.this));
        TextView shareButton=findViewById(R.id.activity_invite_btn_share_code);
        shareButton.setOnClickListener(new ShareContestCodeListener(InviteShareActivity.this));
    }

}
