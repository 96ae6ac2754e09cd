/*
 * Clears the add-cash amount field and deselects every preset amount in the activity's list, then
 * tells the adapter to redraw so no preset stays highlighted.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.models.ChooseAmount;

public final class AddCashResetListener implements View.OnClickListener {
    private final AddCashActivity activity;

    public AddCashResetListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.balanceEdit.setText("");

        // A null or empty list skips the loop, but the adapter is still notified.
        if (activity.amounts != null && activity.amounts.size() > 0) {
            for (int i = 0; i < activity.amounts.size(); i++) {
                ((ChooseAmount) activity.amounts.get(i)).selected = false;
            }
        }
        activity.amountAdapter.notifyDataSetChanged();
    }
}
