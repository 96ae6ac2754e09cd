/*
 * Closes the registration screen when the attached view is tapped, without setting any result.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.RegisterActivity;

/**
 * Finishes the {@link RegisterActivity} on click.
 */
public final class RegisterFinishListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterFinishListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
