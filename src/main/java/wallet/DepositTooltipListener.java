/*
 * On click, shows the secondary tooltip about deposited money anchored to the clicked view. It
 * then posts a MultiTaskRunnable built from this listener and the value 1 to the main thread, to
 * run 3000 ms later.
 */
package wallet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.MultiTaskRunnable;

public final class DepositTooltipListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public DepositTooltipListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        WalletFragment.showTooltipSecondary(walletFragment, v, "Money deposited by you that you can \nuse to join any contest but cant \nwithdraw");
        (new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable(this, 1), 3000L);
    }
}
