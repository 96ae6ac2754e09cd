package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.vijayibhawa.R;

/**
 * Drawer toggle of the main screen: the toggle moves its arrow drawable with the drawer, and
 * opening or closing the drawer refreshes the activity's menu.
 */
public final class MainDrawerListener extends ActionBarDrawerToggle {
    public final DrawerArrowDrawable arrowDrawable;
    /**
     * Activity whose options menu is invalidated when the drawer opens or closes.
     */
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The up indicator goes on the toolbar if one is given, else on the activity's action
        // bar. The descriptions name the next action: the close text while open, the open text
        // while closed.
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.activity = mainActivity;
        this.arrowDrawable = getDrawerArrowDrawable();
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
