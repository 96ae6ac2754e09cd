/*
 * Calls finish on the stored RegisterActivity when clicked, closing that screen without starting
 * any other one.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.RegisterActivity;

public final class FinishRegisterListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public FinishRegisterListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
