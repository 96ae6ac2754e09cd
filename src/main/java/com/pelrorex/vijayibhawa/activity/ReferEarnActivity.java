/*
 * Runs the refer-and-earn screen. It shows the stored referral code at once, asks the server for
 * the referral page data, and from the reply fills the page texts, saves the code and starts
 * building a short dynamic link. referralUrlBase gets the code appended in onCreate and becomes
 * the link's target, while shareMessage and howItWorksMessage are kept from the reply for the
 * share and how-it-works taps. The copy, share, invite and history controls get listener objects
 * bound to this activity, and the how-it-works text routes to onClick.
 */
package com.pelrorex.vijayibhawa.activity;

import app.common.AppHelper;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.OpenReferralHistoryListener;
import app.listeners.ReferCodeClipboardListener;
import app.listeners.ReferCodeCopyListener;
import app.listeners.ReferEarnShareListener;
import app.listeners.ReferEarnShareListener2;
import app.listeners.ShareLinkTaskListener;
import app.listeners.ShareReferralListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.json.JSONObject;

public class ReferEarnActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    public Button inviteButton;
    public TextView referralCodeText, messageText, pageMessageText, referralCountText, howItWorksText;
    public CircleImageView copysImage, inviteShareImage, shareImage, whatsIpImage;
    /**
     * referralUrlBase ends in referral_code= and is completed in onCreate. shareMessage carries a
     * DYNAMIC_LINK token that onClick replaces.
     */
    public String shareMessage, howItWorksMessage, referralUrlBase = "https://fantasyapp.example/?referral_code=";
    public ImageView copyImage;
    public final String dynamicLinkDomain = "links.fantasyapp.example";
    public Uri dynamicLinkUri;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_refer_earn;
    }

    /**
     * Builds the short link from the app links in the referral response. Android keys: apn is the
     * package name, amv 0 accepts any installed version, and afl is where users without the app
     * are sent. iOS keys come from the IosParameters builder with the App Store id, minimum version
     * "0" and fallback iosAppLink.
     */
    public final void createShareLink(String appLink, String iosAppLink, String iosAppId) {
        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        // The short link is always built under this fixed domain, not one taken from the reply.
        dynamicLinkBuilder.setDynamicLinkDomain(dynamicLinkDomain);
        // The no-argument builder takes the app's own package name as apn.
        dynamicLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                .setMinimumVersion(0)
                .setFallbackUrl(Uri.parse(appLink))
                .build());
        DynamicLink.IosParameters.Builder callback = new DynamicLink.IosParameters.Builder("com.fantasyapp");
        callback.setAppStoreId(iosAppId);
        callback.setMinimumVersion("0");
        callback.setFallbackUrl(Uri.parse(iosAppLink));
        dynamicLinkBuilder.setIosParameters(callback.build());
        // referralUrlBase already has the code appended by onCreate, so the deep link carries it;
        // a code of ABC12 ends the link in referral_code=ABC12.
        dynamicLinkBuilder.setLink(Uri.parse(referralUrlBase));
        // The listener is registered with the activity, so the Tasks API drops it when the
        // activity stops. The result goes to ShareLinkTaskListener together with the three link
        // values.
        dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(this, new ShareLinkTaskListener(this,appLink,iosAppLink,iosAppId,2));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_refer_tv_more) {
            // dynamicLinkUri is joined to "" so it goes in as text, and a null value becomes
            // "null". shareMessage is set only once a 200 referral reply has arrived.
            String str = shareMessage.replace("DYNAMIC_LINK", dynamicLinkUri+"");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
            intent.putExtra(Intent.EXTRA_TEXT, str);
            startActivity(Intent.createChooser(intent, "Share with"));
        } else if (view.getId() == R.id.dialog_tv_how_it_works) {
            {
                String message = howItWorksMessage;
                // Until the referral reply arrives the message is null, and the tap does nothing.
                if (message == null) return;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_referral_how_it_works);
                ((TextView) dialog.findViewById(R.id.dialog_tv_message)).setText(Build.VERSION.SDK_INT >= 24 ?  "" + Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : "" + Html.fromHtml(message));
                dialog.show();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteShareImage = findViewById(R.id.activity_refer_tv_more);
        howItWorksText = findViewById(R.id.dialog_tv_how_it_works);
        referralCountText = findViewById(R.id.activity_my_account_tv_cash_bonus);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        howItWorksText.setOnClickListener(this);
        copysImage = findViewById(R.id.copys);
        ImageView share = (ImageView) findViewById(R.id.refer_earn_image);
        messageText = (TextView) findViewById(R.id.msgText);
        copyImage = findViewById(R.id.copy);
        inviteButton = findViewById(R.id.txt_Invite);
        referralCodeText = (TextView) findViewById(R.id.activity_refer_tv_code);
        pageMessageText = findViewById(R.id.referral_page_message);
        shareImage = findViewById(R.id.activity_refer_tv_more);
        whatsIpImage = findViewById(R.id.what_ip);
        shareImage.setOnClickListener(this);
        // The code saved earlier shows at once; a 200 reply later replaces it with the server's
        // code and saves that through Profile.
        referralCodeText.setText(AppHelper.getStringPref("referralID"));
        copysImage.setOnClickListener(new ReferCodeCopyListener(this));
        copyImage.setOnClickListener(new ReferCodeClipboardListener(this));
        // inviteShareImage is the same view as shareImage, and a view keeps only its last click
        // listener, so this replaces the one set above.
        inviteShareImage.setOnClickListener(new ReferEarnShareListener(this));
        inviteButton.setOnClickListener(new ShareReferralListener(this));
        // Appended once per onCreate. createShareLink reads the completed value and runs only from
        // the reply, after this line.
        referralUrlBase += AppHelper.getStringPref("referralID");
        {
            String str = "user_id=" + AppHelper.getStringPref("user_id");
            // The reply comes back to onResponse, which handles only this request and ignores
            // requestId.
            new ApiHelper(this, "user_referral_v1.php", 0, str, true, this).execute();
        }
        ((Button) findViewById(R.id.refer_earn_history)).setOnClickListener(new OpenReferralHistoryListener(this));
        whatsIpImage.setOnClickListener(new ReferEarnShareListener2(this));
    }

    @Override
    public void onResponse(JSONObject response, int requestId) {
        try {
            String status = response.getString("status");
            // msg is read before the status check. A reply without it throws even when the status
            // is 200, and the empty catch then leaves the screen as onCreate set it.
            String message = response.getString("msg");
            if (status.equalsIgnoreCase("200")) {
                String page_msg = response.getString("page_msg");
                pageMessageText.setText(page_msg);
                howItWorksMessage = response.getString("msg_how_it_works");
                shareMessage = response.getString("share_msg");
                String msg = response.getString("page_msg");
                String referral_code = response.getString("referral_code");
                Profile.saveReferralId(referral_code);
                referralCodeText.setText(referral_code);
                messageText.setText(msg);
                String banner_link = response.getString("banner_link");
                String app_link = response.getString("app_link");
                String iosAppLink = response.getString("ios_app_link");
                String iosAppId = response.getString("ios_app_id");
                String referral_count = response.getString("referral_count");
                referralCountText.setText(referral_count);
                // This runs only on a 200 reply that has all the keys above, since each getString
                // before it throws on a missing key.
                createShareLink(app_link, iosAppLink, iosAppId);
                try {
                    URL url = new URL("https://api.fantasyapp.example/apiservicesv1/adminpanel/banners/" + banner_link);
                    url.toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                }

            } else {
                // A non-200 reply shows the server's msg as a toast; joining with "" makes the
                // text a String.
                Toast.makeText(getApplicationContext(), message + "", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }
}
