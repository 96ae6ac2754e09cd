/*
 * On a click, removes the given LeagueListFragment from its activity through the support fragment
 * manager. No back stack entry is recorded, so Back does not bring the fragment back.
 */
package app.league;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class FragmentOpenClickListener implements View.OnClickListener {
    public final LeagueListFragment fragment;

    public FragmentOpenClickListener(LeagueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }
}
