/*
 * On click, shows the Discount Points tooltip through WalletFragment.showTooltip, anchored to the
 * clicked view. It then schedules a MultiTaskRunnable (this listener, value 4) on the main looper
 * for 3000 ms later.
 */
package wallet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.MultiTaskRunnable;

public final class DiscountTooltipListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public DiscountTooltipListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        WalletFragment.showTooltip(walletFragment, v, "You can use these Discount Points to \njoin contests");
        (new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable(this, 4), 3000L);
    }
}
