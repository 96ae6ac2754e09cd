package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.WalletActivity;

/**
 * Opens the wallet screen and passes the host's myWinningCash as an intent extra, read at click
 * time.
 */
public final class WalletActivityClickListener implements View.OnClickListener {
    public final ProfileFragment host;

    public WalletActivityClickListener(ProfileFragment fragment_wallet) {
        this.host = fragment_wallet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ProfileFragment fragment_wallet = this.host;
        Intent intent2 = new Intent(fragment_wallet.getActivity(), WalletActivity.class);
        intent2.putExtra("paytm", fragment_wallet.myWinningCash);
        intent2.addFlags(335544320);
        fragment_wallet.startActivity(intent2);
    }
}
