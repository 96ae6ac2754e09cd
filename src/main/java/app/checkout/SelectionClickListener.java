/*
 * Handles a tap on a row in one of two selection lists and makes it the single choice. Mode 0
 * works on a PaymentOptionAdapter and any other mode on a UpiAppAdapter. Each branch checks the
 * tapped radio, unchecks every other one the adapter tracks, builds a tag for the item at
 * position, puts it on the owning sheet's pay button, and enables that button. For payment
 * options, ActionClickListener later reads this tag as a PaymentRequest.
 */
package app.checkout;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.google.android.material.button.MaterialButton;

import model.PaymentOption;
import model.PaymentRequest;
import upi.UpiAppTag;

public final class SelectionClickListener implements View.OnClickListener {
    public final int position;
    public final androidx.recyclerview.widget.f_2 owner;
    public final Object item;
    // 0 selects a payment option, anything else a UPI app
    public final int mode;

    public SelectionClickListener(androidx.recyclerview.widget.f_2 owner, Object item, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        Object item = this.item;
        androidx.recyclerview.widget.f_2 owner = this.owner;

        switch (mode) {
            case 0:
                PaymentOptionAdapter paymentOptionAdapter = (PaymentOptionAdapter) owner;
                PaymentOptionHolder paymentOptionHolder = (PaymentOptionHolder) item;
                paymentOptionAdapter.getClass();
                paymentOptionHolder.radio.setChecked(true);
                // The identity comparison keeps the tapped holder checked while every other holder
                // in selected is cleared, so only one option stays chosen.
                for (SelectableHolder holder : paymentOptionAdapter.selected) {
                    if (holder != paymentOptionHolder) {
                        ((PaymentOptionHolder) holder).radio.setChecked(false);
                    }
                }
                // position is fixed when the listener is created, so the option read is whatever
                // sits at that index in options at click time.
                PaymentOption paymentOption2 = (PaymentOption) paymentOptionAdapter.options.get(position);
                // Only mode, label, name, extra and code are copied into the new request, and
                // setting the tag replaces any earlier selection's request.
                PaymentRequest paymentRequest2 = new PaymentRequest(paymentOption2.mode);
                paymentRequest2.label = paymentOption2.label;
                paymentRequest2.name = paymentOption2.name;
                paymentRequest2.extra = paymentOption2.extra;
                paymentRequest2.code = paymentOption2.code;
                MaterialButton materialButton = ((CheckoutBottomSheet) paymentOptionAdapter.binding.sheet).payButton;
                materialButton.setTag(paymentRequest2);
                materialButton.setEnabled(true);
                break;
            default:
                UpiAppAdapter upiAppAdapter = (UpiAppAdapter) owner;
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) item;
                upiAppAdapter.getClass();
                appCompatRadioButton.setChecked(true);
                for (AppCompatRadioButton appCompatRadioButton1 : upiAppAdapter.radios) {
                    if (appCompatRadioButton1 != appCompatRadioButton) {
                        appCompatRadioButton1.setChecked(false);
                    }
                }
                CFUPIApp cFUPIApp = (CFUPIApp) upiAppAdapter.upiApps.get(position);
                String appId = cFUPIApp.getAppId();
                String base64Icon = cFUPIApp.getBase64Icon();
                String displayName = cFUPIApp.getDisplayName();
                UpiBottomSheetDialog upiSheet = (UpiBottomSheetDialog) upiAppAdapter.binding.sheet;
                // A UPI app pick always uses PaymentMode.UPI_INTENT, with the chosen app's id,
                // Base64 icon and display name.
                UpiAppTag upiAppTag = new UpiAppTag(PaymentMode.UPI_INTENT, appId, base64Icon, displayName);
                upiSheet.payButton.setTag(upiAppTag);
                upiSheet.payButton.setEnabled(true);
                break;
        }
    }
}
