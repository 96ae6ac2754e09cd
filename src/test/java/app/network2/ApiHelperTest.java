/*
 * Checks that signing in while the backend is down ends in the app's connection-error toast, with
 * the login screen kept and no next screen started.
 */
package app.network2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.vijayibhawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import testing.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    @Test
    public void aBackendThatCannotBeReachedShowsTheErrorAndCallsNoScreen() {
        BackendStandIn backend = AppHost.startBackend();
        Activity login = AppHost.followNext(AppHost.start(AppHost.launchIntent()));
        // The backend is stopped once the launch has routed to login, so the sign-in request meets
        // a backend that is down.
        backend.stop();

        ((android.widget.TextView) login.findViewById(R.id.login_ed_username)).setText("9876543210");
        login.findViewById(R.id.login_btn_login).performClick();

        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not reach the server, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }
}
