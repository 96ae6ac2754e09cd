/*
 * Opens the change-password screen from the profile screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class OpenChangePasswordListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenChangePasswordListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        // ChangePasswordActivity receives the fixed value "More" under the "from" key, even though
        // the launch comes from ProfileActivity.
        intent.putExtra("from", "More");
        activity.startActivity(intent);
    }
}
