/*
 * Click handler bound to one AlertDialog: any click on the view it is attached to dismisses that
 * dialog.
 */
package app.network2;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener{
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
