/*
 * Resets a team being built. It zeroes the role and selection counters on the host
 * CreateTeamNewAcitvity, clears selected and isDoubtful on every player in the static allPlayers
 * list, relabels the four role tabs with zero counts and refilters the fragment's displayed
 * players. It then puts the slot labels back to their starting pattern and sets the next button's
 * tint and enabled state from the fragment's teamSize. Last, it resets teamSize to 8 or 11
 * depending on ApiConfig.statusMessage. Fragment and activity fields are written directly, so the
 * fragment's host activity, adapter and labels must already exist.
 */
package app.league;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;
import app.network2.ApiConfig;

/** Clears the current team selection and restores the empty slot indicators. */
public final class ResetTeamClickListener implements View.OnClickListener {

    /**
     * Holds the fragment whose team selection is reset.
     */
    public final CreateTeamFragment fragment;

    public ResetTeamClickListener(CreateTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CreateTeamFragment fragment = this.fragment;

        fragment.hostActivity.firstRoleCount = 0;
        fragment.hostActivity.secondRoleCount = 0;
        fragment.hostActivity.fourthRoleCount = 0;
        fragment.hostActivity.thirdRoleCount = 0;
        fragment.hostActivity.selectedCount = 0;
        fragment.hostActivity.playersCountText.setText("0");
        fragment.hostActivity.creditScoreText.setText("0.0");
        fragment.hostActivity.team1PlayersText.setText("0");
        fragment.hostActivity.team2PlayersText.setText("0");
        for (int i = 0; i < CreateTeamNewAcitvity.allPlayers.size(); i++) {
            ((Players) CreateTeamNewAcitvity.allPlayers.get(i)).selected = false;
            ((Players) CreateTeamNewAcitvity.allPlayers.get(i)).isDoubtful = false;
        }
        // The tab order is keeperRole at 0, batRole at 1, allRounderRole at 2 and bowlerRole at 3,
        // so tab 3 shows fourthRoleCount and tab 2 shows thirdRoleCount. After the reset, each tab
        // reads its role text followed by (0).
        fragment.hostActivity.tabLayout.getTabAt(0).setText(fragment.keeperRole + " (" + String.valueOf(fragment.hostActivity.firstRoleCount) + ")");
        fragment.hostActivity.tabLayout.getTabAt(1).setText(fragment.batRole + " (" + String.valueOf(fragment.hostActivity.secondRoleCount) + ")");
        fragment.hostActivity.tabLayout.getTabAt(3).setText(fragment.bowlerRole + " (" + String.valueOf(fragment.hostActivity.fourthRoleCount) + ")");
        fragment.hostActivity.tabLayout.getTabAt(2).setText(fragment.allRounderRole + " (" + String.valueOf(fragment.hostActivity.thirdRoleCount) + ")");
        fragment.hostActivity.creditsUsed = 0.0;
        // displayedPlayers is emptied and the adapter notified before filterPlayers rebuilds the
        // list for the current positionFilter.
        fragment.displayedPlayers.clear();
        fragment.adapter.notifyDataSetChanged();
        String positionFilter = fragment.positionFilter;
        Boolean b = true;
        fragment.filterPlayers(positionFilter);
        // Slot 1 shows its active label and slots 2 to 10 show their disabled labels.
        // cap11DisLabel is set later by the sport branch at the end.
        fragment.cap1DisLabel.setVisibility(View.GONE);
        fragment.cap1Label.setVisibility(View.VISIBLE);
        fragment.cap2Label.setVisibility(View.GONE);
        fragment.cap2DisLabel.setVisibility(View.VISIBLE);
        fragment.cap3Label.setVisibility(View.GONE);
        fragment.cap3DisLabel.setVisibility(View.VISIBLE);
        fragment.cap4Label.setVisibility(View.GONE);
        fragment.cap4DisLabel.setVisibility(View.VISIBLE);
        fragment.cap5Label.setVisibility(View.GONE);
        fragment.cap5DisLabel.setVisibility(View.VISIBLE);
        fragment.cap6Label.setVisibility(View.GONE);
        fragment.cap6DisLabel.setVisibility(View.VISIBLE);
        fragment.cap7Label.setVisibility(View.GONE);
        fragment.cap7DisLabel.setVisibility(View.VISIBLE);
        fragment.cap8Label.setVisibility(View.GONE);
        fragment.cap8DisLabel.setVisibility(View.VISIBLE);
        fragment.cap9Label.setVisibility(View.GONE);
        fragment.cap9DisLabel.setVisibility(View.VISIBLE);
        fragment.cap10Label.setVisibility(View.GONE);
        fragment.cap10DisLabel.setVisibility(View.VISIBLE);
        fragment.cap11Label.setVisibility(View.GONE);
        fragment.hostActivity.selectedCount = 0;
        int teamSize = fragment.teamSize;
        Drawable background = fragment.hostActivity.nextButton.getBackground();
        // teamSize is read here before the reassignment below, so the button state follows the
        // value it had before this reset. Example: with teamSize 0 the button is tinted
        // colorAccent and enabled, and updateSelectionStates gets true. Any other value tints it
        // grey, disables it and passes false.
        if (teamSize == 0) {
            DrawableCompat.setTint(background, ResourcesCompat.getColor(fragment.getResources(), R.color.colorAccent, null));
            fragment.hostActivity.nextButton.setEnabled(true);
            fragment.hostActivity.nextButton.setBackground(background);
            CreateTeamNewAcitvity activity = fragment.hostActivity;
            activity.getClass();
            CreateTeamNewAcitvity.updateSelectionStates(b);
        } else {
            DrawableCompat.setTint(background, ResourcesCompat.getColor(fragment.getResources(), R.color.grey, null));
            fragment.hostActivity.nextButton.setEnabled(false);
            fragment.hostActivity.nextButton.setBackground(background);
            CreateTeamNewAcitvity activity = fragment.hostActivity;
            b = false;
            activity.getClass();
            CreateTeamNewAcitvity.updateSelectionStates(b);
        }
        fragment.adapter.notifyDataSetChanged();
        // Basketball uses eight slots, so slots 9 to 11 are hidden in both label styles. Any other
        // statusMessage uses eleven slots and shows the disabled labels for slots 9 to 11.
        if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball")) {
            fragment.teamSize = 8;
            fragment.cap9Label.setVisibility(View.GONE);
            fragment.cap10Label.setVisibility(View.GONE);
            fragment.cap11Label.setVisibility(View.GONE);
            fragment.cap9DisLabel.setVisibility(View.GONE);
            fragment.cap10DisLabel.setVisibility(View.GONE);
            fragment.cap11DisLabel.setVisibility(View.GONE);
        } else {
            fragment.teamSize = 11;
            fragment.cap9Label.setVisibility(View.GONE);
            fragment.cap10Label.setVisibility(View.GONE);
            fragment.cap11Label.setVisibility(View.GONE);
            fragment.cap9DisLabel.setVisibility(View.VISIBLE);
            fragment.cap10DisLabel.setVisibility(View.VISIBLE);
            fragment.cap11DisLabel.setVisibility(View.VISIBLE);
        }
    }
}
