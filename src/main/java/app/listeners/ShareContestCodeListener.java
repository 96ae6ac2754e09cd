/*
 * Shares a fixed sentence carrying the activity's inviteUri as a private contest code, using a
 * plain-text send intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.InviteShareActivity;

public final class ShareContestCodeListener implements View.OnClickListener {
    public final InviteShareActivity activity;

    public ShareContestCodeListener(InviteShareActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        InviteShareActivity act = this.activity;
        // For example, an inviteUri of AB12 gives "Use this contest code AB12 to join the private
        // contest."
        String shareMessage = "Use this contest code " + act.inviteUri + " to join the private contest.";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // The send intent is started directly, without a chooser, so the system's own handler
        // selection applies.
        act.startActivity(shareIntent);
    }
}
