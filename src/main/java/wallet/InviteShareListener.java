/*
 * Shares the profile's invite message as plain text through the system chooser.
 */
package wallet;

import android.content.Intent;
import android.view.View;

public final class InviteShareListener implements View.OnClickListener {
  public final ProfileFragment fragment;

  public InviteShareListener(ProfileFragment profileFragment) {
    this.fragment = profileFragment;
  }

  @Override
  public final void onClick(View view) {
    ProfileFragment profileFragment = this.fragment;
    // The DYNAMIC_LINK placeholder is replaced by the URI's text. If imageUri is null, "" + null
    // puts the word null into the message.
    String message = profileFragment.myShareMessage.replace("DYNAMIC_LINK", "" + profileFragment.imageUri);
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", "Invite Friend");
    intent.putExtra("android.intent.extra.TEXT", message);
    Intent chooser = Intent.createChooser(intent, "Share with");
    profileFragment.startActivity(chooser);
  }
}
