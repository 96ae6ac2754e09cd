package com.pelrorex.vijayibhawa.broadCastReciver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.vijayibhawa.R;

import i0.NotificationManagerCompat;
import i0.b0_2;
import i0.g0_2;

import k0.ContextCompat;

public class AlarmReciver extends BroadcastReceiver {

    public PendingIntent contentIntent;
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A receiver context has no task of its own, so NEW_TASK is required; CLEAR_TASK drops any
        // existing task so MainActivity opens fresh.
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with an equal intent returns the existing PendingIntent; FLAG_IMMUTABLE
        // is mandatory on Android 12 and later.
        contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        b0_2 builder = new b0_2(context, String.valueOf(R.string.app_name));
        builder.s.icon = R.mipmap.vijai_title;builder.e = b0_2.b("Lineups Out");builder.f = b0_2.b("Make your team now ");builder.c(true);Notification baseNotification = builder.s;baseNotification.defaults = -1;baseNotification.flags |= 1;builder.g = contentIntent;builder.j = 1;NotificationManagerCompat Manager =  new NotificationManagerCompat(context);
        // Without the runtime notification permission nothing is posted and the built notification
        // is dropped.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The fixed id 123 makes each alarm replace the previous notification instead of adding
        // another.
        Notification notification = builder.a();Bundle extras = notification.extras;if (extras != null && extras.getBoolean("android.support.useSideChannel")) {Manager.b(new g0_2(notification, context.getPackageName()));Manager.b.cancel(null, 123);} else {Manager.b.notify(null, 123, notification);}
    }
}
