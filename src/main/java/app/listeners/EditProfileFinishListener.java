/*
 * Click handler that closes the profile editor by finishing EditProfile, which returns the user to
 * the screen beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.EditProfile;

public final class EditProfileFinishListener implements View.OnClickListener {
    public final EditProfile activity;

    public EditProfileFinishListener(EditProfile editProfile) {
        this.activity = editProfile;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
