/*
 * Click listener that finishes the activity it was given, closing the current screen.
 */
package app.listeners;

import android.view.View;

import android.app.Activity;

public final class FinishClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
