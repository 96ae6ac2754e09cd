/*
 * Applies a preset withdrawal amount when its entry is tapped. It hides the keyboard, copies the
 * amount into the input field and moves the selected flag to the tapped entry. The adapter then
 * redraws only the rows that changed. isLoaded and isProcessing are set on the activity before the
 * text changes.
 */
package app.listeners;

import android.view.View;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.ChooseAmount;

public final class WithdrawAmountClickListener implements View.OnClickListener {

    public final WithdrawActivity activity;
    public final ChooseAmount amount;
    public final int position;
    public WithdrawAmountClickListener(WithdrawActivity activity, ChooseAmount amount, int position) {
        this.activity = activity;
        this.amount = amount;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.isLoaded = false;
        AppHelper.hideKeyboard(activity, activity.amountEditText);
        activity.isProcessing = true;
        activity.amountEditText.setText(amount.amount);
        // Holds the index of a previously selected entry, and -1 when none was selected; if
        // several were selected, only the last one found is redrawn.
        int lastSelectedIndex = -1;
        for (int i = 0; i < activity.chooseAmounts.size(); i++) {
            if (((ChooseAmount) activity.chooseAmounts.get(i)).selected) {
                ((ChooseAmount) activity.chooseAmounts.get(i)).selected = false;
                lastSelectedIndex = i;
            }
            // The flag is set after the clearing step, so the tapped entry ends selected even if
            // it was selected before. Tapping entry 2 while 2 is selected clears it, records 2 and
            // reselects it.
            if (i == position)
                ((ChooseAmount) activity.chooseAmounts.get(i)).selected = true;
        }
        // Skipped when nothing was selected before, so only the tapped row is redrawn.
        if (lastSelectedIndex != -1) {
            activity.amountAdapter.notifyItemChanged(lastSelectedIndex);
        }
        activity.amountAdapter.notifyItemChanged(position);
    }
}
