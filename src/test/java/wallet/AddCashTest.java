/*
 * Exercises the add-cash screen's promo codes against the seeded backend. It covers the offer
 * pager filling in the code field, a valid code passing its amount and code on to payment, and
 * missing, unknown and expired codes being refused. openAddCash reaches the screen from the wallet
 * tab, waits for the promocodes list to be fetched, and lays the window out so the pager creates
 * its pages; it is package-visible so other wallet tests can use it. applyCode types a code and
 * taps apply, and the verdict is then read from promocode_msg.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.PaymentActivity;
import com.vijayibhawa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Add cash with a promo code: the stand-in's verdict on the code, as the app shows it. */
@RunWith(RobolectricTestRunner.class)
public class AddCashTest extends BackendFixture {
    /** Taps Add Cash on the wallet tab of the main screen; the add-cash screen once its promo codes arrived, laid out as a device does. */
    static AddCashActivity openAddCash(Activity main) {
        // WalletTest.openWallet selects the wallet tab; the add cash button lives in that
        // fragment's view.
        WalletTest.openWallet(main, WalletFragment.class).getView()
                .findViewById(R.id.activity_my_account_btn_add_cash).performClick();
        AddCashActivity addCash = (AddCashActivity) AppHost.followNext(main);
        // The promo list fills from a network reply. layOut comes after it, so the pager builds
        // its pages from the fetched codes.
        AppHost.waitFor(() -> !addCash.promocodes.isEmpty());
        AppHost.layOut(addCash);
        return addCash;
    }

    private static void applyCode(AddCashActivity addCash, String code) {
        ((TextView) addCash.findViewById(R.id.enterPromod)).setText(code);
        addCash.findViewById(R.id.wallet_btn_apply_promocodes).performClick();
    }

    @Test
    public void laidOutItShowsItsPromoCodesAndItsOfferPagerTakesOne() {
        AddCashActivity addCash = openAddCash(AppHost.signIn(backend, "9876543210"));

        List<String> shown = AppHost.visibleTexts(addCash.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("WELCOME100"));
        ViewPager offers = addCash.findViewById(R.id.viewPager);
        // Two children exist only because layOut ran, since the test clock draws no frames that
        // would make the pager create pages.
        assertEquals(2, offers.getChildCount());
        // Tapping the image on the page on show puts that offer's code into the entry field.
        AppHost.shownPage(offers).findViewById(com.appsflyer.R.id.image).performClick();
        assertEquals("WELCOME100", ((TextView) addCash.findViewById(R.id.enterPromod)).getText().toString());
    }

    @Test
    public void validCodeIsConfirmedAndGoesWithTheAmountToPayment() {
        AddCashActivity addCash = openAddCash(AppHost.signIn(backend, "9876543210"));

        applyCode(addCash, "WELCOME100");
        // The confirmation states the code's bonus of ₹100 in promocode_msg.
        WalletTest.assertShows("Code applied: you get ₹100 cash bonus", addCash.getWindow().getDecorView(), R.id.promocode_msg);
        addCash.findViewById(R.id.proceed).performClick();

        Intent payment = AppHost.nextIntent(addCash);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The amount extra is the string 100, and it is sent together with the applied code.
        assertEquals("100", payment.getStringExtra("amount"));
        assertEquals("WELCOME100", payment.getStringExtra("promocode"));
    }

    @Test
    public void missingInvalidAndExpiredCodesAreRefused() {
        AddCashActivity addCash = openAddCash(AppHost.signIn(backend, "9876543210"));
        TextView message = addCash.findViewById(R.id.promocode_msg);
        TextView code = addCash.findViewById(R.id.enterPromod);

        // An empty code is refused by the app with a toast instead of a message in promocode_msg.
        applyCode(addCash, "");
        assertEquals("Please Enter Promo-code", ShadowToast.getTextOfLatestToast());

        applyCode(addCash, "NOSUCHCODE");
        WalletTest.assertShows("Invalid promo code", addCash.getWindow().getDecorView(), R.id.promocode_msg);
        // An unknown code also clears the entry field.
        assertEquals("", code.getText().toString());

        applyCode(addCash, "OLD10");
        WalletTest.assertShows("This promo code has expired", addCash.getWindow().getDecorView(), R.id.promocode_msg);
        // The expired verdict is drawn in the brightred colour.
        assertEquals(addCash.getResources().getColor(R.color.brightred), message.getCurrentTextColor());

        addCash.findViewById(R.id.proceed).performClick();
        // After the refusals, the payment intent carries an empty promocode rather than the
        // expired OLD10.
        assertEquals("", AppHost.nextIntent(addCash).getStringExtra("promocode"));
    }
}
