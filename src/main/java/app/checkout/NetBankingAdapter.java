/*
 * RecyclerView adapter for the bank list. banks holds PaymentOption entries and a() reports their
 * count. g() inflates a row and wraps it in a themed BankViewHolder. f() fills a row with the
 * bank's name and logo, sets its radio button from selectedBank and attaches a
 * BankItemClickListener. selectedBank and boundHolders are the state it shares with that listener,
 * which writes the chosen nick and unchecks the other bound rows.
 */
package app.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.params.PaymentOption;
import com.cashfree.pg.core.api.CFTheme;
import com.google.firebase.messaging.b0_2;
import images.ImageUrls;
import res.Drawables;
import res.Layouts;

import java.util.ArrayList;
import java.util.HashSet;

public final class NetBankingAdapter extends androidx.recyclerview.widget.f_2 {
    public final CFTheme theme;

    public final b0_2 callback;

    public final ArrayList banks = new ArrayList();

    /**
     * Each holder that gets bound is added here; because it is a HashSet, binding the same holder
     * again adds no duplicate.
     */
    public final HashSet boundHolders = new HashSet();

    /**
     * Nick of the chosen bank, null until a row is clicked; each row's nick is compared to it with
     * equals during binding.
     */
    public String selectedBank;

    public NetBankingAdapter(CFTheme theme, b0_2 callback) {
        this.theme = theme;
        this.callback = callback;
    }

    @Override
    public final int a() {
        return banks.size();
    }

    @Override
    public final void f(androidx.recyclerview.widget.l_2 viewHolder, int i) {
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
        String appUrl = ImageUrls.buildUrl(((PaymentOption) banks.get(i)).nick);
        String appName = ((PaymentOption) banks.get(i)).display;
        bankViewHolder.nameView.setText(appName);
        bankViewHolder.logoView.loadUrl(appUrl, Drawables.cf_ic_bank_placeholder);

        String str = selectedBank;
        CompoundButton compoundButton = bankViewHolder.radioButton;
        // A null selection or a different nick unchecks the row, so a reused holder does not keep
        // the checked state from its previous position.
        if (str == null || !str.equals(((PaymentOption) banks.get(i)).nick)) {
            compoundButton.setChecked(false);
        } else {
            compoundButton.setChecked(true);
        }

        BankItemClickListener listener = new BankItemClickListener(this, i, bankViewHolder, appUrl);
        bankViewHolder.container.setOnClickListener(listener);
        boundHolders.add(bankViewHolder);
    }

    @Override
    public final androidx.recyclerview.widget.l_2 g(RecyclerView recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(Layouts.cf_dialog_item_nb_app, null);
        BankViewHolder bankViewHolder = new BankViewHolder(inflate, theme);
        return bankViewHolder;
    }

    @Override
    public final void h(androidx.recyclerview.widget.l_2 viewHolder) {
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
    }
}
