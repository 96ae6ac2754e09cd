/*
 * Shows the full list for one league group by swapping a new view-more fragment into the
 * activity's frame layout, passing the group name as its "groupName" argument.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.vijayibhawa.R;

import app.league.ViewMoreLeagueFragment;

public final class LeagueViewMoreListener implements View.OnClickListener {
    private final LeagueActivity activity;
    private final String groupName;

    public LeagueViewMoreListener(LeagueActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {

        // The activity's fragmentManager field is set again before use, so the transaction always
        // comes from the current support fragment manager.
        activity.fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        Fragment viewMoreLeagueFragment = new ViewMoreLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupName", groupName);
        viewMoreLeagueFragment.setArguments(bundle);
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        // The "ViewMoreLeagueListFragment" tag lets the fragment be found later with
        // findFragmentByTag, and the back stack entry lets Back restore the previous fragment.
        transaction.replace(R.id.frame_layout, viewMoreLeagueFragment, "ViewMoreLeagueListFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
