/*
 * Dismiss listener that stops a dialog's timers when the dialog closes. Type 0 treats the target
 * as a PaymentProcessingDialog and any other type as a QrCodeDialog. In both cases it cancels
 * whichever of the poll timer and the expiry timer are set. Each timer is null-checked, so
 * dismissing before either timer was created does not throw.
 */
package app.checkout;

import android.content.DialogInterface;

import dialogs.BaseDialog;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int type;

    public final BaseDialog target;

    public DismissHandler(BaseDialog dialog, int type) {
        super();
        this.type = type;
        this.target = dialog;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                PaymentProcessingDialog PaymentProcessingDialog = (PaymentProcessingDialog) target;
                if (PaymentProcessingDialog.pollTimer != null) {
                    PaymentProcessingDialog.pollTimer.cancel();
                }

                if (PaymentProcessingDialog.expiryTimer != null) {
                    PaymentProcessingDialog.expiryTimer.cancel();
                }

                break;
            default:
                QrCodeDialog QrCodeDialog = (QrCodeDialog) target;
                if (QrCodeDialog.pollTimer != null) {
                    QrCodeDialog.pollTimer.cancel();
                }

                if (QrCodeDialog.expiryTimer != null) {
                    QrCodeDialog.expiryTimer.cancel();
                }
        }
    }
}
