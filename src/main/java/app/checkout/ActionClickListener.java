/*
 * Handles a click on a checkout bottom sheet button. Mode 0 only closes the sheet; any other mode
 * reads the PaymentRequest stored on the sheet's pay button, passes it to the hosting activity's
 * controller by payment mode, then closes the sheet.
 */
package app.checkout;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import model.PaymentRequest;

public final class ActionClickListener implements View.OnClickListener {
    public final CheckoutBottomSheet dialog;
    // 0 closes the sheet, anything else pays with the selected option first
    public final int mode;

    public ActionClickListener(CheckoutBottomSheet bottomSheet, int mode) {
        this.mode = mode;
        this.dialog = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        CheckoutBottomSheet operation = this.dialog;

        switch (mode) {
            case 0:
                int code = CheckoutBottomSheet.NO_MODE;
                operation.dismiss();
                break;
            default:
                // The activity is cast twice, so it must be a CashfreeNativeCheckoutActivity. The
                // request is the pay button tag set by SelectionClickListener in mode 0.
                UpdateTeamNameTask callback = (UpdateTeamNameTask) operation.activity;
                PaymentRequest paymentRequest = (PaymentRequest) operation.payButton.getTag();
                d6.b_2 controller = ((CashfreeNativeCheckoutActivity) callback).c;
                controller.getClass();
                // A missing tag fails here, since switching on a null enum throws
                // NullPointerException. Modes with no case, such as CARD, call nothing, but the
                // sheet is still dismissed.
                switch (paymentRequest.mode) {
                    case UPI_COLLECT:
                    case UPI_INTENT:
                        controller.k(paymentRequest);
                        break;
                    case NET_BANKING:
                        controller.i(paymentRequest);
                        break;
                    case WALLET:
                        controller.l(paymentRequest);
                        break;
                    case PAY_LATER:
                        controller.j(paymentRequest);
                        break;
                }
                operation.dismiss();
                break;
        }
    }
}
