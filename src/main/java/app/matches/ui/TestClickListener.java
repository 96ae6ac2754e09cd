/*
 * Click handler for the live-mode join button; it only shows a long "Test" toast on the
 * application context of the fragment's activity.
 */
package app.matches.ui;

import android.view.View;
import android.widget.Toast;

public final class TestClickListener implements View.OnClickListener {
    public final JoinedMatchesFragment fragment;

    public TestClickListener(JoinedMatchesFragment joinedMatchesFragment) {
        this.fragment = joinedMatchesFragment;
    }

    @Override
    public final void onClick(View view) {
        // getActivity returns null once the fragment is detached, and this call would then throw.
        Toast.makeText(this.fragment.getActivity().getApplicationContext(), "Test", Toast.LENGTH_LONG).show();
    }
}
