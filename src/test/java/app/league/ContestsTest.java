package app.league;

import static app.league.LeagueSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;
import com.vijayibhawa.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import testing.AppHost;

/** C1 contests of a match, C3 prize breakup, C4 joining (and a short wallet), C10/C11 my contests, C12 joined teams. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ContestsTest {
    private BackendStandIn backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static boolean shows(Activity activity, String... texts) {
        return AppHost.visibleTexts(screen(activity)).containsAll(Arrays.asList(texts));
    }

    @Test
    public void aMatchCardOpensItsContestsGroupedByType() {
        backend = AppHost.startBackend();

        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        List<String> texts = AppHost.visibleTexts(screen(lobby));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("HWK vs DUN", "My Teams (0)", "Mega Contest",
                "₹40000", "₹49", "Head to Head", "₹25", "₹100", "Small League", "₹15", "Practice Contest", "FREE")));
        assertTrue(texts.indexOf("Head to Head") < texts.indexOf("₹100"));
        assertTrue(texts.indexOf("₹100") < texts.indexOf("Small League"));
    }

    @Test
    public void aContestsPrizeBreakupListsItsRanks() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        AppHost.rowWith(screen(lobby), "₹40000").findViewById(R.id.list_league_ll_price_distribution).performClick();

        AppHost.waitFor(() -> shows(lobby, "Rank: 51-300"));
        List<String> texts = AppHost.visibleTexts(screen(lobby));
        assertEquals("₹10000", texts.get(texts.indexOf("Rank: 1") + 1));
        assertEquals("₹1000", texts.get(texts.indexOf("Rank: 4-10") + 1));
        assertEquals("₹30", texts.get(texts.indexOf("Rank: 51-300") + 1));
    }

    @Test
    public void joiningWithATeamPaysTheEntryFeeFromTheWallet() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");
        lobby.findViewById(R.id.create_team_btn).performClick();
        Intent createIntent = AppHost.nextIntent(lobby);
        LeagueSteps.saveTeam(AppHost.start(createIntent), createIntent, lobby);
        AppHost.waitFor(() -> shows(lobby, "My Teams (1)"));
        int transactions = backend.transactionCount("1");

        AppHost.rowWith(screen(lobby), "₹45").findViewById(R.id.list_league_cash_entry_fees).performClick();
        Intent selectIntent = AppHost.nextIntent(lobby);
        assertEquals(TeamSelectionActivity.class.getName(), selectIntent.getComponent().getClassName());
        Activity select = AppHost.start(selectIntent);
        AppHost.rowWith(screen(select), "Team1").findViewById(R.id.main_layout).performClick();
        AppHost.returnResult(select, selectIntent, lobby);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("₹25.00", "₹1400.00")));
        confirm.findViewById(R.id.dialog_btn_join_contest).performClick();

        AppHost.waitFor(() -> "You have joined Head to Head".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1375.0, backend.walletBalance("1"), 0.001);
        assertEquals(transactions + 1, backend.transactionCount("1"));
        AppHost.waitFor(() -> shows(lobby, "My Contests (1)", "Only 1 spots left"));
    }

    @Test
    public void joiningWithLessInTheWalletThanTheFeeAsksToAddTheShortfall() {
        // ₹10 of deposit, no winnings; the ₹25 head-to-head takes no bonus.
        backend = AppHost.startBackend(seed -> seed.replace("\"add_cash\": 500,", "\"add_cash\": 10,")
                .replace("\"cash_winning\": 750", "\"cash_winning\": 0"));
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");
        int transactions = backend.transactionCount("1");

        // Without a team, Join first opens the team screen, then goes on joining with the new team.
        AppHost.rowWith(screen(lobby), "₹45").findViewById(R.id.list_league_cash_entry_fees).performClick();
        Intent createIntent = AppHost.nextIntent(lobby);
        LeagueSteps.saveTeam(AppHost.start(createIntent), createIntent, lobby);

        Intent addCash = AppHost.nextIntent(lobby);
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        assertEquals(15.0, addCash.getDoubleExtra("amount", 0), 0.001);
        assertEquals(160.0, backend.walletBalance("1"), 0.001);
        assertEquals(transactions, backend.transactionCount("1"));
    }

    @Test
    public void theJoinedCounterOpensMyContestsOfTheMatch() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");

        lobby.findViewById(R.id.activity_contest_ll_contest_size).performClick();
        Activity contestView = AppHost.followNext(lobby);

        assertEquals(ContestViewActivity.class, contestView.getClass());
        AppHost.waitFor(() -> shows(contestView, "My Contest (1)", "Mega Contest", "Total 413 teams joined"));
    }

    @Test
    public void myContestListsUpcomingAndCompletedMatchesIJoined() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9123456780");

        main.findViewById(R.id.navigation_mycontest).performClick();

        List<String> upcoming = AppHost.visibleTexts(AppHost.rowWith(screen(main), "Coastal T20 Cup"));
        assertTrue(upcoming.toString(), upcoming.containsAll(Arrays.asList("HWK", "DUN")));
        AppHost.tapText(screen(main), "Completed");
        List<String> completed = AppHost.visibleTexts(AppHost.rowWith(screen(main), "COMPLETED"));
        assertTrue(completed.toString(), completed.containsAll(Arrays.asList("DUN", "TID")));
        AppHost.rowWith(screen(main), "COMPLETED").performClick();
        Activity contestView = AppHost.followNext(main);
        AppHost.waitFor(() -> shows(contestView, "Head to Head", "Desert Dunes won by 6 wickets"));
    }

    @Test
    public void aContestsLeaderboardListsTheTeamsThatJoinedIt() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        AppHost.rowWith(screen(lobby), "₹40000").findViewById(R.id.viewLeaderConet).performClick();
        Activity joinedTeams = AppHost.followNext(lobby);

        assertEquals(ViewJoinTeamsActivity.class, joinedTeams.getClass());
        AppHost.tapText(screen(joinedTeams), "Leaderboard");
        AppHost.waitFor(() -> shows(joinedTeams, "RivalXI", "413/1000 Teams"));
    }
}
