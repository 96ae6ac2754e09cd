/*
 * Click handler that finishes the MyNetwork activity it was built with, closing the network screen
 * when tapped.
 */
package app.rewards.ui;

import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

public final class MyNetworkFinishListener implements View.OnClickListener {
    public final MyNetwork network;

    public MyNetworkFinishListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        network.finish();
    }
}
