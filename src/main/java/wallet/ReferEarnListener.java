/*
 * Opens the refer-and-earn screen from the profile fragment when its view is tapped.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ReferEarnListener implements View.OnClickListener {
  public final ProfileFragment fragment;

  public ReferEarnListener(ProfileFragment profileFragment) {
    this.fragment = profileFragment;
  }

  @Override
  public final void onClick(View view) {
    ProfileFragment profileFragment = this.fragment;
    FragmentActivity activity = profileFragment.getActivity();
    Intent intent = new Intent(activity, ReferEarnActivity.class);
    // Starts with the default transition, because no overridePendingTransition follows.
    profileFragment.startActivity(intent);
  }
}
