/*
 * Opens BrowsePageActivity on the eligibility page with two String extras. "title" comes from the
 * check_your_eligibility string resource, read at click time, and "url" is the relative path
 * "invite_eligibility.php".
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.vijayibhawa.R;

public final class EligibilityClickListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public EligibilityClickListener(ReferralFragment inviteFragment) {

        this.inviteFragment = inviteFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(inviteFragment.getActivity(), BrowsePageActivity.class);
        i.putExtra("title", inviteFragment.getResources().getString(R.string.check_your_eligibility));
        i.putExtra("url", "invite_eligibility.php");
        inviteFragment.startActivity(i);
    }
}
