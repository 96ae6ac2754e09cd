/*
 * Checks the plain sign-in path: signing in by OTP as seeded user 9876543210 ends on MainActivity.
 * The main screen then shows match data from the backend, seen once any visible text contains the
 * seed's tournament name or team short name.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.vijayibhawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendFixture {
    @Test
    public void signInByOtpLandsOnTheMainScreenWithTheStandInsMatches() {
        Activity main = AppHost.signIn(backend, "9876543210");

        assertEquals(MainActivity.class, main.getClass());
        AppHost.waitFor(() -> AppHost.visibleTexts(main.getWindow().getDecorView()).stream()
                .anyMatch(text -> text.contains("Coastal T20 Cup") || text.contains("HWK")));
    }
}
