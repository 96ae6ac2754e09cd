package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.activity.TransactionHistoryActivity;
import com.vijayibhawa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;
import testing.BackendFixture;

/** The wallet tab: balances and the transaction history with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendFixture {
    /** Taps Wallet in the main screen's bottom navigation; the wallet tab's page of the given class, once shown. */
    static <T extends Fragment> T openWallet(Activity main, Class<T> page) {
        main.findViewById(R.id.navigation_wallet).performClick();
        Fragment[] found = new Fragment[1];
        AppHost.waitFor(() -> {
            AppHost.layOut(main);
            Fragment tabs = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            if (tabs instanceof WalletTabsFragment) {
                for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f) && f.getView() != null) {
                        found[0] = f;
                    }
                }
            }
            return found[0] != null;
        });
        return page.cast(found[0]);
    }

    /** Waits until the view shows the text, then checks it (so a wrong text fails with both texts). */
    static void assertShows(String expected, View root, int id) {
        TextView view = root.findViewById(id);
        try {
            AppHost.waitFor(() -> expected.equals(view.getText().toString()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, view.getText().toString());
        }
    }

    @Test
    public void walletTabShowsTheStandInsBalances() {
        Activity main = AppHost.signIn(backend, "9876543210");

        View wallet = openWallet(main, WalletFragment.class).getView();

        assertShows("₹1400.0", wallet, R.id.activity_my_account_tv_wallet_balance);
        assertShows("₹500.0", wallet, R.id.activity_my_account_tv_add_cash);
        assertShows("₹750.0", wallet, R.id.activity_my_account_tv_your_winning);
        assertShows("₹150.0", wallet, R.id.activity_my_account_tv_cash_bonus);
    }

    @Test
    public void historyListsAllTransactionsAndEachTabOnlyItsType() {
        Activity main = AppHost.signIn(backend, "9876543210");
        View wallet = openWallet(main, WalletFragment.class).getView();

        wallet.findViewById(R.id.activity_my_account_tran_history).performClick();
        TransactionHistoryActivity history = (TransactionHistoryActivity) AppHost.followNext(main);
        TabLayout tabs = history.findViewById(R.id.tabLayoutStatus);
        AppHost.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("Deposit", tabs.getTabAt(2).getText().toString());

        List<String> all = page(history, 0);
        assertTrue(all.toString(), all.contains("Won in Head to Head") && all.contains("Cash added"));
        assertTrue(all.toString(), all.contains("+ ₹ 45.0") && all.contains("- ₹25.0"));

        tabs.getTabAt(2).view.performClick();
        List<String> deposits = page(history, 2);
        assertTrue(deposits.toString(), deposits.contains("Cash added") && deposits.contains("+ ₹ 500.0"));
        assertFalse(deposits.toString(), deposits.contains("Won in Head to Head"));
    }

    /** The texts of the history page at the position once its rows arrived. */
    static List<String> page(TransactionHistoryActivity history, int position) {
        ViewPager pager = history.findViewById(R.id.viewPager);
        assertEquals(position, pager.getCurrentItem());
        List<String>[] texts = new List[1];
        AppHost.waitFor(() -> {
            AppHost.layOut(history);
            Fragment page = history.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
            texts[0] = page == null || page.getView() == null ? List.of() : AppHost.visibleTexts(page.getView());
            return texts[0].stream().anyMatch(text -> text.startsWith("+ ") || text.startsWith("- "));
        });
        return texts[0];
    }
}
