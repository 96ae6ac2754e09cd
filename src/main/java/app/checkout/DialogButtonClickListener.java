/*
 * Click handler for the exit-confirmation buttons. Action 0, the No button, only dismisses the
 * dialog; any other action, the Yes button, runs the dialog's ActionCallback first and then
 * dismisses.
 */
package app.checkout;

import android.view.View;

import payments.ActionCallback;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;

    public final ExitConfirmDialog dialog;

    public DialogButtonClickListener(ExitConfirmDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                ((ActionCallback) dialog.listener).onAction();
                dialog.dismiss();
        }
    }
}
