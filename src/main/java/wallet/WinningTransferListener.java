/*
 * Opens TransferToWinning from the affiliate fragment in WINNING mode; it differs from
 * DepositTransferListener only in the type extra.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;

public final class WinningTransferListener implements View.OnClickListener {
    public final AffiliateFragment host;

    public WinningTransferListener(AffiliateFragment fragment) {
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AffiliateFragment fragment = this.host;
        Intent intent = new Intent(fragment.getActivity(), TransferToWinning.class);
        intent.putExtra("type", "WINNING");
        // The static affiliate total is read at click time and sent as text, so later changes to
        // it show on the next click.
        intent.putExtra("total_winning_amount", "" + WalletFragment.totalAffiliateAmount);
        fragment.startActivity(intent);
    }
}
