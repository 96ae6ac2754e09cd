/*
 * Hosts the two wallet tabs in a pager inside this fragment. onViewCreated hides the layout's
 * toolbar, links the tab strip to the pager and installs an adapter holding the user and affiliate
 * wallet pages.
 */
package wallet;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vijayibhawa.R;

import app.listeners.FragmentTabPagerAdapter;

public class WalletTabsFragment extends Fragment
{
    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(
                R.layout.activity_my_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The tab strip is linked before the adapter is set and picks up the page titles when
        // setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setVisibility(View.VISIBLE);

        ViewPager viewPager = this.viewPager;
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getChildFragmentManager(), 1);

        // Tabs follow insertion order: the user wallet first, then the affiliate wallet.
        adapter.addFragment(new WalletFragment(), "User Wallet");
        adapter.addFragment(new AffiliateFragment(),"Affiliate Wallet");

        viewPager.setAdapter(adapter);


    }
}
