/*
 * Finishes the response activity on click, closing the screen and returning to the previous
 * activity.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.ResponseActivity;

public final class ResponseCloseListener implements View.OnClickListener {
    private final ResponseActivity activity;

    public ResponseCloseListener(ResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
