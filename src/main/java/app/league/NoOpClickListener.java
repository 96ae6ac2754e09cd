/*
 * Click listener whose onClick does nothing, so a view given it takes clicks without any effect.
 */
package app.league;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
