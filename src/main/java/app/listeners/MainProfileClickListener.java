/*
 * Opens the profile screen from the main activity when the attached view is tapped. The listener
 * holds the activity only to use it as the launching context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class MainProfileClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainProfileClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent((Context) activity, ProfileActivity.class));

    }
}
