/*
 * Replaces the sort_fragment container with a new LeagueListFragment tagged
 * "SortLeagueListFragment", using slide animations. The transaction is added to the back stack, so
 * Back returns to the previous fragment.
 */
package app.league;

import androidx.fragment.app.FragmentTransaction;

import com.vijayibhawa.R;

public final class OpenSortDialogListener implements android.view.View.OnClickListener {
	public final LeagueFragment owner;

	public OpenSortDialogListener(LeagueFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(android.view.View v) {
		// The manager is also stored on the owner for its later use.
		owner.fragmentManager = owner.requireActivity().getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = owner.fragmentManager.beginTransaction();
		LeagueListFragment leagueListFragment = new LeagueListFragment();
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
		fragmentTransaction.replace(R.id.sort_fragment, leagueListFragment, "SortLeagueListFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}
}
