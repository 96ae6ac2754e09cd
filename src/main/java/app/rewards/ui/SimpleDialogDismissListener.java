package app.rewards.ui;

import android.view.View;

import x8.g_2;

/**
 * Calls dismiss on the g_2 it was built with.
 */
public final class SimpleDialogDismissListener implements View.OnClickListener {
    public final g_2 dialog;

    public SimpleDialogDismissListener(g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
