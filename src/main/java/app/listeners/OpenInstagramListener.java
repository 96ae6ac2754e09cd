/*
 * Opens the Instagram link from the support screen, first in the Instagram app and, failing that,
 * in any app that handles the link.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.network2.ApiConfig;
import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class OpenInstagramListener implements View.OnClickListener {
    public final SupportActivity activity;

    public OpenInstagramListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context context = activity;
        Uri uri = Uri.parse(ApiConfig.instagramUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Pinning the intent to that package makes startActivity throw ActivityNotFoundException
        // when the app is not installed.
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The fallback sends the same URL with no package set, so a browser can take it; if
            // nothing handles it, this call throws too.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.instagramUrl)));
        }
    }
}
