/*
 * Click handler on the profile editor that opens ChangePasswordActivity, tagging the launch with
 * from set to Edit. This is a plain start rather than one for a result, so nothing is returned to
 * EditProfile.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.pelrorex.vijayibhawa.activity.EditProfile;

public final class EditProfileChangePasswordListener implements View.OnClickListener {
    public final EditProfile activity;

    public EditProfileChangePasswordListener(EditProfile editProfile) {
        this.activity = editProfile;
    }

    @Override
    public void onClick(View view) {
        EditProfile ctx = this.activity;
        Intent intent = new Intent(ctx, ChangePasswordActivity.class);
        intent.putExtra("from", "Edit");
        ctx.startActivity(intent);
    }
}
