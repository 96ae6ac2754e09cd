/*
 * Starts the player history activity from the player points screen on click; the intent carries no
 * extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlayerHistory;
import com.pelrorex.vijayibhawa.activity.PlayerPoints;

public final class OpenHistoryClickListener implements View.OnClickListener {
    private final PlayerPoints activity;

    public OpenHistoryClickListener(PlayerPoints activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PlayerHistory.class));
    }
}
