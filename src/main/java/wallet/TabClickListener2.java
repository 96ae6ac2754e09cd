package wallet;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.rewards.ui.RewardsShopFragment;

import com.vijayibhawa.R;

/**
 * Switches the referral screen to the rewards shop tab. It hides the rewards list and title,
 * restyles both tab labels, and starts a transaction on linearLayout2 with a new
 * RewardsShopFragment.
 */
public final class TabClickListener2 implements View.OnClickListener {

  public final ReferralFragment fragment;

  public TabClickListener2(ReferralFragment referralFragment) {
    this.fragment = referralFragment;
  }

  @Override
  public final void onClick(View view) {
    ReferralFragment referralFragment = this.fragment;
    referralFragment.titleText.setVisibility(View.GONE);
    referralFragment.rewardsRecycler.setVisibility(View.GONE);
    referralFragment.rewardsShopText.setBackgroundResource(R.drawable.tab_bg);
    referralFragment.myRewardsText.setBackgroundColor(Color.TRANSPARENT);
    referralFragment.myRewardsText.setTextColor(referralFragment.y().getColor(R.color.gray));
    referralFragment.rewardsShopText.setTextColor(referralFragment.y().getColor(R.color.colorPrimary));
    FragmentManager e = referralFragment.q().getSupportFragmentManager();
    e.getClass();
    // A new transaction is built on every tap and kept in the fragment's transaction field.
    referralFragment.transaction = new androidx.fragment.app.a_2(e);
    referralFragment.transaction.l(R.anim.slide_in_left, 0, 0, R.anim.slide_in_right);
    referralFragment.transaction.k(R.id.linearLayout2, new RewardsShopFragment(), null);
    referralFragment.transaction.e(false);
  }
}
