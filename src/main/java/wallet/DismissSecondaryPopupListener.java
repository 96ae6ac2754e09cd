/*
 * Closes WalletFragment's secondaryTooltipWindow on click, but only if that window exists and is
 * showing, so a click before any popup was created, or after it closed, does nothing.
 */
package wallet;

import android.view.View;

public final class DismissSecondaryPopupListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public DismissSecondaryPopupListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        if(this.walletFragment.secondaryTooltipWindow != null && this.walletFragment.secondaryTooltipWindow.isShowing()){
            this.walletFragment.secondaryTooltipWindow.dismiss();
        }
    }
}
