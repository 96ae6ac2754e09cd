/*
 * Robolectric tests that drive the contest screens against a backend each test starts through
 * AppHost.startBackend, optionally editing its JSON seed by string replacement first. AppHost and
 * LeagueSteps sign in, open a match, find rows by their visible text and hand intents and results
 * between activities by hand. Checks compare visible texts and their order, the latest toast or
 * dialog, and the backend's wallet balance and transaction count for user "1". The tall screen
 * qualifier lets long screens lay out more of their rows at once.
 */
package app.league;

import static app.league.LeagueSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.paytm.pgsdk.PaytmPaymentRequest;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.pelrorex.vijayibhawa.activity.InviteShareActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;
import com.vijayibhawa.R;

import app.matches.ui.JoinedMatchesFragment;
import io.reactivex.disposables.CompositeDisposable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import wallet.UpcomingMatchFragment;
import testing.AppHost;

/**
 * Contests of a match, prize breakup, joining (and a short wallet), my contests, joined teams;
 * joining by contest code or invite link, switching teams, the teams PDF, inviting to a private contest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ContestsTest {
    /**
     * Every test, or its helper, assigns this before anything else, because stopBackend calls stop
     * on it unconditionally.
     */
    private BackendStandIn backend;

    /**
     * Runs after a failed test too, so one test's backend never outlives it.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * True only when every given text is visible; order is ignored, and with no texts it is always
     * true.
     */
    private static boolean shows(Activity activity, String... texts) {
        return AppHost.visibleTexts(screen(activity)).containsAll(Arrays.asList(texts));
    }

    @Test
    public void aMatchCardOpensItsContestsGroupedByType() {
        backend = AppHost.startBackend();

        // The first number is the user who joined nothing yet; HWK picks the match card to open.
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        List<String> texts = AppHost.visibleTexts(screen(lobby));
        // The list itself is the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("HWK vs DUN", "My Teams (0)", "Mega Contest",
                "₹40000", "₹49", "Head to Head", "₹25", "₹100", "Small League", "₹15", "Practice Contest", "FREE")));
        // indexOf gives the first occurrence, so these two checks put ₹100 after the Head to Head
        // heading and before Small League, inside the head-to-head group.
        assertTrue(texts.indexOf("Head to Head") < texts.indexOf("₹100"));
        assertTrue(texts.indexOf("₹100") < texts.indexOf("Small League"));
    }

    @Test
    public void aContestsPrizeBreakupListsItsRanks() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        AppHost.rowWith(screen(lobby), "₹40000").findViewById(R.id.list_league_ll_price_distribution).performClick();

        // Waits for the last rank band, so the whole breakup is drawn before the texts are read.
        AppHost.waitFor(() -> shows(lobby, "Rank: 51-300"));
        List<String> texts = AppHost.visibleTexts(screen(lobby));
        // Each rank label is followed directly by its prize in the visible texts, so index plus
        // one is the amount: Rank 1 pays ₹10000.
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
        // Taken after the team is saved, so only the join itself is counted below.
        int transactions = backend.transactionCount("1");

        // The row showing ₹45 is the head-to-head contest, as the join toast below names it.
        AppHost.rowWith(screen(lobby), "₹45").findViewById(R.id.list_league_cash_entry_fees).performClick();
        Intent selectIntent = AppHost.nextIntent(lobby);
        assertEquals(TeamSelectionActivity.class.getName(), selectIntent.getComponent().getClassName());
        Activity select = AppHost.start(selectIntent);
        AppHost.rowWith(screen(select), "Team1").findViewById(R.id.main_layout).performClick();
        // Hands the chosen team back to the lobby as the system would once the selection screen
        // finishes.
        AppHost.returnResult(select, selectIntent, lobby);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the ₹25 fee against the seeded ₹1400 wallet total.
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("₹25.00", "₹1400.00")));
        confirm.findViewById(R.id.dialog_btn_join_contest).performClick();

        AppHost.waitFor(() -> "You have joined Head to Head".equals(ShadowToast.getTextOfLatestToast()));
        // 1400 minus the 25 fee leaves 1375, recorded as exactly one new transaction.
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
        // Taken before the join, to prove that nothing is charged while money is short.
        int transactions = backend.transactionCount("1");

        // Without a team, Join first opens the team screen, then goes on joining with the new team.
        AppHost.rowWith(screen(lobby), "₹45").findViewById(R.id.list_league_cash_entry_fees).performClick();
        Intent createIntent = AppHost.nextIntent(lobby);
        LeagueSteps.saveTeam(AppHost.start(createIntent), createIntent, lobby);

        // No team existed, so the team screen came first; its save goes on to the wallet check,
        // which opens add-cash.
        Intent addCash = AppHost.nextIntent(lobby);
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        // With 10 of deposit and no winnings, the shortfall for the 25 fee is 25 minus 10, which
        // is 15.
        assertEquals(15.0, addCash.getDoubleExtra("amount", 0), 0.001);
        // The total stays 160, that is 10 of deposit plus the seed's remaining 150, untouched by
        // the failed join.
        assertEquals(160.0, backend.walletBalance("1"), 0.001);
        assertEquals(transactions, backend.transactionCount("1"));
    }

    @Test
    public void afterAddingTheShortfallTheJoinGoesOnWithTheNewTeam() {
        backend = AppHost.startBackend(seed -> seed.replace("\"add_cash\": 500,", "\"add_cash\": 10,")
                .replace("\"cash_winning\": 750", "\"cash_winning\": 0"));
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");
        AppHost.rowWith(screen(lobby), "₹45").findViewById(R.id.list_league_cash_entry_fees).performClick();
        Intent createIntent = AppHost.nextIntent(lobby);
        LeagueSteps.saveTeam(AppHost.start(createIntent), createIntent, lobby);
        Intent addCashIntent = AppHost.nextIntent(lobby);
        Activity addCash = AppHost.start(addCashIntent);
        addCash.findViewById(R.id.proceed).performClick();
        Intent payIntent = AppHost.nextIntent(addCash);
        Activity pay = AppHost.start(payIntent);
        // Both static flags make the payment report success; the finally block resets them so
        // later tests see unpaid payments again.
        PaytmPaymentRequest.paid = true;
        BackendStandIn.PaymentGateway.paid = true;
        try {
            RecyclerView gateways = pay.findViewById(R.id.cust_list_query);
            // The gateway list loads asynchronously; layOut then binds its rows so rowWith can
            // find the wallet row.
            AppHost.waitFor(() -> gateways.getAdapter().getItemCount() > 0);
            AppHost.layOut(pay);
            AppHost.rowWith(gateways, "PAYTM_WALLET").findViewById(R.id.view_list_item).performClick();
            AppHost.returnResult(pay, payIntent, addCash);
        } finally {
            PaytmPaymentRequest.paid = false;
            BackendStandIn.PaymentGateway.paid = false;
        }

        // Returning the add-cash result resumes the join; waiting for the join button skips any
        // other dialog that is latest.
        AppHost.returnResult(addCash, addCashIntent, lobby);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_join_contest) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_join_contest).performClick();

        AppHost.waitFor(() -> "You have joined Head to Head".equals(ShadowToast.getTextOfLatestToast()));
        // Traced: 160 seeded, plus the 100 that was added, minus the 25 fee, leaves 235.
        assertEquals(160.0 + 100 - 25, backend.walletBalance("1"), 0.001);
    }

    @Test
    public void theJoinedCounterOpensMyContestsOfTheMatch() {
        backend = AppHost.startBackend();
        // This second user is already in the Mega Contest of this match.
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");

        // The joined-contests counter on the match screen opens the contest view.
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
        // The Completed tab swaps the list; its rows are then found by their status text.
        AppHost.tapText(screen(main), "Completed");
        List<String> completed = AppHost.visibleTexts(AppHost.rowWith(screen(main), "COMPLETED"));
        assertTrue(completed.toString(), completed.containsAll(Arrays.asList("DUN", "TID")));
        AppHost.rowWith(screen(main), "COMPLETED").performClick();
        Activity contestView = AppHost.followNext(main);
        AppHost.waitFor(() -> shows(contestView, "Head to Head", "Desert Dunes won by 6 wickets"));
    }

    @Test
    public void restoringTheMainScreenOnMyContestsBringsBackItsMatchList() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9123456780");
        LeagueSteps.completedMatch(main);
        Bundle saved = new Bundle();
        // Saves the state through the instrumentation, as the system does before the activity is
        // destroyed.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);

        // setup with the bundle runs create, start and resume on a fresh MainActivity, as after
        // the process was killed.
        Activity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();

        // the main screen comes back on its match list, as its onCreate leaves it
        AppHost.rowWith(screen(restored), "HWK");
    }

    @Test
    public void rebindingTheMatchListsKeepsOneCountdownARow() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9123456780");
        // Finding a row first makes sure the list has been loaded and bound.
        AppHost.rowWith(screen(main), "HWK");
        UpcomingMatchFragment home = find(((MainActivity) main).getSupportFragmentManager(), UpcomingMatchFragment.class);
        rebind(main, home.matchList);
        // One disposable per visible row after three full rebinds shows that each rebind replaces
        // a row's countdown instead of adding one.
        assertEquals(home.matchList.getChildCount(), home.disposables.size());

        main.findViewById(R.id.navigation_mycontest).performClick();
        AppHost.rowWith(screen(main), "HWK");
        JoinedMatchesFragment joined = find(((MainActivity) main).getSupportFragmentManager(), JoinedMatchesFragment.class);
        rebind(main, joined.matchList);
        // The cast is needed because this fragment's disposables field is not declared as a
        // CompositeDisposable.
        assertEquals(joined.matchList.getChildCount(), ((CompositeDisposable) joined.disposables).size());
    }

    /**
     * Each pass notifies a full data change and then lays out, so every visible row is bound
     * again; three passes expose any buildup.
     */
    private static void rebind(Activity main, RecyclerView list) {
        for (int i = 0; i < 3; i++) {
            list.getAdapter().notifyDataSetChanged();
            AppHost.layOut(main);
        }
    }

    /**
     * Depth-first over each manager's fragments: a visible match is returned at once, otherwise
     * added fragments are searched through their child managers; null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) && fragment.isVisible() ? type.cast(fragment)
                    : fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aContestsLeaderboardListsTheTeamsThatJoinedIt() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9876543210", "HWK");

        // The leaderboard button of the Mega Contest row opens its joined-teams screen.
        AppHost.rowWith(screen(lobby), "₹40000").findViewById(R.id.viewLeaderConet).performClick();
        Activity joinedTeams = AppHost.followNext(lobby);

        assertEquals(ViewJoinTeamsActivity.class, joinedTeams.getClass());
        AppHost.tapText(screen(joinedTeams), "Leaderboard");
        // 413 of 1000 spots filled, with RivalXI among the teams.
        AppHost.waitFor(() -> shows(joinedTeams, "RivalXI", "413/1000 Teams"));
    }

    @Test
    public void aTypedContestCodeJoinsTheContestAndOpensItsView() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");

        lobby.findViewById(R.id.activity_league_btn_contest_code).performClick();
        Activity invite = AppHost.followNext(lobby);
        ((TextView) invite.findViewById(R.id.invite_contest_ed_code)).setText("C10102");
        invite.findViewById(R.id.invite_contest_btn_join_contest).performClick();
        // Joining asks for a team first; Team1 is picked before the contest view opens.
        LeagueSteps.pickTeam(invite, "Team1");
        Activity contestView = AppHost.followNext(invite);

        // The count is 2 because this user was already in the Mega Contest.
        AppHost.waitFor(() -> shows(contestView, "My Contest (2)", "Head to Head"));
    }

    @Test
    public void anInviteLinkJoinsTheContestWhenJoinIsTapped() {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9123456780");
        // The splash hands a link's code to the main screen (SplashLauncher); the dynamic link itself needs Firebase.
        Intent link = new Intent(main, MainActivity.class).putExtra("inApp", true).putExtra("invite_code", "C10102");
        // MainActivity forwards the code straight to the invite screen, which is followed here.
        Activity invite = AppHost.followNext(AppHost.start(link));
        assertEquals("C10102", LeagueSteps.text(invite, R.id.invite_contest_ed_code));
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the contest and its players are fetched

        invite.findViewById(R.id.invite_contest_btn_join_contest).performClick();
        LeagueSteps.pickTeam(invite, "Team1");
        Activity contestView = AppHost.followNext(invite);

        AppHost.waitFor(() -> shows(contestView, "My Contest (2)", "Head to Head"));
    }

    @Test
    public void switchingTeamsPutsTheOtherTeamInTheContest() {
        Activity joinedTeams = switchTappedOnRivalXI();
        LeagueSteps.pickTeam(joinedTeams, "Team2");

        // The list shows the new team name once the switch succeeds.
        AppHost.waitFor(() -> shows(joinedTeams, "Switched to Team2"));
    }

    @Test
    public void aSwitchThatFailsKeepsTheJoinedTeamsListed() {
        Activity joinedTeams = switchTappedOnRivalXI();
        Intent selectIntent = AppHost.nextIntent(joinedTeams);
        Activity select = AppHost.start(selectIntent);
        AppHost.rowWith(screen(select), "Team2").findViewById(R.id.main_layout).performClick();
        backend.stop(); // the connection drops before the switch is sent
        // The selection comes back after the backend is stopped, so the switch request fails.
        AppHost.returnResult(select, selectIntent, joinedTeams);

        AppHost.waitFor(() -> "Could not reach the server, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A layout after the failure shows that the list is still bound and still holds the joined
        // team.
        AppHost.layOut(joinedTeams);
        assertTrue(shows(joinedTeams, "RivalXI"));
    }

    @Test
    public void aPlayedContestsTeamsAreSavedAsAPdf() throws Exception {
        backend = AppHost.startBackend();
        Activity main = AppHost.signIn(backend, "9123456780");
        LeagueSteps.completedMatch(main).performClick();
        Activity contestView = AppHost.followNext(main);
        AppHost.rowWith(screen(contestView), "Head to Head").performClick();

        AppHost.tapText(screen(contestView), "Download Teams");

        AppHost.waitFor(() -> "Downloaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The file is named after the contest id and goes to the Download folder of external
        // storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/teams_10502.pdf");
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // The header check proves that a PDF was written; each user name is paired with the team
        // that joined.
        assertTrue(text, text.startsWith("%PDF-") && text.contains("RivalXI: Team1") && text.contains("TestXI: Team1"));
    }

    @Test
    public void aPrizeRankLeftWithoutAnAmountIsAskedFor() {
        backend = AppHost.startBackend();
        // Size 3 with 2 winners, so ranks 1 and 2 each need a prize.
        Activity create = filledContestForm("3", "2");
        create.findViewById(R.id.contest_btn_add_new_row).performClick(); // rank 2, its amount left empty

        create.findViewById(R.id.contest_btn_create_contest).performClick();

        assertEquals("Please enter the amount for every rank.", ShadowToast.getTextOfLatestToast());
        // The failed check keeps the form open for correction.
        assertFalse(create.isFinishing());
    }

    @Test
    public void aPrivateContestsViewInvitesWithItsCode() {
        backend = AppHost.startBackend();
        Activity create = filledContestForm("2", "1");
        create.findViewById(R.id.contest_btn_create_contest).performClick();
        LeagueSteps.pickTeam(create, "Team1");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_join_contest).performClick();
        Activity contestView = AppHost.followNext(create);
        // Read before the Invite tap, while the creation toast is still the latest one.
        String created = ShadowToast.getTextOfLatestToast();

        AppHost.tapText(screen(contestView), "Invite");
        Activity share = AppHost.followNext(contestView);

        assertEquals(InviteShareActivity.class, share.getClass());
        String code = LeagueSteps.text(share, R.id.activity_invite_tv_code);
        // The creation message names the same code that the share screen shows.
        assertTrue(created, created.contains("code " + code + " "));
    }

    @Test
    public void creatingAContestWithoutADateOfBirthFirstAsksForIt() {
        // A blank date of birth makes Create open the profile dialog first.
        backend = AppHost.startBackend(seed -> seed.replace("\"dob\": \"1990-01-10\"", "\"dob\": \"\""));
        Activity create = contestForm();

        create.findViewById(R.id.contest_btn_create_contest).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        ((TextView) profile.findViewById(R.id.view_profile_ed_dob)).setText("1990-01-10");
        profile.findViewById(R.id.submit).performClick();
        // The dialog closes only once the profile update is done.
        AppHost.waitFor(() -> !profile.isShowing());

        // the profile keeps its state, so Create goes on to check the form
        create.findViewById(R.id.contest_btn_create_contest).performClick();
        // This is the form's first check, reached only because the date is now set.
        assertEquals("Please enter the contest name.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizesTypedAfterWideningTheFirstRankRangeFillTheirOwnRows() {
        backend = AppHost.startBackend();
        Activity create = contestForm();
        ((TextView) create.findViewById(R.id.contest_ed_winning_amount)).setText("1000");
        ((TextView) create.findViewById(R.id.contest_ed_size)).setText("10");
        ((TextView) create.findViewById(R.id.contest_ed_winners)).setText("10");
        ViewGroup rows = create.findViewById(R.id.main_grid_gv_items);
        // Eight clicks add rows for ranks 2 to 9, with a layout before each so the grid is bound.
        for (int rank = 2; rank <= 9; rank++) {
            AppHost.layOut(create);
            create.findViewById(R.id.contest_btn_add_new_row).performClick();
        }
        AppHost.layOut(create);

        // ranks 1 to 3 in the first row: the rows after it go, and rows for ranks 4 on are added again
        Spinner max = rows.getChildAt(0).findViewById(R.id.max);
        // A touch comes before the selection, as the key press does for prize fields in
        // filledContestForm.
        max.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Position 2 is the third choice, making the first row cover ranks 1 to 3.
        max.setSelection(2);
        AppHost.layOut(create);
        // With 10 winners and the first row covering three ranks, seven rows follow, at indexes 1
        // to 7.
        for (int row = 1; row <= 7; row++) {
            create.findViewById(R.id.contest_btn_add_new_row).performClick();
            AppHost.layOut(create);
            TextView prize = rows.getChildAt(row).findViewById(R.id.percentage);
            prize.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
            prize.setText("50");
            // The 50 typed shows up as 50.0 in the same row's amount, so each added row updates
            // itself and no other row.
            assertEquals("50.0", ((TextView) rows.getChildAt(row).findViewById(R.id.amount)).getText().toString());
        }
    }

    @Test
    public void theCreateContestFormKeepsItsTextWhenTheScreenIsRecreated() {
        backend = AppHost.startBackend();
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");
        lobby.findViewById(R.id.activity_league_btn_create_contest).performClick();
        // A controller is kept instead of an activity so the test can call recreate on it.
        ActivityController<CreateContestActivity> create =
                Robolectric.buildActivity(CreateContestActivity.class, AppHost.nextIntent(lobby)).setup();
        ((TextView) create.get().findViewById(R.id.contest_ed_name)).setText("Friends");

        create.recreate(); // a rotation

        // The name typed before recreation is still there after it.
        assertEquals("Friends", LeagueSteps.text(create.get(), R.id.contest_ed_name));
    }

    /**
     * The second user, with a second team for HWK vs DUN (the first is in the Mega Contest), on that
     * contest's leaderboard with Switch tapped on RivalXI; the joined-teams screen.
     */
    private Activity switchTappedOnRivalXI() {
        // String.replace leaves the seed unchanged when the snippet is absent, so it must match
        // the seed's text exactly; it appends a second team for user "2" in match 101.
        backend = AppHost.startBackend(seed -> seed.replace("\"c\": 15, \"vc\": 8}", "\"c\": 15, \"vc\": 8},"
                + " {\"user_id\": \"2\", \"match_id\": 101, \"picks\": [8, 9, 10, 1, 2, 12, 4, 14, 15, 6, 7], \"c\": 4, \"vc\": 9}"));
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");
        AppHost.rowWith(screen(lobby), "₹40000").findViewById(R.id.viewLeaderConet).performClick();
        Activity joinedTeams = AppHost.followNext(lobby);
        AppHost.tapText(screen(joinedTeams), "Leaderboard");

        // Switch is tapped on the RivalXI row, which belongs to this user.
        AppHost.rowWith(screen(joinedTeams), "RivalXI").findViewById(R.id.fragment_join_team_btn_switch_teams).performClick();
        return joinedTeams;
    }

    /** The create-contest screen, opened from the HWK match's contests as the user opens it. */
    private Activity contestForm() {
        Activity lobby = LeagueSteps.openMatch(backend, "9123456780", "HWK");
        // Creation starts from the match lobby, so the contest belongs to that match.
        lobby.findViewById(R.id.activity_league_btn_create_contest).performClick();
        return AppHost.followNext(lobby);
    }

    /** The create-contest screen filled in: "Friends", a prize pool of 100, the size and winners given, and rank 1's prize typed. */
    private Activity filledContestForm(String size, String winners) {
        Activity create = contestForm();
        ((TextView) create.findViewById(R.id.contest_ed_name)).setText("Friends");
        ((TextView) create.findViewById(R.id.contest_ed_winning_amount)).setText("100");
        ((TextView) create.findViewById(R.id.contest_ed_size)).setText(size);
        ((TextView) create.findViewById(R.id.contest_ed_winners)).setText(winners);
        AppHost.layOut(create);
        // The first row's prize field; it exists only after the layout above binds the grid.
        TextView prize = ((ViewGroup) create.findViewById(R.id.main_grid_gv_items)).getChildAt(0).findViewById(R.id.percentage);
        prize.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT)); // a key press marks the prize as typed
        prize.setText("100");
        // The entry fee is filled in asynchronously once the form's numbers are complete.
        AppHost.waitFor(() -> !LeagueSteps.text(create, R.id.contest_tv_entry_fees_amount).isEmpty());
        return create;
    }
}
