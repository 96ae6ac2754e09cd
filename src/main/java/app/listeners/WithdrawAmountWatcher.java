/*
 * Reacts to text edits for WithdrawActivity in one of two modes chosen by watchType. Mode 0 keeps
 * submitButton enabled and tinted primaryColor while amountEditText holds any text, and disabled
 * and grey when it is empty. Any other mode, once isLoaded and isProcessing are both set, clears
 * the first selected ChooseAmount and redraws its row.
 */
package app.listeners;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.vijayibhawa.R;


public final class WithdrawAmountWatcher implements TextWatcher {
    public final WithdrawActivity activity;
    public final int watchType;

    public WithdrawAmountWatcher(WithdrawActivity activity, int watchType) {
        this.activity = activity;
        this.watchType = watchType;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // -1 means no selected amount was found; it stays -1 when none is selected and is passed
        // to notifyItemChanged as is.
        int chooseAmountPosition = -1;
        int index = 0;
        int type = this.watchType;
        WithdrawActivity activity = this.activity;

        if (type == 0) {
            // The activity's amountEditText is read rather than s, so this mode follows that field
            // whichever field the watcher is attached to.
            if (activity.amountEditText.getText().length() > 0) {
                // The button's current background is fetched, tinted, kept in submitBackground and
                // set back; both branches repeat this so the stored drawable matches the one
                // shown.
                activity.submitBackground = activity.submitButton.getBackground();
                Resources resources = activity.getResources();
                DrawableCompat.setTint(activity.submitBackground, ResourcesCompat.getColor(resources, R.color.primaryColor, null));
                activity.submitButton.setEnabled(true);
                activity.submitButton.setBackground(activity.submitBackground);
                // The parsed value is discarded. Non-numeric or out-of-range text is
                // ignored here and leaves the button enabled.
                try {
                    Integer.parseInt(activity.amountEditText.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                return;
            }
            activity.submitBackground = activity.submitButton.getBackground();
            Resources resources = activity.getResources();
            DrawableCompat.setTint(activity.submitBackground, ResourcesCompat.getColor(resources, R.color.grey, null));
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackground(activity.submitBackground);
            return;
        }

        if (activity.isLoaded && activity.isProcessing) {
            // Linear scan that stops at the first selected entry; with [A, B selected, C] the
            // position becomes 1 and only B is cleared.
            while (true) {
                if (index < activity.chooseAmounts.size()) {
                    ChooseAmount chooseAmount = (ChooseAmount) activity.chooseAmounts.get(index);
                    if (chooseAmount.selected) {
                        chooseAmountPosition = index;
                        chooseAmount.selected = false;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            activity.amountAdapter.notifyItemChanged(chooseAmountPosition);
            // Clearing isProcessing makes later edits skip this block until the flag is set again.
            activity.isProcessing = false;
        }
    }
}
