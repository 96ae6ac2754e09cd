/*
 * Drives the main screen's toolbar menu and right-hand drawer into four destinations and checks
 * each against the backend fixture's data: notifications, the offer list with one offer's detail,
 * a static page in the browser screen, and support's e-mail intent. The drawer helper runs a menu
 * item's action and follows the activity it starts. The text helpers collect every visible string
 * in an activity's window, and the waits poll until asynchronous replies have filled the screen.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.vijayibhawa.R;

import app.network2.ApiConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;
import testing.BackendFixture;

/** Notifications, offers, a static page and support, as the main screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends BackendFixture {
    @Test
    public void theNotificationsMenuListsTheStandInsNotificationsAndClearsTheUnreadCount() {
        Activity main = AppHost.signIn(backend, "9876543210");
        // Seeding an unread count of 3 makes the later check for 0 prove that opening the
        // notifications screen cleared it.
        main.getSharedPreferences("NOTIFICATION_COUNT", Context.MODE_PRIVATE).edit().putInt("notificationCount", 3).apply();

        shadowOf(main).clickMenuItem(R.id.action_notifications);
        Activity notifications = AppHost.followNext(main);

        assertEquals(NotificationActivity.class, notifications.getClass());
        // The list arrives asynchronously, so the test polls for one known title before reading
        // any other.
        waitForText(notifications, "Mega Contest");
        assertTrue(texts(notifications).contains("Welcome"));
        // Preferences are looked up by name per application, so the value the notifications screen
        // wrote is visible through the main activity.
        assertEquals(0, main.getSharedPreferences("NOTIFICATION_COUNT", Context.MODE_PRIVATE).getInt("notificationCount", -1));
    }

    @Test
    public void theOffersMenuListsOffersAndOpensOneWithItsText() {
        Activity main = AppHost.signIn(backend, "9876543210");

        shadowOf(main).clickMenuItem(R.id.menu_offer);
        Activity offers = AppHost.followNext(main);
        assertEquals(OffersActivity.class, offers.getClass());
        // Waiting for the title also means row 0 is bound; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        waitForText(offers, "Deposit bonus");
        ((RecyclerView) offers.findViewById(R.id.recyle_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.image_card).performClick();
        Activity offer = AppHost.followNext(offers);

        assertEquals(OfferDescriptionActivity.class, offer.getClass());
        // The detail screen shows both the offer's title and its full description.
        assertTrue(texts(offer).contains("Deposit bonus"));
        assertTrue(texts(offer).contains("Use WELCOME100 on your first deposit."));
    }

    @Test
    public void aDrawerPageOpensInTheBrowserScreenWithItsTitle() {
        Activity page = drawer(AppHost.signIn(backend, "9876543210"), R.id.howtoplay);

        assertEquals(BrowsePageActivity.class, page.getClass());
        assertEquals("How to play", ((TextView) page.findViewById(R.id.toolbarTitleTv)).getText().toString());
        // The expected URL is the configured how-to-play address, loaded by the browser screen
        // itself.
        assertEquals(ApiConfig.howToPlayUrl, shadowOf((WebView) page.findViewById(R.id.pointing_system_webview)).getLastLoadedUrl());
    }

    @Test
    public void supportWritesAnEmailToTheStandInsSupportAddress() {
        Activity support = drawer(AppHost.signIn(backend, "9876543210"), R.id.support);
        assertEquals(SupportActivity.class, support.getClass());
        assertTrue(texts(support).contains("Hello Test Player, Need Help?"));
        // The email row is tapped only after the latest dialog has closed, once support has
        // finished loading the greeting.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        support.findViewById(R.id.emailLayout).performClick();

        Intent mail = AppHost.nextIntent(support);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL must hold exactly one recipient, the support address the backend fixture
        // serves.
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * performIdentifierAction runs the drawer item's action as a tap would, without opening the
     * drawer; flag 0 adds no extra behaviour.
     */
    private static Activity drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.cust_right_drawer)).getMenu().performIdentifierAction(item, 0);
        return AppHost.followNext(main);
    }

    private static List<String> texts(Activity activity) {
        // The decor view covers the toolbar as well as the content, so titles count as text too.
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void waitForText(Activity activity, String text) {
        // Polls until the text is visible anywhere in the window.
        AppHost.waitFor(() -> texts(activity).contains(text));
    }
}
