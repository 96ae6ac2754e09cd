package app.listeners;

import android.view.View;

import x8.g_2;

public final class DismissDialogListener implements View.OnClickListener {
    public final g_2 dialog;

    public DismissDialogListener(g_2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Only dismisses the dialog; no other state changes.
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
