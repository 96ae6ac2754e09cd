/*
 * Handles a pick from the state list in the profile editor's right-hand drawer. It writes the
 * chosen state's name and id into EditProfile, empties the city field so no city from the old
 * state remains, and closes the drawer. It then asks get_city.php for that state's cities, sending
 * the session key and state id as form data.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.network2.ApiConfig;
import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.models.City;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditProfileStateSelectListener implements View.OnClickListener {
    public final EditProfile activity;
    public final State state;

    public EditProfileStateSelectListener(EditProfile editProfile, State state2) {
        this.activity = editProfile;
        this.state = state2;
    }

    @Override
    public void onClick(View view) {
        EditProfile ctx = this.activity;
        TextView textView = ctx.stateField;
        State state2 = this.state;
        textView.setText(state2.name);
        ctx.stateId = state2.id;
        ctx.cityField.getText().clear();
        ctx.drawerLayout.closeDrawer(Gravity.RIGHT);
        String str = "" + state2.id;
        ctx.getClass();
        // The body is form-encoded; for example, state id 7 gives api_key=<session
        // key>&state_id=7, with the id turned into text by concatenating it with an empty string.
        String str2 = "api_key=" + Profile.getSessionKey() + "&state_id=" + str;
        // The reply refills the shared city list that the city slider shows.
        new ApiHelper(ctx, "get_city.php", 0, str2, true, (response, requestCode) -> {
            try {
                // The shared list is cleared before parsing, so if one city entry fails to parse,
                // the list keeps only the cities read before the failure.
                ApiConfig.cities.clear();
                JSONArray cityList = response.getJSONArray("city");
                for (int i = 0; i < cityList.length(); i++) {
                    JSONObject object = cityList.getJSONObject(i);
                    City city = new City();
                    city.id = object.getInt("id");
                    city.name = object.getString("city");
                    ApiConfig.cities.add(city);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }).execute();
    }
}
