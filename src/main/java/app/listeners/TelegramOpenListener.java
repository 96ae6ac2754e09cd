/*
 * Opens the activity's supportText link in the org.telegram.messenger app when that package is
 * installed, and otherwise opens its store page with a short toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class TelegramOpenListener implements View.OnClickListener {
    public final SupportActivity activity;

    public TelegramOpenListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        SupportActivity activity = this.activity;
        PackageManager pm = activity.getPackageManager();
        try {
            // Only the lookup's exception matters: NameNotFoundException is thrown when the
            // package is absent, which selects the store branch.
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
            intent = new Intent(Intent.ACTION_VIEW);
            // supportText is parsed as a URI and the intent is pinned to that package, so no other
            // app handles it.
            intent.setData(Uri.parse(activity.supportText));
            intent.setPackage("org.telegram.messenger");
        } catch (PackageManager.NameNotFoundException nnfe) {
            // Telegram missing: send the user to the store listing instead
            Uri appUri = Uri.parse("market://details?id=org.telegram.messenger");
            intent = new Intent(Intent.ACTION_VIEW, appUri);
            Toast.makeText(activity, "Telegram not Installed", Toast.LENGTH_SHORT).show();
        }
        activity.startActivity(intent);
    }
}
