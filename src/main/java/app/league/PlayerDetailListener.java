/*
 * Pushes a PlayerInfoFragment for one player over the captain selection screen, handing over the
 * player as a serializable argument under the key player.
 */
package app.league;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;

public final class PlayerDetailListener implements View.OnClickListener {
        public final CaptainSelectionFragment fragment;
        public final Players player;

        public PlayerDetailListener(final CaptainSelectionFragment fragment, final Players player) {
            this.fragment = fragment;
            this.player = player;
        }

        @Override
        public void onClick(final View v) {
            final Fragment playerFragment = new PlayerInfoFragment();
            final Bundle bundle = new Bundle();
            bundle.putSerializable("player", player);
            playerFragment.setArguments(bundle);
            final FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // The four animations are for enter, exit, pop-enter and pop-exit, so going back
            // replays the same slides.
            ft.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left

            );
            // add rather than replace keeps the current screen under the new fragment in
            // android.R.id.content, the activity's root content view.
            ft.add(android.R.id.content, playerFragment, null);
            // Recording the transaction on the back stack lets Back remove the player fragment and
            // return to this screen.
            ft.addToBackStack(null);
            ft.commit();
        }
    }
