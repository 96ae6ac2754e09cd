/*
 * Closes the success dialog of the given PanVerifyFragment when clicked, and leaves its activity
 * open.
 */
package app.profile;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final PanVerifyFragment dialog;
    public DialogCancelListener(PanVerifyFragment Dialog) {
        dialog = Dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.successDialog.dismiss();
    }
}
