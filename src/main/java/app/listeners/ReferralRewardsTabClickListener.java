package app.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.rewards.ui.RewardsShopFragment;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.vijayibhawa.R;

public final class ReferralRewardsTabClickListener implements View.OnClickListener {


    public final ReferralRewards activity;

    public ReferralRewardsTabClickListener(ReferralRewards activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleText.setVisibility(View.GONE);
        activity.rewardsList.setVisibility(View.GONE);
        activity.rewardsShopText.setBackgroundResource(R.drawable.tab_bg);
        activity.myRewardsText.setBackgroundColor(Color.TRANSPARENT);
        activity.myRewardsText.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.rewardsShopText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        activity.fragmentHolder = new androidx.fragment.app.a_2(fragmentManager);
        activity.fragmentHolder.l(R.anim.slide_in_left, 0,0, R.anim.slide_in_right);
        activity.fragmentHolder.k(R.id.linearLayout2, new RewardsShopFragment(),null);
        activity.fragmentHolder.e(false);
    }
}
