/*
 * Click listener that dismisses its stored dialog; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import android.app.Dialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
