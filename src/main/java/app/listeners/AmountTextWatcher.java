/*
 * Keeps the transfer-to-winnings screen in step with the amount field on each keystroke. The
 * position field picks the behaviour. Mode 0 recomputes the submit button state and the 30% TDS
 * split from the activity's amountEt. Any other value clears the highlighted preset amount once,
 * and only while the activity's isWithdrawEnabled and isTdsShown flags are both set. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.vijayibhawa.R;

/**
 * Updates the transfer screen while the user edits the amount:
 *
 * <ul>
 *   <li>Mode 0: enables or disables the submit button depending on whether any
 *       digits are entered, tinting it primaryColor or grey, and shows the 30% TDS
 *       and the remaining amount.</li>
 *   <li>Other modes: clears the selected preset amount.</li>
 * </ul>
 */
public final class AmountTextWatcher implements TextWatcher {
    /**
     * Value of position that selects the button-and-TDS branch; every other value falls through to
     * the preset-clearing branch.
     */
    public static final int MODE_UPDATE_AMOUNT = 0;
    public final int position;
    public final TransferToWinning activity;

    public AmountTextWatcher(TransferToWinning activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (position) {
            case MODE_UPDATE_AMOUNT:
                // Reads the activity's amountEt rather than the callback's text, so this watcher
                // reflects only that field; an empty field takes the grey, disabled branch.
                if (activity.amountEt.getText().length() > 0) {
                    // The button's current background is stored on the activity, tinted, and then
                    // set back on the button.
                    activity.submitBtnBackground = activity.submitBtn.getBackground();
                    int color = ResourcesCompat.getColor(activity.getResources(), R.color.primaryColor, null);
                    DrawableCompat.setTint(activity.submitBtnBackground, color);
                    activity.submitBtn.setEnabled(true);
                    activity.submitBtn.setBackground(activity.submitBtnBackground);
                    // Throws NumberFormatException for non-numeric text. The text is parsed
                    // directly as double for the TDS math.
                    double amount = Double.parseDouble(activity.amountEt.getText().toString());
                    // With 500 entered, tds is 150.0 and the withdraw line shows 350.0 after the
                    // rupee sign; both are printed as raw doubles.
                    double tds = (amount * 30) / 100.0;
                    activity.tdsAmountTv.setText("\u20b9" + tds);
                    activity.withdrawAmountTv.setText("\u20b9" + (amount - tds));
                } else {
                    activity.submitBtnBackground = activity.submitBtn.getBackground();
                    int color = ResourcesCompat.getColor(activity.getResources(), R.color.grey, null);
                    DrawableCompat.setTint(activity.submitBtnBackground, color);
                    activity.submitBtn.setEnabled(false);
                    activity.submitBtn.setBackground(activity.submitBtnBackground);
                }
                // Runs after both branches, so any edit hides contentLayout.
                activity.contentLayout.setVisibility(View.GONE);
                break;

            default:
                // Both flags must be true. Clearing isTdsShown below makes later keystrokes skip
                // this loop until the activity sets it again.
                if (activity.isWithdrawEnabled && activity.isTdsShown) {
                    int pos = -1;
                    for (int i = 0; i < activity.amountContainer.size(); i++) {
                        ChooseAmount amount = (ChooseAmount) activity.amountContainer.get(i);
                        if (amount.selected) {
                            pos = i;
                            amount.selected = false;
                            // Stops at the first selected entry, so only one preset is unselected
                            // and refreshed.
                            break;
                        }
                    }
                    activity.containerAdapter.notifyItemChanged(pos);
                    activity.isTdsShown = false;
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
