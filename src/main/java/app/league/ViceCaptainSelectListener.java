/*
 * Does for the vice-captain what the captain listener does for the captain: a click moves the
 * single premium flag in fragment.players to the clicked row, refreshes the old and new rows, and
 * writes the name into the vice-captain label.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.Players;

public final class ViceCaptainSelectListener implements View.OnClickListener {
        public final CaptainSelectionFragment fragment;
        public final Players player;
        public final int position;

        public ViceCaptainSelectListener(final CaptainSelectionFragment fragment, final Players player, final int position) {
            this.fragment = fragment;
            this.player = player;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // A click on the current vice-captain skips the scan and only rewrites the label.
            if (!player.premium) {
                int index = -1;
                Players player;
                for (int cntr = 0; cntr < fragment.players.size(); cntr++) {
                    player = (Players) fragment.players.get(cntr);
                    // The old flag is cleared before the new row is set, so the new flag is not
                    // wiped in the same pass; clearing trusted on the new row stops one player
                    // from being both captain and vice-captain.
                    if (player.premium) {
                        player.premium = false;
                        index = cntr;
                    }
                    if (cntr == position) {
                        player.trusted = false;
                        player.premium = true;
                    }

                }
                if (index != -1) {
                    fragment.adapter.notifyItemChanged(index);
                }
                fragment.adapter.notifyItemChanged(position);
            }
            fragment.viceCaptainView.setText(player.name);
        }
    }
