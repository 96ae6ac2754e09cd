/*
 * Shows a detail dialog for one AffiliateData entry on the MyNetwork screen when that entry is
 * tapped. The choice depends on which of depositAmount and totalCollectionAmount are empty
 * strings. If both are empty it shows a no-data info dialog; if only the collection is empty it
 * shows the deposit commission dialog; if only the deposit is empty it shows the winning and
 * collection breakdown. When both hold values, no branch matches and the tap shows nothing. Each
 * dialog gets its own dismiss listener on its close icon.
 */
package app.rewards.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.rewards.model.AffiliateData;

import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;
import com.vijayibhawa.R;

public final class MyNetworkInfoListener implements View.OnClickListener {
    public final MyNetwork network;
    public final AffiliateData detail;

    public MyNetworkInfoListener(MyNetwork network, AffiliateData detail) {
        this.network = network;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Without deposit and collection data only an info dialog is shown.
        if (detail.depositAmount.equalsIgnoreCase("") && detail.totalCollectionAmount.equalsIgnoreCase("")) {
            Dialog dialog = new Dialog(network);
            // The title bar is removed before setContentView, because Android requires window
            // features to be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_leaderboard_info);
            ImageView dismiss = dialog.findViewById(R.id.dismiss);
            dismiss.setOnClickListener(new AffiliateDialogDismissListener(dialog));
            TextView moreInfo = dialog.findViewById(R.id.more_Info_tv);
            // The leaderboard info layout is reused here, so its text view is overwritten with a
            // fixed no-data message.
            moreInfo.setText("No Data Found");
            dialog.show();
        } else if (detail.totalCollectionAmount.equalsIgnoreCase("")) {
            Dialog dialog = new Dialog(network);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_affiliate_deposit_);
            ImageView dismiss = dialog.findViewById(R.id.dismiss);
            TextView totalDeposit = dialog.findViewById(R.id.total_deposit_amount);
            TextView commissionPercentage = dialog.findViewById(R.id.commission_percentage);
            TextView commissionEarned = dialog.findViewById(R.id.commission_earned);
            // Amounts are shown as received, with a rupee sign in front, and the percentage gets
            // "%" appended; for example, depositAmount "500" and commissionPercentage "10" appear
            // as ₹500 and 10%.
            totalDeposit.setText("\u20b9" + detail.depositAmount);
            commissionPercentage.setText(detail.commissionPercentage + "%");
            commissionEarned.setText("\u20b9" + detail.commissionEarned);
            dismiss.setOnClickListener(new DepositDialogDismissListener(dialog));
            dialog.show();
        } else if (detail.depositAmount.equalsIgnoreCase("")) {
            Dialog dialog = new Dialog(network);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_affiliate_winning_);
            ImageView dismiss = dialog.findViewById(R.id.dismiss);
            TextView totalCollection = dialog.findViewById(R.id.total_collection_amount);
            TextView commissionAmount = dialog.findViewById(R.id.commission_amount);
            TextView gstAmount = dialog.findViewById(R.id.gst_amount);
            TextView netProfit = dialog.findViewById(R.id.net_profit_amount);
            TextView perUserCommission = dialog.findViewById(R.id.per_user_comm);
            TextView referredUserCommission = dialog.findViewById(R.id.ref_user_comm);
            TextView referredUsersJoined = dialog.findViewById(R.id.ref_user_joined);
            TextView bonusUsed = dialog.findViewById(R.id.bonus_used);
            ((TextView) dialog.findViewById(R.id.total_winning)).setText("\u20b9" + detail.winningAmount);
            totalCollection.setText("\u20b9" + detail.totalCollectionAmount);
            commissionAmount.setText("\u20b9" + detail.commissionAmount);
            gstAmount.setText("\u20b9" + detail.gstAmount);
            netProfit.setText("\u20b9" + detail.netProfitAmount);
            perUserCommission.setText("\u20b9" + detail.perUserComm);
            // refUserJoined is the only value shown without the rupee sign; concatenating it with
            // "" makes sure setText receives text, even if the field is numeric.
            referredUsersJoined.setText("" + detail.refUserJoined);
            referredUserCommission.setText("\u20b9" + detail.refUserComm);
            bonusUsed.setText("\u20b9" + detail.bonusUsed);
            dismiss.setOnClickListener(new WinningDialogDismissListener(dialog));
            dialog.show();
        }
    }
}
