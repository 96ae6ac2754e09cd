/*
 * Checks the main screen after sign-in: each sport tab's page lists only its own matches, and a
 * tap on a banner in the first tab's carousel opens the browser screen. Each test lays out the
 * activity so the pager's pages get views, then finds a known team row before acting. The page
 * helper reaches a tab's page through the adapter behind the top ViewPager.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vijayibhawa.R;

import app.listeners.FragmentTabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;
import testing.BackendFixture;

/** The main screen's sport tabs and banner carousel. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends BackendFixture {
    @Test
    public void swipingToKabaddiListsKabaddisMatches() {
        Activity main = AppHost.signIn(backend, "9123456780");
        AppHost.layOut(main);
        // Finding this row first means the swipe starts from a first page that has already shown
        // its matches.
        AppHost.rowWith(page(main, 0), "HWK");

        // a swipe ends by setting the pager's page, as here
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, true);
        // Laying out again lets the second tab's page build its views before the test reads them.
        AppHost.layOut(main);

        AppHost.rowWith(page(main, 1), "THN");
        // The second page must not carry the first tab's team, so each tab keeps its own list.
        assertFalse(AppHost.visibleTexts(page(main, 1)).contains("HWK"));
    }

    @Test
    public void anOtherBannerOpensItsPage() {
        Activity main = AppHost.signIn(backend, "9123456780");
        AppHost.layOut(main);
        AppHost.rowWith(page(main, 0), "HWK");
        ViewPager banners = page(main, 0).findViewById(R.id.main_grid_vf_banner);

        // Jumping without animation makes the third banner (index 2) the shown page once the
        // activity is laid out again.
        banners.setCurrentItem(2, false);
        AppHost.layOut(main);
        AppHost.shownPage(banners).findViewById(R.id.viewpager_image).performClick();
        Activity page = AppHost.followNext(main);

        assertEquals(BrowsePageActivity.class, page.getClass());
        assertEquals("Details", ((TextView) page.findViewById(R.id.toolbarTitleTv)).getText().toString());
        // The web view loads the banner's image link, not a separate page link.
        assertEquals("http://127.0.0.1/img/banner_play.png",
                shadowOf((WebView) page.findViewById(R.id.pointing_system_webview)).getLastLoadedUrl());
    }

    /** The view of the sport tab's page. */
    private static View page(Activity main, int tab) {
        // Returns the fragment's view for the tab index, which stays null until that page has been
        // created and laid out, so callers lay out first.
        ViewPager pager = main.findViewById(R.id.viewpager);
        return ((FragmentTabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }
}
