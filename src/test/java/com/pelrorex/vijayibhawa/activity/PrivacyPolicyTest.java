/*
 * Builds the privacy-policy screen on its own and checks that tapping the terms row starts the
 * browser screen with the terms URL and title as extras. Unlike the other screen tests, it needs
 * no backend fixture or sign-in.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.vijayibhawa.R;

import app.network2.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void aPolicyRowOpensTheBrowserScreenWithItsTitleAndLink() {
        // setup runs the activity through create, start and resume, so its views and click
        // listeners exist before the tap.
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();

        screen.findViewById(R.id.termsLayout).performClick();

        // getNextStartedActivity returns the started intent without launching it, so only the
        // target class and extras are checked.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowsePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiConfig.termsUrl, next.getStringExtra("url"));
        assertEquals("Terms & conditions", next.getStringExtra("title"));
    }
}
