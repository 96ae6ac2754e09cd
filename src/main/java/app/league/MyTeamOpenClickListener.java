/*
 * On a click, opens a PreviewFragment for the team at the given position, tagged with
 * "MyTeamActivity". The preview is added over the activity's whole content area with slide
 * animations, leaving the list underneath. It goes on the back stack, so Back closes it.
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package app.league;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

public final class MyTeamOpenClickListener implements View.OnClickListener {
    public final MyTeamFragment fragment;
    public final int position;

    public MyTeamOpenClickListener(MyTeamFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PreviewFragment preView = PreviewFragment.newInstance((MyTeam) fragment.teams.get(position), "MyTeamActivity");
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.add(android.R.id.content, preView, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
