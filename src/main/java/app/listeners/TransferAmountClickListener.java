/*
 * Selects one preset transfer amount. It copies the amount into the input field, hides the
 * keyboard, sets the activity's flags, moves the single selection mark to the tapped index and
 * redraws only the rows that changed.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.pelrorex.vijayibhawa.models.ChooseAmount;

import app.common.AppHelper;

public final class TransferAmountClickListener implements View.OnClickListener {
    private final TransferToWinning activity;
    private final ChooseAmount amount;
    private final int index;

    public TransferAmountClickListener(TransferToWinning activity, ChooseAmount amount, int index) {
        this.activity = activity;
        this.amount = amount;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.isWithdrawEnabled = false;
        AppHelper.hideKeyboard(activity, activity.amountEt);
        activity.isTdsShown = true;
        activity.amountEt.setText(amount.amount);

        int pos = -1;
        // Inside the loop, amount is the list item, not the field. For example, if item 1 is
        // selected and index 3 is tapped, pos becomes 1, item 1 is cleared, item 3 is marked, and
        // rows 1 and 3 are redrawn.
        for(int i=0;i<activity.amountContainer.size();i++){
            ChooseAmount amount = activity.amountContainer.get(i);
            if(amount.selected){
                pos = i;
                amount.selected=false;
            }
            if(i==index){
                amount.selected = true;
            }
        }
        if(pos!=-1){
            activity.containerAdapter.notifyItemChanged(pos);
        }
        activity.containerAdapter.notifyItemChanged(index);
    }
}
