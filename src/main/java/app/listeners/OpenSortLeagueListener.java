/*
 * Shows a new LeagueListFragment in the sort_fragment container of LeagueActivity with slide
 * animations, and stores the support fragment manager on the activity's fragmentManager field
 * first.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.league.LeagueListFragment;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.vijayibhawa.R;

public final class OpenSortLeagueListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public OpenSortLeagueListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LeagueActivity activity = this.activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        activity.fragmentManager = supportFragmentManager;
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = new LeagueListFragment();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        // replace takes out whatever fragment sort_fragment shows and adds the new one under the
        // tag "SortLeagueListFragment".
        transaction.replace(R.id.sort_fragment, fragment, "SortLeagueListFragment");
        // With the back-stack entry, Back undoes the replace and plays the last two (pop)
        // animations instead of closing the screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
