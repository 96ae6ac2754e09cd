/*
 * Dialog button listener that dismisses the dialog on any button press. The which argument is not
 * checked, so positive, negative and neutral buttons all just close it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final Object payload;
    public final int variant;

    public DialogDismissListener2(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
