/*
 * Shares the profile's invite text through a system chooser, with the DYNAMIC_LINK placeholder in
 * referralId replaced by the activity's imageUri.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;

public final class InviteShareListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public InviteShareListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity activity = this.activity;
        // Every occurrence of the placeholder is replaced, and a null imageUri becomes the text
        // "null" through the "" + concatenation.
        String inviteText = activity.referralId.replace("DYNAMIC_LINK", "" + activity.imageUri);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Invite Friend");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, inviteText);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share with"));
    }
}
