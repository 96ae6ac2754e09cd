/*
 * Opens a preview of one joined team on top of the current screen. While the match's seriesName is
 * UPCOMING, only the team's own user may open it; anyone else gets a toast and nothing opens.
 * Otherwise the match's short team names are copied into the team and a PreviewFragment is added
 * over android.R.id.content with slide animations and a back-stack entry.
 */
package app.league;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

public final class ViewJoinTeamsClickListener implements View.OnClickListener {
    public final JoinTeamsFragment fragment;
    public final MyTeam myTeam;

    public ViewJoinTeamsClickListener(JoinTeamsFragment fragment, MyTeam myTeam) {
        this.fragment = fragment;
        this.myTeam = myTeam;
    }

    @Override
    public void onClick(View v) {
        JoinTeamsFragment fragment = this.fragment;
        // The series name is compared ignoring case; for any other value the owner check is
        // skipped and every team opens.
        if (fragment.matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            String userID = this.myTeam.userId;
            Profile.getInstance().getClass();
            // The team's userId is compared, ignoring case, with the user_id string saved in
            // preferences.
            if (!userID.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
                Toast.makeText(fragment.requireActivity(), "Please wait, Match not started yet!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        MyTeam myTeam = this.myTeam;
        MatchItem matchItem = this.fragment.matchItem;
        // Writes the match's team1ShortName and team2ShortName into the MyTeam object itself, so the
        // instance held by this listener is changed.
        myTeam.team1ShortName = matchItem.team1ShortName;
        myTeam.team2ShortName = matchItem.team2ShortName;
        PreviewFragment previewFragment = PreviewFragment.newInstance(myTeam, "ViewJoinTeamsFragment");
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same pair of animations serves entering, exiting and both back-stack pops.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        // add rather than replace keeps the fragment underneath in place, and addToBackStack lets
        // Back remove the preview and return to it.
        transaction.add(android.R.id.content, previewFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
