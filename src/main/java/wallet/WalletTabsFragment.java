package wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vijayibhawa.R;

import app.listeners.FragmentTabPagerAdapter;

/**
 * Wallet screen with two tabs, user wallet and affiliate wallet, each a fragment in the ViewPager.
 */
public class WalletTabsFragment extends androidx.fragment.app.q_2
{
    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public View K(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(
                R.layout.activity_my_account, container, false);
    }

    @Override
    public void X(View view) {

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Linked before the adapter is set; TabLayout follows adapter changes, so the titles
        // appear once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setVisibility(View.VISIBLE);

        ViewPager viewPager = this.viewPager;
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(s(), 1);

        // The order of addFragment calls sets the tab order.
        adapter.addFragment(new WalletFragment(), "User Wallet");
        adapter.addFragment(new AffiliateFragment(),"Affiliate Wallet");

        viewPager.setAdapter(adapter);


    }
}
