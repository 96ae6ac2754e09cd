/*
 * Checks membership plans and opinion-trading questions against the backend fixture, starting each
 * screen by explicit intent after sign-in. The plan tests follow a list row into a plan, press
 * buy, then check the toast, the result code, the wallet balance and the transaction count on the
 * backend. The question tests open an ongoing event, follow a trending question to its screen, and
 * check its message, its count and its Yes and No tabs.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vijayibhawa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Membership plans and opinion-trading questions, on screens no in-app path opens. */
@RunWith(RobolectricTestRunner.class)
public class PlansAndQuestionsTest extends BackendFixture {
    @Test
    public void aMembershipPlanOpensWithItsBuyButtonForAUserWithoutOne() {
        // Sign-in stores the user the plan screens read; its returned activity is not needed.
        AppHost.signIn(backend, "9123456780");
        Activity plans = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MembershipLIstActivity.class));

        // The row is found by its visible plan name, then its view button is tapped.
        AppHost.rowWith(plans.findViewById(R.id.recylerView), "Silver").findViewById(R.id.view).performClick();
        Activity plan = AppHost.followNext(plans);

        assertEquals(MembershipActivity.class, plan.getClass());
        assertTrue(texts(plan).contains("Ten entries at Rs 15 each."));
        // The buy button shows because this user holds no plan yet.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.buyNow).getVisibility());
    }

    @Test
    public void buyNowBuysThePlanFromTheWalletAndTheListThenShowsItBought() {
        AppHost.signIn(backend, "9123456780");
        // The balance is read before buying so the change can be compared afterwards.
        double before = backend.walletBalance("2");
        Activity plan = openPlan("Silver");

        plan.findViewById(R.id.buyNow).performClick();

        // The plan screen finishes only after the purchase succeeds, so finishing is the signal to
        // check the rest.
        AppHost.waitFor(plan::isFinishing);
        assertEquals("You are now a Silver member", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());
        // The test expects the Silver purchase to take exactly 149 from the wallet, with a 0.001
        // tolerance for double arithmetic.
        assertEquals(before - 149, backend.walletBalance("2"), 0.001);
        // A freshly opened plan screen reads the membership again, so the buy button is now gone.
        assertEquals(View.GONE, openPlan("Silver").findViewById(R.id.buyNow).getVisibility());
    }

    @Test
    public void buyNowWithTooLittleBalanceShowsTheRefusalAndTakesNothing() {
        AppHost.signIn(backend, "9000000003");
        Activity plan = openPlan("Gold");

        plan.findViewById(R.id.buyNow).performClick();

        // The wait matches the exact refusal text; any other toast keeps it polling.
        AppHost.waitFor(() -> "Insufficient balance: add ₹399 to buy this plan".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(plan.isFinishing());
        // No transaction is recorded for the refused purchase.
        assertEquals(0, backend.transactionCount("3"));
    }

    private static Activity openPlan(String name) {
        // Starts a new list each call, so a call after a purchase shows the plans as the backend
        // now reports them.
        Activity plans = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MembershipLIstActivity.class));
        AppHost.rowWith(plans.findViewById(R.id.recylerView), name).findViewById(R.id.view).performClick();
        return AppHost.followNext(plans);
    }

    @Test
    public void aQuestionOpensWithItsMessageAndItsNoTabKeepsTheTabs() {
        AppHost.signIn(backend, "9123456780");
        // The event screen reads which event to show from its id and title extras.
        Activity event = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OnGoingEvent.class)
                .putExtra("id", "1").putExtra("title", "Cricket"));

        AppHost.rowWith(event.findViewById(R.id.trending_question_list), "Will Harbour Hawks score 180+?")
                .findViewById(R.id.card_id).performClick();
        Activity question = AppHost.followNext(event);
        // The question's message arrives asynchronously; the count check below runs only after it
        // has appeared.
        AppHost.waitFor(() -> texts(question).contains("Settles after the first innings."));
        assertTrue(texts(question).contains("124"));

        // tapText taps the view showing the text No, which selects that tab.
        AppHost.tapText(question.getWindow().getDecorView(), "No");

        assertTrue(texts(question).containsAll(List.of("Yes", "No", "No contests joined yet")));
        // The main content goes GONE while the Yes and No tabs and the empty-contests message stay
        // visible.
        assertEquals(View.GONE, question.findViewById(R.id.main_content).getVisibility());
    }

    @Test
    public void anEventShowsItsCategoryChips() {
        AppHost.signIn(backend, "9123456780");
        Activity event = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OnGoingEvent.class)
                .putExtra("id", "1").putExtra("title", "Cricket"));

        // The category chips and the question arrive asynchronously, so all three texts are
        // awaited together.
        AppHost.waitFor(() -> texts(event).containsAll(List.of("ALL", "CRICKET", "Will Harbour Hawks score 180+?")));
    }

    private static List<String> texts(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }
}
