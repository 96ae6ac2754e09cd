/*
 * Click handler that finishes ProfileActivity, closing the profile screen and returning to the one
 * beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class ProfileFinishListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileFinishListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
