package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.activity.TransactionHistoryActivity;
import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.vijayibhawa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Withdrawing winnings: only a verified account without a pending request, only what the balance holds. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends BackendFixture {
    /** User 2 of the stand-in has PAN and bank verified and ₹1200 of winnings; user 1 has not verified. */
    private static final String VERIFIED = "9123456780";

    private static void tapWithdraw(Activity main) {
        WalletTest.openWallet(main, WalletFragment.class).getView()
                .findViewById(R.id.activity_my_account_tv_withdraw_request).performClick();
    }

    private static void request(WithdrawActivity withdraw, String amount) {
        ShadowToast.reset();
        ((TextView) withdraw.findViewById(R.id.wallet_ed_balance)).setText(amount);
        withdraw.findViewById(R.id.submit).performClick();
    }

    private static void awaitSnackbar(Activity main, String text) {
        try {
            AppHost.waitFor(() -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(text));
        } catch (AssertionError timedOut) {
            assertEquals(text, AppHost.visibleTexts(main.getWindow().getDecorView()).toString());
        }
    }

    /** Of the intents the main screen fired (a permission request among them), none opens the withdraw screen. */
    private static void assertNoWithdrawScreen(Activity main) {
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(next.toString(), WithdrawActivity.class.getName(),
                    next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void verifiedUserWithdrawsWinningsAndASecondRequestWaits() {
        Activity main = AppHost.signIn(backend, VERIFIED);
        double before = backend.walletBalance("2");

        tapWithdraw(main);
        Intent withdrawIntent = AppHost.nextIntent(main);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.start(withdrawIntent);
        request(withdraw, "500");
        AppHost.returnResult(withdraw, withdrawIntent, main);

        assertEquals("Withdrawal request of ₹500 submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 500, backend.walletBalance("2"), 0.001);
        tapWithdraw(main);
        awaitSnackbar(main, "You one withdrawl is Pending Please wait untill that is completed.");
        assertNoWithdrawScreen(main);
    }

    @Test
    public void aPendingWithdrawalIsNotedOnTheWallet() {
        Activity main = AppHost.signIn(backend, VERIFIED);
        tapWithdraw(main);
        Intent withdrawIntent = AppHost.nextIntent(main);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.start(withdrawIntent);
        request(withdraw, "500");
        AppHost.returnResult(withdraw, withdrawIntent, main);

        WalletTest.assertShows("Your withdrawal of ₹500 is pending",
                WalletTest.openWallet(main, WalletFragment.class).getView(), R.id.note);
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains("Your withdrawal of ₹500 is pending"));
    }

    @Test
    public void instantWithdrawalIsSentAsInstantAfterItsFeeQuote() {
        Activity main = AppHost.signIn(backend, VERIFIED);
        tapWithdraw(main);
        Intent withdrawIntent = AppHost.nextIntent(main);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.start(withdrawIntent);

        withdraw.findViewById(R.id.instant_withdrawal).performClick();
        request(withdraw, "500");
        AppHost.waitFor(() -> withdraw.withdrawDialog != null);
        Dialog quote = withdraw.withdrawDialog;
        WalletTest.assertShows("₹10", quote.getWindow().getDecorView(), R.id.dialog_tv_instant_fees);
        quote.findViewById(R.id.dialog_btn_join_contest).performClick();
        AppHost.returnResult(withdraw, withdrawIntent, main);

        assertEquals("Withdrawal request of ₹500 submitted", ShadowToast.getTextOfLatestToast());
        WalletTest.openWallet(main, WalletFragment.class).getView().findViewById(R.id.activity_my_account_tran_history).performClick();
        List<String> history = WalletTest.page((TransactionHistoryActivity) AppHost.followNext(main), 0);
        assertTrue(history.toString(), history.contains("Instant withdrawal to bank (fee ₹10)"));
    }

    @Test
    public void affiliateWithdrawalShowsTheAffiliateBalance() {
        Activity main = AppHost.signIn(backend, VERIFIED);
        AffiliateFragment affiliate = WalletTest.openWallet(main, AffiliateFragment.class);
        ((TabLayout) affiliate.getParentFragment().getView().findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        WalletTest.assertShows("₹350.0", affiliate.getView(), R.id.activity_my_account_tv_wallet_balance);

        affiliate.getView().findViewById(R.id.activity_my_account_tv_withdraw_request).performClick();
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.followNext(main);
        AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        assertEquals("₹ 350.0", ((TextView) withdraw.findViewById(R.id.wallet_tv_balance)).getText().toString());
    }

    @Test
    public void unverifiedUserIsAskedToVerifyFirst() {
        Activity main = AppHost.signIn(backend, "9876543210");

        tapWithdraw(main);

        awaitSnackbar(main, "Please Verify the account!");
        assertNoWithdrawScreen(main);
    }

    @Test
    public void moreThanTheWinningsIsRefusedAndTheScreenStays() {
        Activity main = AppHost.signIn(backend, VERIFIED);
        double before = backend.walletBalance("2");
        tapWithdraw(main);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.followNext(main);

        request(withdraw, "5000");

        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Insufficient winnings balance", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        assertEquals(before, backend.walletBalance("2"), 0.001);
    }
}
