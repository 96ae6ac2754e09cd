package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;

/**
 * Opens CreateTeamNewAcitvity in update mode for the previewed team, under request code 104.
 */
public final class PreviewEditTeamListener implements View.OnClickListener {

    public final PreviewFragment fragment;

    public PreviewEditTeamListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            int backStack = fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount();

            // The back stack is popped only when it is not empty. Any exception is logged, and then
            // the activity is not started.
            if (backStack > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
            Intent intent = new Intent(fragment.getActivity(), CreateTeamNewAcitvity.class);
            intent.putExtra("isUpdate", 1);
            intent.putExtra("myTeam", fragment.team);
            fragment.startActivityForResult(intent, 104, null);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
