/*
 * Click handler for profile actions chosen by a numeric code. Only code 3 does anything: it opens
 * the referral history screen and passes the host's share message.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferEarnHistory;

public final class ReferEarnClickListener implements View.OnClickListener {
    public final ProfileFragment host;
    /**
     * Picks the behavior in onClick; any value other than 3 makes the click do nothing.
     */
    public final int action;

    public ReferEarnClickListener(ProfileFragment fragment_wallet, int i) {
        this.host = fragment_wallet;
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 3:
                ProfileFragment fragment_wallet2 = this.host;
                Intent intent2 = new Intent(fragment_wallet2.getActivity(), ReferEarnHistory.class);
                // myShareMessage is read at click time, so the screen gets the host's current
                // value rather than one captured at construction.
                intent2.putExtra("referralMessage", fragment_wallet2.myShareMessage);
                fragment_wallet2.startActivity(intent2);
                return;
            default:
                return;
        }
    }

}
