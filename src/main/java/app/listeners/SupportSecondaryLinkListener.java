/*
 * Click handler on SupportActivity that opens telegramUrl through a VIEW intent. If the first
 * start throws, the catch block makes the same start again with the same URI. Any exception from
 * that second attempt is not caught and leaves onClick.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class SupportSecondaryLinkListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportSecondaryLinkListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void onClick(View view) {
        SupportActivity supportActivity = this.activity;
        try {
            supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(supportActivity.telegramUrl)));
        } catch (Exception e) {
            supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(supportActivity.telegramUrl)));
        }
    }
}
