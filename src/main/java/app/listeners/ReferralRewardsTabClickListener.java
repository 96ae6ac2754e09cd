/*
 * Switches the referral rewards screen to its shop tab. It hides the title and list, restyles the
 * two tab labels so the shop tab looks active, and swaps a new RewardsShopFragment into the
 * content container.
 */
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
        activity.title_tv.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.rewards_shop_tv.setBackgroundResource(R.drawable.tab_bg);
        // The my-rewards tab loses its background and turns grey, while the shop tab gets the tab
        // background and the primary color.
        activity.myRewards.setBackgroundColor(Color.TRANSPARENT);
        activity.myRewards.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.rewards_shop_tv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A fresh transaction is begun on every click and kept in the activity's
        // fragmentTransaction field.
        activity.fragmentTransaction = fragmentManager.beginTransaction();
        // Slide-in-left plays on enter and slide-in-right on pop exit, while exit and pop-enter
        // get no animation (0).
        activity.fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, 0,0, R.anim.slide_in_right);
        // Replace removes whatever fragment is in the container, so repeated clicks swap in a new
        // shop fragment each time; no back stack entry is added.
        activity.fragmentTransaction.replace(R.id.linearLayout2, new RewardsShopFragment(),null);
        activity.fragmentTransaction.commit();
    }
}
