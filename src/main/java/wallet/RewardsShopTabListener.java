/*
 * Switches the referral page to its rewards-shop tab. It hides the reward title and grid, restyles
 * the two tab labels so the shop tab looks selected, and puts a new RewardsShopFragment into the
 * activity's container. The transaction is kept in the referral fragment's transaction field.
 */
package wallet;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.rewards.ui.RewardsShopFragment;

import com.vijayibhawa.R;

public final class RewardsShopTabListener implements View.OnClickListener {

  public final ReferralFragment fragment;

  public RewardsShopTabListener(ReferralFragment referralFragment) {
    this.fragment = referralFragment;
  }

  @Override
  public final void onClick(View view) {
    ReferralFragment referralFragment = this.fragment;
    referralFragment.titleText.setVisibility(View.GONE);
    referralFragment.rewardsRecycler.setVisibility(View.GONE);
    referralFragment.rewardsShopText.setBackgroundResource(R.drawable.tab_bg);
    referralFragment.myRewardsText.setBackgroundColor(Color.TRANSPARENT);
    referralFragment.myRewardsText.setTextColor(referralFragment.getResources().getColor(R.color.gray));
    referralFragment.rewardsShopText.setTextColor(referralFragment.getResources().getColor(R.color.colorPrimary));
    FragmentManager e = referralFragment.getActivity().getSupportFragmentManager();
    e.getClass();
    referralFragment.transaction = e.beginTransaction();
    // The arguments are enter, exit, pop-enter and pop-exit: slide_in_left on enter,
    // slide_in_right on pop exit, and 0 means no animation for the other two.
    referralFragment.transaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_in_right);
    // Replaces whatever fragment sits in the activity's linearLayout2 container, with no tag.
    referralFragment.transaction.replace(R.id.linearLayout2, new RewardsShopFragment(), null);
    referralFragment.transaction.commit();
  }
}
