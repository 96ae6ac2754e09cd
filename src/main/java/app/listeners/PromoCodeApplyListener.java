/*
 * Checks that the add-cash amount and promo code fields are filled and, when both are, posts them
 * with the user id to apply_promocode.php for the activity to handle.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.models.Profile;

public final class PromoCodeApplyListener implements View.OnClickListener {
    public final AddCashActivity activity;

    public PromoCodeApplyListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddCashActivity activity = this.activity;
        // The amount is checked first, so with both fields empty only the amount toast shows;
        // neither check trims, so spaces count as input.
        if (activity.balanceEdit.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.promoEdit.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please Enter Promo-code", Toast.LENGTH_SHORT).show();
            return;
        }
        String param = "promo_code=" + activity.promoEdit.getText().toString() +
                "&user_id=" + Profile.getInstance().getUserId() +
                "&txn_amt=" + activity.balanceEdit.getText().toString();
        new ApiHelper(activity, "apply_promocode.php", 3, param, true, activity).execute();
    }
}
