/*
 * Checks that registration is refused: first by the app's own checks on the mobile number and the
 * consent box before any request, then by the server for a mobile already registered. Each test
 * opens the login screen from the launcher and taps register now. It fills in the same name and
 * email, varying only the mobile and the consent before tapping register. Refusal is shown by the
 * toast text, by no OTP recorded at the backend for that number, and by no next activity started.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vijayibhawa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Registration refused: the app's own checks before anything is sent, and the server's. */
@RunWith(RobolectricTestRunner.class)
public class RegisterErrorsTest extends BackendFixture {
    /**
     * Set by openRegistration before each test; every fillIn call acts on it.
     */
    private Activity register;

    @Before
    public void openRegistration() {
        // The launcher activity hands over to login, and that start is followed to get the login
        // screen.
        Activity login = AppHost.followNext(AppHost.start(AppHost.launchIntent()));
        login.findViewById(R.id.ll_regiter_now).performClick();
        register = AppHost.followNext(login);
    }

    private void fillIn(String mobile, boolean consent) {
        ((TextView) register.findViewById(R.id.register_edt_name)).setText("New Player");
        ((TextView) register.findViewById(R.id.register_edt_emailid)).setText("new.player@example.com");
        ((TextView) register.findViewById(R.id.register_edt_mobile)).setText(mobile);
        ((CheckBox) register.findViewById(R.id.register_chk_tc)).setChecked(consent);
        register.findViewById(R.id.profile_btn_register).performClick();
    }

    @Test
    public void aMobileNotStartingWith6To9IsRefusedByTheApp() {
        // A leading 5 is outside 6 to 9, so the app refuses the number locally.
        fillIn("5123456789", true);

        assertEquals(register.getString(R.string.error_mobile), ShadowToast.getTextOfLatestToast());
        // No OTP recorded for the number shows that no request reached the backend.
        assertNull(backend.lastOtp("5123456789"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void withoutConsentNothingIsSent() {
        fillIn("9812345670", false);

        assertEquals("Please accept the condition", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastOtp("9812345670"));
    }

    @Test
    public void anAlreadyRegisteredMobileGetsTheServersMessageAndNoOtpScreen() {
        // 9876543210 is a mobile the seed already holds, so only the server can refuse it.
        fillIn("9876543210", true);

        // The toast appears only after the network round trip, so it is waited for.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
