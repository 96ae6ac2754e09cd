/*
 * Finishes the contest view activity on click, returning to the previous activity on the back
 * stack.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;

public final class ContestViewFinishListener implements View.OnClickListener {
    private final ContestViewActivity activity;

    public ContestViewFinishListener(ContestViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
