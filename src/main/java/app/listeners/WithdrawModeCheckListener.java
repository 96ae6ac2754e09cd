package app.listeners;

import android.widget.CompoundButton;

import com.pelrorex.vijayibhawa.activity.WithdrawActivity;

/**
 * Stores the chosen withdrawal type in the host Activity's {@code withdrawType}
 * field: "INSTANT" for mode 1 (the instant button), "REGULAR" for any other mode.
 */
public final class WithdrawModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final int MODE_INSTANT = 1;

    public final int position;
    public final WithdrawActivity activity;

    public WithdrawModeCheckListener(WithdrawActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button being checked writes the type for its position; unchecking writes nothing.
        if (!isChecked) return;
        switch (position) {
            case MODE_INSTANT:
                activity.withdrawType = "INSTANT";
                break;
            default:
                activity.withdrawType = "REGULAR";
                break;
        }
    }
}
