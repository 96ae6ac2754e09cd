/*
 * Builds and posts a notification that opens NotificationActivity when tapped, optionally showing
 * an image fetched from a URL as a big picture. show does the whole job in one pass: download,
 * pending intent, builder, channel on API 26 and up, then post. Every call posts with id 0, so a
 * new notification replaces the previous one. The download runs on the calling thread, and Android
 * disallows network access on the main thread.
 */
package app.network2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelrorex.vijayibhawa.activity.NotificationActivity;
import com.vijayibhawa.R;

import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NotificationHelper {
    public NotificationManager notificationManager;
    public PendingIntent pendingIntent;
    public NotificationCompat.Builder builder;
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final void show(String title, String text,String imgurl) {
        Context  context = this.context  ;

        Intent intent = new Intent(context, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bitmap mBitmap=null;
        // An empty URL skips the download, and a null one throws. A malformed URL or a failed
        // connection or read is logged, and the notification goes out without a picture.
        // decodeStream returns null for non-image data, which has the same effect.
        if((imgurl).length()!=0){
            try {
                URL url = new URL(imgurl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        mBitmap = BitmapFactory.decodeStream(input);
                    }
                } finally {
                    connection.disconnect();
                }
            }
            catch (IOException e) { e.printStackTrace(); }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and up the pending intent is marked mutable, and below that immutable. Request
        // code 0 with the same intent is used on every call.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        // No channel id is set at construction. On API 26 and up the id is set below; older
        // versions have no channels.
        this.builder = new NotificationCompat.Builder(context, (String)null);
        this.builder.setSmallIcon(R.drawable.bell_icn_white);


        if(mBitmap!=null){
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(mBitmap);

            this.builder.setStyle(bigPictureStyle);
        }

        this.builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        this.builder.setContentTitle(title);
        this.builder.setContentText(text);
        this.builder.setAutoCancel(true);
        this.builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        this.builder.setContentIntent(this.pendingIntent);
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (sdkInt >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists does not change its lights or vibration,
            // so edits to these settings do not reach devices that already have channel "10001".
            NotificationChannel channel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            this.builder.setChannelId("10001");
            this.notificationManager.createNotificationChannel(channel);
        }

        this.notificationManager.notify(0, this.builder.build());
    }
}
