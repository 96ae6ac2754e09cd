/*
 * Finishes the joined-teams view activity on click, closing the screen and returning to the
 * previous activity on the back stack.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;

public final class ViewJoinTeamsCloseListener implements View.OnClickListener {
    private final ViewJoinTeamsActivity activity;

    public ViewJoinTeamsCloseListener(ViewJoinTeamsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
