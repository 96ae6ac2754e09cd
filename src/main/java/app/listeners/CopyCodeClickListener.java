/*
 * Copies the text shown in the invite activity's code view to the clipboard on click. The text is
 * read at click time, so later changes to the view are picked up.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.InviteShareActivity;

import app.common.AppHelper;

public final class CopyCodeClickListener implements View.OnClickListener {
    public final InviteShareActivity activity;

    public CopyCodeClickListener(InviteShareActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        AppHelper.copyToClipboard(activity, activity.inviteCodeText.getText().toString());
    }
}
