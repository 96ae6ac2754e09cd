package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelrorex.vijayibhawa.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener
{
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // 3 is Gravity.LEFT, used by all three drawer calls. A null view goes to the else branch,
        // the same as a failed check.
        View drawer = this.activity.drawerLayout.e(3);
        if (drawer != null && DrawerLayout.n(drawer))
        {
            this.activity.drawerLayout.b(3);
        }
        else
        {
            this.activity.drawerLayout.r(3);
        }
    }
}
