package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.NewPlayerPoints;

public final class PlayerPointsOpenListener implements View.OnClickListener {
    public final ContestViewActivity activity;

    public PlayerPointsOpenListener(ContestViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the live and result screens pass the displayed start time; all others send an empty
        // time. from and matchId are static, so they hold the last values set; a null
        // from throws.
        if (ContestViewActivity.from.equalsIgnoreCase("JoinedLiveFragment1") || ContestViewActivity.from.equalsIgnoreCase("ResultFragment")) {
            intent = new Intent(activity, NewPlayerPoints.class);
            intent.putExtra("match_id", ContestViewActivity.matchId);
            intent.putExtra("time", activity.matchStartDateTime.getText().toString());
        } else {
            intent = new Intent(activity, NewPlayerPoints.class);
            intent.putExtra("match_id", ContestViewActivity.matchId);
            intent.putExtra("time", "");
        }
        activity.startActivity(intent);
    }
}
