/*
 * Finishes the my-team activity on click, closing the screen and returning to the previous
 * activity.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.MyTeamActivity;

public final class MyTeamCloseListener implements View.OnClickListener {
    private final MyTeamActivity activity;

    public MyTeamCloseListener(MyTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
