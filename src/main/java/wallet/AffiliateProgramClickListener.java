/*
 * Opens the Affiliate_Program screen on click, using the ReferralFragment's activity as the
 * intent's context and starting the activity through that fragment.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;

public final class AffiliateProgramClickListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public AffiliateProgramClickListener(ReferralFragment inviteFragment){

        this.inviteFragment = inviteFragment;
    }

    @Override
    public void onClick(View v){
        Intent i = new Intent(inviteFragment.getActivity(), Affiliate_Program.class);
        inviteFragment.startActivity(i);
    }
}
