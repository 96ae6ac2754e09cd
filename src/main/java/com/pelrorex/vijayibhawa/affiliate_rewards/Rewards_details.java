/*
 * Shows one reward's details, taken from intent extras: the title, the HTML description, the
 * image, and a claim button whose state depends on the "status" extra. The button's clicks go to
 * RewardsDetailsClaimListener. onResponse handles a reply holding a "result" array, building and
 * showing one bottom-sheet claim dialog per entry through showClaimDialog.
 */
package com.pelrorex.vijayibhawa.affiliate_rewards;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.vijayibhawa.R;


import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.ui.RewardsDetailsFinishListener;
import app.rewards.ui.RewardsDetailsKnowMoreListener;
import app.rewards.ui.RewardsDetailsClaimListener;
import app.rewards.ui.SimpleDialogDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.BottomSheetShowListener;

import app.network2.ResponseListener;

public class Rewards_details extends AppCompatActivity implements ResponseListener {

    /**
     * All of these come from intent extras as strings, including reward_list_id.
     */
    public String status, title, description, imageUrl, buttonText, rewardListId;
    public Button viewAllButton;
    public TextView headingText, subheadingText;
    public ImageView newsImage;
    public URI imageUri;
    public JSONArray resultArray;
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        toolbar.setNavigationOnClickListener(new RewardsDetailsFinishListener(this));

        newsImage = findViewById(R.id.newsimg);
        viewAllButton = findViewById(R.id.view_all_rewards);
        // The button starts disabled and is enabled below only when status is "1".
        viewAllButton.setEnabled(false);

        headingText = findViewById(R.id.heading);
        subheadingText = findViewById(R.id.subheading);

        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("desc");

        imageUrl = getIntent().getStringExtra("image");
        buttonText = getIntent().getStringExtra("btn_text");
        status = getIntent().getStringExtra("status");
        rewardListId = getIntent().getStringExtra("reward_list_id");

        // Formatting the Spanned with "%s" turns it into a plain string, so the heading keeps the
        // text but drops the styling. For example, "<b>Gold</b>" shows as plain "Gold".
        headingText.setText(String.format("%s", Html.fromHtml(title)));
        // The two-argument Html.fromHtml is used from API 24 up. Older versions fall back to the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            subheadingText.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
        } else {
            subheadingText.setText(Html.fromHtml(description));
        }

        viewAllButton.setText(buttonText);

        TextView howItWorks = findViewById(R.id.how_it_works);
        howItWorks.setOnClickListener(new RewardsDetailsKnowMoreListener(this));

        // There are three outcomes: "1" enables the button, an empty string hides it, and any
        // other value leaves it visible but disabled.
        if (status.equalsIgnoreCase("1")) {
            viewAllButton.setEnabled(true);
        } else if (status.equalsIgnoreCase("")) {
            viewAllButton.setVisibility(View.GONE);
        } else {
            viewAllButton.setEnabled(false);
        }

        // If the image string is not a valid URL or URI, the stack trace is printed and no load
        // starts, so newsImage keeps whatever the layout gave it.
        try {
            URL url1 = new URL(imageUrl);
            imageUri = url1.toURI();

            ((RequestBuilder) ((RequestBuilder) Glide.with(Rewards_details.this).load(imageUri.toString())
                    .error(R.drawable.place_holder_icon))
                    .placeholder(R.drawable.place_holder_icon))
                    .into(newsImage);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }


        viewAllButton.setOnClickListener(new RewardsDetailsClaimListener(this));

    }


    @Override
    public void onResponse(JSONObject response, int requestCode) {
        // requestCode is ignored, so any response is treated as a claim result.
        try {
            resultArray = response.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject jsonObject = resultArray.getJSONObject(i);
                String claimBonus = jsonObject.getString("claim_bonus");
                String claimMessage = jsonObject.getString("claim_message");

                // Each entry gets its own inflated view and dialog, so a result with two entries
                // opens two bottom sheets.
                View view = getLayoutInflater().inflate(R.layout.dialog_claimed_cash_bonus, null);
                BottomSheetDialog dialog = new BottomSheetDialog(Rewards_details.this, R.style.SheetDialog);
                dialog.setContentView(view);
                dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
                showClaimDialog(claimBonus, claimMessage, dialog);
            }

        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, which ends the activity with a crash.
            throw new RuntimeException(e);
        }
    }

    /**
     * The dialog must already have its content view set, because the three lookups search that
     * view. Appending "" turns a null bonus or message into the text "null".
     */
    public static void showClaimDialog(String bonus, String message, BottomSheetDialog dialog) {
        Button okay = dialog.findViewById(R.id.btnOkay);
        TextView bonusText = dialog.findViewById(R.id.claim_bonus_tv);
        TextView messageText = dialog.findViewById(R.id.claim_message_tv);

        bonusText.setText(bonus + "");
        messageText.setText(message + "");

        // The Okay button only dismisses the dialog.
        okay.setOnClickListener(new SimpleDialogDismissListener(dialog));

        // The dialog is shown only after its text and button handler are in place.
        dialog.show();
    }
}
