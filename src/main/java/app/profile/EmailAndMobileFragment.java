/*
 * Fills four verification rows (email, phone, Paytm phone, aadhar) from stored values and from the
 * host VerifyActivity's availableVerify, then shows each row as verified or pending. A verified
 * row hides its verify button and turns its status text green, while a pending row shows the
 * button and hides the status. Tapping the email, phone or Paytm button checks the entered value
 * and starts OtpActivity for a result, with a type extra naming the row. onViewCreated must run
 * before onClick, because it binds the inputs that onClick reads.
 */
package app.profile;

import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.AppHelper;
import app.listeners.CheckChangeListener;
import androidx.core.content.ContextCompat;

import com.pelrorex.vijayibhawa.activity.OtpActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener for the verify buttons, so onClick switches on the id of
 * the tapped view.
 */
public class EmailAndMobileFragment extends Fragment implements View.OnClickListener {
    public TextView emailStatus,mobileStatus,paytmStatus,aadharStatus;
    public Button emailVerifyButton, mobileVerifyButton,paytmVerifyButton, aadharVerifyButton;
    public CheckBox defaultCheckBox;
    public EditText emailInput, phoneInput, paytmPhoneInput,aadharInput;
    /**
     * This is the host activity's status object. It is read once, in onViewCreated, and decides
     * the verified or pending look of every row.
     */
    public VerifyAccountDetails verifyDetails;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_and_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by VerifyActivity, which must already hold
        // availableVerify, because its fields are read further down.
        verifyDetails = ((VerifyActivity)getActivity()).availableVerify;
        emailInput =  view.findViewById(R.id.verify_ed_email);
        Profile.getInstance();
        // Concatenating with "" turns whatever getStoredValue returns into a String for setText.
        emailInput.setText("" + AppHelper.getStoredValue("email"));
        emailInput.setFocusable(false);
        // The email field stays locked whatever its status, unlike the phone field, which is only
        // locked once the phone is verified.
        emailInput.setEnabled(false);
        emailStatus = view.findViewById(R.id.verify_tv_email_status);
        emailVerifyButton = view.findViewById(R.id.verify_btn_email_status);
        emailVerifyButton.setOnClickListener(this);
        phoneInput =  view.findViewById(R.id.verify_ed_phone);
        Profile.getInstance();
        phoneInput.setText("" + AppHelper.getStoredValue("phone"));
        mobileStatus = view.findViewById(R.id.verify_tv_mobile_status);
        mobileVerifyButton = view.findViewById(R.id.verify_btn_mobile_status);
        mobileVerifyButton.setOnClickListener(this);
        defaultCheckBox = view.findViewById(R.id.set_default);
        paytmPhoneInput =  view.findViewById(R.id.verify_ed_paytm_phone);
        Profile.getInstance();
        // The Paytm field starts as the stored phone. It is only replaced by the verified Paytm
        // number further down.
        paytmPhoneInput.setText(""+AppHelper.getStoredValue("phone"));
        paytmStatus = view.findViewById(R.id.verify_tv_mobile_paytm_status);
        paytmVerifyButton = view.findViewById(R.id.verify_btn_mobile_paytm_status);
        paytmVerifyButton.setOnClickListener(this);
        aadharStatus = view.findViewById(R.id.verify_tv_aadhar_status);
        aadharInput =  view.findViewById(R.id.verify_ed_aadhar);
        aadharVerifyButton = view.findViewById(R.id.verify_btn_aadhar_status);
        aadharVerifyButton.setOnClickListener(this);

        // TextUtils.isEmpty covers both null and "" before equalsIgnoreCase is called. "SUCCESS"
        // matches in any letter case, so "success" also counts as verified.
        if(!TextUtils.isEmpty(verifyDetails.isVerifyEmail) && verifyDetails.isVerifyEmail.equalsIgnoreCase("SUCCESS")){
            emailVerifyButton.setVisibility(View.GONE);
            emailVerifyButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.copy_layout));
            emailStatus.setTextColor(getResources().getColor(R.color.green));
        }else{
            emailVerifyButton.setVisibility(View.VISIBLE);
            emailVerifyButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.verify_button_xml));
            emailStatus.setVisibility(View.GONE);
            emailStatus.setTextColor(getResources().getColor(R.color.red));
        }
        if(!TextUtils.isEmpty(verifyDetails.isVerifyMobile) && verifyDetails.isVerifyMobile.equalsIgnoreCase("SUCCESS")){
            // A verified phone can't be edited. Otherwise the field is unlocked so the user can
            // type a number to verify.
            phoneInput.setFocusable(false);
            phoneInput.setEnabled(false);
            mobileVerifyButton.setVisibility(View.GONE);
            mobileStatus.setVisibility(View.VISIBLE);
            mobileStatus.setTextColor(getResources().getColor(R.color.green));
        }else{
            phoneInput.setFocusable(true);
            phoneInput.setEnabled(true);
            mobileStatus.setVisibility(View.GONE);
            mobileVerifyButton.setVisibility(View.VISIBLE);
            mobileStatus.setTextColor(getResources().getColor(R.color.red));
        }
        if(!TextUtils.isEmpty(verifyDetails.isVerifyPaytm) && verifyDetails.isVerifyPaytm.equalsIgnoreCase("SUCCESS")){
            paytmPhoneInput.setFocusable(false);
            paytmPhoneInput.setEnabled(false);
            defaultCheckBox.setEnabled(false);
            Profile.getInstance();
            // The checkbox is hidden and the Paytm number shown only when that number differs from
            // the stored phone. For example, stored "9876543210" and Paytm "9123456780" differ, so
            // the field shows "9123456780". Equal numbers keep the pre-filled phone and the
            // checkbox, which stays disabled.
            if(!verifyDetails.paytmNumber.equalsIgnoreCase(AppHelper.getStoredValue("phone"))) {
                defaultCheckBox.setVisibility(View.GONE);
                paytmPhoneInput.setText(verifyDetails.paytmNumber);
            }
            paytmVerifyButton.setVisibility(View.GONE);
            paytmStatus.setVisibility(View.VISIBLE);
            paytmStatus.setTextColor(getResources().getColor(R.color.green));
        }else{
            defaultCheckBox.setEnabled(true);
            paytmVerifyButton.setVisibility(View.VISIBLE);
            paytmStatus.setVisibility(View.GONE);
            paytmStatus.setTextColor(getResources().getColor(R.color.red));
        }
        // Aadhar status comes from a boolean, not from a "SUCCESS" string like the other three
        // rows.
        if(verifyDetails.isAadharVerify){
            aadharStatus.setVisibility(View.VISIBLE);
            aadharVerifyButton.setVisibility(View.GONE);
            aadharInput.setText(verifyDetails.aadharNumber);
            aadharStatus.setTextColor(getResources().getColor(R.color.green));
        }else{
            aadharStatus.setVisibility(View.GONE);
            aadharVerifyButton.setVisibility(View.VISIBLE);
            aadharStatus.setTextColor(getResources().getColor(R.color.red));
        }
        // The listener receives this fragment and the value 2. It is attached after all the
        // checkbox state above has been set.
        defaultCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this,2));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // There is no default branch, so a click from any other registered view does nothing.
        switch(v.getId()){
            case R.id.verify_btn_mobile_status :
                String phone = phoneInput.getText().toString();
                // Only the length is checked, not whether the characters are digits. "12345" is
                // rejected (5 < 10), and any 10 or more characters pass.
                if(phone.length() < 10){
                    AppHelper.showSnackbar(v, getResources().getString(R.string.error_mobile));
                    return;
                }
                intent = new Intent(getActivity(), OtpActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("type", "PHONE");
                intent.putExtra("from", "EmailAndMobileFragment");
                // Launches for phone, email and Paytm all use request code 1001. Only their
                // "phone" and "type" extras tell them apart.
                startActivityForResult(intent,1001,null);
                break;
            case R.id.verify_btn_email_status :
                String email = emailInput.getText().toString();
                Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                Matcher matcher = pattern.matcher(email);
                if (!matcher.matches()) {
                    AppHelper.showSnackbar(v, getResources().getString(R.string.error_mobile));
                    return;
                }
                intent = new Intent(getActivity(), OtpActivity.class);
                // The email address is sent under the "phone" key, and type "EMAIL" marks it as an
                // email.
                intent.putExtra("phone",email);
                intent.putExtra("type", "EMAIL");
                intent.putExtra("from", "EmailAndMobileFragment");
                startActivityForResult(intent,1001,null);
                break;
            case R.id.verify_btn_mobile_paytm_status :
                String phonePaytm = paytmPhoneInput.getText().toString();
                // This is the same length-only rule as for the phone number, here applied to the
                // Paytm field, which may still hold the stored phone filled in on view creation.
                if(phonePaytm.length() < 10){
                    AppHelper.showSnackbar(v, getResources().getString(R.string.error_mobile));
                    return;
                }
                intent = new Intent(getActivity(), OtpActivity.class);
                intent.putExtra("phone",phonePaytm);
                intent.putExtra("type", "PAYTM");
                intent.putExtra("from", "EmailAndMobileFragment");
                startActivityForResult(intent,1001,null);
                break;
        }
    }
}
