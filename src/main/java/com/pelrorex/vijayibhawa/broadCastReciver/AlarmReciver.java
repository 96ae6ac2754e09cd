/*
 * Posts a fixed high-priority notification each time its broadcast arrives, and tapping it opens
 * MainActivity in a fresh task. The notification is built first and is posted only when the
 * POST_NOTIFICATIONS permission is granted; otherwise the receiver returns without showing
 * anything.
 */
package com.pelrorex.vijayibhawa.broadCastReciver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.vijayibhawa.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class AlarmReciver extends BroadcastReceiver {

    /**
     * This is overwritten on every broadcast, so it holds only the tap action of the latest
     * notification.
     */
    public PendingIntent contentIntent;
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, MainActivity.class);
        // A receiver context is not an activity, so NEW_TASK is needed to start one, and
        // CLEAR_TASK drops any existing task so MainActivity starts at its root.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(R.string.app_name));
        // AutoCancel removes the notification once it is tapped, and DEFAULT_ALL turns on the
        // default sound, vibration and lights.
        builder.setSmallIcon(R.mipmap.vijai_title).setContentTitle("Lineups Out").setContentText("Make your team now ").setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentIntent(contentIntent).setPriority(NotificationCompat.PRIORITY_HIGH);NotificationManagerCompat Manager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The fixed id 123 means each new alarm replaces the notification left from the previous
        // one instead of adding another.
        Notification notification = builder.build();Manager.notify(123, notification);
    }
}
