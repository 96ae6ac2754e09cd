package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.vijayibhawa.R;

import wallet.ProfileFragment;

/**
 * Drawer header photo of the main screen: closes the drawer and shows the profile in the main
 * screen's fragment area, titled "My Profile" (onBackPressed of MainActivity restores the title).
 */
public final class OpenProfileAltListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenProfileAltListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        activity.titleIcon.setVisibility(View.GONE);
        activity.titleText.setText(R.string.my_profile);
        activity.titleText.setVisibility(View.VISIBLE);
        activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        activity.fragmentTransaction.replace(R.id.frame_layout, new ProfileFragment(), "Profile");
        activity.fragmentTransaction.commit();
    }
}
