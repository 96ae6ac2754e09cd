package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
        FragmentTransaction transaction;
        // When a captain, player-info or preview fragment fills the content container and
        // isSaving is set, the click clears isSaving and removes that fragment in a
        // transaction instead of leaving the screen.
        if (fragment instanceof CaptainSelectionFragment && activity.isSaving) {
            // isSaving is a Boolean, so a null value throws when unboxed in these checks.
            activity.isSaving = Boolean.FALSE;
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else if (fragment instanceof PlayerInfoFragment && activity.isSaving) {
            activity.isSaving = Boolean.FALSE;
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else if (fragment instanceof PreviewFragment && activity.isSaving) {
            activity.isSaving = Boolean.FALSE;
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else {
            // In every other case the activity finishes. When isSaving is already false, every
            // player's isDoubtful flag is reset first, in the static allPlayers list that outlives
            // this activity.
            if (!activity.isSaving) {
                for (int i = 0; i < CreateTeamNewAcitvity.allPlayers.size(); i++) {
                    ((Players) CreateTeamNewAcitvity.allPlayers.get(i)).isDoubtful = Boolean.FALSE;
                }
            }
            activity.finish();
            return;
        }
        transaction.remove(fragment);
        transaction.commit();
    }
}
