package app.listeners;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.vijayibhawa.R;

import app.rewards.ui.MyRewardsFragment;

/**
 * Switches to the My Rewards tab. It hides the title and list, moves the tab highlight, and loads
 * a new MyRewardsFragment into R.id.linearLayout2.
 */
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

            activity.titleText.setVisibility(View.GONE);
            activity.rewardsList.setVisibility(View.GONE);
            activity.myRewardsText.setBackgroundResource(R.drawable.tab_bg);
            activity.rewardsShopText.setBackgroundColor(0);
            activity.rewardsShopText.setTextColor(activity.getResources().getColor(R.color.gray));
            activity.myRewardsText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // A new transaction is created on every click and stored on the activity, replacing
            // the earlier one.
            activity.fragmentHolder = new BackStackRecord(fragmentManager);
            // The two 0 arguments leave the exit and pop-enter animations empty.
            activity.fragmentHolder.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_in_left);

            MyRewardsFragment selectionTab = new MyRewardsFragment();
            activity.fragmentHolder.k(R.id.linearLayout2, selectionTab, null);
            activity.fragmentHolder.e(false);

    }


}
