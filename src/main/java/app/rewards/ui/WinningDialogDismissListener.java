/*
 * Click handler that dismisses the dialog it holds; MyNetworkInfoListener attaches it to the close
 * icon of the winning breakdown dialog.
 */
package app.rewards.ui;

import android.app.Dialog;
import android.view.View;

public final class WinningDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public WinningDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
