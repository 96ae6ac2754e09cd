/*
 * Opens the fantasy points page in BrowsePageActivity from the team-creation screen, with the
 * title taken from a string resource and a fixed URL.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.vijayibhawa.R;

public final class OpenPointSystemListener implements View.OnClickListener {
    public final CreateTeamNewAcitvity activity;

    public OpenPointSystemListener(CreateTeamNewAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTeamNewAcitvity activity = this.activity;
        Intent intent = new Intent(activity, BrowsePageActivity.class);
        // The title is looked up in resources on each click, so it follows the current locale.
        intent.putExtra("title", activity.getResources().getString(R.string.label_fantasy_pointing));
        intent.putExtra("url", "https://fantasy-sports.example/point-system_mobileapp.php");
        activity.startActivity(intent);
    }
}
