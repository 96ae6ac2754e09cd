/*
 * Logs out from ProfileActivity: it clears the stored login preferences, drops the cached Profile
 * instance, and then opens LoginActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.models.Profile;

public final class ProfileLogoutListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileLogoutListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.clearLoginPrefs();
        ProfileActivity profileActivity = this.activity;
        Intent intent = new Intent(profileActivity, LoginActivity.class);
        Profile.clearInstance();
        // setFlags replaces any flags already on the intent with exactly this value instead of
        // adding to them, and ProfileActivity is not finished here.
        intent.setFlags(268468224);
        profileActivity.startActivity(intent);
    }
}
