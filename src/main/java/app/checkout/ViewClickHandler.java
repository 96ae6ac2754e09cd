/*
 * Shared click handler whose type decides both what target is and what a click does. Type 0
 * submits a net-banking payment from a CheckoutBottomSheet, and types 1 and 2 dismiss a
 * PaymentProcessingDialog or a QrCodeDialog. Type 3 submits a UPI intent payment and type 4
 * validates and submits a UPI collect payment. Type 6 clears a text field, type 7 validates a
 * FocusableField, and values above 7 toggle password visibility. Payment branches read their
 * details from a tag already set on the clicked view, so that tag must be the matching
 * NetBankingTag or UpiTag.
 */
package app.checkout;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.textfield.TextInputLayout;

import endicons.FocusableField;
import endicons.PasswordToggle;
import endicons.TextFieldController;
import options.NetBankingTag;
import options.UpiInputDialog;
import options.UpiTag;
import payments.PaymentRequest;
import text.TextChecks;

import java.util.regex.Pattern;

public final class ViewClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ViewClickHandler(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (type) {
            case 0:
                CheckoutBottomSheet CheckoutBottomSheet = (CheckoutBottomSheet) target;
                CheckoutBottomSheet.getClass();
                // This is the NetBankingTag that BankItemClickListener put on the pay button; the
                // button stays disabled until that happens.
                NetBankingTag netBankingTag = (NetBankingTag)view.getTag();

                PaymentRequest payment = new PaymentRequest(PaymentMode.NET_BANKING);
                payment.label = netBankingTag.name;
                payment.code = netBankingTag.code;
                payment.bankUrl = netBankingTag.url;

                ((CashfreeNativeCheckoutActivity)CheckoutBottomSheet.activity).c.i(payment);

                CheckoutBottomSheet.dismiss();
                break;
            case 1:
                PaymentProcessingDialog PaymentProcessingDialog = (PaymentProcessingDialog) target;
                PaymentProcessingDialog.host.getClass();
                PaymentProcessingDialog.dismiss();
                break;
            case 2:
                QrCodeDialog QrCodeDialog = (QrCodeDialog) target;
                QrCodeDialog.host.getClass();
                QrCodeDialog.dismiss();
                break;
            case 3:
                UpiBottomSheetDialog UpiBottomSheetDialog = (UpiBottomSheetDialog) target;
                UpiBottomSheetDialog.getClass();
                // The clicked view's UpiTag supplies the label, VPA and app URL for the intent
                // payment.
                UpiTag upiTag = (UpiTag)view.getTag();
                PaymentRequest upiIntentPayment = new PaymentRequest(PaymentMode.UPI_INTENT);
                upiIntentPayment.label = upiTag.label;
                upiIntentPayment.vpa = upiTag.vpa;
                upiIntentPayment.appUrl = upiTag.appUrl;

                UpiBottomSheetDialog.selectionCallback.activity.c.k(upiIntentPayment);

                UpiBottomSheetDialog.dismiss();
                break;
            case 4:
                UpiInputDialog UpiInputDialog = (UpiInputDialog) target;
                UpiInputDialog.getClass();
                UpiTag upiCollectTag = (UpiTag)view.getTag();

                // Only UPI_COLLECT tags are checked: the VPA must be non-blank and match the
                // pattern, meaning 2 to 64 word, dot or dash characters, optional slashes, @, then
                // 2 to 64 word characters. For example "name.x@bank" passes, while "a@bank" fails
                // with one character before @. A failure shows the error and submits nothing;
                // other modes skip the check.
                if (upiCollectTag.mode == PaymentMode.UPI_COLLECT && (TextChecks.isBlank(upiCollectTag.vpa) ||
                        !Pattern.matches("([\\w.-]{2,64}/*[@][\\w]{2,64})", upiCollectTag.vpa))) {
                    ((TextInputLayout)UpiInputDialog.vpaLayout).setError("Please enter a valid upi id.");
                    ((TextInputLayout)UpiInputDialog.vpaLayout).setErrorEnabled(true);
                } else {
                    PaymentRequest upiCollectPayment = new PaymentRequest(upiCollectTag.mode);
                    upiCollectPayment.vpa = upiCollectTag.vpa;
                    upiCollectPayment.label = upiCollectTag.label;
                    upiCollectPayment.appUrl = upiCollectTag.appUrl;
                    // extra comes from the dialog rather than from the tag.
                    upiCollectPayment.extra = UpiInputDialog.extra;

                    ((CashfreeNativeCheckoutActivity)UpiInputDialog.activity).c.k(upiCollectPayment);
                }
                break;
            case 5:
                com.google.android.material.datepicker.n_2 n2 = (com.google.android.material.datepicker.n_2) target;
                int STATE_KEY = com.google.android.material.datepicker.n_2.S0;
                n2.q0();
                throw null;
            case 6:
                TextFieldController TextFieldController = (TextFieldController) target;
                EditText input = TextFieldController.input;
                // With no input the click does nothing; a null Editable skips the clear, but the
                // controller is still refreshed.
                if (input != null) {
                    Editable editable = input.getText();
                    if (editable != null) {
                        editable.clear();
                    }

                    TextFieldController.refresh();
                }
                break;
            case 7:
                ((FocusableField) target).validate();
                break;
            default:
                PasswordToggle PasswordToggle = (PasswordToggle) target;
                TextView field = PasswordToggle.field;
                if (field != null) {
                    int selectionEnd = field.getSelectionEnd();
                    // The text counts as hidden only while a PasswordTransformationMethod is
                    // installed; the click swaps it for plain text or puts it back.
                    boolean hidden = (PasswordToggle.field != null && PasswordToggle.field.getTransformationMethod() instanceof PasswordTransformationMethod);

                    if (hidden) {
                        PasswordToggle.field.setTransformationMethod(null);
                    } else {
                        PasswordToggle.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // The selection end saved before the swap is put back; getSelectionEnd returns
                    // -1 when there is no selection, and that case is skipped.
                    if (selectionEnd >= 0) {
                        PasswordToggle.field.setSelection(selectionEnd);
                    }

                    PasswordToggle.refresh();
                }
        }
    }
}
