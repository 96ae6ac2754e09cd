/*
 * Opens the refer-and-earn screen from the profile screen on click, starting ReferEarnActivity
 * with a plain explicit intent that carries no extras and requests no result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ReferEarnOpenListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ReferEarnOpenListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity activity = this.activity;
        activity.startActivity(new Intent(activity, ReferEarnActivity.class));
    }
}
