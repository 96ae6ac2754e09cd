/*
 * Opens the player-history screen for one tapped player, passing the player's id, name, photo URL
 * and selection share, plus the fragment's matchId, as intent extras.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlayerHistory;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.vijayibhawa.R;

public final class PlayerHistoryClickListener implements View.OnClickListener {
    public final PlayerPointsFragment fragment;
    public final PlayerPoint playerPoint;
    public PlayerHistoryClickListener(PlayerPointsFragment fragment, PlayerPoint playerPoint) {
        this.fragment = fragment;
        this.playerPoint = playerPoint;
    }
    @Override
    public void onClick(View view) {
        PlayerPointsFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireActivity(), PlayerHistory.class);
        PlayerPoint point = this.playerPoint;
        intent.putExtra("player_id", point.playerId);
        intent.putExtra("match_id", fragment.matchId);
        intent.putExtra("player_name", point.name);
        intent.putExtra("img", point.photoUrl);
        intent.putExtra("selected_by", point.selectedBy);
        // requireActivity throws if the fragment is no longer attached, so both this call and the
        // intent above need the fragment still in its activity when the tap arrives.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        fragment.startActivity(intent);
    }
}
