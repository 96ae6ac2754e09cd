/*
 * Sends a plain-text send intent addressed to the activity's support email, pointing it at a
 * matching mail activity when one is installed.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

import java.util.List;

public final class EmailSupportListener implements View.OnClickListener {
    public final SupportActivity activity;

    public EmailSupportListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
        String[] emailReceiver = new String[]{activity.supportEmail};
        mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailReceiver);
        mailIntent.setType("text/plain");
        List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(mailIntent, 0);
        // An activity matches on a package ending in ".gm" or a class name containing "gmail";
        // case is ignored only for the class name.
        ResolveInfo best = null;
        // Prefer the last Gmail activity found
        for (final ResolveInfo info : resInfos)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        // Without a match the intent stays implicit and the platform chooses the handling app.
        if (best != null)
            mailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        activity.startActivity(mailIntent);
    }
}
