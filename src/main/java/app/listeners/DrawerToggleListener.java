package app.listeners;

import android.view.Gravity;
import android.view.View;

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
        // 3 is Gravity.LEFT, used by all three drawer calls. Without a drawer at that gravity the
        // check is false, so the else branch runs.
        if (this.activity.drawerLayout.isDrawerOpen(Gravity.LEFT))
        {
            this.activity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else
        {
            this.activity.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
