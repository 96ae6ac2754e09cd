/*
 * Handles a tap on one bank row in the net-banking list. It records that bank's nick as the
 * adapter's selection, checks this row's radio button and unchecks every other holder the adapter
 * has bound. It then stores a NetBankingTag with the bank's code, logo URL and display name on the
 * sheet's pay button and enables the button, so the pay handler can read the choice from the
 * button's tag.
 */
package app.checkout;

import android.view.View;

import app.params.PaymentOption;
import options.NetBankingTag;

import java.util.Iterator;

public final class BankItemClickListener implements View.OnClickListener {
    public final NetBankingAdapter adapter;

    public final BankViewHolder holder;

    public final int position;

    public final String appUrl;

    public BankItemClickListener(NetBankingAdapter adapter, int position, BankViewHolder holder, String appUrl) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.appUrl = appUrl;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedBank = ((PaymentOption) adapter.banks.get(position)).nick;
        BankViewHolder bankViewHolder = this.holder;
        bankViewHolder.radioButton.setChecked(true);

        // Clearing every other bound holder leaves only this row checked on screen; rows bound
        // later take their state from selectedBank.
        Iterator it = adapter.boundHolders.iterator();
        while (it.hasNext()) {
            BankViewHolder bankViewHolder2 = (BankViewHolder) it.next();

            if (bankViewHolder2 != bankViewHolder) {

                bankViewHolder2.radioButton.setChecked(false);
            }
        }

        int code = ((PaymentOption) adapter.banks.get(position)).code;
        String str = ((PaymentOption) adapter.banks.get(position)).display;
        final CheckoutBottomSheet bottomSheet = (CheckoutBottomSheet) adapter.callback.b;
        bottomSheet.payButton.setTag(new NetBankingTag(code, appUrl, str));
        bottomSheet.payButton.setEnabled(true);
    }
}
