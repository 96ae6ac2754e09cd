/*
 * Picks what a tap does from the button's current label. A label of "Invite", in any case, opens a
 * share screen with the league's invite code and the activity's app store id and fallback links.
 * Any other label slides a team list fragment for the league over the whole screen, with the
 * activity set as its teamsRefresher. The fragment goes on the back stack, so Back returns to the
 * contest view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.InviteShareActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

import app.league.JoinTeamsFragment;

public final class ContestInviteButtonListener implements View.OnClickListener {
    final private ContestViewActivity activity;
    private final Button button;
    private final LeagueDetails details;

    public ContestInviteButtonListener(ContestViewActivity activity, Button button, LeagueDetails details) {
        this.activity = activity;
        this.button = button;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (button.getText().toString().equalsIgnoreCase("Invite")) {
            Intent intent = new Intent(activity, InviteShareActivity.class);
            // The invite code extra is taken from the league's leagueType field.
            intent.putExtra("inviteCode", details.leagueType);
            intent.putExtra("appStoreId", activity.app_id);
            intent.putExtra("androidFallbackUrl", activity.app_link);
            intent.putExtra("iosFallbackUrl", activity.app_linkIos);
            activity.startActivity(intent);
        } else {
            JoinTeamsFragment fragment = JoinTeamsFragment.newInstance("contestview", details);
            fragment.teamsRefresher = activity;
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
            transaction.replace(android.R.id.content, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
