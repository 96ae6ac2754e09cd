/*
 * Closes the failure dialog of the given PanVerifyFragment when clicked, and leaves its activity
 * open.
 */
package app.profile;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final PanVerifyFragment dialog;
    public DialogDismissListener(PanVerifyFragment Dialog) {
        dialog = Dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.failureDialog.dismiss();
    }
}
