package com.pelrorex.vijayibhawa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.pelrorex.vijayibhawa.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.AppHost;
import testing.BackendFixture;

/**
 * The app's start, as the README's start command runs it: the launcher intent of the manifest, the
 * splash, then the screen it routes to, printed with its visible texts and drawn to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendFixture {
    @Test
    public void theLauncherShowsTheSplashThenRoutesASignedOutUserToLogin() throws Exception {
        Activity splash = AppHost.start(AppHost.launchIntent());
        assertEquals(SplashActivity.class, splash.getClass());
        AppHost.show("splash", splash, new File("target/app-start-splash.png"));

        Activity next = AppHost.followNext(splash);
        assertEquals(LoginActivity.class, next.getClass());
        AppHost.show("screen on show", next, new File("target/app-start.png"));
    }
}
