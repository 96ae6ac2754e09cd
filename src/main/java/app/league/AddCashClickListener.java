/*
 * Closes the league fragment's dialog and opens AddCashActivity for a result under request code
 * 102. It passes an empty amount and the source tag NewLeagueActivity.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;

public final class AddCashClickListener implements View.OnClickListener {

    public final LeagueFragment fragment;

    public AddCashClickListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), AddCashActivity.class);
        intent.putExtra("amount", "");
        intent.putExtra("from", "NewLeagueActivity");
        // Started from the fragment, so the result comes back to the fragment's onActivityResult
        // under code 102.
        fragment.startActivityForResult(intent, 102, null);
    }
}
