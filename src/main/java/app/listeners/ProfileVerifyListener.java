/*
 * Click handler on ProfileActivity that opens VerifyActivity. addFlags ORs the given value into
 * the intent's flags, unlike the setFlags call in the logout handler, and nothing here finishes
 * ProfileActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;

public final class ProfileVerifyListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileVerifyListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        Intent intent = new Intent(profileActivity, VerifyActivity.class);
        intent.addFlags(335544320);
        profileActivity.startActivity(intent);
    }
}
