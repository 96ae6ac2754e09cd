/*
 * One focus listener class that serves four kinds of target, chosen by type. Type 0 is for
 * CheckoutBottomSheet's bank-name field, 1 for UpiInputDialog's VPA field, 2 for a
 * TextFieldController, and any other value for a FocusableField. Each branch casts target to its
 * own type, so the type given to the constructor must match the object passed with it.
 */
package app.checkout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dialogs.BaseDialog;
import endicons.FocusableField;
import endicons.TextFieldController;
import material.MaterialIds;
import options.UpiInputDialog;
import text.TextChecks;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int type;

    public final Object target;

    public FocusChangeHandler(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0:
                BaseDialog baseDialog = (CheckoutBottomSheet) target;
                // Gaining focus looks up the sheet's Material design_bottom_sheet frame and hands
                // it to BottomSheetBehavior; losing focus has no visible effect.
                if (hasFocus) {
                    FrameLayout frameLayout = (FrameLayout) baseDialog.findViewById(MaterialIds.design_bottom_sheet);
                    BottomSheetBehavior.k(frameLayout).t(3);
                } else {
                    baseDialog.getClass();
                }
                break;
            case 1:
                UpiInputDialog UpiInputDialog = (UpiInputDialog) target;
                if (!hasFocus) {
                    UpiInputDialog.getClass();
                    // On focus loss the soft keyboard is hidden from the field's window.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    UpiInputDialog.onFocusGained("vpa");
                }
                // Runs on both gain and loss of focus: a blank VPA keeps the pay button disabled,
                // while a non-blank one leaves the button's state untouched.
                if (TextChecks.isBlank(UpiInputDialog.vpaInput.getText().toString())) {
                    UpiInputDialog.payButton.setEnabled(false);
                }
                break;
            case 2:
                TextFieldController TextFieldController = (TextFieldController) target;
                // The result of validate decides whether the field is marked active.
                TextFieldController.setActive(TextFieldController.validate());
                break;
            default:
                FocusableField fieldCtrl = (FocusableField) target;
                fieldCtrl.focused = hasFocus;
                fieldCtrl.refresh();
                // After the refresh, losing focus also clears both the active flag and the pending
                // flag.
                if (!hasFocus) {
                    fieldCtrl.setActive(false);
                    fieldCtrl.pending = false;
                }
        }
    }
}
