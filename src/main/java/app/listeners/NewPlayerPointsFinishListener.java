/*
 * Click handler that finishes NewPlayerPoints, closing that screen and returning to the one
 * beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewPlayerPoints;

public final class NewPlayerPointsFinishListener implements View.OnClickListener {
    public final NewPlayerPoints activity;

    public NewPlayerPointsFinishListener(NewPlayerPoints newPlayerPoints) {
        this.activity = newPlayerPoints;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
