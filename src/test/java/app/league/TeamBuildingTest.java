package app.league;

import static app.league.LeagueSteps.screen;
import static app.league.LeagueSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vijayibhawa.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import testing.AppHost;

/** Creating a team, listing my teams, and the team rules the team screen enforces while picking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class TeamBuildingTest {
    /**
     * Set by every test, either directly or through kabaddiTeamScreen, so stopBackend always has
     * one to stop.
     */
    private BackendStandIn backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Taps the create-team button of the match's contest screen; the team screen once it lists the player. */
    private Activity openTeamScreen(Activity lobby, String player) {
        lobby.findViewById(R.id.create_team_btn).performClick();
        Activity create = AppHost.start(AppHost.nextIntent(lobby));
        // The row found here is not used; the lookup makes the method return only after the team
        // screen's list shows the player, so the picks that follow find their rows.
        AppHost.rowWith(screen(create), player);
        return create;
    }

    /** Signs in, opens the Kabaddi tab and the team screen of the first THN match card. */
    private Activity kabaddiTeamScreen() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9876543210");
        // The Kabaddi tab is tapped first, so the THN card is looked for under that tab.
        AppHost.tapText(screen(main), "Kabaddi");
        return openTeamScreen(LeagueSteps.openMatch(main, "THN"), "M. Yagnik");
    }

    /**
     * Matches the screen's visible texts exactly, so a message counts only when it is shown whole
     * and word for word.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(screen(activity)).contains(text);
    }

    @Test
    public void aTeamPickedWithinTheRulesIsSavedAndListedInMyTeams() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");
        lobby.findViewById(R.id.create_team_btn).performClick();
        // The intent is kept because saveWithCaptains uses it to hand the result back to the
        // lobby.
        Intent createIntent = AppHost.nextIntent(lobby);
        Activity create = AppHost.start(createIntent);

        LeagueSteps.pick(create, LeagueSteps.TEAM);
        // TEAM costs 98 of the 100 credits, so the counter reads 11/11 and 100 - 98 = 2.0 credits
        // are left.
        assertEquals("11/11", text(create, R.id.fragement_create_team_players));
        assertEquals("2.0", text(create, R.id.fragement_create_team_credit_score));
        LeagueSteps.saveWithCaptains(create, createIntent, lobby);

        assertEquals("Team1 created", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.teamCount("1", "101"));
        AppHost.tapText(screen(lobby), "My Teams (1)");
        List<String> card = AppHost.visibleTexts(AppHost.rowWith(screen(lobby), "Team1"));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("B. Mehra", "M. Suri")));
    }

    /** My teams from the My Teams counter of the contest screen: each card shows the team's name, captain and vice-captain in place. */
    @Test
    public void theMyTeamsCounterListsEachTeamWithItsCaptains() {
        backend = AppHost.startBackend();
        // Another mobile is signed in here, and the assertions below expect this user's Team1 to
        // have J. Rana as captain and E. Joshi as vice-captain.
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");
        lobby.findViewById(R.id.activity_contest_ll_myTeam).performClick();
        Activity myTeams = AppHost.followNext(lobby);

        View card = AppHost.rowWith(screen(myTeams), "Team1");
        assertEquals("Team1", ((TextView) card.findViewById(R.id.view_list_tv_team_name)).getText().toString());
        assertEquals("J. Rana", ((TextView) card.findViewById(R.id.view_list_tv_captain_name)).getText().toString());
        assertEquals("E. Joshi", ((TextView) card.findViewById(R.id.view_list_tv_vice_captain_name)).getText().toString());
    }

    @Test
    public void myTeamsOfAPlayedMatchAreListedInItsContestView() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9876543210");
        // completedMatch goes through the Completed tab of My Contests; the team card must then
        // hold the texts J. Rana, M. Suri, DUN and TID.
        LeagueSteps.completedMatch(main).performClick();
        Activity contestView = AppHost.followNext(main);

        AppHost.tapText(screen(contestView), "My Team (1)");
        List<String> card = AppHost.visibleTexts(AppHost.rowWith(screen(contestView), "Team1"));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("J. Rana", "M. Suri", "DUN", "TID")));
    }

    @Test
    public void aSideGivesAtMostSevenPlayers() {
        backend = AppHost.startBackend();
        Activity create = openTeamScreen(LeagueSteps.openMatch(backend, "9876543210", "HWK"), "A. Rao");

        // The test takes these seven to be from one side, with H. Sethi an eighth from it. That
        // pick is refused with the toast, and the counter stays at 7/11.
        LeagueSteps.pick(create, "A. Rao", "B. Mehra", "C. Nair", "D. Pillai", "E. Joshi", "F. Kale", "G. Bose");
        LeagueSteps.pick(create, "H. Sethi");

        assertEquals("Max 7 players from one team", ShadowToast.getTextOfLatestToast());
        assertEquals("7/11", text(create, R.id.fragement_create_team_players));
    }

    @Test
    public void aPlayerBeyondTheHundredCreditsIsRefused() {
        // A star batsman of 19.5 credits: ten picks then use 99.5 of the 100 credits.
        backend = AppHost.startBackend(seed -> seed.replace("[\"B. Mehra\", \"BAT\", 9.5", "[\"B. Mehra\", \"BAT\", 19.5"));
        Activity create = openTeamScreen(LeagueSteps.openMatch(backend, "9876543210", "HWK"), "A. Rao");
        LeagueSteps.pick(create, "A. Rao", "B. Mehra", "C. Nair", "J. Rana", "K. Dutta", "E. Joshi", "M. Suri",
                "G. Bose", "H. Sethi", "O. Lal");

        // P. Kapoor, the eleventh pick, costs more than the 0.5 credits left. The refusal is an
        // on-screen message rather than a toast, so the test waits for it; the count and credits
        // stay where the ten picks left them.
        LeagueSteps.pick(create, "P. Kapoor");

        AppHost.waitFor(() -> shows(create, "Not enough credits left for this player"));
        assertEquals("10/11", text(create, R.id.fragement_create_team_players));
        assertEquals("0.5", text(create, R.id.fragement_create_team_credit_score));
    }

    @Test
    public void aRoleBeyondItsMaximumIsRefused() {
        // Kabaddi takes 2-4 defenders; both sides bring three.
        Activity create = kabaddiTeamScreen();
        // Four of the six defenders reach the role's maximum, so the fifth, T. Nagar, is refused.
        LeagueSteps.pick(create, "M. Yagnik", "N. Chauhan", "O. Malik", "S. Kaushik");

        LeagueSteps.pick(create, "T. Nagar");

        // The message is matched only by its start and end, so the text between them may vary. The
        // 4/7 counter reflects a Kabaddi team of seven, and the first tab, the defenders', shows
        // four.
        AppHost.waitFor(() -> AppHost.visibleTexts(screen(create)).stream()
                .anyMatch(message -> message.startsWith("You can pick only 2-4") && message.endsWith("Defender")));
        assertEquals("4/7", text(create, R.id.fragement_create_team_players));
        assertEquals("DEF (4)", ((com.google.android.material.tabs.TabLayout) create.findViewById(R.id.tabs))
                .getTabAt(0).getText().toString());
    }

    @Test
    public void aKabaddiPreviewPutsRaidersAndAllRoundersInTheirOwnRows() {
        Activity create = kabaddiTeamScreen();
        LeagueSteps.pick(create, "M. Yagnik");
        com.google.android.material.tabs.TabLayout tabs = create.findViewById(R.id.tabs);
        // Tab 0 holds the defenders, and one player is picked from each of tabs 0, 1 and 2 before
        // the preview opens.
        tabs.getTabAt(1).select();
        LeagueSteps.pick(create, "P. Handa"); // an all-rounder
        tabs.getTabAt(2).select();
        LeagueSteps.pick(create, "Q. Dhillon"); // a raider

        create.findViewById(R.id.activity_my_team_btn_team_preview).performClick();

        // The preview fills its rows after the click, so the test waits for the defender row to
        // have children and lays the screen out before reading names. Each row must hold only the
        // pick of its own role.
        AppHost.waitFor(() -> create.findViewById(R.id.llDefender) != null
                && ((android.view.ViewGroup) create.findViewById(R.id.llDefender)).getChildCount() > 0);
        AppHost.layOut(create);
        assertEquals(Arrays.asList("Q. Dhillon"), names(create.findViewById(R.id.llRaider)));
        assertEquals(Arrays.asList("P. Handa"), names(create.findViewById(R.id.llArRounder)));
    }

    /**
     * Keeps only texts with an initial, a dot and a space, the form the player names here take,
     * and drops the row's other texts.
     */
    private static List<String> names(View row) {
        return AppHost.visibleTexts(row).stream().filter(text -> text.contains(". ")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void elevenPlayersWithoutAWicketKeeperDoNotGoOnToCaptains() {
        backend = AppHost.startBackend();
        Activity create = openTeamScreen(LeagueSteps.openMatch(backend, "9876543210", "HWK"), "A. Rao");
        // These eleven include no wicket keeper, but the full count alone does not stop them. The
        // 1-4 keeper range is checked when Next is tapped, and the captain screen, with its Save
        // team text, must not appear.
        LeagueSteps.pick(create, "B. Mehra", "C. Nair", "D. Pillai", "J. Rana", "K. Dutta", "L. Menon",
                "E. Joshi", "F. Kale", "M. Suri", "G. Bose", "O. Lal");
        assertEquals("11/11", text(create, R.id.fragement_create_team_players));

        create.findViewById(R.id.fragement_create_team_next).performClick();

        AppHost.waitFor(() -> shows(create, "You can pick only 1-4 Wicket Keeper"));
        assertFalse(shows(create, "Save team"));
    }

    @Test
    public void aTeamIsSavedOnlyWithACaptainAndAViceCaptain() {
        backend = AppHost.startBackend();
        Activity create = openTeamScreen(LeagueSteps.openMatch(backend, "9876543210", "HWK"), "A. Rao");
        LeagueSteps.pick(create, LeagueSteps.TEAM);
        create.findViewById(R.id.fragement_create_team_next).performClick();
        AppHost.waitFor(() -> create.findViewById(R.id.fragement_captain_btn_save_team) != null);
        View save = create.findViewById(R.id.fragement_captain_btn_save_team);

        save.performClick();
        AppHost.waitFor(() -> shows(create, "Please choose a captain"));
        LeagueSteps.choose(create, "B. Mehra", R.id.view_list_team_selecion_btn_captain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the first message times out
        save.performClick();

        AppHost.waitFor(() -> shows(create, "Please choose a vice-captain"));
        assertFalse(create.isFinishing());
        assertEquals(0, backend.teamCount("1", "101"));
    }
}
