/*
 * Closes a ViewMoreLeagueFragment on click by removing it from its host activity's fragment
 * manager in one committed transaction.
 */
package app.league;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class DetailBackClickListener implements View.OnClickListener {

    public final ViewMoreLeagueFragment fragment;

    public DetailBackClickListener(ViewMoreLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewMoreLeagueFragment fragment = this.fragment;
        // getActivity() is used without a check, so the fragment must still be attached when the
        // click arrives.
        FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }
}
