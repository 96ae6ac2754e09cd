/*
 * Builds the player history intent from the tapped row's point data and from the match id that the
 * points screen itself was opened with, then starts it with a slide transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewPlayerPoints;
import com.pelrorex.vijayibhawa.activity.PlayerHistory;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.vijayibhawa.R;

/**
 * Tap on a player row of the match points list: opens that player's history for the same match,
 * as PlayerHistoryClickListener does from the points tab.
 */
public final class OpenPlayerHistoryListener implements View.OnClickListener {
    public final NewPlayerPoints activity;
    public final PlayerPoint playerPoint;

    public OpenPlayerHistoryListener(NewPlayerPoints activity, PlayerPoint playerPoint) {
        this.activity = activity;
        this.playerPoint = playerPoint;
    }

    @Override
    public void onClick(View view) {
        NewPlayerPoints act = this.activity;
        PlayerPoint point = this.playerPoint;
        Intent intent = new Intent(act, PlayerHistory.class);
        intent.putExtra("player_id", point.playerId);
        // The match id is read back from the intent that opened NewPlayerPoints, so it is null if
        // that screen was started without one.
        intent.putExtra("match_id", act.getIntent().getStringExtra("match_id"));
        intent.putExtra("player_name", point.name);
        intent.putExtra("img", point.photoUrl);
        intent.putExtra("selected_by", point.selectedBy);
        act.startActivity(intent);
        // Called right after startActivity, so the slide replaces the default animation for this
        // launch.
        act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
