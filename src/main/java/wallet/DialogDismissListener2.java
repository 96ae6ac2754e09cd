/*
 * Dismisses the AlertDialog given at construction when the view is tapped.
 */
package wallet;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
  public final AlertDialog dialog;

  public DialogDismissListener2(AlertDialog alertDialog) {
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    AlertDialog alertDialog = this.dialog;
    alertDialog.dismiss();
  }
}
