/*
 * Closes the player info screen when the attached view is tapped, returning to the screen below
 * it.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlayerInfoActivity;

/**
 * Finishes the {@link PlayerInfoActivity} on click.
 */
public final class PlayerInfoFinishListener implements View.OnClickListener {
    public final PlayerInfoActivity activity;

    public PlayerInfoFinishListener(PlayerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
