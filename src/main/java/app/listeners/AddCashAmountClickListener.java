package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.models.ChooseAmount;

/**
 * Selects one of the preset amounts on the Add Cash screen.
 *
 * <p>On click this hides the promocode message, hides the keyboard, writes the
 * amount into the input field, moves the selection from the previously selected
 * amount to the clicked one and refreshes both rows.</p>
 */
public final class AddCashAmountClickListener implements android.view.View.OnClickListener {

    public final AddCashActivity activity;
    public final ChooseAmount amount;
    public final int position;

    public AddCashAmountClickListener(AddCashActivity activity, ChooseAmount amount, int position) {
        this.activity = activity;
        this.amount = amount;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.promocodeMsgView.setVisibility(View.GONE);
        // These flags are set before setText, which fires balanceEdit's text watchers
        // synchronously, so any watcher sees the updated values.
        activity.isProcessing = false;
        AppHelper.hideKeyboard(activity, activity.balanceEdit);
        activity.isPending = true;
        activity.balanceEdit.setText(amount.amount);
        int selected = -1;
        // One pass clears every selected row and selects the clicked one. Only the last previously
        // selected index is remembered. Re-clicking the selected row leaves it selected.
        for (int i = 0; i < activity.amounts.size(); i++) {
            ChooseAmount selectedAmount = (ChooseAmount) activity.amounts.get(i);
            if (selectedAmount.selected) {
                selectedAmount.selected = false;
                selected = i;
            }
            if (i == position) {
                selectedAmount.selected = true;
            }
        }
        // -1 means no row was selected before, so only the clicked row is refreshed.
        if (selected != -1) {
            activity.amountAdapter.notifyItemChanged(selected);
        }
        activity.amountAdapter.notifyItemChanged(position);
    }
}
