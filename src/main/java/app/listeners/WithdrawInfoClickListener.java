package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.WithdrawActivity;

/**
 * "More info" on the withdraw screen: opens the TDS information page chosen in onCreate
 * (tdsInfoUrl) in an in-app {@link BrowsePageActivity}.
 */
public final class WithdrawInfoClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawInfoClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BrowsePageActivity.class);
        intent.putExtra("title", "Information on TDS");
        intent.putExtra("url", activity.tdsInfoUrl);
        activity.startActivity(intent);
    }
}
