/*
 * Toggles one player in or out of the team being built and keeps the counters on the fragment's
 * hostActivity in step: credits used, total selected, per-role counts with their tab labels, and
 * per-side counts. Removing a player always goes through; adding one is checked in order against
 * the side limit, remaining credit, squad size and the role maximum, and a failed check shows a
 * message and returns. Both paths then refresh the totals, the remaining-credit text, the next
 * button and the cap views.
 */
package app.league;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;

import app.common.AppHelper;
import app.network2.ApiConfig;

public final class PlayerSelectListener implements View.OnClickListener {
    public final CreateTeamFragment fragment;
    public final Players player;
    public final LinearLayout card;

    public PlayerSelectListener(final CreateTeamFragment fragment, final Players player, final LinearLayout card) {
        this.fragment = fragment;
        this.player = player;
        this.card = card;
    }

    @Override
    public void onClick(final View v) {
        // The selected flag decides which path runs, and each path switches the card background to
        // match the new state.
        if (player.selected) {
            player.selected = false;
            card.setBackgroundResource(R.drawable.card_background_list);
            // Credits are stored as used, not remaining; the remaining figure is derived further
            // down as 100 minus this value.
            fragment.hostActivity.creditsUsed = fragment.hostActivity.creditsUsed - player.weight;
            // Role is matched on nickname, ignoring case. The tabs are keeper 0, batsman 1,
            // all-rounder 2, bowler 3, which is why the bowler uses fourthRoleCount and tab 3; a
            // nickname matching none of the four changes no role count.
            if (player.nickname.equalsIgnoreCase(fragment.keeperRole)) {
                fragment.hostActivity.firstRoleCount--;
                fragment.hostActivity.tabLayout.getTabAt(0).setText(fragment.keeperRole + " (" + String.valueOf(fragment.hostActivity.firstRoleCount) + ")");
                fragment.adapter.notifyDataSetChanged();
            } else if (player.nickname.equalsIgnoreCase(fragment.batRole)) {
                fragment.hostActivity.secondRoleCount--;
                fragment.hostActivity.tabLayout.getTabAt(1).setText(fragment.batRole + " (" + String.valueOf(fragment.hostActivity.secondRoleCount) + ")");
                fragment.adapter.notifyDataSetChanged();
            } else if (player.nickname.equalsIgnoreCase(fragment.bowlerRole)) {
                fragment.hostActivity.fourthRoleCount--;
                fragment.hostActivity.tabLayout.getTabAt(3).setText(fragment.bowlerRole + " (" + String.valueOf(fragment.hostActivity.fourthRoleCount) + ")");
                fragment.adapter.notifyDataSetChanged();
            } else if (player.nickname.equalsIgnoreCase(fragment.allRounderRole)) {
                fragment.hostActivity.thirdRoleCount--;
                fragment.hostActivity.tabLayout.getTabAt(2).setText(fragment.allRounderRole + " (" + String.valueOf(fragment.hostActivity.thirdRoleCount) + ")");
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.hostActivity.selectedCount--;
            // Side is decided by comparing displayName with match.team1ShortName. Any other value counts
            // toward team2.
            if (player.displayName.equalsIgnoreCase(fragment.match.team1ShortName)) {
                fragment.hostActivity.team1SelectedCount--;
            } else {
                fragment.hostActivity.team2SelectedCount--;
            }
            // Marks the player's side available again only when isTeamLimitReached no longer holds
            // for this player.
            if (!CreateTeamNewAcitvity.isTeamLimitReached(player))
                CreateTeamNewAcitvity.markDoubtful(player.displayName, Boolean.FALSE);
        }
        /* select player */
        else {
            // Remaining credit if this player were added; e.g. 92.5 used plus a weight of 9.0
            // gives -1.5, which is refused below.
            final double credit = 100.0 - (fragment.hostActivity.creditsUsed + player.weight);
            // For these two sports the side limit is counted here instead of through
            // isTeamLimitReached. The clicked player is not yet selected, so count is how many
            // already picked share its displayName; 5 or more refuses the click, capping a side at
            // 5.
            if (ApiConfig.statusMessage.equals("Kabaddi") || ApiConfig.statusMessage.equals("Basketball")) {
                int count = 0;
                for (int cnt = 0; cnt < CreateTeamNewAcitvity.allPlayers.size(); cnt++) {
                    final Players playerCNT = (Players) CreateTeamNewAcitvity.allPlayers.get(cnt);
                    if (playerCNT.selected) {
                        if (player.displayName.equalsIgnoreCase(playerCNT.displayName)) {
                            count++;
                        }
                    }
                }
                if (count > 4) {
                    fragment.adapter.notifyDataSetChanged();
                    AppHelper.showToast(fragment.requireActivity(), fragment.maxPlayersLabel);
                    return;
                }
            } else if (CreateTeamNewAcitvity.isTeamLimitReached(player)) {
                fragment.adapter.notifyDataSetChanged();
                AppHelper.showToast(fragment.requireActivity(), fragment.maxPlayersLabel);
                return;
            }
            // Each refusal returns before any counter or flag is touched, so a refused click
            // leaves the team as it was.
            if (credit < 0) {
                AppHelper.showSnackbar(v, fragment.getString(R.string.prompt_cradit_score));
                return;
            }
            // squadSize caps how many can be picked, while the next button below is enabled only
            // when selectedCount equals teamSize.
            if (fragment.hostActivity.selectedCount >= fragment.hostActivity.squadSize) {
                AppHelper.showSnackbar(v, fragment.limitMessage);
                return;
            }
            // A role count is raised only after its maximum check passes; e.g. with keeperMax 4
            // and firstRoleCount 4 the click is refused and the tab keeps showing 4.
            if (player.nickname.equalsIgnoreCase(fragment.keeperRole)) {
                if (fragment.hostActivity.firstRoleCount >= fragment.keeperMax) {
                    AppHelper.showSnackbar(v, fragment.wicketKeeperHintText);
                    return;
                }
                fragment.hostActivity.firstRoleCount++;
                fragment.hostActivity.tabLayout.getTabAt(0).setText(fragment.keeperRole + " (" + String.valueOf(fragment.hostActivity.firstRoleCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.batRole)) {
                if (fragment.hostActivity.secondRoleCount >= fragment.batsmanMax) {
                    AppHelper.showSnackbar(v, fragment.batsmanHint);
                    return;
                }
                fragment.hostActivity.secondRoleCount++;
                fragment.hostActivity.tabLayout.getTabAt(1).setText(fragment.batRole + " (" + String.valueOf(fragment.hostActivity.secondRoleCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.bowlerRole)) {
                if (fragment.hostActivity.fourthRoleCount >= fragment.bowlerMax) {
                    AppHelper.showSnackbar(v, fragment.bowlersHint);
                    return;
                }
                fragment.hostActivity.fourthRoleCount++;
                fragment.hostActivity.tabLayout.getTabAt(3).setText(fragment.bowlerRole + " (" + String.valueOf(fragment.hostActivity.fourthRoleCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.allRounderRole)) {
                if (fragment.hostActivity.thirdRoleCount >= fragment.allRounderMax) {
                    AppHelper.showSnackbar(v, fragment.allRoundersHint);
                    return;
                }
                fragment.hostActivity.thirdRoleCount++;
                fragment.hostActivity.tabLayout.getTabAt(2).setText(fragment.allRounderRole + " (" + String.valueOf(fragment.hostActivity.thirdRoleCount) + ")");
            }
            // By here every check has passed, so the total, side and credit counters are raised
            // together with the flag.
            fragment.hostActivity.selectedCount++;
            // The side uses the same displayName rule as removal, so adding and removing a player
            // move the same counter.
            if (player.displayName.equalsIgnoreCase(fragment.match.team1ShortName)) {
                fragment.hostActivity.team1SelectedCount++;
            } else {
                fragment.hostActivity.team2SelectedCount++;
            }
            player.selected = true;
            card.setBackgroundResource(R.drawable.card_background_create_team_selected);
            fragment.hostActivity.creditsUsed = fragment.hostActivity.creditsUsed + player.weight;
        }
        // Shared tail for both paths, redrawing the totals from the updated counters.
        fragment.hostActivity.updateTeamBalance();
        // Shows picked over teamSize, e.g. 9/11.
        fragment.hostActivity.playersCountText.setText(fragment.hostActivity.selectedCount + "/" + fragment.teamSize);
        // Remaining credit is formatted by String.valueOf(double), so 100.0 - 84.5 shows as 15.5
        // and a whole number as 100.0.
        String creditScore = String.valueOf((100.0 - fragment.hostActivity.creditsUsed));

        fragment.hostActivity.creditScoreText.setText(creditScore);
        Drawable submitDrawable;
        // Only a full team, with selectedCount equal to teamSize, gives the next button the accent
        // tint and enables it; any other count greys and disables it. updateSelectionStates gets
        // the same full or not-full state, and the adapter is refreshed so the rows are redrawn.
        if (fragment.hostActivity.selectedCount == fragment.teamSize) {
            CreateTeamNewAcitvity.updateSelectionStates(Boolean.TRUE);
            fragment.adapter.notifyDataSetChanged();
            submitDrawable = fragment.hostActivity.nextButton.getBackground();
            DrawableCompat.setTint(
                    submitDrawable,
                    ResourcesCompat.getColor(fragment.getResources(), R.color.colorAccent, null)
            );
            fragment.hostActivity.nextButton.setEnabled(true);
        } else {
            CreateTeamNewAcitvity.updateSelectionStates(Boolean.FALSE);
            fragment.adapter.notifyDataSetChanged();
            submitDrawable = fragment.hostActivity.nextButton.getBackground();
            DrawableCompat.setTint(
                    submitDrawable,
                    ResourcesCompat.getColor(fragment.getResources(), R.color.grey, null)
            );
            fragment.hostActivity.nextButton.setEnabled(false);
        }
        // The tinted drawable is set back as the background in both branches.
        fragment.hostActivity.nextButton.setBackground(submitDrawable);
        // updateCapViews gets the new total only after all counters are final.
        fragment.updateCapViews(fragment.hostActivity.selectedCount);
    }
}
