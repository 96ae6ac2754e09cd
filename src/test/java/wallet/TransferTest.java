package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.activity.TransferToWinning;
import com.vijayibhawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Moving money between balances: affiliate earnings to the deposit balance, never more than there is. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends BackendFixture {
    /** User 2 of the stand-in: an affiliate with ₹350 of affiliate earnings and ₹200 deposited. */
    private static final String AFFILIATE = "9123456780";

    /**
     * Opens the wallet's "Affiliate Wallet" tab, checks the balance it shows and
     * taps "transfer to deposit"; the transfer screen.
     */
    private static TransferToWinning openTransferToDeposit(Activity main, String shownBalance) {
        AffiliateFragment affiliate = WalletTest.openWallet(main, AffiliateFragment.class);
        TabLayout tabs = affiliate.getParentFragment().getView().findViewById(R.id.tabs);
        tabs.getTabAt(1).view.performClick();
        WalletTest.assertShows(shownBalance, affiliate.getView(), R.id.activity_my_account_tv_wallet_balance);
        affiliate.getView().findViewById(R.id.transfer_to_deposit).performClick();
        return (TransferToWinning) AppHost.followNext(main);
    }

    private static void transfer(TransferToWinning screen, String amount) {
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.wallet_ed_balance)).setText(amount);
        screen.findViewById(R.id.submit).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void affiliateEarningsMoveToTheDepositBalance() {
        Activity main = AppHost.signIn(backend, AFFILIATE);
        TransferToWinning screen = openTransferToDeposit(main, "₹350.0");
        assertEquals("Transfer To Deposit", ((TextView) screen.findViewById(R.id.toolbarTitleTv)).getText().toString());
        int transactions = backend.transactionCount("2");

        transfer(screen, "100");

        assertEquals("₹100 transferred", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(screen::isFinishing);
        assertEquals(transactions + 2, backend.transactionCount("2"));
        WalletTest.assertShows("₹250.0", WalletTest.openWallet(main, AffiliateFragment.class).getView(),
                R.id.activity_my_account_tv_wallet_balance);
        WalletTest.assertShows("₹300.0", WalletTest.openWallet(main, WalletFragment.class).getView(),
                R.id.activity_my_account_tv_add_cash);
    }

    @Test
    public void moreThanTheAffiliateBalanceIsRefused() {
        Activity main = AppHost.signIn(backend, AFFILIATE);
        TransferToWinning screen = openTransferToDeposit(main, "₹350.0");
        int transactions = backend.transactionCount("2");

        transfer(screen, "1000");

        assertEquals("Insufficient affiliate balance", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(transactions, backend.transactionCount("2"));
    }

    @Test
    public void aTenDigitAmountIsSentAndRefusedByTheServer() {
        Activity main = AppHost.signIn(backend, AFFILIATE);
        TransferToWinning screen = openTransferToDeposit(main, "₹350.0");

        transfer(screen, "5000000000");

        assertEquals("Insufficient affiliate balance", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
