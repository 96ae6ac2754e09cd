/*
 * Opens VerifyActivity from the profile screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;

public final class OpenVerifyListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenVerifyListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        // With CLEAR_TOP, if VerifyActivity is already in the task, the activities above it are
        // closed and it comes to the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
