/*
 * Click handler that dismisses the dialog it holds; MyNetworkInfoListener attaches it to the close
 * icon of its no-data dialog.
 */
package app.rewards.ui;

import android.app.Dialog;
import android.view.View;

public final class AffiliateDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AffiliateDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
