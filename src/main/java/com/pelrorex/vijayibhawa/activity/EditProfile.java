/*
 * Lets a signed-in user change their stored profile and sends it to update_profile.php, with a
 * ProfileUploadTask, not this activity, passed as the listener for that request. onCreate fills
 * each text field from preferences, clears stored "null" state and city texts, sets the gender
 * toggle and attaches the slider, then asks get_user_verification_details.php as request 1.
 * onResponse locks a verified email or mobile and rebuilds the shared ApiConfig.states list from
 * that reply. Taps on the state or city field open the right drawer over ApiConfig.states or
 * ApiConfig.cities, and the submit tap checks the fields in a fixed order before posting.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.models.City;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import app.common.AppHelper;

import app.listeners.EditProfileChangePasswordListener;
import app.listeners.EditProfileFinishListener;
import app.listeners.EditProfileStateSelectListener;
import app.listeners.CitySelectListener;

import app.adapters.StateSpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters.ItemBinder;
import app.league.SliderSelectionListener;
import app.league.SliderFragment;

import app.params.ProfileUploadTask;

import app.network2.ApiConfig;
import app.network2.ResponseListener;
import app.network2.ApiHelper;

/**
 * Profile edit screen. It prefills the form from stored preferences, picks state and city through
 * the SliderFragment in the drawer, and binds the slider rows itself through ItemBinder.bindItem.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener, ItemBinder, SliderSelectionListener, ResponseListener {
    /**
     * Right-hand drawer that holds the SliderFragment; the state and city taps open it.
     */
    public DrawerLayout drawerLayout;
    /**
     * dobField also receives the date picker result as yyyy-MM-dd text.
     */
    public EditText nameField, dobField;
    public EditText teamNameField;
    /**
     * Gender text sent on submit; an empty value blocks the submit with a toast.
     */
    public String gender;
    public EditText emailField,mobileField,addressField;
    public EditText stateField;
    public EditText cityField;
    public EditText pincodeField;
    /**
     * State id sent as the state parameter. onCreate parses it from the state_id preference; if
     * that is empty or not a number, the parse throws, the error is caught and the value stays 0.
     */
    public int stateId;
    public TextView maleLabel, femaleLabel;
    /**
     * Holds State items; the loop at the end of onCreate casts each entry to State.
     */
    public ArrayList states=new ArrayList();
    public StateSpinnerAdapter stateAdapter;
    public LinearLayout changePasswordLayout;
    public LinearLayout  maleLayout,femaleLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        changePasswordLayout =(LinearLayout)findViewById(R.id.changePassword);
        Toolbar toolbar = findViewById(R.id.toolbar);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.img_back);
        back.setOnClickListener(new EditProfileFinishListener(this));
        femaleLabel = findViewById(R.id.femaleText);
        maleLabel = findViewById(R.id.maleText);

        // The field now refers to the same list object as ApiConfig.states, so the clear and
        // refill in onResponse are seen through it too.
        states= ApiConfig.states;
        stateAdapter=new StateSpinnerAdapter(getApplicationContext(),states,1);
        stateAdapter.notifyDataSetChanged();
        changePasswordLayout.setOnClickListener(new EditProfileChangePasswordListener(this));
        nameField = (EditText) findViewById(R.id.view_profile_ed_name);
        teamNameField = findViewById(R.id.view_profile_ed_teamname);
        // These fields are filled straight from preferences; nothing from the server reply is
        // written back into them.
        teamNameField.setText(AppHelper.getStringPref("team_name"));
        nameField.setText(AppHelper.getStringPref("name"));
        emailField = (EditText) findViewById(R.id.view_profile_ed_email);
        emailField.setText(AppHelper.getStringPref("email"));
        mobileField = (EditText) findViewById(R.id.view_profile_ed_mobile);
        mobileField.setText(AppHelper.getStringPref("phone"));
        dobField = (EditText) findViewById(R.id.view_profile_ed_dob);
        dobField.setText(AppHelper.getStringPref("dob"));
        dobField.setOnClickListener(this);
        // A stored text "null" is first made empty, and an empty or non-numeric value makes
        // Integer.valueOf throw; the catch leaves stateId as it was. Example: "12" gives 12, while
        // "null" becomes "" and stateId stays 0.
        try {
            Profile profile = Profile.getInstance();
            profile.stateId = AppHelper.getStringPref("state_id");
            if (profile.stateId.equalsIgnoreCase("null")) {
                profile.stateId = "";
            }
            stateId = Integer.valueOf(profile.stateId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        addressField = (EditText) findViewById(R.id.view_profile_ed_address);
        addressField.setText(AppHelper.getStringPref("address"));
        pincodeField = (EditText) findViewById(R.id.view_profile_ed_pincode);
        Profile profile = Profile.getInstance();
        // The pincode is also stored on the shared Profile instance before it is shown.
        profile.pincode = AppHelper.getStringPref("pincode");
        pincodeField.setText(profile.pincode);
        cityField=(EditText)findViewById(R.id.view_profile_ed_city);
        // A city stored as the text "null" is passed to Profile.saveCity as empty before the field
        // reads the city preference.
        if(AppHelper.getStringPref("city").equalsIgnoreCase("null")){
            Profile.saveCity("");
        }
        cityField.setText(AppHelper.getStringPref("city"));
        cityField.setOnClickListener(this);
        stateField = (EditText) findViewById(R.id.view_profile_ed_state);
        // The same for the state name, with its id cleared alongside.
        if(Profile.getInstance().getState().equalsIgnoreCase("null")){
            Profile.saveState("");
            Profile.saveStateId("");
        }
        stateField.setText(Profile.getInstance().getState());
        stateField.setOnClickListener(this);
        findViewById(R.id.view_profile_btn_update_submit).setOnClickListener(this);
        maleLayout = findViewById(R.id.view_profile_rb_male);
        maleLayout.setOnClickListener(this);
        femaleLayout = findViewById(R.id.view_profile_rb_female);
        femaleLayout.setOnClickListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        //set male defaultly selected
        maleLayout.setBackgroundResource(R.drawable.gender_layout);
        gender = "Male";
        maleLabel.setTextColor(Color.parseColor("#000000"));
        femaleLayout.setBackgroundResource(R.drawable.unseleted_layout);
        femaleLabel.setTextColor(Color.parseColor("#B2B8C5"));

        // commit() only schedules the transaction, so the SliderFragment is attached after
        // onCreate returns rather than at this line.
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fr = manager.beginTransaction();
        fr.replace(R.id.frame, new SliderFragment(), null);
        fr.commit();
        // A stored gender overrides the default look. If the preference is empty, gender still
        // holds "Male" from above and is sent as that; if it is neither male nor female, gender
        // is cleared until a gender is tapped. Its case also
        // depends on the path: "Male"/"female" here, "MALE"/"FEMALE" after a tap.
        if(TextUtils.isEmpty(AppHelper.getStringPref("gender"))){
            Profile.saveGender("");
        }else {
            if (AppHelper.getStringPref("gender")
                    .equalsIgnoreCase("male")) {
                maleLayout.setBackgroundResource(R.drawable.gender_layout);
                gender = "Male";
                maleLabel.setTextColor(Color.parseColor("#000000"));
                femaleLayout.setBackgroundResource(R.drawable.unseleted_layout);
                femaleLabel.setTextColor(Color.parseColor("#B2B8C5"));
            } else if (AppHelper.getStringPref("gender")
                    .equalsIgnoreCase("female")) {
                femaleLayout.setBackgroundResource(R.drawable.gender_layout);
                gender = "female";
                femaleLabel.setTextColor(Color.parseColor("#000000"));
                maleLabel.setTextColor(Color.parseColor("#B2B8C5"));
                maleLayout.setBackgroundResource(R.drawable.unseleted_layout);
            } else {
                gender = "";
                maleLayout.setBackgroundResource(R.drawable.unseleted_layout);
                femaleLayout.setBackgroundResource(R.drawable.unseleted_layout);
                femaleLabel.setTextColor(Color.parseColor("#B2B8C5"));
                maleLabel.setTextColor(Color.parseColor("#B2B8C5"));
            }
        }
        // Refreshes the adapter once per loaded state; with an empty list nothing runs.
        for (int i=0;i<states.size();++i){
            State state=(State) states.get(i);
            stateAdapter.notifyDataSetChanged();
        }
        // Started after every view that onResponse touches is bound.
        getEmailMobileSatus();
    }
    /**
     * Asks for the user's verification details as request 1, naming this activity as the listener
     * so the reply comes back to onResponse.
     */
    private void getEmailMobileSatus() {
        String params="user_id="+AppHelper.getStringPref("user_id");
        ApiHelper helper = new ApiHelper(this, "get_user_verification_details.php", 1, params, true, this);
        helper.execute();
    }
    /**
     * Only request 1 is handled. status is read with getString, so a numeric 200 and the text
     * "200" both match.
     */
    @Override
    public final void onResponse(JSONObject response, int request) {
        if (request == 1) {
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    JSONObject jsonObject = response.getJSONObject("verification_details");
                    // A verification_details object whose text is five characters or fewer, such
                    // as {}, skips both the field locks and the state rebuild.
                    if (jsonObject !=null&& jsonObject.toString().length() > 5) {
                        String isVerifyEmail = jsonObject.getString("is_verify_email");
                        String isVerifyMobile = jsonObject.getString("is_verify_mobile");
                        String panIsVerify =jsonObject.getString("pan_is_verify");
                        // A verified email or mobile stops taking focus, so it can no longer be
                        // typed into; its text is still sent on submit.
                        if (isVerifyEmail.equalsIgnoreCase("SUCCESS")){
                            emailField.setFocusable(false);
                        }
                        if (isVerifyMobile.equalsIgnoreCase("SUCCESS")){
                            mobileField.setFocusable(false);
                        }
                        // The shared list is cleared first, so the states come only from this
                        // reply, in its order. Each item must have id, state and slug; a missing
                        // key throws and leaves the list partly filled.
                        ApiConfig.states.clear();
                        JSONArray statesList = response.getJSONArray("state");
                        for (int i = 0; i < statesList.length(); i++) {
                            JSONObject object = statesList.getJSONObject(i);
                            int id = object.getInt("id");
                            String stateName = object.getString("state");
                            String slug = object.getString("slug");
                            State state = new State(id, stateName);
                            ApiConfig.states.add(state);
                        }

                    }
                }else{
                    // Any other status shows the server's msg text.
                    String msg = response.getString("msg");
                    Toast.makeText(this.getApplicationContext(), ""+msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any error, such as a missing key, ends handling with no message to the user.
                e.getMessage();
            }
        }
    }
    @Override
    public void onClick(View v) {

        // This runs on every tap so the slider builds its rows through this activity's bindItem.
        // It needs the fragment added in onCreate.
        SliderFragment.instance.adapter = this;
        switch (v.getId()) {
            case R.id.view_profile_ed_dob:
                // Opens on 1 November 1998, as DatePicker months count from 0. The allowed range
                // runs from 118 years ago to 18 years ago: the same calendar is moved back 18
                // years for the max date, then 100 more for the min date.
                Calendar calendar = Calendar.getInstance();
                try {
                    // The picked month is 0-based, hence month + 1: choosing 5 March 2000 writes
                    // 2000-03-05. Locale.US keeps the digits ASCII.
                    DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> dobField.setText(
                            String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                            1998, 10, 1);
                    calendar.add(Calendar.YEAR, -18);
                    dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    calendar.add(Calendar.YEAR, -100);
                    dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    dialog.show();
                } catch (Exception e) {

                }
                break;
            case R.id.view_profile_ed_city:
                // The view id passed here comes back as the id in bindItem and chooses City rows
                // over State rows.
                SliderFragment.instance.showSliders(ApiConfig.cities, R.id.view_profile_ed_city, this);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.view_profile_ed_state:
                SliderFragment.instance.showSliders(ApiConfig.states, R.id.view_profile_ed_state, this);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            // A tap stores gender in upper case and turns the label white, unlike the black label
            // set in onCreate.
            case R.id.view_profile_rb_male:
                maleLayout.setBackgroundResource(R.drawable.gender_layout);
                femaleLayout.setBackgroundResource(R.drawable.unseleted_layout);
                gender = "MALE";
                femaleLabel.setTextColor(Color.parseColor("#B2B8C5"));
                maleLabel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.view_profile_rb_female:
                gender = "FEMALE";
                femaleLayout.setBackgroundResource(R.drawable.gender_layout);
                maleLayout.setBackgroundResource(R.drawable.unseleted_layout);
                femaleLabel.setTextColor(Color.parseColor("#ffffff"));
                maleLabel.setTextColor(Color.parseColor("#B2B8C5"));
                break;
            case R.id.view_profile_btn_update_submit:
                // Every value is trimmed before it is checked.
                String teamname = teamNameField.getText().toString().trim();
                String name = nameField.getText().toString().trim();
                String mobile = mobileField.getText().toString().trim();
                String email = emailField.getText().toString().trim();
                String dob = dobField.getText().toString().trim();
                String address = addressField.getText().toString().trim();
                String userPincode = pincodeField.getText().toString().trim();
                String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

                // Checks run in order and only the first failure is reported, so later fields are
                // not marked until earlier ones pass. Mobile only needs at least 10 characters;
                // its digits are not checked.
                if (name == null || name.length() < 1) {
                    nameField.setError(getString(R.string.error_name));
                } else if (teamname == null || teamname.length() < 1) {
                    Toast.makeText(this, "Enter your team name", Toast.LENGTH_SHORT).show();

                } else if (mobile == null || mobile.length() < 10) {
                    mobileField.setError(getString(R.string.error_mobile));
                } else if (email == null || !Pattern.compile(EMAIL_REGEX).matcher(email).matches()) {
                    emailField.setError(getString(R.string.error_email_empty_email));
                } else if (gender == null || gender.length() < 1) {
                    Toast.makeText(this, "Need to select any gender", Toast.LENGTH_SHORT).show();

                } else if (dob == null || dob.length() < 1) {
                    dobField.setError(getString(R.string.error_dob));
                } else {
                    // Name, team name, city, address and pincode are URL-encoded, while phone and
                    // gender go in raw; state is the numeric stateId, not the text shown in
                    // stateField.
                    String userId = AppHelper.getStringPref("user_id");
                    // Email is not in the request body; it reaches ProfileUploadTask only through
                    // its fields. dob is taken untrimmed from the field.
                    String params = "user_id=" + userId + "&name=" + Uri.encode(name)
                            + "&team_name=" + Uri.encode(teamname)
                            + "&phone=" + mobile + "&gender="
                            + gender + "&dob=" + dobField.getText().toString()
                            + "&state=" + stateId + "&city=" + Uri.encode(cityField.getText().toString())
                            + "&address=" + Uri.encode(address) + "&pincode=" + Uri.encode(userPincode);

                    ProfileUploadTask task = new ProfileUploadTask(0, 0);
                    // The task's reply handler reads the screen from writer, the name from boundary,
                    // the email from connection, the mobile from charset and the pincode from
                    // outputStream.
                    task.writer = this;
                    task.boundary = name;
                    task.connection = email;
                    task.charset = mobile;
                    task.outputStream = userPincode;

                    // Request code 0 with the task, not this activity, as the listener.
                    ApiHelper helper = new ApiHelper(this, "update_profile.php", 0,
                            params, true, task);
                    helper.execute();
                }
                break;
        }
    }



    /**
     * Called for each slider row. id is the view id given to showSliders and decides the item
     * type: R.id.view_profile_ed_state casts list.get(position) to State and shows its name, the
     * city id casts to City. Any other id returns before a text or listener is set.
     */
    @Override
    public final void bindItem(View view, List list, int position, int id) {
        TextView textView = view.findViewById(R.id.spinner_item);
        View.OnClickListener l = null;
        switch (id) {
            case R.id.view_profile_ed_city:
                City city = (City) list.get(position);
                textView.setText(city.name);
                l=new CitySelectListener(this,city);
                break;

            case R.id.view_profile_ed_state:
                State state = (State) list.get(position);
                textView.setText(state.name);
                l = new EditProfileStateSelectListener(this, state);
                break;

            default:
                return;
        }
        // The listener goes on the text view only, not on the whole row view.
        textView.setOnClickListener(l);
    }

    /**
     * Empty: nothing runs here when the slider reports a selection.
     */
    @Override
    public final void onSliderSelected() {

    }
}
