/*
 * Click handler on ReferralRewards that opens BrowsePageActivity on the eligibility page. It
 * passes the localized check_your_eligibility string as the title and the page name
 * invite_eligibility.php, not a full address, as the url extra. The intent is built from the
 * application context but started from the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.vijayibhawa.R;

public final class ReferralEligibilityListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public ReferralEligibilityListener(ReferralRewards referralRewards) {
        this.activity = referralRewards;
    }

    @Override
    public void onClick(View view) {
        ReferralRewards refer = this.activity;
        Intent intent = new Intent(refer.getApplicationContext(), BrowsePageActivity.class);
        intent.putExtra("title", refer.getResources().getString(R.string.check_your_eligibility));
        intent.putExtra("url", "invite_eligibility.php");
        refer.startActivity(intent);
    }
}
