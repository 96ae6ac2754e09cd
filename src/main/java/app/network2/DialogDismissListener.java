/*
 * Dismisses the AlertDialog passed in at construction whenever its view is clicked; the clicked
 * view itself is ignored.
 */
package app.network2;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener{
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
