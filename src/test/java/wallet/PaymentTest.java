package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paytm.pgsdk.PaytmPaymentRequest;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.PaymentActivity;
import com.pelrorex.vijayibhawa.activity.ResponseActivity;
import com.phonepe.intent.sdk.api.PhonePe;
import com.vijayibhawa.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import testing.AppHost;
import testing.BackendFixture;

/**
 * Paying the deposit through a gateway: the gateway stand-ins (the SDKs' and the backend stand-in's order
 * check) answer unpaid unless a test says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendFixture {
    private Activity main;
    private WalletFragment wallet;
    private Intent addCashIntent;
    private AddCashActivity addCash;
    private Intent payIntent;

    @After
    public void unpay() {
        PaytmPaymentRequest.paid = false;
        PhonePe.paid = false;
        BackendStandIn.PaymentGateway.paid = false;
    }

    /** Signs in user 1, taps Add Cash on the wallet tab and Proceed with the amount it offers (₹100). */
    private PaymentActivity openPayment() {
        main = AppHost.signIn(backend, "9876543210");
        wallet = WalletTest.openWallet(main, WalletFragment.class);
        wallet.getView().findViewById(R.id.activity_my_account_btn_add_cash).performClick();
        addCashIntent = AppHost.nextIntent(main);
        addCash = (AddCashActivity) AppHost.start(addCashIntent);
        addCash.findViewById(R.id.proceed).performClick();
        payIntent = AppHost.nextIntent(addCash);
        return (PaymentActivity) AppHost.start(payIntent);
    }

    /** Taps the gateway of that name in the payment screen's list, once the list arrived. */
    private static void choose(PaymentActivity pay, String gateway) {
        RecyclerView list = pay.findViewById(R.id.cust_list_query);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AppHost.layOut(pay);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (gateway.equals(((TextView) row.findViewById(R.id.gatewaye_name)).getText().toString())) {
                row.findViewById(R.id.view_list_item).performClick();
                return;
            }
        }
        fail("no gateway " + gateway + " in " + AppHost.visibleTexts(list));
    }

    @Test
    public void paidThroughPaytmTheDepositIsCreditedAndTheWalletShowsIt() {
        PaymentActivity pay = openPayment();
        double before = backend.walletBalance("1");

        PaytmPaymentRequest.paid = true;
        BackendStandIn.PaymentGateway.paid = true;
        choose(pay, "PAYTM_WALLET");
        AppHost.returnResult(pay, payIntent, addCash);

        assertEquals(before + 100, backend.walletBalance("1"), 0.001);
        assertEquals("₹100 added to your wallet", ShadowToast.getTextOfLatestToast());
        AppHost.returnResult(addCash, addCashIntent, main);
        WalletTest.assertShows("₹1500.0", wallet.getView(), R.id.activity_my_account_tv_wallet_balance);
    }

    /** Waits until the latest toast shows the text, then checks it (so a wrong text fails with both texts). */
    private static void assertToast(String expected) {
        try {
            AppHost.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unpaidGatewayCreditsNothingEvenOnPhonePesReturn() {
        PaymentActivity pay = openPayment();
        double before = backend.walletBalance("1");

        choose(pay, "PHONEPAY");
        assertToast("Message No payment can be made here");

        // the PhonePe app opens and returns, but the gateway that the stand-in asks has no payment for the order
        PhonePe.paid = true;
        choose(pay, "PHONEPAY");
        Intent upiApp = AppHost.nextIntent(pay);
        shadowOf(pay).receiveResult(upiApp, Activity.RESULT_OK, null);
        assertToast("Payment not received: the gateway has not confirmed order ORD100002");

        assertEquals(before, backend.walletBalance("1"), 0.001);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void upiGatewayPathEndsUnpaidWithTheAppsMessage() {
        PaymentActivity pay = openPayment();
        double before = backend.walletBalance("1");

        choose(pay, "DALTEMEX");
        Activity chooser = AppHost.start(AppHost.nextIntent(pay));
        // its notice to the gateway waits a second before it is sent
        AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return chooser.isFinishing();
        });

        assertToast("Error: No UPI app found on the device Supported Apps: ");
        assertEquals("STATUS", backend.upiPaymentStatus(pay.getOrderId()));
        assertEquals(before, backend.walletBalance("1"), 0.001);
    }

    @Test
    public void upiGatewayOutOfReachStillEndsUnpaidWithTheAppsMessage() {
        PaymentActivity pay = openPayment();

        choose(pay, "DALTEMEX");
        Activity chooser = AppHost.start(AppHost.nextIntent(pay));
        backend.stop(); // the notice to the gateway finds no server
        AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return chooser.isFinishing();
        });

        assertToast("Error: No UPI app found on the device Supported Apps: ");
    }

    @Test
    public void failedLegacyPaymentShowsItsPage() {
        Activity main = AppHost.signIn(backend, "9876543210");
        double before = backend.walletBalance("1");

        // the legacy gateway's answer, as its host hands it to the result page: amount, txn id, status, message
        Activity result = AppHost.start(new Intent(main, ResponseActivity.class)
                .putExtra("RESPONSE", "VIJAYI|1|REF7|100.00|HDFC|||UPI|TXN7|INR|Failed||Declined by the bank"));

        WalletTest.assertShows("Payment Failed", result.getWindow().getDecorView(), R.id.pg_response_tv_staus);
        WalletTest.assertShows("Declined by the bank", result.getWindow().getDecorView(), R.id.pg_response_tv_message);
        assertEquals(before, backend.walletBalance("1"), 0.001);
    }
}
