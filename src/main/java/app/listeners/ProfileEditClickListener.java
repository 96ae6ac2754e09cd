/*
 * Opens the profile editor for a result, using the activity's gridSpanCount field as the request
 * code, so the result handler must check that same value.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class ProfileEditClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public ProfileEditClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, EditProfile.class), activity.gridSpanCount);
    }
}
