/*
 * Handles a click on one row of the captain list by moving the single trusted flag in
 * fragment.players to the clicked position. It refreshes the old and new rows through the
 * fragment's adapter and writes the player's name into the captain label.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.Players;

public final class CaptainSelectListener implements View.OnClickListener {
        public final CaptainSelectionFragment fragment;
        public final Players player;
        public final int position;

        public CaptainSelectListener(final CaptainSelectionFragment fragment, final Players player, final int position) {
            this.fragment = fragment;
            this.player = player;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            if (!player.trusted) {
                int index = -1;
                Players player;
                for (int cntr = 0; cntr < fragment.players.size(); cntr++) {
                    player = (Players) fragment.players.get(cntr);
                    // The old flag is cleared before the clicked row is set, so the new flag
                    // survives the pass; e.g. with the captain at 3 and a click at 5, index
                    // becomes 3 and rows 3 and 5 are refreshed.
                    if (player.trusted) {
                        player.trusted = false;
                        index = cntr;
                    }
                    if (cntr == position) {
                        // Clearing premium stops one player from being both captain and
                        // vice-captain.
                        player.premium = false;
                        player.trusted = true;
                    }
                }
                if (index != -1) {
                    fragment.adapter.notifyItemChanged(index);
                }
                fragment.adapter.notifyItemChanged(position);
            }
            fragment.captainView.setText(player.name);
        }
    }
