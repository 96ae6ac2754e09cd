/*
 * Acts on a contest button according to its current label: the text Invite, in any case, starts
 * InviteShareActivity with the league's invite data and the app links held by MyContestFragment,
 * and any other label opens the league details through MyContestFragment.openLeagueDetails.
 */
package app.league;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pelrorex.vijayibhawa.activity.InviteShareActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class InviteClickListener implements View.OnClickListener {
    public final MyContestFragment fragment;
    public final Button inviteButton;
    public final LeagueDetails leagueDetails;

    public InviteClickListener(MyContestFragment fragment, Button inviteButton, LeagueDetails leagueDetails) {
        this.fragment = fragment;
        this.inviteButton = inviteButton;
        this.leagueDetails = leagueDetails;
    }

    @Override
    public void onClick(View v) {
        if (this.inviteButton.getText().toString().equalsIgnoreCase("Invite")) {
            Intent intent = new Intent(this.fragment.getActivity(), InviteShareActivity.class);
            // The inviteCode extra is filled from leagueDetails.leagueType.
            intent.putExtra("inviteCode", this.leagueDetails.leagueType);
            intent.putExtra("appStoreId", this.fragment.iosAppId);
            intent.putExtra("androidFallbackUrl", this.fragment.androidAppLink);
            intent.putExtra("iosFallbackUrl", this.fragment.iosAppLink);
            this.fragment.startActivity(intent);
        } else {
            MyContestFragment.openLeagueDetails(this.fragment, this.leagueDetails);
        }
    }
}
