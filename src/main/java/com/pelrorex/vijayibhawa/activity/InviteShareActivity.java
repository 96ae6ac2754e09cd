package com.pelrorex.vijayibhawa.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import callbacks.RequestCallback;

import com.vijayibhawa.R;

import core.AppContextHolder;

import dynamiclinks.DynamicLinkParameters;
import dynamiclinks.DynamicLinks;

import linkservice.DynamicLinkComponent;

import app.listeners.CopyCodeClickListener;
import app.listeners.ShareContestCodeListener;
import app.listeners.ShareLinkTaskListener;

import app.util.DynamicLinkBuilder;

public class InviteShareActivity extends BaseActivity{

    public Uri inviteUri;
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
        String inviteCode=getIntent().getStringExtra("inviteCode");
        String iosFallbackUrl=getIntent().getStringExtra("iosFallbackUrl");
        String androidFallbackUrl=getIntent().getStringExtra("androidFallbackUrl");
        String appStoreId=getIntent().getStringExtra("appStoreId");

        inviteUrl=inviteUrl+inviteCode;

        final DynamicLinkComponent component = (DynamicLinkComponent) DynamicLinks.getInstance();
        final DynamicLinkBuilder builder = new DynamicLinkBuilder(component);

        builder.setDomainUriPrefix(dynamicLinkDomain);
        AppContextHolder.getInstance();
        final android.os.Bundle params = new android.os.Bundle();
        final AppContextHolder appContext = AppContextHolder.getInstance();
        appContext.ensureActive();
        final String packageName = appContext.context.getPackageName();

        params.putString("apn", packageName);
        params.putInt("amv", 0);
        Uri parsedUri=Uri.parse(androidFallbackUrl);
        params.putParcelable("afl", parsedUri);
        ((Bundle) builder.parameters).putAll(params);

        //IOS Specific Parameters
        final RequestCallback builder2 = new RequestCallback("com.vijayibhawa");
        builder2.setAppStoreId(appStoreId);
        builder2.setMinimumVersion("0");
        Uri iosUri=Uri.parse(iosFallbackUrl);
        builder2.setFallbackUrl(iosUri);
        final DynamicLinkParameters builder3 = builder2.build();
        ((Bundle) builder.parameters).putAll(builder3.bundle);


        final Uri uri = Uri.parse(inviteUrl);
        builder.setLink(uri);
        builder.buildShortDynamicLink()
                .addOnCompleteListener(this, new ShareLinkTaskListener( this,androidFallbackUrl,iosFallbackUrl,appStoreId,0));

        copyButton=findViewById(R.id.copy);
        inviteCodeText=findViewById(R.id.activity_invite_tv_code);
        inviteCodeText.setText(""+inviteCode);

        copyButton.setOnClickListener(new CopyCodeClickListener(InviteShareActivity.this));
        TextView shareButton=findViewById(R.id.activity_invite_btn_share_code);
        shareButton.setOnClickListener(new ShareContestCodeListener(InviteShareActivity.this));
    }

}
