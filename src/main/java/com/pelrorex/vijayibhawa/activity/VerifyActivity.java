/*
 * Shows the account verification screen. onCreate asks the server for the user's verification
 * details, and the reply arrives in onResponse as request 1, which fills availableVerify and the
 * shared ApiConfig.states list. Tabs are built only after that reply, by setupTabs, which adds the
 * bank account tab only when PAN verification is "SUCCESS". A result code of 1001 in
 * onActivityResult repeats the request and so rebuilds the tabs; other results are passed on to
 * the attached fragments.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import java.util.List;

import app.listeners.TabPagerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.BankDetailsFragment;
import app.profile.EmailAndMobileFragment;
import app.profile.PanVerifyFragment;

import app.network2.ApiConfig;
import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class VerifyActivity extends BaseActivity implements ResponseListener {
    /**
     * Created fresh in onCreate and filled field by field from verification_details; setupTabs
     * reads its panIsVerify.
     */
    public VerifyAccountDetails availableVerify;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_verify;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        availableVerify = new VerifyAccountDetails();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        loadVerificationDetails();

    }


    /**
     * Sends user_id as request id 1 with this activity as listener, so the reply lands in
     * onResponse; called on create and again on result code 1001.
     */
    public final void loadVerificationDetails() {
        Profile profileInstance = Profile.getInstance();
        String funParameters = "user_id=" + profileInstance.getUserId();
        ApiHelper apiHelper = new ApiHelper(this, "get_user_verification_details.php", 1, funParameters, true, this);
        apiHelper.execute();
    }
    /**
     * Each call makes a new adapter and new fragments, so calling it again after a reload replaces
     * the existing tabs.
     */
    public final void setupTabs(){
        ViewPager viewPager = findViewById(R.id.viewpager_bank_details);
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        if (viewPager!=null){
            // the bank account tab is shown only once PAN verification succeeded
            if (availableVerify.panIsVerify.equalsIgnoreCase("SUCCESS")){
                tabAdapter.addFragment(new EmailAndMobileFragment(), "Mobile & Email");
                tabAdapter.addFragment(new PanVerifyFragment(), "PAN");
                tabAdapter.addFragment(new BankDetailsFragment(), "Bank Account");
            } else{
                tabAdapter.addFragment(new EmailAndMobileFragment(), "Mobile & Email");
                tabAdapter.addFragment(new PanVerifyFragment(), "PAN");
            }
            viewPager.setAdapter(tabAdapter);
        }
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public final void onResponse(JSONObject jsonObject, int callId) {
        // Only the verification request, id 1, is handled.
        if (callId == 1) {
            try {
                if (jsonObject.getString("status").equalsIgnoreCase("200")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("verification_details");
                    // org.json's getJSONObject throws rather than returning null, so a missing
                    // object goes to the catch. The length check skips near-empty objects such as
                    // "{}" (length 2), leaving availableVerify and the states list as they were.
                    if (jsonObject1 != null && jsonObject1.toString().length() > 5) {
                        // Each getString throws on a missing key, so one absent field stops the
                        // copy part-way, and the catch still builds the tabs from what was set.
                        String val = jsonObject1.getString("is_verify_email");
                        availableVerify.isVerifyEmail = val;
                        String phone = jsonObject1.getString("is_verify_mobile");
                        availableVerify.isVerifyMobile = phone;
                        String paytm = jsonObject1.getString("is_verify_paytm");
                        availableVerify.isVerifyPaytm = paytm;
                        String paytmNo = jsonObject1.getString("paytm_number");
                        availableVerify.paytmNumber = paytmNo;
                        String panName = jsonObject1.getString("pan_name");
                        availableVerify.panName = panName;
                        String panMob= jsonObject1.getString("pan_no");
                        availableVerify.panNo = panMob;
                        String panDOb = jsonObject1.getString("pan_dob");
                        availableVerify.panDob = panDOb;
                        String panState = jsonObject1.getString("pan_state");
                        availableVerify.panState = panState;
                        String panPhoto = jsonObject1.getString("pan_photo");
                        String panVer = jsonObject1.getString("pan_is_verify");
                        availableVerify.panIsVerify = panVer;
                        String bankName = jsonObject1.getString("bank_name");
                        availableVerify.bankName = bankName;
                        String acc= jsonObject1.getString("account_no");
                        availableVerify.accountNo = acc;
                        String ifsc = jsonObject1.getString("ifcs");
                        availableVerify.ifsc = ifsc;
                        String bankProof = jsonObject1.getString("bank_proof");
                        String accVer = jsonObject1.getString("is_bank_verify");

                        String panVerificationMsg =  jsonObject1.getString("pan_is_verify_msg");
                        String bankVerificationMsg = jsonObject1.getString("bank_is_verify_msg");
                        availableVerify.bankVerifyMsg = bankVerificationMsg;
                        availableVerify.panVerifyMsg = panVerificationMsg;

                        availableVerify.isBankVerify = accVer;
                        // getBoolean accepts a JSON boolean or the strings "true" and "false".
                        boolean adharIsVerified = jsonObject1.getBoolean("is_aadhar_verify");
                        availableVerify.isAadharVerify =adharIsVerified;
                        String aadhar_number = jsonObject1.getString("aadhar_number");
                        availableVerify.aadharNumber = aadhar_number;

                        // The shared static list is emptied, then refilled from the top-level
                        // "state" array, so each successful reply replaces it rather than
                        // appending.
                        ApiConfig.states.clear();
                        JSONArray jsonArray2 = jsonObject.getJSONArray("state");
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                            int id = jsonObject2.getInt("id");
                            String state = jsonObject2.getString("state");
                            String key = jsonObject2.getString("slug");
                            State state1 = new State(id, state);
                            ApiConfig.states.add(state1);

                        }
                    }
                } else {
                    // A non-200 reply shows the server message, and the tabs below are still built
                    // from whatever availableVerify holds.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
                // Tabs are set up on success, after a non-200 reply and, in the catch, after a
                // parse failure, so the pager is built on every path through this branch.
                setupTabs();
            } catch (Exception e) {
                setupTabs();
                e.getMessage();
            }
        }
    }


    @Override
    public final void onActivityResult(int callId, int itemId, Intent intent){
        super.onActivityResult(callId, itemId, intent);

        // The switch is on the second parameter, the result code, not the request code. 1001
        // reloads the details, and any other code is forwarded with the same arguments to each
        // fragment held by the support fragment manager.
        switch (itemId){
            case 1001:
                    loadVerificationDetails();
                break;
            default:
                FragmentManager fragmentManager = getSupportFragmentManager();
                List<Fragment> fragments = fragmentManager.getFragments();
                for(Fragment fragment : fragments){
                    fragment.onActivityResult(callId, itemId, intent);
                }
                break;
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {}

}
