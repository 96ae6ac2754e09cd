/*
 * Opens the FAQ page in BrowsePageActivity from the support screen, passing the title "FAQ" and
 * the URL held in ApiConfig.faqUrl as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.network2.ApiConfig;
import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class OpenFaqListener implements View.OnClickListener {
    public final SupportActivity activity;

    public OpenFaqListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BrowsePageActivity.class);
        intent.putExtra("title", "FAQ");
        // faqUrl is a static read at each click, so its value at tap time is what gets opened.
        intent.putExtra("url", ApiConfig.faqUrl);
        activity.startActivity(intent);
    }
}
