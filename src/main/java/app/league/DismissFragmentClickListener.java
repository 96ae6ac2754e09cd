/*
 * Click listener that takes the JoinTeamsFragment it was built with off the screen.
 */
package app.league;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Builds a transaction on the host activity's fragment manager, removes the fragment, then
 * commits.
 */
public final class DismissFragmentClickListener implements View.OnClickListener {
    public final JoinTeamsFragment fragment;

    public DismissFragmentClickListener(JoinTeamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinTeamsFragment fragment = this.fragment;
        // getActivity() is null once the fragment is detached, so a click arriving then throws
        // NullPointerException.
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commit schedules the removal rather than running it at once, and throws
        // IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }
}
