/*
 * Opens TransferToWinning from the affiliate fragment in DEPOSIT mode, passing the static
 * WalletFragment.totalAffiliateAmount as a string extra.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransferToWinning;

public final class DepositTransferListener implements View.OnClickListener {
    public final AffiliateFragment host;

    public DepositTransferListener(AffiliateFragment fragment) {
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AffiliateFragment fragment = this.host;
        Intent intent = new Intent(fragment.getActivity(), TransferToWinning.class);
        intent.putExtra("type", "DEPOSIT");
        // Concatenation with an empty string sends the amount as text, read at click time, under
        // the same key the WINNING listener uses.
        intent.putExtra("total_winning_amount", "" + WalletFragment.totalAffiliateAmount);
        fragment.startActivity(intent);
    }
}
