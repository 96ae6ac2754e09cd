/*
 * Covers OTP sign-in failures from the login screen, which is opened fresh from the launcher
 * before each test. The login button's enabled state follows the number's length. A blank number
 * is refused by the app itself, while an unknown number and a wrong OTP are refused by the server.
 * Server refusals are awaited through the main looper, then checked by toast text and by which
 * screen is left standing.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.vijayibhawa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Sign-in by OTP where it goes wrong: the number typed, an unknown user, a wrong OTP. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorsTest extends BackendFixture {
    /**
     * The login screen, reached from the launcher before each test.
     */
    private Activity login;

    @Before
    public void openLogin() {
        login = AppHost.followNext(AppHost.start(AppHost.launchIntent()));
    }

    private void typeNumber(String number) {
        ((TextView) login.findViewById(R.id.login_ed_username)).setText(number);
    }

    @Test
    public void anEmptyOrShortNumberLeavesLoginDisabled() {
        // Nine digits, one short of ten, keep the button disabled; ten digits enable it.
        typeNumber("987654321");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        typeNumber("");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        typeNumber("9876543210");
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());
    }

    @Test
    public void aBlankNumberGetsTheAppsMessageAndNoOtp() {
        // Ten spaces match the length of a number but hold no digits. The app's own check answers
        // with R.string.error_username, and no screen starts.
        typeNumber("          ");
        login.findViewById(R.id.login_btn_login).performClick();

        assertEquals(login.getString(R.string.error_username), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnknownNumberShowsTheServersMessageAndStaysOnLogin() {
        typeNumber("9000000099");
        login.findViewById(R.id.login_btn_login).performClick();

        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The message names the typed number, so it comes from the server's reply.
        assertEquals("No account found for 9000000099. Please register first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongOtpKeepsTheOtpScreenWithTheMessage() {
        typeNumber("9876543210");
        login.findViewById(R.id.login_btn_login).performClick();
        Activity otp = AppHost.start(AppHost.nextIntent(login));
        // Picks a code certain to differ from the one the backend issued: 000000, or 111111 if
        // 000000 was the issued code.
        String wrong = "000000".equals(backend.lastOtp("9876543210")) ? "111111" : "000000";
        // enterOtp only fills the six boxes; the app submits once the sixth is filled.
        AppHost.enterOtp(otp, wrong);

        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // The OTP screen stays open after the refusal, whereas a correct code finishes it, as
        // AppHost.signIn waits for.
        assertFalse(otp.isFinishing());
    }
}
