/*
 * Click handler on SupportActivity that opens a link through a VIEW intent. It first tries
 * youTubeScheme, and if that start throws, for example because no installed app handles the
 * scheme, it falls back to youTubeUrl. An exception from the fallback is not caught.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class SupportPrimaryLinkListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportPrimaryLinkListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void onClick(View view) {
        SupportActivity supportActivity = this.activity;
        try {
            supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(supportActivity.youTubeScheme)));
        } catch (Exception e) {
            supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(supportActivity.youTubeUrl)));
        }
    }
}
