/*
 * Handles a tap on a joined team row. When the match item's seriesName reads "UPCOMING", it
 * refuses to show other users' teams. Otherwise it copies the match's two short team names onto
 * the MyTeam and slides a PreviewFragment over the whole activity content, reversible with Back.
 */
package app.league;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

import app.common.AppHelper;

public final class MatchTeamsClickListener implements View.OnClickListener {
    public final MyTeam team;
    public final JoinedTeamsFragment fragment;

    public MatchTeamsClickListener(JoinedTeamsFragment fragment, MyTeam team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public void onClick(View view) {

        // Blocks only when both conditions hold: the series name is "UPCOMING" in any case, and
        // the team's userId differs from the stored "user_id" preference. The user's own team
        // always opens.
        if ((fragment.matchItem.seriesName.equalsIgnoreCase("UPCOMING")) && (!team.userId.equalsIgnoreCase(AppHelper.getStringPref("user_id")))) {
            Toast.makeText(fragment.requireActivity(), "Please wait, Match not started yet!", Toast.LENGTH_SHORT).show();
        } else {
            // team1ShortName and team2ShortName are copied onto the same MyTeam instance this
            // listener holds, before the preview is built from it.
            team.team1ShortName = fragment.matchItem.team1ShortName;
            team.team2ShortName = fragment.matchItem.team2ShortName;
            app.league.PreviewFragment previewFragment = PreviewFragment.newInstance(team, fragment.fromType);
            FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
            // Using add instead of replace keeps the joined teams screen beneath the preview,
            // which is placed over android.R.id.content.
            transaction.add(android.R.id.content, previewFragment, null);
            // Adding to the back stack lets Back remove the preview again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
