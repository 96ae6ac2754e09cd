/*
 * Click listener that only shows a short "Pending task" toast over the profile activity. It opens
 * nothing and changes no state.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class PendingTaskClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public PendingTaskClickListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Pending task", Toast.LENGTH_SHORT).show();
    }
}
