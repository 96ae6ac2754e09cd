package app.league;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;

/**
 * Builds a transaction on the host activity's fragment manager, applies j to the fragment, then
 * calls e(false).
 */
public final class DismissFragmentClickListener implements View.OnClickListener {
    public final JoinTeamsFragment fragment;

    public DismissFragmentClickListener(JoinTeamsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinTeamsFragment fragment = this.fragment;
        j0_2 fragmentManager = fragment.q().getSupportFragmentManager();
        // Throws NullPointerException here if there is no manager, before any transaction is
        // built.
        fragmentManager.getClass();
        a_2 transaction = new a_2(fragmentManager);
        transaction.j(fragment);
        transaction.e(false);
    }
}
