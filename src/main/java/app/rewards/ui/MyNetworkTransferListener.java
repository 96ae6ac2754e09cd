/*
 * Opens TransferToWinning from the MyNetwork screen and hands over the network's
 * totalWinningAmount as an extra.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

public final class MyNetworkTransferListener implements View.OnClickListener {
    public final MyNetwork network;

    public MyNetworkTransferListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(network, TransferToWinning.class);
        // The amount is read at tap time, so the new screen gets whatever value MyNetwork last
        // stored under total_winning_amount.
        intent.putExtra("total_winning_amount", network.totalWinningAmount);
        network.startActivity(intent);
    }
}
