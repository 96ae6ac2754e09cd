/*
 * On click, shows the secondary tooltip about money usable for public contests, anchored to the
 * clicked view. It then posts a MultiTaskRunnable (this listener, value 2) to the main thread to
 * run after 3000 ms.
 */
package wallet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.MultiTaskRunnable;

public final class PublicContestTooltipListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public PublicContestTooltipListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){
        WalletFragment.showTooltipSecondary(walletFragment, v, "Money that you can use to join any \npublic contests \n");
        (new Handler(Looper.getMainLooper())).postDelayed(new MultiTaskRunnable(this, 2), 3000L);
    }
}
