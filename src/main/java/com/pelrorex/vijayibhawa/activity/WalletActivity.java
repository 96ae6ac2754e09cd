package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vijayibhawa.R;

import app.listeners.FragmentTabPagerAdapter;

import wallet.AffiliateFragment;
import wallet.WalletFragment;

/**
 * The wallet as a screen of its own (drawer "My Account", the profile's wallet row): the same two
 * tabs as the wallet tab of the main screen, the user wallet and the affiliate wallet, under a
 * toolbar whose back arrow closes it.
 */
public class WalletActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /** Text of the withdraw-request information popup (WithdrawInfoTouchListener, type 0). */
    public String withdrawInfo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Account");
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        toolbar.setNavigationOnClickListener(view -> finish());
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), 1);
        // The order of addFragment calls sets the tab order.
        adapter.addFragment(new WalletFragment(), "User Wallet");
        adapter.addFragment(new AffiliateFragment(), "Affiliate Wallet");
        viewPager.setAdapter(adapter);
    }
}
