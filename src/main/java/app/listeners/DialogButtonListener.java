/*
 * Handles a button on an add-cash dialog. Action 0 opens the system location settings, and any
 * other action dismisses the dialog and runs the activity's Back handling.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    private final int action;
    private final AddCashActivity activity;

    public DialogButtonListener(AddCashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {

            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 1005 is the value the activity's result handler receives when the
                // user comes back from settings.
                activity.startActivityForResult(intent, 1005);
                break;

            default:
                dialog.dismiss();
                activity.onBackPressed();

        }
    }

}
