/*
 * Click handler on SupportActivity that opens a Twitter profile. It first tries an app-scheme URI.
 * If that start throws, for example because no installed app handles the scheme, it falls back to
 * an https address, and an exception from that second start is not caught.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class SupportTwitterClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportTwitterClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void onClick(View view) {
        Context ctx = this.activity;
        try {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("twitter://default_user?screen_name=$twitter_user_name")));
        } catch (Exception e) {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_support")));
        }
    }
}
