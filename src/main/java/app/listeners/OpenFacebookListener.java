/*
 * Sends a view intent for a fixed web address, so the system opens it in whatever browser or app
 * handles such links.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

/**
 * Support screen's Facebook row: opens the app's Facebook page.
 */
public final class OpenFacebookListener implements View.OnClickListener {
    public final SupportActivity activity;

    public OpenFacebookListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse only builds the address; the page is loaded by the app that receives
        // ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example_official")));
    }
}
