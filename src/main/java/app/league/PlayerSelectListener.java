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

/**
 * Toggles a player in or out of the team being built. Every counter on hostActivity (credits,
 * per-role, per-side, total) must move in step with player.selected, so the deselect and select
 * branches have to stay mirror images.
 */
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
        // Deselect undoes exactly what the select branch added. No limit checks are needed when
        // removing.
        if (player.selected) {
            player.selected = false;
            card.setBackgroundResource(R.drawable.card_background_list);
            fragment.hostActivity.usedCredits = fragment.hostActivity.usedCredits - player.weight;
            // Role is matched case-insensitively on nickname. Tab indexes are keeper 0, bat 1,
            // all-rounder 2, bowler 3. A nickname matching no role changes only the total, side
            // and credit counters.
            if (player.nickname.equalsIgnoreCase(fragment.keeperRole)) {
                fragment.hostActivity.keeperCount--;
                fragment.hostActivity.tabLayout.i(0).b(fragment.keeperRole + " (" + String.valueOf(fragment.hostActivity.keeperCount) + ")");
                fragment.adapter.d();
            } else if (player.nickname.equalsIgnoreCase(fragment.batRole)) {
                fragment.hostActivity.batCount--;
                fragment.hostActivity.tabLayout.i(1).b(fragment.batRole + " (" + String.valueOf(fragment.hostActivity.batCount) + ")");
                fragment.adapter.d();
            } else if (player.nickname.equalsIgnoreCase(fragment.bowlerRole)) {
                fragment.hostActivity.bowlCount--;
                fragment.hostActivity.tabLayout.i(3).b(fragment.bowlerRole + " (" + String.valueOf(fragment.hostActivity.bowlCount) + ")");
                fragment.adapter.d();
            } else if (player.nickname.equalsIgnoreCase(fragment.allRounderRole)) {
                fragment.hostActivity.allRounderCount--;
                fragment.hostActivity.tabLayout.i(2).b(fragment.allRounderRole + " (" + String.valueOf(fragment.hostActivity.allRounderCount) + ")");
                fragment.adapter.d();
            }
            fragment.hostActivity.selectedCount--;
            // Side is decided by comparing displayName with match.teamName. Any other value counts
            // toward team2.
            if (player.displayName.equalsIgnoreCase(fragment.match.teamName)) {
                fragment.hostActivity.team1Count--;
            } else {
                fragment.hostActivity.team2Count--;
            }
            // Marks the player's side available again only when shouldKeepTeam no longer holds for
            // this player.
            if (!CreateTeamNewAcitvity.shouldKeepTeam(player))
                CreateTeamNewAcitvity.setTeamAvailable(player.displayName, Boolean.FALSE);
        }
        /* select player */
        else {
            // Credit left out of a 100 budget if this player were added. For example, 92.5 used
            // plus a weight of 9.0 gives -1.5, so the pick is refused.
            final double credit = 100.0 - (fragment.hostActivity.usedCredits + player.weight);
            // Kabaddi and Basketball cap each side by counting already selected players with the
            // same displayName. With 5 already taken from one side, the sixth is refused.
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
                    fragment.adapter.d();
                    AppHelper.showToast(fragment.q(), fragment.maxPlayersLabel);
                    return;
                }
            } else if (CreateTeamNewAcitvity.shouldKeepTeam(player)) {
                fragment.adapter.d();
                AppHelper.showToast(fragment.q(), fragment.maxPlayersLabel);
                return;
            }
            // All checks run before any counter changes, so a refused pick leaves the state
            // untouched.
            if (credit < 0) {
                AppHelper.showSnackbar(v, fragment.B(R.string.prompt_cradit_score));
                return;
            }
            if (fragment.hostActivity.selectedCount >= fragment.hostActivity.maxPlayers) {
                AppHelper.showSnackbar(v, fragment.limitMessage);
                return;
            }
            if (player.nickname.equalsIgnoreCase(fragment.keeperRole)) {
                if (fragment.hostActivity.keeperCount >= fragment.keeperMax) {
                    AppHelper.showSnackbar(v, fragment.wicketKeeperHint);
                    return;
                }
                fragment.hostActivity.keeperCount++;
                fragment.hostActivity.tabLayout.i(0).b(fragment.keeperRole + " (" + String.valueOf(fragment.hostActivity.keeperCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.batRole)) {
                if (fragment.hostActivity.batCount >= fragment.batsmanMax) {
                    AppHelper.showSnackbar(v, fragment.batsmanHint);
                    return;
                }
                fragment.hostActivity.batCount++;
                fragment.hostActivity.tabLayout.i(1).b(fragment.batRole + " (" + String.valueOf(fragment.hostActivity.batCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.bowlerRole)) {
                if (fragment.hostActivity.bowlCount >= fragment.bowlerMax) {
                    AppHelper.showSnackbar(v, fragment.bowlersHint);
                    return;
                }
                fragment.hostActivity.bowlCount++;
                fragment.hostActivity.tabLayout.i(3).b(fragment.bowlerRole + " (" + String.valueOf(fragment.hostActivity.bowlCount) + ")");
            } else if (player.nickname.equalsIgnoreCase(fragment.allRounderRole)) {
                if (fragment.hostActivity.allRounderCount >= fragment.allRounderMax) {
                    AppHelper.showSnackbar(v, fragment.allRoundersHint);
                    return;
                }
                fragment.hostActivity.allRounderCount++;
                fragment.hostActivity.tabLayout.i(2).b(fragment.allRounderRole + " (" + String.valueOf(fragment.hostActivity.allRounderCount) + ")");
            }
            fragment.hostActivity.selectedCount++;
            if (player.displayName.equalsIgnoreCase(fragment.match.teamName)) {
                fragment.hostActivity.team1Count++;
            } else {
                fragment.hostActivity.team2Count++;
            }
            // The flag and credit total are updated only after every limit has passed.
            player.selected = true;
            card.setBackgroundResource(R.drawable.card_background_create_team_selected);
            fragment.hostActivity.usedCredits = fragment.hostActivity.usedCredits + player.weight;
        }
        // Runs after both select and deselect to redraw totals from the updated counters.
        fragment.hostActivity.refreshCounts();
        fragment.hostActivity.selectedCountText.setText(fragment.hostActivity.selectedCount + "/" + fragment.teamSize);
        // Shown credit is 100 minus used, as a double string, for example "8.5".
        String creditScore = String.valueOf((100.0 - fragment.hostActivity.usedCredits));

        fragment.hostActivity.creditsText.setText(creditScore);
        Drawable submitDrawable;
        // Submit is enabled only when selectedCount equals teamSize exactly. The tint switches
        // between accent and grey to match.
        if (fragment.hostActivity.selectedCount == fragment.teamSize) {
            CreateTeamNewAcitvity.setSubmitEnabled(Boolean.TRUE);
            fragment.adapter.d();
            submitDrawable = fragment.hostActivity.submitButton.getBackground();
            DrawableCompat.setTint(
                    submitDrawable,
                    ResourcesCompat.getColor(fragment.y(), R.color.colorAccent, null)
            );
            fragment.hostActivity.submitButton.setEnabled(true);
        } else {
            CreateTeamNewAcitvity.setSubmitEnabled(Boolean.FALSE);
            fragment.adapter.d();
            submitDrawable = fragment.hostActivity.submitButton.getBackground();
            DrawableCompat.setTint(
                    submitDrawable,
                    ResourcesCompat.getColor(fragment.y(), R.color.grey, null)
            );
            fragment.hostActivity.submitButton.setEnabled(false);
        }
        fragment.hostActivity.submitButton.setBackground(submitDrawable);
        fragment.updateCapViews(fragment.hostActivity.selectedCount);
    }
}
