/*
 * Switches a rewards screen to its my-rewards tab. It hides the title and list, marks myRewards as
 * the selected tab and dims the shop tab. On each click it replaces the content of linearLayout2
 * with a new MyRewardsFragment.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.vijayibhawa.R;

import app.rewards.ui.MyRewardsFragment;

public final class RewardsTabClickListener implements View.OnClickListener
{
    public final ReferralRewards activity;

    public RewardsTabClickListener(ReferralRewards activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

            activity.title_tv.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.myRewards.setBackgroundResource(R.drawable.tab_bg);
            // Colour 0 is fully transparent, which clears the shop tab's highlight.
            activity.rewards_shop_tv.setBackgroundColor(0);
            activity.rewards_shop_tv.setTextColor(activity.getResources().getColor(R.color.gray));
            activity.myRewards.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            activity.fragmentTransaction = fragmentManager.beginTransaction();
            // Enter slides in from the right. The zeros mean no exit and no pop-enter animation.
            activity.fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_in_left);

            MyRewardsFragment selectionTab = new MyRewardsFragment();
            activity.fragmentTransaction.replace(R.id.linearLayout2, selectionTab, null);
            activity.fragmentTransaction.commit();

    }


}
