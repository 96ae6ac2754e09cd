package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.models.City;

/**
 * A city row in the Edit Profile drawer: the tapped city fills the city field and the drawer
 * closes, as EditProfileStateSelectListener does for a state.
 */
public final class CitySelectListener implements View.OnClickListener {
    public final EditProfile activity;
    public final City city;

    public CitySelectListener(EditProfile editProfile, City city) {
        this.activity = editProfile;
        this.city = city;
    }

    @Override
    public void onClick(View view) {
        EditProfile ctx = this.activity;
        ctx.cityField.setText(this.city.name);
        ctx.drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
