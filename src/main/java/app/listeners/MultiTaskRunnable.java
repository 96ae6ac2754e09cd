package app.listeners;

import com.pelrorex.vijayibhawa.activity.ReferEarnHistory;

import wallet.DepositTooltipListener;
import wallet.DiscountTooltipListener;
import wallet.PublicContestTooltipListener;
import wallet.WalletFragment;
import wallet.WithdrawTooltipListener;

/** Runs one of several deferred tasks, selected by {@code taskType}, against {@code target}. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); values above 4 do nothing.
     */
    public final int taskType;

    /**
     * Its runtime type must match the branch chosen by taskType, or the cast in run() throws
     * ClassCastException.
     */
    public final Object target;

    public MultiTaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to a different type, so taskType and target must be chosen
        // together.
        switch (this.taskType) {
            case 0:
                ReferEarnHistory activity = (ReferEarnHistory) this.target;
                // The page number advances before getData() so the next page is requested
                // rather than the current one again.
                activity.page_no++;
                activity.getData();
                activity.adapter.notifyDataSetChanged();
                return;
            case 1:
                // Cases 1 and 2 close secondaryTooltipWindow, cases 3 and 4 close tooltipWindow; a
                // null or hidden window is left alone.
                WalletFragment fragment1 = ((DepositTooltipListener) this.target).walletFragment;
                if (fragment1.secondaryTooltipWindow != null && fragment1.secondaryTooltipWindow.isShowing()) {
                    fragment1.secondaryTooltipWindow.dismiss();
                    return;
                }
                return;
            case 2:
                WalletFragment fragment = ((PublicContestTooltipListener) this.target).walletFragment;
                if (fragment.secondaryTooltipWindow != null && fragment.secondaryTooltipWindow.isShowing()) {
                    fragment.secondaryTooltipWindow.dismiss();
                    return;
                }
                return;
            case 3:
                WalletFragment fragment2 = ((WithdrawTooltipListener) this.target).walletFragment;
                if (fragment2.tooltipWindow != null && fragment2.tooltipWindow.isShowing()) {
                    fragment2.tooltipWindow.dismiss();
                    return;
                }
                return;
            case 4:
                WalletFragment fragment3 = ((DiscountTooltipListener) this.target).walletFragment;
                if (fragment3.tooltipWindow != null && fragment3.tooltipWindow.isShowing()) {
                    fragment3.tooltipWindow.dismiss();
                    return;
                }
                return;
            default:
                // The other values belonged to library code merged into this class, and do
                // nothing here.
                return;
        }
    }
}
