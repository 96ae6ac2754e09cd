/*
 * Switches the referral screen to its my-rewards tab on click. It hides the title and rewards list
 * and swaps the tab background and text colours between the two tab labels. It then swaps a new
 * rewards fragment into the container with a slide animation. It writes the referral fragment's
 * shared transaction field, so that fragment must have its views bound and be attached to an
 * activity.
 */
package wallet;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.vijayibhawa.R;

import app.rewards.ui.MyRewardsFragment;

public final class TabClickListener implements View.OnClickListener
{
    public final ReferralFragment fragment;

    public TabClickListener(ReferralFragment context)
    {
        this.fragment = context;
    }

    @Override
    public void onClick(View view)
    {
        fragment.titleText.setVisibility(View.GONE);
        fragment.rewardsRecycler.setVisibility(View.GONE);
        fragment.myRewardsText.setBackgroundResource(R.drawable.tab_bg);
        fragment.rewardsShopText.setBackgroundColor(Color.TRANSPARENT);
        fragment.rewardsShopText.setTextColor(fragment.getResources().getColor(R.color.gray));
        fragment.myRewardsText.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));

        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        fragment.transaction = fragmentManager.beginTransaction();
        // Order is enter, exit, pop-enter, pop-exit; 0 means no animation for exit and pop-enter.
        fragment.transaction.setCustomAnimations(
                R.anim.slide_in_right, 0, 0, R.anim.slide_in_left
        );
        fragment.transaction.replace(R.id.linearLayout2, new MyRewardsFragment(), null);
        fragment.transaction.commit();
    }
}
