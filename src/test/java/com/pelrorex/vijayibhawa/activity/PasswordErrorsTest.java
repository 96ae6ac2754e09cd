/*
 * Exercises password recovery and change against the backend fixture's accounts. forgotPasswordFor
 * starts from the launch screen, types the number on login, opens the forgot-password screen and
 * submits it; changePasswordFromTheDrawer signs in, opens the change screen from the drawer and
 * submits the three fields. Each test then checks the toast produced by the app or the server, and
 * whether the screen stayed open or moved on.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vijayibhawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Forgotten and changed passwords: unknown numbers, accounts not yet active, wrong entries. */
@RunWith(RobolectricTestRunner.class)
public class PasswordErrorsTest extends BackendFixture {
    /**
     * Sets the text directly, with no focus or keyboard; the id must name a TextView or the cast
     * fails.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Activity forgotPasswordFor(String mobile) {
        // The launch screen forwards to another activity, and following that start gives the login
        // screen.
        Activity login = AppHost.followNext(AppHost.start(AppHost.launchIntent()));
        type(login, R.id.login_ed_username, mobile);
        login.findViewById(R.id.login_tv_forgetpassword).performClick();
        // Nothing is typed on the forgot screen, so the submit relies on the number entered on
        // login being carried over.
        Activity forgot = AppHost.followNext(login);
        forgot.findViewById(R.id.forgot_btn_submit).performClick();
        return forgot;
    }

    private Activity changePasswordFromTheDrawer(String current, String fresh, String again) {
        MainActivity main = (MainActivity) AppHost.signIn(backend, "9876543210");
        // Uses the activity's navigationView field and runs the menu item's action without opening
        // the drawer.
        main.navigationView.getMenu().performIdentifierAction(R.id.change_password, 0);
        Activity change = AppHost.followNext(main);
        type(change, R.id.change_password_ed_current, current);
        type(change, R.id.change_password_ed_new, fresh);
        type(change, R.id.change_password_ed_re_enter, again);
        change.findViewById(R.id.change_password_btn_submit).performClick();
        return change;
    }

    @Test
    public void forgotPasswordForAnUnknownNumberShowsTheServersMessage() {
        Activity forgot = forgotPasswordFor("9000000099");

        // The toast follows the server's reply, so the test waits for any toast before comparing
        // its text.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account found for 9000000099. Please register first.", ShadowToast.getTextOfLatestToast());
        // No activity was started, so an unknown number never reaches the OTP step.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void anAccountNotYetActiveGoesFromTheOtpStraightToTheNewPassword() {
        // The intent the forgot screen started is launched by hand, so the OTP screen runs as its
        // own activity.
        Intent otpIntent = AppHost.nextIntent(forgotPasswordFor("9000000003"));
        Activity otp = AppHost.start(otpIntent);
        AppHost.waitFor(() -> "OTP sent to 9000000003".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the backend fixture's record for that number.
        AppHost.enterOtp(otp, backend.lastOtp("9000000003"));

        Activity change = AppHost.followNext(otp);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        // The hidden current-password field shows that this account sets a new password without
        // giving the old one.
        assertEquals(View.GONE, change.findViewById(R.id.change_password_ed_current).getVisibility());
    }

    @Test
    public void aMismatchedReEntryIsCaughtByTheApp() {
        Activity change = changePasswordFromTheDrawer("secret123", "fresh-pass-1", "fresh-pass-2");

        // No wait is needed: the mismatch toast appears during the click, before any reply could
        // arrive.
        assertEquals("New password and re-entered password do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessageAndStays() {
        Activity change = changePasswordFromTheDrawer("not-my-password", "fresh-pass-1", "fresh-pass-1");

        // The text must match exactly; any other toast keeps the wait polling.
        AppHost.waitFor(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }
}
