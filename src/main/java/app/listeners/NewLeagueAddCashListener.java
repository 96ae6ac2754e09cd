/*
 * Click handler in NewLeagueActivity that dismisses the activity's dialog before opening
 * AddCashActivity. It passes a preset amount string of 100 and sets from to NewLeagueActivity.
 * This is a plain start, so no result returns.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class NewLeagueAddCashListener implements View.OnClickListener {
    public final NewLeagueActivity activity;

    public NewLeagueAddCashListener(NewLeagueActivity newLeagueActivity) {
        this.activity = newLeagueActivity;
    }

    @Override
    public void onClick(View view) {
        NewLeagueActivity ctx = this.activity;
        ctx.dialog.dismiss();
        Intent intent = new Intent(ctx, AddCashActivity.class);
        intent.putExtra("amount", "100");
        intent.putExtra("from", "NewLeagueActivity");
        ctx.startActivity(intent);
    }
}
