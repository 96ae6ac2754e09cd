/*
 * Requests the user's network details for the chosen date range from my_network_details.php,
 * passing the MyNetwork activity as both the context and the receiver of the reply.
 */
package app.rewards.ui;

import android.view.View;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;
import com.pelrorex.vijayibhawa.models.Profile;

public final class MyNetworkDetailsListener implements View.OnClickListener {
    public final MyNetwork network;

    public MyNetworkDetailsListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        // The date texts go into the body as the fields hold them, without encoding; the date
        // pickers fill those fields in yyyy-MM-dd form.
        String str =
            "start_dt=" +
            network.startDobText.getText() +
            "&end_dt=" +
            network.endDobText.getText() +
            "&user_id=" +
            Profile.getInstance().getUserId();
        new ApiHelper(network, "my_network_details.php", 1, str, true, network).execute();
    }
}
