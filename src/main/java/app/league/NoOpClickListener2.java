/*
 * Click handler with an empty body, so clicks on its view do nothing.
 */
package app.league;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }

}
