/*
 * Closes LeagueActivity's joinDialog, then opens AddCashActivity with an empty amount and from set
 * to LeagueActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;

public final class LeagueAddCashListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public LeagueAddCashListener(LeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.joinDialog.dismiss();
        Intent intent = new Intent(this.activity, AddCashActivity.class);
        intent.putExtra("amount", "");
        intent.putExtra("from", "LeagueActivity");
        // Request code 102 tags the result delivered back to LeagueActivity when AddCashActivity
        // finishes.
        this.activity.startActivityForResult(intent, 102);
    }
}
