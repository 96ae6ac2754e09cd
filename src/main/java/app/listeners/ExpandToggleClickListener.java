/*
 * Toggles the add-cash balance panel between two states tracked by the activity's
 * isBalanceExpanded flag. Each toggle swaps the arrow icon, the GST layout's visibility and the
 * balance layout's background together, so they stay in step.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.vijayibhawa.R;

public final class ExpandToggleClickListener implements View.OnClickListener {
    private final AddCashActivity activity;

    public ExpandToggleClickListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting the flag to false shows the GST layout; setting it to true hides it with GONE,
        // which also removes its space from the layout.
        if (activity.isBalanceExpanded) {
            activity.isBalanceExpanded = false;
            activity.balanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            activity.gstLayout.setVisibility(View.VISIBLE);
            activity.balanceLayout.setBackground(null);
        } else {
            activity.isBalanceExpanded = true;
            activity.balanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            activity.gstLayout.setVisibility(View.GONE);
            activity.balanceLayout.setBackground(activity.getResources().getDrawable(R.drawable.drawable_teams_locked));
        }
    }
}
