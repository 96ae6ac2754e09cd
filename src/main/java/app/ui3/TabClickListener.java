/*
 * Per-tab click handler for a BottomNavigationBar: it compares its stored position with the bar's
 * field e and, only when they differ, passes the position to the bar's method a.
 */
package app.ui3;

import android.view.View;

import com.eightbitlab.bottomnavigationbar.BottomNavigationBar;

public final class TabClickListener implements View.OnClickListener {

    public final BottomNavigationBar bar;
    public final int position;

    public TabClickListener(final BottomNavigationBar bottomNavigationBar, final int position) {
        this.bar = bottomNavigationBar;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Clicking the tab that is already selected
        if (this.position == this.bar.e) {
            // The result is discarded; the call throws NullPointerException when p is null.
            this.bar.p.getClass();
            return;
        }
        this.bar.a(this.position);
        this.bar.i.getClass();
    }
}
