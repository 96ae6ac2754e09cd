/*
 * Runs the home screen: onCreate builds the toolbar, a side navigation drawer with a profile
 * header, a bottom navigation bar, and a tab strip over a ViewPager whose pages are
 * UpcomingMatchFragment instances, one per sport name found in ApiConfig.stateNames. Drawer taps
 * go through onDrawerItemSelected, which starts another activity or runs the logout dialog, then
 * closes the drawer. onResume refreshes the header from stored preferences and reloads the profile
 * photo. It also forwards one-shot intent extras to their screens, removing each extra so it fires
 * once. onPause undoes the receiver registration made in onResume. Back asks for confirmation
 * before the default handling runs, and onResponse stores profile fields from the request with
 * flag 0.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.pelrorex.vijayibhawa.models.Item;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.utility.CustomTabLayout;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.common.AppHelper;

import app.listeners.DrawerToggleListener;
import app.listeners.FragmentTabPagerAdapter;
import app.listeners.MainDrawerListener;
import app.listeners.MainProfileClickListener;
import app.listeners.OpenProfileListener;
import app.listeners.PageChangeDispatcher;
import app.listeners.PaddingLayoutListener;

import app.adapters.StateSpinnerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.CallbackDispatcher;

import wallet.ContestJoinedFragment;
import wallet.ProfileFragment;
import wallet.UpcomingMatchFragment;
import wallet.WalletTabsFragment;

import app.network2.ApiConfig;
import app.network2.ResponseListener;

public class MainActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Static, so the value belongs to the class and lives as long as the process, not tied to one
     * activity instance.
     */
    public static MatchItem selectedMatch;
    /**
     * One instance is built per activity and is attached to the bottom navigation view in both
     * onCreate and onResume.
     */
    public final CallbackDispatcher bottomNavListener = new CallbackDispatcher(this, 21);
    public TextView headerLabel;
    public TextView referCodeText;
    public LinearLayout headerLayout;
    /**
     * Owns the toolbar's arrow drawable, which onCreate tints white, and is installed as the
     * DrawerLayout's listener.
     */
    public MainDrawerListener drawerToggle;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only hears
     * broadcasts while the activity is in the foreground.
     */
    public BroadcastReceiver notificationReceiver;
    /**
     * onCreate sets it to the creation day at 00:03:00.000; only the time of day is fixed, the
     * date is whatever day the activity was created.
     */
    public Calendar calendar;
    /**
     * Static, so the image view from the most recently created activity is the one
     * loadProfilePhoto and the click listener work on.
     */
    public static CircularImageView headerPhoto;
    public URI photoUri;
    public TextView titleText;
    public ImageView titleIcon;
    public FragmentTransaction fragmentTransaction;
    public CustomTabLayout tabLayout;
    public ListView drawerList;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Passed to every UpcomingMatchFragment built in onCreate; it stays false unless the launching
     * intent carries "inApp".
     */
    public boolean inAppFlag = false;
    /**
     * Static text that the My Account drawer item resets to empty before opening the wallet.
     */
    public static String lastSearchText = "";

    /**
     * Shows the title icon instead of the title text, then removes each attached fragment that is
     * not an UpcomingMatchFragment, one transaction per fragment, so only the sport pages remain.
     * The commits are asynchronous, so the removals take effect when the manager runs its queued
     * transactions, not by the time this returns.
     */
    public final void removeNonTabFragments() {
        titleIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        for (Fragment tmpFragment : getSupportFragmentManager().getFragments()) {
            if (tmpFragment != null) {
                if (!(tmpFragment instanceof UpcomingMatchFragment)) {
                    FragmentTransaction ft;
                    (ft = getSupportFragmentManager().beginTransaction()).remove(tmpFragment);
                    ft.commit();
                }
            }
        }
    }

    /**
     * Turns the stored "photo" preference into a URI and has Glide load it into the static header
     * image, with default_user shown while loading and on error. The "" + prefix turns a null
     * preference into the text "null". That text, like any value without a scheme, fails URL
     * parsing. The exception is only logged, so the image is left as it was.
     */
    public final void loadProfilePhoto() {
        try {
            String url = "" + AppHelper.getStringPref("photo");
            photoUri = new URL(url).toURI();
            RequestBuilder<Drawable> request = Glide.with(this).load(photoUri.toString()).error(R.drawable.default_user);
            // AUTOMATIC leaves Glide to choose what to keep in its disk cache; dontAnimate turns
            // off the transition from the placeholder.
            request.placeholder(R.drawable.default_user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().into(headerPhoto);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        for (Fragment tmpFragment : getSupportFragmentManager().getFragments()) {
            if (tmpFragment != null) {
                if (tmpFragment instanceof ContestJoinedFragment) {
                    titleText.setText(R.string.label_my_contest);
                    titleText.setVisibility(View.VISIBLE);
                } else if (tmpFragment instanceof WalletTabsFragment) {
                    titleText.setText(R.string.my_wallet);
                    titleText.setVisibility(View.VISIBLE);
                } else if (!(tmpFragment instanceof ProfileFragment)) {
                    titleText.setText(R.string.app_name);
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setText(R.string.my_profile);
                    titleText.setVisibility(View.VISIBLE);
                }
            }
        }
        // setCancelable(false) stops Back or an outside tap from dismissing the dialog, so the
        // user has to pick Yes or No.
        AlertDialog.Builder builder;
        (builder = new AlertDialog.Builder(this)).setTitle("Exit App");
        builder.setMessage(getResources().getString(R.string.exit_app));
        builder.setCancelable(false);
        // Yes goes through performSuperBackPressed to superOnBackPressed, which calls the
        // inherited method; calling onBackPressed here would only show this dialog again.
        builder.setPositiveButton("Yes", (dialog, which) -> performSuperBackPressed(this));
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    // Runs the default back handling of the given activity.
    public static void performSuperBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Calls the superclass version, skipping this class's confirmation override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView = findViewById(R.id.cust_right_drawer);
        // The NavigationView's first two children are taken as header and footer; the footer holds
        // the version label, and both go to PaddingLayoutListener on every global layout pass.
        View header = navigationView.getChildAt(0);
        View footer = navigationView.getChildAt(1);
        TextView version = footer.findViewById(R.id.version);
        // Notification channels exist only from Android O; creating a channel with an id that
        // already exists just updates its name. The id here is the decimal text of the resource
        // id, while the visible name is the resolved string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(String.valueOf(R.string.app_name),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 03);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 0);

        // The extra is read only when present, so inAppFlag otherwise stays false;
        // getBooleanExtra's default of true applies if the extra holds a non-boolean value.
        if (getIntent().hasExtra("inApp")) {
            inAppFlag = getIntent().getBooleanExtra("inApp", true);
        }
        ViewTreeObserver vto = footer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new PaddingLayoutListener(header ,footer));

        // Looking up the app's own package should succeed; if it throws, the catch only logs and
        // the label keeps its layout text.
        try {
            version.setText("Version : " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout = findViewById(R.id.cust_drawer_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Built before the tint step because the arrow drawable being tinted is read from this
        // object.
        drawerToggle = new MainDrawerListener(
                this,
                this,
                drawerLayout,
                toolbar
        );
        // Tint the drawer arrow white
        DrawerArrowDrawable arrowDrawable = drawerToggle.arrowDrawable;
        int color = getResources().getColor(R.color.white);
        Paint paint = arrowDrawable.getPaint();
        // The paint is changed and the drawable redrawn only when its color actually differs from
        // white.
        if (color != paint.getColor()) {
            paint.setColor(color);
            arrowDrawable.invalidateSelf();
        }
        drawerToggle.syncState();
        // A null tint list shows the drawer menu icons in their own colors instead of one shared
        // tint.
        navigationView.setItemIconTintList(null);
        toolbar.setNavigationOnClickListener(new DrawerToggleListener(this));

        // These ids are looked up in the NavigationView's first header view, so they must exist in
        // that header layout; a missing id yields null and fails when the field is first used.
        View view = navigationView.getHeaderView(0);
        TextView tv = view.findViewById(R.id.nv_header_label);
        headerLabel = tv;
        referCodeText = view.findViewById(R.id.referCode);
        headerLayout = (LinearLayout) view.findViewById(R.id.nv_header);
        headerPhoto = (CircularImageView) view.findViewById(R.id.nv_header_img_photo);

        loadProfilePhoto();

        titleText = findViewById(R.id.activity_home_title);
        viewPager = findViewById(R.id.viewpager);
        // setupWithViewPager links tab selection and pager position both ways; tabs are rebuilt
        // from the pager's adapter once one is set.
        viewPager.addOnPageChangeListener(new PageChangeDispatcher(this, 3));
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIconTint(null);

        // The label is replaced only when the stored name has non-blank text; getStringPref
        // returning null would throw at trim().
        if (!AppHelper.getStringPref("name").trim().isEmpty()) {
            headerLabel.setText(AppHelper.getStringPref("name"));
        }
        referCodeText.setText(AppHelper.getStringPref("referralID"));

        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab's title names the sport the match lists are fetched for.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with no text stores the string "null", since String.valueOf is given a
                // null CharSequence.
                ApiConfig.statusMessage = String.valueOf(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // From here the toggle is told about drawer slides and open or close events.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        headerLayout.setOnClickListener(new MainProfileClickListener(this));

        titleIcon = findViewById(R.id.icon_title);
        // onResume attaches fresh listeners again for this image and the bottom navigation, after
        // this first set.
        headerPhoto.setOnClickListener(new OpenProfileListener(this));
        ((BottomNavigationView) findViewById(R.id.bottomNavigationView)).setOnNavigationItemSelectedListener(bottomNavListener);
        // Clears any non-sport fragments the fragment manager restored from an earlier instance,
        // so the screen starts on the tabs.
        removeNonTabFragments();
        notificationReceiver = new BroadcastReceiver() {
            // A push notification arrived: rebuild the menu so the notification entry is fresh.
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the menu is rebuilt, which runs onCreateOptionsMenu again; the broadcast's
                // intent is not read.
                invalidateOptionsMenu();
            }
        };

        // The contains checks below compare against these upper-case spellings, so each name added
        // here enables its tab.
        ApiConfig.stateNames.add("CRICKET");
        ApiConfig.stateNames.add("FOOTBALL");
        ApiConfig.stateNames.add("BASKETBALL");
        ApiConfig.stateNames.add("KABADDI");
        ApiConfig.stateNames.add("HOCKEY");

        AppHelper.hideKeyboard(this, new View(this));

        drawerList = (ListView) findViewById(R.id.navLV);

        // initializing list_item
        ArrayList<Item> planetsList = new ArrayList<>();
        // Labels for the drawer list adapter; tapping any row only closes the start drawer.
        planetsList.add(new Item("Camera"));
        planetsList.add(new Item("Gallery"));
        planetsList.add(new Item("Manage"));
        planetsList.add(new Item("Share"));
        planetsList.add(new Item("Send"));

        // setting the nav drawer list adapter
        final StateSpinnerAdapter adapter = new StateSpinnerAdapter(MainActivity.this,this,planetsList);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener((parent, itemView, position, id) -> drawerLayout.closeDrawer(GravityCompat.START));

        // The tab strip is hidden with one name or fewer, fixed with two or three, and scrollable
        // with four or more. With the five names added above, the size is 5, so the strip is
        // visible and scrollable.
        if (this.viewPager != null) {
            FragmentTabPagerAdapter adapter2 = new FragmentTabPagerAdapter(getSupportFragmentManager(), 0);

            tabLayout.setVisibility(View.GONE);
            if (ApiConfig.stateNames.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
                if (ApiConfig.stateNames.size() > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
            tabLayout.setTabIconTint(null);

            // Pages are added in the fixed order Cricket, Kabaddi, Basketball, Football, Hockey,
            // not the order of stateNames. Each gets the index ApiConfig.getStateIndex returns for
            // its mixed-case name, plus inAppFlag.
            if (ApiConfig.stateNames.contains("Cricket".toUpperCase()))
                adapter2.addFragment(new UpcomingMatchFragment(ApiConfig.getStateIndex("Cricket"),inAppFlag), "Cricket");
            if (ApiConfig.stateNames.contains("Kabaddi".toUpperCase()))
                adapter2.addFragment(new UpcomingMatchFragment(ApiConfig.getStateIndex("Kabaddi"),inAppFlag), "Kabaddi");
            if (ApiConfig.stateNames.contains("Basketball".toUpperCase()))
                adapter2.addFragment(new UpcomingMatchFragment(ApiConfig.getStateIndex("Basketball"),inAppFlag), "Basketball");
            if (ApiConfig.stateNames.contains("Football".toUpperCase()))
                adapter2.addFragment(new UpcomingMatchFragment(ApiConfig.getStateIndex("Football"),inAppFlag), "Football");
            if (ApiConfig.stateNames.contains("Hockey".toUpperCase()))
                adapter2.addFragment(new UpcomingMatchFragment(ApiConfig.getStateIndex("Hockey"),inAppFlag), "Hockey");

            // Setting the adapter makes the linked TabLayout rebuild its tabs from the adapter, so
            // the tab icons and texts have to be set after this.
            viewPager.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();

            // Positions 0 to 4 must match the order pages were added above; getTabAt returns null
            // past the last tab, so these calls need all five tabs to exist.
            tabLayout.getTabAt(0).setIcon(R.drawable.cricket);
            tabLayout.getTabAt(0).setText("Cricket");
            tabLayout.getTabAt(1).setIcon(R.drawable.kabaddi);
            tabLayout.getTabAt(1).setText("Kabaddi");
            tabLayout.getTabAt(2).setIcon(R.drawable.basketball);
            tabLayout.getTabAt(2).setText("Basketball");
            tabLayout.getTabAt(3).setIcon(R.drawable.football);
            tabLayout.getTabAt(3).setText("Football");
            tabLayout.getTabAt(4).setIcon(R.drawable.hockey);
            tabLayout.getTabAt(4).setText("Hockey");
        }
    }

    /**
     * Side-drawer item: opens the page the item names (static pages in BrowsePageActivity), or for
     * Logout asks Yes/No first. The drawer is closed afterwards.
     */
    public final boolean onDrawerItemSelected(MenuItem menuItem) {
        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.id.Legalities:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", "Legalities");
                intent.putExtra("url", ApiConfig.legalitiesUrl);
                break;
            case R.id.affiliate_program:
                intent = new Intent(this, Affiliate_Program.class);
                break;
            case R.id.change_password:
                Intent passwordIntent = new Intent(this, ChangePasswordActivity.class);
                passwordIntent.putExtra("from", "More");
                intent = passwordIntent;
                break;
            case R.id.dailyWinner:
                intent = new Intent(this, RankingActivity.class);
                break;
            case R.id.fantasy_points:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", getResources().getString(R.string.label_fantasy_pointing));
                intent.putExtra("url", "https://fantasy-league.example/point-system_mobileapp.php");
                break;
            case R.id.howtoplay:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", getResources().getString(R.string.label_how_to_play));
                intent.putExtra("url", ApiConfig.howToPlayUrl);
                break;
            case R.id.invite_friends:
                intent = new Intent(this, ReferEarnActivity.class);
                break;
            case R.id.kyc:
                Intent verifyIntent = new Intent(this, VerifyActivity.class);
                verifyIntent.addFlags(335544320);
                intent = verifyIntent;
                break;
            case R.id.leaderBorad:
                intent = new Intent(this, RankingActivity.class);
                break;
            case R.id.logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Logout");
                builder.setMessage(getResources().getString(R.string.sign_out_app));
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    // Stored login data and the cached profile are cleared before the login
                    // screen starts, in a new task so Back cannot return here.
                    AppHelper.clearLoginPrefs();
                    Profile.clearInstance();
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    finish();
                });
                builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                builder.create().show();
                break;
            case R.id.my_account:
                // Clears the static search text so the next screen starts without it.
                MainActivity.lastSearchText = "";
                intent = new Intent(this, WalletActivity.class);
                break;
            case R.id.my_offer:
                intent = new Intent(this, OffersActivity.class);
                break;
            case R.id.privacy_policy:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", getResources().getString(R.string.label_privacy_policy));
                intent.putExtra("url", ApiConfig.privacyPolicyUrl);
                break;
            case R.id.referral_rewards:
                intent = new Intent(this, ReferralRewards.class);
                break;
            case R.id.support:
                intent = new Intent(this, SupportActivity.class);
                break;
            case R.id.terms_conditions:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", getResources().getString(R.string.label_terms_condition));
                intent.putExtra("url", ApiConfig.termsUrl);
                break;
            case R.id.tv_faq:
                intent = new Intent(this, BrowsePageActivity.class);
                intent.putExtra("title", getResources().getString(R.string.faq));
                intent.putExtra("url", ApiConfig.faqUrl);
                break;
        }
        // Ids not listed and the logout case leave intent null, so nothing is started, but the
        // drawer still closes.
        if (intent != null) {
            startActivity(intent);
        }
        drawerLayout.closeDrawers();
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so each resume adds one registration that the next
        // pause removes.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("pushNotification"));
        int notificationCount = getSharedPreferences("NOTIFICATION_COUNT", 0).getInt("notificationCount", 0);
        try {
            // Rebuilds the action bar menu; any exception thrown here is ignored.
            invalidateOptionsMenu();
        } catch (Exception ignored) {
        }

        titleText.setVisibility(View.GONE);
        if (!AppHelper.getStringPref("name").trim().isEmpty()) {
            headerLabel.setText(AppHelper.getStringPref("name"));
        }
        referCodeText.setText(AppHelper.getStringPref("referralID"));
        // Each forwarding extra is removed from the activity's own intent before its screen
        // starts, so later resumes, such as returning from that screen, do not start it again. If
        // several extras are present, each matching screen starts, with later ones on top.
        if (getIntent().hasExtra("invite_code")) {
            Intent intent = new Intent(this, InviteContestActivity.class);
            intent.putExtra("invite_code", getIntent().getStringExtra("invite_code"));
            getIntent().removeExtra("invite_code");
            startActivity(intent);
        }
        if (getIntent().hasExtra("isAddCash")) {
            Intent intent = new Intent(this, AddCashActivity.class);
            getIntent().removeExtra("isAddCash");
            startActivity(intent);
        }
        if (getIntent().hasExtra("isReferNow")) {
            Intent intent = new Intent(this, ReferEarnActivity.class);
            getIntent().removeExtra("isReferNow");
            startActivity(intent);
        }
        // Reloading here picks up a photo preference that changed while the activity was paused.
        loadProfilePhoto();
        headerPhoto.setOnClickListener(new OpenProfileListener(this));
        ((BottomNavigationView) findViewById(R.id.bottomNavigationView)).setOnNavigationItemSelectedListener(bottomNavListener);
        titleIcon = findViewById(R.id.icon_title);
    }

    @Override
    public final void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public final void onResponse(JSONObject response, int requestFlag) {
        String name;
        String email;
        String phone;
        String userId;
        if (requestFlag == 0) {
            try {
                JSONObject jsonObject = response.getJSONArray("response").getJSONObject(0);
                userId = jsonObject.getString("user_id");
                name = jsonObject.getString("name");
                email = jsonObject.getString("email");
                phone = jsonObject.getString("phone");
                Profile.getInstance().saveUserId(userId);
                Profile.getInstance().saveName(name);
                Profile.getInstance().saveEmail(email);
                Profile.getInstance().savePhone(phone);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem mnotification = menu.findItem(R.id.action_notifications);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int itemId = item.getItemId();

        if (itemId == R.id.action_notifications) {
            intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.menu_offer) {
            intent = new Intent(this, OffersActivity.class);
            startActivity(intent);
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
