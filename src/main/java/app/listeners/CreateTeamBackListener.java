package app.listeners;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.league.CaptainSelectionFragment;
import app.league.PlayerInfoFragment;
import app.league.PreviewFragment;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.models.Players;

public final class CreateTeamBackListener implements View.OnClickListener {
    public final CreateTeamNewAcitvity activity;

    public CreateTeamBackListener(CreateTeamNewAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTeamNewAcitvity activity = this.activity;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        BackStackRecord transaction;
        // When a captain, player-info or preview fragment fills the content container and
        // pendingBack is set, the click clears pendingBack and passes that fragment to a new
        // BackStackRecord instead of leaving the screen.
        if (fragment instanceof CaptainSelectionFragment && activity.pendingBack) {
            // pendingBack is a Boolean, so a null value throws when unboxed in these checks.
            activity.pendingBack = Boolean.FALSE;
            transaction = new BackStackRecord(activity.getSupportFragmentManager());
        } else if (fragment instanceof PlayerInfoFragment && activity.pendingBack) {
            activity.pendingBack = Boolean.FALSE;
            transaction = new BackStackRecord(activity.getSupportFragmentManager());
        } else if (fragment instanceof PreviewFragment && activity.pendingBack) {
            activity.pendingBack = Boolean.FALSE;
            transaction = new BackStackRecord(activity.getSupportFragmentManager());
        } else {
            // In every other case the activity finishes. When pendingBack is already false, every
            // player's isDoubtful flag is reset first, in the static allPlayers list that outlives
            // this activity.
            if (!activity.pendingBack) {
                for (int i = 0; i < CreateTeamNewAcitvity.allPlayers.size(); i++) {
                    ((Players) CreateTeamNewAcitvity.allPlayers.get(i)).isDoubtful = Boolean.FALSE;
                }
            }
            activity.finish();
            return;
        }
        transaction.j(fragment);
        transaction.e(false);
    }
}
