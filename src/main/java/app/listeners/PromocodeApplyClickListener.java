package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.models.Promocodes;
import com.vijayibhawa.R;

/**
 * Handles a tap on a promocode row.
 *
 * <p>If the row is already active, {@link AddCashActivity#clearSelectedPromo} is
 * called. Otherwise the entered amount is checked against the promocode's minimum:
 * on success the row becomes the active one and the previously active row is
 * refreshed; on failure an error message is shown and the promocode field is
 * cleared.</p>
 */
public final class PromocodeApplyClickListener implements android.view.View.OnClickListener {

    public final AddCashActivity activity;
    public final Promocodes promocode;
    public final int position;

    public PromocodeApplyClickListener(AddCashActivity activity, Promocodes promocode, int position) {
        this.activity = activity;
        this.promocode = promocode;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // Tapping the active row clears it through clearSelectedPromo, without re-checking the
        // amount.
        if (promocode.active) {
            AddCashActivity.clearSelectedPromo(activity);
        } else {
            activity.promocodeMsgView.setVisibility(View.VISIBLE);
            // type holds the minimum amount as an integer string; non-numeric text throws
            // NumberFormatException. Example: type "500" applies for amount 500 but not for 499.
            if (activity.amount >= Integer.parseInt(promocode.minAmount)) {
                activity.appliedPromoCode = promocode.code;
                activity.promocodeMsgView.setText("Promocode applied successfully");
                activity.promocodeMsgView.setTextColor(activity.getResources().getColor(R.color.green));
                int selected = -1;
                // This is the same single pass as on the amount list: it deactivates the old row,
                // activates the tapped one and copies its code into promoEdit.
                for (int i = 0; i < activity.promocodes.size(); i++) {
                    Promocodes promo = (Promocodes) activity.promocodes.get(i);
                    if (promo.active) {
                        promo.active = false;
                        selected = i;
                    }
                    if (i == position) {
                        promo.active = true;
                        activity.promoEdit.setText(promo.code);
                    }
                }
                if (selected != -1) {
                    activity.promocodeAdapter.notifyItemChanged(selected);
                }
                activity.promocodeAdapter.notifyItemChanged(position);
            } else {
                StringBuilder sb = new StringBuilder("Amount should be greater than or equals to \u20b9");
                sb.append(promocode.minAmount);
                activity.promocodeMsgView.setText(sb.toString());
                activity.promocodeMsgView.setTextColor(activity.getResources().getColor(R.color.brightred));
                // On failure appliedPromoCode and every row's active flag stay unchanged; only the
                // message and the text field change.
                activity.promoEdit.setText("");
            }
        }
    }
}
