/*
 * Closes the dialog it was built with when the attached view is tapped; it behaves the same as
 * DialogCloseClickListener.
 */
package app.listeners;

/**
 * Dismisses the given dialog when clicked.
 */
public final class DialogDismissClickListener implements android.view.View.OnClickListener {

    public final android.app.Dialog dialog;

    public DialogDismissClickListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }
}
