/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package app.league;

import android.app.Dialog;

public final class DismissDialogListener2 implements android.view.View.OnClickListener {
	public final Dialog dialog;

	public DismissDialogListener2(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view) {
		dialog.dismiss();
	}
}
