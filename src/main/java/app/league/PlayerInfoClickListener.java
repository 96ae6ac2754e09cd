/*
 * Opens PlayerInfoActivity for the player bound to a row, passing the Players object as the extra
 * "player" and waiting for a result under request code 104.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlayerInfoActivity;
import com.pelrorex.vijayibhawa.models.Players;

public final class PlayerInfoClickListener implements View.OnClickListener {

    public final CreateTeamFragment fragment;
    public final Players player;

    public PlayerInfoClickListener(CreateTeamFragment fragment, Players player) {
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        String data = fragment.tag;
        String name = player.name;
        Intent intent = new Intent(fragment.requireActivity(), PlayerInfoActivity.class);
        // The putExtra overload that accepts this object requires Players to be Serializable or
        // Parcelable.
        intent.putExtra("player", player);
        fragment.startActivityForResult(intent, 104, null);
    }
}
