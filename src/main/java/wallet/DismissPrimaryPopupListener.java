/*
 * Dismisses WalletFragment's tooltipWindow on click; the null and isShowing checks make a click
 * with no popup, or with one already closed, do nothing.
 */
package wallet;

import android.view.View;

public final class DismissPrimaryPopupListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public DismissPrimaryPopupListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        if(walletFragment.tooltipWindow != null && walletFragment.tooltipWindow.isShowing()){
            walletFragment.tooltipWindow.dismiss();
        }
    }
}
