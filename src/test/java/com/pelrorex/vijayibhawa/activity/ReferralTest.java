/*
 * Drives the referral and affiliate screens of a signed-in user end to end, against the seeded
 * backend that BackendFixture starts fresh for each test. Each test signs in through AppHost, then
 * reaches a screen through the side drawer or the wallet tab. It follows the intents the app fires
 * with AppHost.followNext. The screens fill from network replies, so checks first wait for a known
 * text by running the main looper, and only then assert on views. The helpers at the end find the
 * wallet fragment inside the main screen's tab fragments, and read texts either by id or from the
 * whole window.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;
import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;
import com.vijayibhawa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;
import wallet.WalletFragment;

/** Referral and affiliate jobs: refer & earn, its history, rewards claim, partner application, network. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest extends BackendFixture {
    @Test
    public void referAndEarnShowsTheCodeAndTheStandInsOffer() {
        // Mobile 9876543210 is the seeded user whose referral code and bonus are checked. The
        // drawer helper asserts that the tapped item opened ReferEarnActivity.
        Activity refer = drawer(AppHost.signIn(backend, "9876543210"), R.id.invite_friends, ReferEarnActivity.class);

        // Waiting on the offer text first means the referral reply has arrived and been bound, so
        // the code and bonus fields below are read after the network call, not before it.
        waitForText(refer, "Invite friends and earn Rs 50 for every friend who joins.");
        assertEquals("TEST1234", text(refer, R.id.activity_refer_tv_code));
        assertEquals("1", text(refer, R.id.activity_my_account_tv_cash_bonus));
    }

    @Test
    public void theReferralHistoryListsTheInvitedFriend() {
        Activity refer = drawer(AppHost.signIn(backend, "9876543210"), R.id.invite_friends, ReferEarnActivity.class);
        waitForText(refer, "Invite friends and earn Rs 50 for every friend who joins.");

        // The history button starts a new activity; followNext waits for that intent and builds
        // the screen from it.
        refer.findViewById(R.id.refer_earn_history).performClick();
        Activity history = AppHost.followNext(refer);

        assertEquals(ReferEarnHistory.class, history.getClass());
        waitForText(history, "RivalXI");
        // A joined count of 1 matches the single invited friend whose name was waited for above.
        assertEquals("1", text(history, R.id.joined_friends_count));
    }

    @Test
    public void anUnlockedReferralRewardIsClaimedIntoTheWallet() {
        Activity rewards = drawer(AppHost.signIn(backend, "9876543210"), R.id.referral_rewards, ReferralRewards.class);
        waitForText(rewards, "First friend");
        // The balance is read from the backend directly and before the claim, so the check at the
        // end measures exactly what the claim added.
        double before = backend.walletBalance("1");

        ((RecyclerView) rewards.findViewById(R.id.cust_list_query)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 of the list was tapped just above, which opens the details of the first reward:
        // the one whose title was waited for.
        Activity details = AppHost.followNext(rewards);
        assertEquals(Rewards_details.class, details.getClass());
        Button claim = details.findViewById(R.id.view_all_rewards);
        assertEquals("Claim", claim.getText().toString());
        claim.performClick();

        // The check also requires claim_message_tv. A dialog without that view, shown while the
        // claim's reply is still pending, would otherwise end the wait early.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.claim_message_tv) != null);
        Dialog claimed = ShadowDialog.getLatestDialog();
        assertEquals("\u20b925 added as cash bonus", ((TextView) claimed.findViewById(R.id.claim_message_tv)).getText().toString());
        // Worked numbers: with before = B, the claim must leave B + 25, within 0.001 for double
        // rounding. This matches the ₹25 in the message.
        assertEquals(before + 25, backend.walletBalance("1"), 0.001);
    }

    @Test
    public void anAffiliateApplicationIsSentAndTheScreenCloses() {
        Activity program = drawer(AppHost.signIn(backend, "9876543210"), R.id.affiliate_program, Affiliate_Program.class);
        ((TextView) program.findViewById(R.id.affiliate_ed_decsription)).setText("Cricket channel with 20k followers");
        ((TextView) program.findViewById(R.id.affiliate_edt_youtube)).setText("https://youtube.example/c/testplayer");

        program.findViewById(R.id.submit_btn).performClick();

        // The screen finishing is the sign that the submission went through; the toast read after
        // it carries the server's thank-you text.
        AppHost.waitFor(program::isFinishing);
        assertEquals("Thank you! Your partner application has been received.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAffiliateNameUnderFiveLettersIsRefused() {
        Activity program = drawer(AppHost.signIn(backend, "9876543210"), R.id.affiliate_program, Affiliate_Program.class);
        ((TextView) program.findViewById(R.id.affiliate_edt_name)).setText("Ravi");

        program.findViewById(R.id.submit_btn).performClick();

        // A four-letter name fails the app's own check, so the toast is R.string.error_name and
        // the screen stays open.
        assertEquals(program.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        assertFalse(program.isFinishing());
    }

    @Test
    public void anAffiliateSeesTheirNetworkFromTheWallet() {
        // Mobile 9123456780 is a different seeded user, one whose wallet leads to an affiliate's
        // referral dashboard.
        AppCompatActivity main = (AppCompatActivity) AppHost.signIn(backend, "9123456780");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_wallet);
        // Waiting for the ₹25.0 text means the wallet fragment has been created and has bound its
        // reply before its dashboard button is tapped.
        AppHost.waitFor(() -> wallet(main) != null && AppHost.visibleTexts(wallet(main).getView()).contains("\u20b925.0"));

        wallet(main).getView().findViewById(R.id.referral_dashboard).performClick();
        Activity network = AppHost.followNext(main);

        assertEquals(MyNetwork.class, network.getClass());
        waitForText(network, "KycXI");
        // One network member is expected: the one whose name was waited for above.
        assertEquals("1", text(network, R.id.total_referral_member));
    }

    @Test
    public void theNetworkOpenedAgainListsEachMemberOnce() {
        AppCompatActivity main = (AppCompatActivity) AppHost.signIn(backend, "9123456780");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_wallet);
        AppHost.waitFor(() -> wallet(main) != null && AppHost.visibleTexts(wallet(main).getView()).contains("\u20b925.0"));
        // Holds the last network screen opened, so the list can be checked after the loop.
        Activity network = null;
        // Two rounds: the first opening loads the member, and the second must not add it to the
        // list again.
        for (int open = 0; open < 2; open++) {
            wallet(main).getView().findViewById(R.id.referral_dashboard).performClick();
            // shown is a fresh local for each round so the lambda below can capture it, which
            // network, reassigned each round, cannot be.
            Activity shown = network = AppHost.followNext(main);
            // Each round waits for the member count before finishing its screen, so both loads
            // complete.
            AppHost.waitFor(() -> "1".equals(text(shown, R.id.total_referral_member)));
            shown.finish();
        }

        // The second screen's adapter must hold exactly one row; a duplicated member would give 2.
        assertEquals(1, ((RecyclerView) network.findViewById(R.id.recylerView)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static Activity drawer(Activity main, int item, Class<? extends Activity> screen) {
        ((NavigationView) main.findViewById(R.id.cust_right_drawer)).getMenu().performIdentifierAction(item, 0);
        // followNext waits for the intent fired by the drawer item and starts its activity.
        Activity next = AppHost.followNext(main);
        assertEquals(screen, next.getClass());
        return next;
    }

    private static WalletFragment wallet(AppCompatActivity main) {
        // The wallet sits one level down: the main screen's fragments host the tabs, and each
        // added one's child manager holds the tab pages.
        for (Fragment tabs : main.getSupportFragmentManager().getFragments()) {
            if (tabs.isAdded()) {
                for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                    // A WalletFragment without a view is passed over, because callers go straight
                    // to getView().
                    if (f instanceof WalletFragment && f.getView() != null) {
                        return (WalletFragment) f;
                    }
                }
            }
        }
        // Returns null until the wallet tab exists, which is why callers call this inside waitFor
        // and retry.
        return null;
    }

    private static String text(Activity activity, int id) {
        // A missing view ends in a NullPointerException rather than a failed assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        // Reads only the activity's own decor view, so texts in a dialog's separate window are not
        // included.
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void waitForText(Activity activity, String text) {
        // Needs an exact match of a trimmed, visible text; after AppHost's 20 s limit it fails
        // with an AssertionError.
        AppHost.waitFor(() -> texts(activity).contains(text));
    }
}
