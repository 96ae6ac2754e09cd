/*
 * Builds the help screen. onCreate greets the user by stored name, requests support details from
 * get_support_details.php as request 0, and attaches a separate click listener to each contact
 * row, each one given this activity. onResponse fills supportText and supportEmail from the reply.
 * Both stay empty strings until a 200 reply arrives.
 */
package com.pelrorex.vijayibhawa.activity;

import android.view.View;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.listeners.EmailSupportListener;
import app.listeners.TelegramOpenListener;
import app.listeners.SupportCopyListener;
import app.listeners.OpenFaqListener;
import app.listeners.OpenInstagramListener;
import app.listeners.OpenFacebookListener;
import app.listeners.SupportTwitterClickListener;
import app.listeners.SupportPrimaryLinkListener;
import app.listeners.SupportSecondaryLinkListener;

import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class SupportActivity extends BaseActivity implements ResponseListener {
    /**
     * Empty until onResponse succeeds. A failed reply or missing key leaves it empty.
     */
    public String supportEmail = "";
    public String supportText = "";
    public TextView supportTitle;
    public TextView whatsAppNumberText;
    public LinearLayout chatLayout;
    public LinearLayout emailLayout;
    public LinearLayout faqLayout;
    public RelativeLayout facebookLayout;
    public RelativeLayout twitterLayout;
    public RelativeLayout instagramLayout;
    public RelativeLayout youTubeLayout;
    public RelativeLayout telegramLayout;
    public ImageView copyButton;


    public final String youTubeUrl = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    public final String youTubeScheme = "vnd.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    public final String telegramUrl = "https://t.me/example_official";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_support;
    }

    /**
     * Only request 0 is issued from this class, so the request code is not checked.
     */
    @Override
    public final void onResponse(JSONObject response, int i) {
        try {
            // On success "msg" holds a JSON object of details. On failure it is a plain string,
            // which is shown in a toast.
            if (response.getString("status").equalsIgnoreCase("200")) {
                JSONObject details = response.getJSONObject("msg");
                this.supportText = details.getString("support_text");
                this.supportEmail = details.getString("support_email");
                // These reads still throw if a key is missing. By then supportText and
                // supportEmail are already set, and the swallowed exception leaves them set.
                details.getString("support_phone");
                details.getString("hint_text");
                return;
            }
            Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        TextView whatsAppView = (TextView) findViewById(R.id.whatsApp);
        this.supportTitle = (TextView) findViewById(R.id.support_title);
        this.chatLayout = (LinearLayout) findViewById(R.id.chatLayout);
        this.emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        this.faqLayout = (LinearLayout) findViewById(R.id.faqLayout);
        this.telegramLayout = (RelativeLayout) findViewById(R.id.telegramLayout);
        this.facebookLayout = (RelativeLayout) findViewById(R.id.faceBookLayout);
        this.twitterLayout = (RelativeLayout) findViewById(R.id.twiterLayout);
        this.instagramLayout = (RelativeLayout) findViewById(R.id.instaLayout);
        this.youTubeLayout = (RelativeLayout) findViewById(R.id.youTubeLayout);
        TextView liveChatView = (TextView) findViewById(R.id.live_chat);
        TextView whatsAppTextView = (TextView) findViewById(R.id.whatsapp_text);
        this.whatsAppNumberText = (TextView) findViewById(R.id.whatsapp_num);
        this.copyButton = (ImageView) findViewById(R.id.copy);
        TextView emailUsView = (TextView) findViewById(R.id.email_us);
        TextView titleView = this.supportTitle;
        StringBuilder sb = new StringBuilder();
        sb.append("Hello ");
        // A null name is appended as "null", giving "Hello null, Need Help?".
        sb.append(Profile.getInstance().getName());
        sb.append(", Need Help?");
        titleView.setText(sb.toString());
        // Sent with an empty parameter string; the reply returns through onResponse with request
        // code 0.
        new ApiHelper(this, "get_support_details.php", 0, "", true, (ResponseListener) this).send();
        // Each row gets its own listener object holding this activity.
        this.emailLayout.setOnClickListener(new EmailSupportListener(this));
        this.chatLayout.setOnClickListener(new TelegramOpenListener(this));
        this.copyButton.setOnClickListener(new SupportCopyListener(this));
        this.faqLayout.setOnClickListener(new OpenFaqListener(this));
        this.instagramLayout.setOnClickListener(new OpenInstagramListener(this));
        this.facebookLayout.setOnClickListener(new OpenFacebookListener(this));
        this.twitterLayout.setOnClickListener(new SupportTwitterClickListener(this));
        this.youTubeLayout.setOnClickListener(new SupportPrimaryLinkListener(this));
        this.telegramLayout.setOnClickListener(new SupportSecondaryLinkListener(this));
    }
}
