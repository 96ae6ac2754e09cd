/*
 * Shows a screen for picking an amount (typed or from preset cards), browsing and applying
 * promocodes, and pressing a proceed button whose state depends on the device's location. onCreate
 * finds the views, attaches listener objects and seeds the amount grid, then posts a
 * get_promocodes request. onResponse fills the promocodes list that two adapters share and stores
 * the state_list array, then calls checkLocation. checkLocation asks for location permission if
 * needed, geocodes the last known fix and compares its admin area with state_list; it then either
 * enables proceed or shows a dialog that cannot be cancelled. Permission and activity results lead
 * back into checkLocation, and onDestroy removes the location listener and the dialog.
 */
package com.pelrorex.vijayibhawa.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.Promocodes;
import com.vijayibhawa.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.adapters.ImageSliderAdapter;

import app.common.AppHelper;

import app.listeners.AddCashAmountClickListener;
import app.listeners.AddCashAmountWatcher;
import app.listeners.PromoCodeApplyListener;
import app.listeners.LocationStatusListener;
import app.listeners.PageChangeDispatcher;
import app.listeners.AddCashBackClickListener;
import app.listeners.AddCashPaymentListener;
import app.listeners.ShowMessageDialogListener;
import app.listeners.PromocodeApplyClickListener;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ResponseListener makes ApiHelper replies arrive in onResponse with the tag given to
 * the request. Implementing ItemBinder lets both RecyclerItemAdapters hand row binding back to
 * bindItem.
 */
public class AddCashActivity extends BaseActivity implements ResponseListener, ItemBinder {
    /**
     * Request code for the location permission request, which onRequestPermissionsResult switches
     * on; onActivityResult also has a case for the same value 1001.
     */
    public final int permissionRequestCode = 1001;
    public static final int ZERO = 0;

    public int tabIndex;

    public int currentPage;

    public ImageView closeIcon;

    public Button proceedButton;

    /**
     * Set to true by checkLocation when the geocoded admin area matches any state_list entry;
     * nothing shown sets it back to false, so it stays true for later calls.
     */
    public boolean stateAllowed;

    public Drawable buttonBackground;

    /**
     * Holds at most one location dialog at a time; showLocationPermissionDialog replaces it, and
     * several paths dismiss it.
     */
    public Dialog locationDialog;

    public LocationManager locationManager;

    public Criteria criteria;

    public String provider;

    public String adminArea;

    public String countryCode;

    /**
     * Filled from the state_list field of the promocode response, and it must be set before
     * checkLocation loops over it.
     */
    public JSONArray stateList;

    /**
     * Flipped by both the balance row and the close icon; it decides whether the next tap shows or
     * hides gstLayout.
     */
    public boolean isBalanceExpanded;

    public LinearLayout balanceLayout;

    public LinearLayout gstLayout;

    public ViewPager viewPager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_cash;
    }

    public TextView depositView;

    public TextView balanceView;

    public TextView balanceView2;

    public TextView balanceView3;

    public EditText balanceEdit;

    public Button addCashButton;

    public TextView promocodeMsgView;

    public TextView gstAmountView;

    /**
     * Text of the terms field from a status-200 promocode response.
     */
    public String terms;

    public RecyclerView promocodeRecycler;

    public Button applyPromoButton;

    public RecyclerItemAdapter promocodeAdapter;

    public TextView promocodeTermsView;

    /**
     * Each preset becomes a ChooseAmount card, in this order, in the three-column amount grid.
     */
    public final String[] presetAmounts = new String[] {"1000", "500", "100"};

    public RecyclerView amountRecycler;

    public RecyclerItemAdapter amountAdapter;

    public boolean isPending = false;

    public TextView gstAmountView2;

    public LocationStatusListener locationListener;

    /**
     * After onCreate this is at least 100, and it is the value first written into balanceEdit.
     */
    public int amount = 0;

    public boolean isProcessing = false;

    public EditText promoEdit;

    /**
     * Set from promoEdit when a tag-3 response has status 200; empty means no code is applied, and
     * clearSelectedPromo empties it again.
     */
    public String appliedPromoCode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        try {
            // Rounds up and then floors at 100: an extra of 37.2 gives ceil 38, then max 100, so
            // 100; an extra of 250.4 gives 251. A missing key reads as 0.0 and gives 100, and a
            // null extras bundle throws NullPointerException, which the catch turns into 100.
            this.amount = (int) Math.max(100L, (long) Math.ceil(getIntent().getExtras().getDouble("amount")));
            getIntent().getExtras().getString("from");
        } catch (NullPointerException npe) {
            this.amount = 100;
        }

        // amounts is a per-instance final list, so the grid always starts with exactly these three
        // cards.
        for (String preset : presetAmounts) {
            amounts.add(new ChooseAmount(preset));
        }

        GridLayoutManager gridLayoutManager;

        LinearLayoutManager linearLayoutManager;

        RadioGroup paymentOptions;
        TextView paymentOptionText = findViewById(R.id.payment_option_text);
        paymentOptions = findViewById(R.id.radioGroup);

        int checkedRadioButtonId = paymentOptions.getCheckedRadioButtonId();
        promoEdit = (EditText) findViewById(R.id.enterPromod);
        depositView = findViewById(R.id.tvDeposit2);
        gstAmountView = findViewById(R.id.gst_amount);
        gstAmountView2 = findViewById(R.id.gst_amount2);
        balanceView = findViewById(R.id.current_balance_tv);
        balanceView2 = findViewById(R.id.current_balance_tv2);
        balanceView3 = findViewById(R.id.current_balance_tv3);
        closeIcon = findViewById(R.id.close);
        balanceLayout = findViewById(R.id.current_balance_ll);
        gstLayout = findViewById(R.id.showgst_layout);
        proceedButton = findViewById(R.id.proceed);
        amountRecycler = (RecyclerView) findViewById(R.id.choose_amount_rv);
        promocodeMsgView = findViewById(R.id.promocode_msg);
        promocodeRecycler = (RecyclerView) findViewById(R.id.cust_list_query);

        applyPromoButton = (Button) findViewById(R.id.wallet_btn_apply_promocodes);

        promocodeTermsView = findViewById(R.id.promocode_terms);
        promocodeTermsView.setText(Html.fromHtml("<u>Promocode T&amp;C</u>"));

        // Promocode cards scroll sideways in a single row.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        promocodeRecycler.setLayoutManager(linearLayoutManager);

        gridLayoutManager = new GridLayoutManager(this, 3);
        amountRecycler.setLayoutManager(gridLayoutManager);

        TextView current_balance_tv = findViewById(R.id.wallet_tv_balance);
        // The rupee sign is put in front of the profile's total balance.
        current_balance_tv.setText("\u20b9 " + Profile.getInstance().getTotalBalance());

        String postFields = "user_id=" + AppHelper.getStringPref("user_id");
        // Tag 2 sends the reply to the from == 2 branch of onResponse, which fills promocodes and
        // then starts checkLocation. Until that reply arrives, the promocode list is empty.
        new ApiHelper(this, "get_promocodes.php", 2, postFields, true, this).execute();

        // The last argument is the viewType that bindItem receives: 1 for promocode cards here and
        // 0 for amount cards below. Each adapter holds one of this activity's lists, so later
        // additions show after a notify call.
        promocodeAdapter = new RecyclerItemAdapter(promocodes, R.layout.add_cash_offers, this, 1);
        promocodeRecycler.setAdapter(promocodeAdapter);
        ViewCompat.setNestedScrollingEnabled(promocodeRecycler, false);

        amountAdapter = new RecyclerItemAdapter(amounts, R.layout.choose_amount, this, 0);
        amountRecycler.setAdapter(amountAdapter);

        balanceEdit = (EditText) findViewById(R.id.wallet_ed_balance);
        buttonBackground = proceedButton.getBackground();
        gstLayout.setVisibility(View.GONE);

        // isBalanceExpanded starts false, so a fresh activity takes the else branch: the flag
        // becomes true and the down arrow shows, while gstLayout stays hidden from the line above.
        int arrowIcon;
        if (isBalanceExpanded) {
            isBalanceExpanded = false;
            arrowIcon = R.drawable.ic_arrow_up;
        } else {
            isBalanceExpanded = true;
            arrowIcon = R.drawable.ic_arrow_down;
        }
        balanceView.setCompoundDrawablesWithIntrinsicBounds(ZERO, ZERO, arrowIcon, ZERO);

        // Each tap flips isBalanceExpanded, shows or hides gstLayout to match and swaps the arrow
        // icon.
        balanceLayout.setOnClickListener(view -> {
            if (isBalanceExpanded) {
                gstLayout.setVisibility(View.GONE);
                isBalanceExpanded = false;

                // update UI
                balanceView.setCompoundDrawablesWithIntrinsicBounds(ZERO, ZERO, R.drawable.ic_arrow_up, ZERO);
            } else {
                gstLayout.setVisibility(View.VISIBLE);
                isBalanceExpanded = true;
                // update UI
                balanceView.setCompoundDrawablesWithIntrinsicBounds(ZERO, ZERO, R.drawable.ic_arrow_down, ZERO);
            }
        });

        Resources resources9 = getResources();
        int color = ResourcesCompat.getColor(resources9, R.color.grey, null);
        // Collapses the balance area to its single text: it hides the second and third balance
        // views, the edit field, the GST amount and the icon itself. Then it flips
        // isBalanceExpanded and colours the text black or grey.
        closeIcon.setOnClickListener(view -> {
            balanceView.setVisibility(View.VISIBLE);
            balanceView2.setVisibility(View.GONE);
            balanceView3.setVisibility(View.GONE);
            balanceEdit.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            gstAmountView.setVisibility(View.GONE);

            if (isBalanceExpanded) {
                balanceView.setTextColor(Color.parseColor("#000000"));

                isBalanceExpanded = false;
                gstLayout.setVisibility(View.GONE);
            } else {
                balanceView.setTextColor(color);
                isBalanceExpanded = true;
            }
        });
        // Proceed starts grey and disabled. It is enabled again later in this method, before
        // checkLocation can turn it off.
        DrawableCompat.setTint(buttonBackground, color);
        proceedButton.setEnabled(false);
        proceedButton.setBackground(buttonBackground);

        viewPager = findViewById(R.id.viewPager);

        Context applicationContext = getApplicationContext();
        // offerAdapter is given the same promocodes list object, so the page slider and the
        // horizontal recycler show the same entries. onResponse notifies both after filling the
        // list.
        ImageSliderAdapter offerAdapter = new ImageSliderAdapter();
        offerAdapter.context = applicationContext;
        offerAdapter.promoCodes = promocodes;
        offerAdapter.activity = this;
        offerAdapter.inflater = LayoutInflater.from(applicationContext);
        viewPager.setAdapter(offerAdapter);

        viewPager.addOnPageChangeListener(new PageChangeDispatcher(this, 0));

        // Watcher mode 0 is attached before the setText below, so it sees the prefilled amount.
        // Mode 1 is attached after it and only sees later edits.
        balanceEdit.addTextChangedListener(new AddCashAmountWatcher(this, 0));

        if (amount == 0) {
            amount = 100;
        }

        applyPromoButton.setOnClickListener(new PromoCodeApplyListener(this));

        balanceEdit.setText("" + amount);

        addCashButton = (Button) findViewById(R.id.wallet_btn_add_cash);
        proceedButton.setEnabled(true);
        proceedButton.setOnClickListener(new AddCashPaymentListener(this));
        toolbar.setNavigationOnClickListener(new AddCashBackClickListener(this));

        balanceEdit.addTextChangedListener(new AddCashAmountWatcher(this, 1));

        promocodeTermsView.setOnClickListener(new ShowMessageDialogListener(this));

    }

    /**
     * Clears appliedPromoCode and turns off only the first promocode marked active, on the
     * assumption that at most one is active. It then redraws that row and hides the message. If
     * none is active, -1 is passed to notifyItemChanged.
     */
    public static void clearSelectedPromo(AddCashActivity this_) {
        this_.appliedPromoCode = "";
        int selectedPromoPosition = -1;
        for (int i = 0; i < this_.promocodes.size(); i++) {
            Promocodes promo = (Promocodes) this_.promocodes.get(i);
            if (promo.active) {
                promo.active = false;
                selectedPromoPosition = i;
                break;
            }
        }
        this_.promocodeAdapter.notifyItemChanged(selectedPromoPosition);
        this_.promocodeMsgView.setVisibility(View.GONE);
    }

    /**
     * Raw lists shared with the adapters: promocodes holds Promocodes and amounts holds
     * ChooseAmount, and bindItem casts to the right type by viewType.
     */
    public final ArrayList promocodes = new ArrayList();

    public final ArrayList amounts = new ArrayList();

    /**
     * Branches on the request tag: 0 only toasts msg on success, 2 loads promocodes and
     * state_list, and 3 reports a promocode check. Status is matched as the string "200", ignoring
     * case. Any exception, such as a missing JSON key, lands in the empty catch, and the rest of
     * that response's handling, including the final refresh, is skipped.
     */
    @Override
    public final void onResponse(JSONObject response, int from) {

        try {

            if (from == 0) {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    String string3 = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + string3, Toast.LENGTH_SHORT).show();
                }
            } else if (from == 2) {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    terms = response.getString("terms");
                    JSONArray promocodesJSON = response.getJSONArray("promocodes");
                    // Entries are appended to whatever the list already holds, so a second
                    // status-200 reply adds its codes after the first set. Each new code starts
                    // inactive.
                    for (int i = 0; i < promocodesJSON.length(); i++) {
                        Promocodes promocode1 = new Promocodes();
                        JSONObject promocode2 = promocodesJSON.getJSONObject(i);
                        promocode1.code = promocode2.getString("code");
                        promocode1.active = false;
                        promocode1.description = promocode2.getString("message");
                        promocode1.expiry = promocode2.getString("end_dt");
                        promocode1.minAmount = promocode2.getString("min_amount");

                        promocodes.add(promocode1);
                    }
                    promocodeAdapter.setItems(promocodes);
                    promocodeAdapter.notifyDataSetChanged();
                    viewPager.getAdapter().notifyDataSetChanged();
                    // stateList is stored before checkLocation runs, because checkLocation loops
                    // over it to match the geocoded state.
                    stateList = response.getJSONArray("state_list");
                    checkLocation();
                } else {
                    String msg = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }


            } else if (from == 3) {
                String status = response.getString("status");
                String str = response.getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    // On success the apply button gets the secondary background tinted green and
                    // the message is shown in green. appliedPromoCode takes whatever promoEdit
                    // holds when the reply arrives.
                    Drawable resources6 = getResources().getDrawable(R.drawable.button_rounded_background_contest_secondary);
                    applyPromoButton.setBackground(resources6);
                    Drawable background2 = applyPromoButton.getBackground();
                    Resources resources7 = getResources();
                    int color3 = ResourcesCompat.getColor(resources7, R.color.green, null);
                    DrawableCompat.setTint(background2, color3);
                    applyPromoButton.setBackground(background2);


                    promocodeMsgView.setVisibility(View.VISIBLE);
                    promocodeMsgView.setText(str);
                    promocodeMsgView.setTextColor(getResources().getColor(R.color.green));
                    appliedPromoCode = promoEdit.getText().toString();
                } else {
                    // On failure the message is shown in red and promoEdit is cleared, so
                    // appliedPromoCode keeps its earlier value.
                    promocodeMsgView.setVisibility(View.VISIBLE);
                    promocodeMsgView.setText(str);
                    promocodeMsgView.setTextColor(getResources().getColor(R.color.brightred));
                    promoEdit.setText("");
                }
            }

            // Runs for every tag, so changes to active flags made elsewhere are redrawn.
            promocodeAdapter.setItems(promocodes);
            promocodeAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Binds one row from the list its adapter passes in. Because each bind makes a new click
     * listener, a recycled view always carries its current item and position.
     */
    @Override
    public final void bindItem(View view, List list7, int i, int viewType) {
        if (viewType == 0) {
            ChooseAmount viewModel = (ChooseAmount) list7.get(i);
            TextView title = view.findViewById(com.appsflyer.R.id.title);
            LinearLayout content = view.findViewById(com.appsflyer.R.id.contentPanel);

            // A selected amount gets the highlighted card and white text, and any other gets the
            // plain card and black text.
            if (viewModel.selected) {
                content.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_boundry_highlight));
                title.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                content.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_round_boundry));
                title.setTextColor(Color.parseColor("#000000"));
            }

            content.setOnClickListener(new AddCashAmountClickListener(this, viewModel, i));

            title.setText("\u20b9 " + viewModel.amount);
        } else if (viewType == 1) {
            Promocodes promocode = (Promocodes) list7.get(i);
            TextView title = view.findViewById(com.appsflyer.R.id.title);
            TextView offer = view.findViewById(R.id.offer);
            TextView validTill = view.findViewById(R.id.valid_till);

            LinearLayout content = view.findViewById(com.appsflyer.R.id.contentPanel);
            // Only the active promocode gets the highlighted card, which clearSelectedPromo relies
            // on when it redraws a single row.
            if (promocode.active) {
                content.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_boundry_highlight));
            } else {
                content.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_round_boundry));
            }

            content.setOnClickListener(new PromocodeApplyClickListener(this, promocode, i));

            title.setText(promocode.description);
            offer.setText(promocode.code);
            // Only the text before the first space of expiry is shown, so "A B" shows "A". An
            // expiry with no space makes indexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            validTill.setText("Offer valid till : " + promocode.expiry.substring(0, promocode.expiry.indexOf(" ")));
        }
    }

    /**
     * Runs after promocodes load and again after a permission grant or a settings result. It is
     * safe to repeat because it replaces its listener and dialog each time.
     */
    public final void checkLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setCostAllowed(false);
        // Passing false for enabledOnly lets this return a provider that is currently switched
        // off, chosen by the fine-accuracy, no-cost criteria.
        provider = locationManager.getBestProvider(criteria, false);

        // The permission request is asynchronous, so this returns at once. Once the user
        // grants it, onRequestPermissionsResult calls checkLocation again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
            return;
        }
        // Reads the provider's cached fix, which is only allowed once the permission check above
        // has passed.
        Location location = locationManager.getLastKnownLocation(provider);
        // Removing the previous listener stops repeated calls from stacking listeners on the
        // manager.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationStatusListener(this);
        // Asks for updates at most every 200 ms and only after at least 1 metre of movement.
        locationManager.requestLocationUpdates(provider, 200L, 1.0F, locationListener);
        // With no cached fix nothing below runs, so proceed keeps whatever state it already had.
        if (location != null) {
            List<Address> addresses = null;
            Double lat = location.getLatitude();
            Double lng = location.getLongitude();
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());


            try {
                // Asks for a single address. An IOException is logged and leaves addresses null,
                // so the method returns.
                addresses = geocoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses == null || addresses.isEmpty()) {
                return;
            }

            adminArea = addresses.get(0).getAdminArea();
            countryCode = addresses.get(0).getCountryCode();
            // Compares the admin area with each state_list entry, ignoring case. A JSONException
            // from a bad entry is rethrown unchecked.
            for (int i = 0; i < stateList.length(); i++) {
                try {
                    if (adminArea.equalsIgnoreCase(stateList.getString(i))) {
                        stateAllowed = true;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            // Proceed is enabled and any dialog closed only when the country code is IN and no
            // state_list entry matched. Every other result disables proceed and shows the dialog.
            if (countryCode.equalsIgnoreCase("IN") && !stateAllowed) {
                if (locationDialog != null) {
                    locationDialog.dismiss();
                }
                proceedButton.setEnabled(true);
                proceedButton.setFocusable(true);
            } else {
                proceedButton.setEnabled(false);
                proceedButton.setFocusable(false);
                showLocationPermissionDialog();
            }

            promocodeAdapter.setItems(promocodes);
            promocodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the play-for-free button. Each call
     * dismisses any earlier dialog before creating a new one in locationDialog.
     */
    public final void showLocationPermissionDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        locationDialog = new Dialog(this);

        locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        locationDialog.setCancelable(false);
        locationDialog.setContentView(R.layout.dialog_location_permission);

        Button btnPlayForFree = (Button) locationDialog.findViewById(R.id.btnPlayForFree);
        btnPlayForFree.setOnClickListener(new AddCashBackClickListener(this));

        locationDialog.show();
    }

    /**
     * Handles the location permission request only; request codes other than permissionRequestCode
     * fall to the default branch and throw IllegalStateException.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case permissionRequestCode:
                // Either fine or coarse location being granted is enough.
                boolean granted = false;
                // An empty grantResults, as on an interrupted request, leaves granted false and
                // takes the denied path.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                }
                if (granted) {
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                    }
                    // The old dialog is dismissed first, and checkLocation then passes its
                    // permission check and reads the location.
                    checkLocation();
                } else {
                    // After a denial proceed is turned off and the dialog is shown, and the
                    // dialog's only button takes the back path.
                    proceedButton.setEnabled(false);
                    proceedButton.setFocusable(false);
                    showLocationPermissionDialog();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }

    /**
     * Routes results of other screens this activity launched; request codes not listed here are
     * ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001:
                // Check result code for location services
                if (resultCode == RESULT_OK) {
                    // Location services enabled, check for location permission
                    checkLocation();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1005:
                // Re-requests the location permissions only when neither fine nor coarse is
                // granted; otherwise nothing happens.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
                }
                break;
            case 10001:
                // Hands this activity's own launch intent back with RESULT_OK, then closes the
                // screen.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stops location callbacks and closes the dialog before the activity goes away. The null
     * checks cover runs where checkLocation never got that far.
     */
    @Override
    public void onDestroy() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        super.onDestroy();
    }

}
