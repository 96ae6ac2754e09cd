/*
 * Runs the PAN card verification form inside the activity, prefilled from the details that
 * VerifyActivity holds in availableVerify. onViewCreated fills and either locks or unlocks the
 * fields, and the state spinner writes the chosen state name into imageValue. submit checks the
 * fields and sends them through ApiHelper. A camera photo is instead uploaded at once as a
 * Retrofit multipart request that reads the same inputs. Replies reach onResponse, which opens the
 * success or failure dialog. Each click registers this fragment with SliderFragment.instance, so
 * rows of the state drawer are bound through bindItem.
 */
package app.profile;

import android.os.Bundle;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapters.StateSpinnerAdapter;
import app.common.AppHelper;
import app.adapters.ItemBinder;
import app.league.SliderFragment;
import app.league.SliderSelectionListener;
import app.listeners.PhotoPickerDialogListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.BankPanApi;
import app.network2.ResponseListener;

import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PanVerifyFragment extends Fragment implements View.OnClickListener, ItemBinder , SliderSelectionListener, ResponseListener {
  /**
   * Passed to ApiHelper by submit as the request id.
   */
  public static final int NO_VALUE = 0;
  public EditText nameInput;
  public EditText panNumberInput;
  public TextView dobText;
  public ImageView panImage;
  /**
   * Holds the selected state's name, not image data: the spinner listener sets it, submit rejects
   * an empty value, and both requests send it as pan_state.
   */
  public String imageValue = "";
  public LinearLayout browseLayout;
  public TextView statusText;
  public Button submitButton;
  public TextView noteText;
  public Dialog successDialog, failureDialog;
  public ProgressBar progressBar;
  public DrawerLayout drawerLayout;
  public Spinner stateSpinner;
  public StateSpinnerAdapter stateAdapter;

  /**
   * Set from a gallery or camera result, and read as the upload file for a camera photo.
   */
  public String filePath = null;
  public BankPanApi verifyApi;
  public VerifyAccountDetails accountDetails;
  public EditText stateInput;
  /**
   * Replaced in onViewCreated by the ApiConfig.states list itself, so spinner positions index that
   * shared list.
   */
  public ArrayList states = new ArrayList();

  /**
   * Fragments need a public no-argument constructor so the framework can recreate them.
   */
  public PanVerifyFragment() {
    String[] stateNames = new String[ApiConfig.states.size()];
  }


  // 300: image picked from the gallery, 301: photo taken with the camera
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode==300){
      if(resultCode == Activity.RESULT_OK) {
        // On RESULT_OK the chosen image arrives as the intent's data URI.
        Uri uri = data.getData();
        filePath = getPathFromUri(uri);
        // An empty path only raises a toast, and the preview below is still updated.
        if (filePath == null || filePath.isEmpty())
          Toast.makeText(getContext(), "File path is empty", Toast.LENGTH_SHORT).show();

        panImage.setBackground(null);
        // ImageView skips a setImageURI call with an equal URI, so clearing it first forces the
        // picture to reload.
        panImage.setImageURI(null);
        panImage.setImageURI(uri);

      }
    }else if(requestCode==301){
      // The camera returns its small bitmap under the "data" extra, and a result without extras
      // does nothing.
      if(data != null && data.getExtras()!=null) {
        Bitmap bitmap = (Bitmap) data.getExtras()
            .get("data");
        ByteArrayOutputStream byteArrayOutputStream
            = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Storing the bitmap in MediaStore gives a content URI, which getPathFromUri turns into a
        // file path for the upload. A null result skips the rest.
        String savedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title",null);
        Uri uri = savedUri == null ? null : Uri.parse(savedUri);
        if(uri!=null) {
          filePath = getPathFromUri(uri);
          panImage.setBackground(null);
          panImage.setImageURI(null);
          panImage.setImageURI(uri);

          progressBar.setVisibility(View.VISIBLE);
          File file = new File(filePath);
          Log.d("pathimages","get"+file.toString());

          Retrofit retrofit = ApiConfig.getRetrofit();
          // Each form value goes as its own text/plain part, read straight from the inputs at the
          // moment the photo returns.
          RequestBody user_id = RequestBody.create(
              MediaType.parse("text/plain"),
              Profile.getInstance().getUserId());

          RequestBody pan_name = RequestBody.create(
              MediaType.parse("text/plain"),
              nameInput.getText().toString());

          RequestBody pan_number = RequestBody.create(
              MediaType.parse("text/plain"),
              panNumberInput.getText().toString());

          // This part carries the date-of-birth text.
          RequestBody banks_name_list = RequestBody.create(
              MediaType.parse ("text/plain"),
              dobText.getText().toString());

          // imageValue is the selected state name.
          RequestBody pan_state = RequestBody.create(
              MediaType.parse("text/plain"),
              imageValue);

          RequestBody type = RequestBody.create(
              MediaType.parse("text/plain"),
              "PAN");

          RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          // The photo file is sent under the form field "image", with its own file name.
          MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

          verifyApi = retrofit.create(BankPanApi.class);
          // The call is queued asynchronously, and its callback is built with id 1 and this
          // fragment.
          verifyApi.uploadPanDetails("CodeJava", "Header-Value", body, user_id, pan_name, pan_number, banks_name_list, pan_state, type)
              .enqueue(new ResponseCallback(1, this));
        }
      }
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_pan, container, false);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the first grant result is checked. After that all three permissions are checked again
    // directly.
    if(requestCode==124 || requestCode==123) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        int resultWriteStorage = androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int resultCamera = androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
            Manifest.permission.CAMERA);

        int resultReadStorage = androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE);

        // 0 is PackageManager.PERMISSION_GRANTED. Only when storage write, camera and storage read
        // are all granted is the photo source chooser shown.
        if (resultWriteStorage == 0 && resultCamera == 0 && resultReadStorage == 0) {
          final CharSequence[] items = {"Take Photo", "Choose from Gallery",
              "Cancel"};

          AlertDialog.Builder builder = new AlertDialog.Builder(
              getContext());
          builder.setTitle("Add Photo!");

          builder.setItems(items, new PhotoPickerDialogListener(
              this,items, 2));
          builder.show();

        }else if(resultWriteStorage != 0 && resultCamera != 0 && resultReadStorage != 0){

          // Runs only when all three are denied, asking again with code 352. A mix of granted and
          // denied does nothing.
          androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{
              Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
          },352);

        }
      } else {
        Toast.makeText(getActivity(), "Permission required for " +
            "upload image from gallery or camera", Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public final void onViewCreated(View v, Bundle savedInstanceState) {
    // The host must be VerifyActivity, or this cast throws. Its details seed every field below.
    accountDetails = ((VerifyActivity)getActivity()).availableVerify;
    statusText = v.findViewById(R.id.pan_verify_tv_verifiy_status);
    panImage = v.findViewById(R.id.pan_verify_img_pan_card);
    nameInput = v.findViewById(R.id.pan_verify_ed_name);

    try{

      // If panName is empty, the stored "name" preference is used. Any exception here is logged and
      // leaves the name field as laid out.
      if(accountDetails.panName.isEmpty()){
        nameInput.setText(AppHelper.getStringPref("name"));
      }else{
        nameInput.setText(accountDetails.panName);
      }
    }catch(Exception e){
      e.printStackTrace();
    }

    progressBar = v.findViewById(R.id.progressBar);
    panNumberInput = v.findViewById(R.id.pan_verify_ed_pan_number);
    panNumberInput.setText(accountDetails.panNo);
    dobText = v.findViewById(R.id.pan_verify_ed_dob);
    dobText.setText(accountDetails.panDob);
    dobText.setOnClickListener(this);
    stateInput = v.findViewById(R.id.view_profile_ed_state);
    stateInput.setText(accountDetails.panState);
    stateInput.setOnClickListener(this);
    stateSpinner = v.findViewById(R.id.stateSpinner);
    browseLayout = v.findViewById(R.id.pan_verify_btn_browse);
    submitButton = v.findViewById(R.id.pan_verify_btn_submit);
    noteText = v.findViewById(R.id.note);
    submitButton.setOnClickListener(this);

    // Shares the list object with ApiConfig.states, so the spinner and the drawer show the same
    // entries.
    states = ApiConfig.states;

    stateAdapter =new StateSpinnerAdapter(getActivity(), states,1);
    stateSpinner.setAdapter(stateAdapter);
    stateAdapter.notifyDataSetChanged();

    stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner also reports its first position once laid out, so with a non-empty list
        // imageValue gets the first state's name before the user picks.
        imageValue = ((State) states.get(position)).name;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // A non-empty panIsVerify other than FAILED, in any case, locks every input and hides submit. Otherwise
    // the form stays editable for a new attempt.
    if (!TextUtils.isEmpty(accountDetails.panIsVerify) && !accountDetails.panIsVerify.equalsIgnoreCase("FAILED")) {
      // This text is replaced by panVerifyMsg once this branch finishes.
      statusText.setText(new StringBuilder("").append(accountDetails.panIsVerify));
      panNumberInput.setFocusable(false);
      nameInput.setEnabled(false);
      panNumberInput.setFocusable(false);
      panNumberInput.setEnabled(false);
      dobText.setEnabled(false);
      stateInput.setFocusable(false);
      stateInput.setClickable(false);
      stateInput.setEnabled(false);
      browseLayout.setVisibility(View.VISIBLE);
      noteText.setVisibility(View.GONE);
      submitButton.setVisibility(View.GONE);
    } else {
      // In the editable case the state shown from panState is cleared, so a state must be picked again.
      stateInput.setText("");
      panNumberInput.setFocusable(true);
      panNumberInput.setFocusable(true);
      browseLayout.setVisibility(View.VISIBLE);
      noteText.setVisibility(View.VISIBLE);
      submitButton.setVisibility(View.VISIBLE);
    }

    statusText.setText(accountDetails.panVerifyMsg);

    drawerLayout = v.findViewById(R.id.drawer_layout);
    // Each view creation puts a new SliderFragment into R.id.frame. commit is asynchronous, so the
    // slider is not attached yet when this method returns.
    SliderFragment sliderFragment = new SliderFragment();
    FragmentManager fm = getActivity().getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.replace(R.id.frame, sliderFragment, null);
    fragmentTransaction.commit();
  }

  @Override
  public final void bindItem(View v, List itemList, int position, int id) {
    // Only rows requested with id view_profile_ed_state are filled. Each gets the state name and a
    // StateSelectListener for that state.
    TextView stateName = (TextView) v.findViewById(R.id.spinner_item);

    if(id== R.id.view_profile_ed_state){
      State state = (State) itemList.get(position);

      stateName.setText(state.name);
      stateName.setOnClickListener(new StateSelectListener(this, state));

    }
  }

  @Override
  public final void onSliderSelected() {

  }

  /**
   * Returns the "_data" column of the first row, or the uri's own path when the resolver gives no
   * cursor, no row or no value in such a column.
   */
  public final String getPathFromUri(Uri contentUri) {
    String filePath;
    Cursor cursor = getActivity().getContentResolver()
        .query(contentUri, null, null, null, null);
    if (cursor == null) {
      filePath = contentUri.getPath();
    } else {
      try {
        // getColumnIndex gives -1 when there is no "_data" column, which falls back to the URI
        // path.
        int index = cursor.getColumnIndex("_data");
        filePath = cursor.moveToFirst() && index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : contentUri.getPath();
      } finally {
        // The finally block closes the cursor even when reading it throws.
        cursor.close();
      }
    }
    return filePath;
  }

  public void onClick(View v) {
    // Set on every click, before the switch, so the shared slider binds its rows back into this
    // fragment.
    SliderFragment.instance.adapter = this ;

    switch(v.getId()){
      case R.id.pan_verify_btn_submit:
        submit();
        break;
      case R.id.pan_verify_ed_dob:
        setDob();
        break;

      case R.id.view_profile_ed_state:
        SliderFragment.instance.showSliders(ApiConfig.states, R.id.view_profile_ed_state,this );
        // The state list opens in the drawer from the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
        break;
    }
  }

  private void submit() {
    String panName = nameInput.getText().toString().trim();
    String dob = dobText.getText().toString().trim();
    String panNumber = panNumberInput.getText().toString().trim();

    // Five letters, four digits, one letter, in either case. matches() needs the whole trimmed
    // text to fit, so "ABCDE1234F" passes, while "ABCD1234F" and "ABCDE1234F1" fail.
    String PANregex = "(([A-Za-z]{5})([0-9]{4})([a-zA-Z]))";
    Pattern p = Pattern.compile(PANregex);
    Matcher m = p.matcher(panNumber);
    // Checks run in order, and only the first failure is reported.
    if (panName.length() < 1) {
      Toast.makeText(getActivity(), getResources().getString(R.string.error_name), Toast.LENGTH_SHORT)
          .show();
    } else if (dob.length() < 8) {
      Toast.makeText(getActivity(), getResources().getString(R.string.error_dob), Toast.LENGTH_SHORT)
          .show();
    } else if (!m.matches()) {
      Toast.makeText(getActivity(), getResources().getString(R.string.error_pan_number), Toast.LENGTH_SHORT)
          .show();
    } else if (imageValue.length() == 0) {
      Toast.makeText(getActivity(), getResources().getString(R.string.error_state), Toast.LENGTH_SHORT)
          .show();
    } else {

      // Built from the raw field text rather than the trimmed copies checked above. The image
      // field is sent empty, since this path carries no file.
      String params = "&user_id=" + AppHelper.getStringPref("user_id") + "&pan_name=" + nameInput.getText().toString()
          + "&pan_number=" + panNumberInput.getText().toString() + "&pan_dob=" + dobText.getText().toString()
          + "&pan_state=" + imageValue + "&type=PAN" + "&image=";
      // The fragment is passed as ApiHelper's ResponseListener.
      ApiHelper apiHelper = new ApiHelper(getActivity(), "update_bank_details.php", NO_VALUE, params, true, this);
      apiHelper.execute();
    }
  }


  // Birth date must lie between 118 and 18 years ago
  private void setDob() {
    final Calendar c = Calendar.getInstance();
    try {
      DatePickerDialog dialog = new DatePickerDialog(
          getActivity(), (picker, year, month, day) -> dobText.setText(
              String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)), 1998,10,1);

      // c is changed in place: -18 years sets the latest allowed date, and a further -100 years
      // sets the earliest, 118 years back.
      c.add(Calendar.YEAR, -18);
      dialog.getDatePicker().setMaxDate(c.getTimeInMillis());

      c.add(Calendar.YEAR, -100);
      dialog.getDatePicker().setMinDate(c.getTimeInMillis());

      dialog.show();

    }
    catch(Exception e){

    }
  }


  public final void showFailureDialog(String msg) {
    // The dialog is kept in failureDialog, and both buttons get listeners that hold this fragment.
    // msg fills the subtitle.
    failureDialog = new Dialog(getContext());
    failureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    failureDialog.setContentView(R.layout.dialog_verfication_failed);
    TextView title = failureDialog.findViewById(R.id.title_tv);
    TextView subTitle = failureDialog.findViewById(R.id.sub_title_tv);
    ImageView verifyImage = failureDialog.findViewById(R.id.verify_image);
    ImageView btnDialogClose = failureDialog.findViewById(R.id.imgDialogClose);
    subTitle.setText(msg);
    Button btnYes = failureDialog.findViewById(R.id.btn_continue);
    btnYes.setOnClickListener(new DialogDismissFinishListener(this));
    btnDialogClose.setOnClickListener(new DialogDismissListener(this));
    failureDialog.show();
  }

  public final void showSuccessDialog(String msg) {
    successDialog = new Dialog(getContext());
    successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    successDialog.setContentView(R.layout.dialog_verfication_success);
    TextView title = successDialog.findViewById(R.id.title_tv);
    TextView subTitle = successDialog.findViewById(R.id.sub_title_tv);
    ImageView verifyImage = successDialog.findViewById(R.id.verify_image);
    // Concatenating with "" writes a null msg as the text "null" instead of failing.
    subTitle.setText("" + msg);
    ImageView btnDialogClose = successDialog.findViewById(R.id.imgDialogClose);
    Button btnYes = successDialog.findViewById(R.id.btn_continue);
    btnYes.setOnClickListener(new DialogCancelFinishListener(this));
    btnDialogClose.setOnClickListener(new DialogCancelListener(this));
    successDialog.show();
  }

  @Override
  public final void onResponse(JSONObject response, int context) {
    try {
      // A reply without "msg" or "status" throws JSONException, which is rethrown unchecked and
      // ends the response handling.
      String message = response.getString("msg");
      String status = response.getString("status");
      // status is compared as the string "200". On success the submit button is hidden so the form
      // cannot be sent again, and any other value opens the failure dialog.
      if (status.equals("200")) {
        submitButton.setVisibility(View.GONE);
        statusText.setText("SUCCESS");
        showSuccessDialog(message);
      } else {
        showFailureDialog(message);
      }

    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }
}
