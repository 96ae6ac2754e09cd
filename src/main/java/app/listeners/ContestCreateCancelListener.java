/*
 * Cancel-button handler for the contest-creation dialog: a click shows a short toast on the
 * activity, then dismisses the dialog the listener was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.CreateContestActivity;

public final class ContestCreateCancelListener implements View.OnClickListener {
    public final CreateContestActivity activity;
    public final Dialog dialog;

    public ContestCreateCancelListener(CreateContestActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Contest creation cancelled.", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
