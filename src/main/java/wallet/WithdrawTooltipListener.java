/*
 * On click, shows the withdrawable-money tooltip through WalletFragment.showTooltip, anchored to
 * the clicked view. It then schedules a MultiTaskRunnable (this listener, value 3) on the main
 * looper for 3000 ms later.
 */
package wallet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.MultiTaskRunnable;

public final class WithdrawTooltipListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public WithdrawTooltipListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        WalletFragment.showTooltip(walletFragment, v, "Money that you can withdraw re-use \nto join any contests");
        (new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable(this, 3), 3000L);
    }
}
