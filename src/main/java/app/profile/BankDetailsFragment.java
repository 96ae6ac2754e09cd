/*
 * Lets the user submit bank account details for verification and shows the result. When the view
 * is created, the fragment copies the host VerifyActivity's availableVerify record into
 * verifyDetails and uses it to choose visibility and editability and to prefill the fields. There
 * are two send paths. The submit button validates the form and sends encoded parameters through
 * ApiHelper, and the reply comes back in onResponse, which opens the success or failure dialog. A
 * camera result in onActivityResult instead uploads the details with the image through Retrofit,
 * and ResponseCallback kind 0 reports back into submitButton and progressBar. The dialogs are kept
 * in fields so the four small listener classes can dismiss them.
 */
package app.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.PhotoPickerDialogListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.BankPanApi;
import app.network2.ResponseListener;

public class BankDetailsFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * Created again from ApiConfig's Retrofit on each camera upload; nothing else reads it.
     */
    public BankPanApi apiService;
    public ImageView bankCardImage;
    public LinearLayout browseLayout;
    public EditText ifscInput;
    /**
     * Holds the path that getRealPath resolved for the latest picked or captured image. It stays
     * null until then. Only the camera branch turns it into the uploaded File.
     */
    public String imagePath = null;
    public EditText nameInput;
    public LinearLayout noBankDetailsLayout;
    public ProgressBar progressBar;
    /**
     * The same object as the activity's availableVerify. It is read for the verification states,
     * the prefill values and bankVerifyMsg.
     */
    public VerifyAccountDetails verifyDetails;
    public EditText reAccountNumberInput;
    public ScrollView scrollView;
    public Button submitButton;
    public EditText accountNumberInput;
    public TextView verifyStatusText;
    /**
     * Replaced on every showFailureDialog call, so the dismiss and close listeners act on the most
     * recent dialog.
     */
    public Dialog failureDialog;
    public Dialog successDialog;

    // Request 300 returns a picked image, request 301 a camera thumbnail that is uploaded right away.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 300) {
            if (requestCode == 301 && intent != null && intent.getExtras() != null) {
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                // Saves the bitmap to the shared MediaStore and gets back a content Uri string, or
                // null on failure. That Uri is then resolved to a file path for the multipart
                // upload.
                String savedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title", (String) null);
                Uri uri = savedUri == null ? null : Uri.parse(savedUri);
                if (uri != null) {
                    String path = getRealPath(uri);
                    this.imagePath = path;
                    // Clearing the background and the Uri first makes the ImageView reload even
                    // when the new Uri equals the old one.
                    this.bankCardImage.setBackground(null);
                    this.bankCardImage.setImageURI(null);
                    this.bankCardImage.setImageURI(uri);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getActivity()).load(uri).error(R.drawable.pancard)).into(this.bankCardImage);
                    // The progress bar stays up and submit stays hidden until ResponseCallback
                    // restores both on success or failure.
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.submitButton.setVisibility(View.GONE);
                    File file = new File(this.imagePath);
                    Log.d("pathimages", "get" + file.toString());
                    Retrofit apiClient = ApiConfig.getRetrofit();
                    // Each form field becomes its own text/plain part, read untrimmed at this
                    // moment. They are passed positionally to uploadBankDetails with an empty part
                    // and the BANK type.
                    RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), Profile.getInstance().getUserId());
                    RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), this.nameInput.getText().toString());
                    RequestBody accountNumberBody = RequestBody.create(MediaType.parse("text/plain"), this.accountNumberInput.getText().toString());
                    RequestBody reAccountNumberBody = RequestBody.create(MediaType.parse("text/plain"), this.reAccountNumberInput.getText().toString());
                    RequestBody ifscBody = RequestBody.create(MediaType.parse("text/plain"), this.ifscInput.getText().toString());
                    RequestBody emptyBody = RequestBody.create(MediaType.parse("text/plain"), "");
                    RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), "BANK");
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The file travels under the form field name "image" together with its own
                    // file name.
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
                    this.apiService = (BankPanApi) apiClient.create(BankPanApi.class);
                    // The call is asynchronous. Kind 0 tells ResponseCallback to cast its owner
                    // back to this fragment.
                    this.apiService.uploadBankDetails("CodeJava", "Header-Value", imagePart, userIdBody, nameBody, accountNumberBody, reAccountNumberBody, ifscBody, emptyBody, typeBody).enqueue(new ResponseCallback(0, this));
                }
            }
            return;
        }
        // Only a successful gallery pick is handled; a cancelled one leaves the preview and
        // imagePath as they were. Unlike the camera branch, nothing is uploaded here.
        if (resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            String path = getRealPath(data);
            this.imagePath = path;
            // An empty path only raises a toast; the preview is still set from the Uri.
            if (path == null || path.isEmpty()) {
                Toast.makeText(getActivity(), "File path is empty", Toast.LENGTH_SHORT).show();
            }
            this.bankCardImage.setBackground(null);
            this.bankCardImage.setImageURI(null);
            this.bankCardImage.setImageURI(data);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getActivity()).load(data).error(R.drawable.pancard)).into(this.bankCardImage);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_bank, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.scrollView = (ScrollView) view.findViewById(R.id.fragment_bank_scroll);
        this.noBankDetailsLayout = (LinearLayout) view.findViewById(R.id.fragment_bank_ll_no_bank_details);
        // The cast requires the fragment to be hosted by VerifyActivity.
        VerifyAccountDetails verifyAccountDetails = ((VerifyActivity) getActivity()).availableVerify;
        this.verifyDetails = verifyAccountDetails;
        String status = verifyAccountDetails.panIsVerify;
        // When panIsVerify is null, neither visibility is changed and the layout's defaults stay
        // in effect.
        if (status != null) {
            // Bank details are only shown once both earlier verifications succeeded
            if (!status.equalsIgnoreCase("Success") || !this.verifyDetails.isVerifyMobile.equalsIgnoreCase("Success")) {
                this.scrollView.setVisibility(View.GONE);
                this.noBankDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                this.scrollView.setVisibility(View.VISIBLE);
                this.noBankDetailsLayout.setVisibility(View.GONE);
            }
        }
        this.verifyStatusText = (TextView) view.findViewById(R.id.bank_verify_tv_verifiy_status);
        this.bankCardImage = (ImageView) view.findViewById(R.id.bank_verify_img_bank_card);
        this.bankCardImage.setVisibility(View.VISIBLE);
        EditText nameEdit = (EditText) view.findViewById(R.id.bank_ed_name);
        this.nameInput = nameEdit;
        nameEdit.setText(this.verifyDetails.bankName);
        EditText accountNumberEdit = (EditText) view.findViewById(R.id.bank_ed_account_no);
        this.accountNumberInput = accountNumberEdit;
        accountNumberEdit.setText(this.verifyDetails.accountNo);
        EditText reAccountNumberEdit = (EditText) view.findViewById(R.id.bank_ed_re_account_no);
        this.reAccountNumberInput = reAccountNumberEdit;
        // The re-entry field is prefilled with the same accountNo, so a loaded record already
        // passes the match check on submit.
        reAccountNumberEdit.setText(this.verifyDetails.accountNo);
        EditText ifscEdit = (EditText) view.findViewById(R.id.bank_ed_ed_ifcs_code);
        this.ifscInput = ifscEdit;
        ifscEdit.setText(this.verifyDetails.ifsc);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.bank_verify_btn_browse);
        this.browseLayout = linearLayout;
        linearLayout.setOnClickListener(this);
        Button button = (Button) view.findViewById(R.id.bank_verify_btn_submit);
        this.submitButton = button;
        button.setOnClickListener(this);
        // The form is editable with browse and submit shown only when isBankVerify is empty or
        // FAILED. Any other state locks every field and hides submit.
        if (TextUtils.isEmpty(this.verifyDetails.isBankVerify) || this.verifyDetails.isBankVerify.equalsIgnoreCase("FAILED")) {
            this.nameInput.setFocusable(true);
            this.accountNumberInput.setFocusable(true);
            this.reAccountNumberInput.setFocusable(true);
            this.ifscInput.setFocusable(true);
            this.browseLayout.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.VISIBLE);
        } else {
            this.verifyStatusText.setText(new StringBuilder("").append(this.verifyDetails.isBankVerify));
            this.nameInput.setFocusable(false);
            this.nameInput.setEnabled(false);
            this.accountNumberInput.setFocusable(false);
            this.accountNumberInput.setEnabled(false);
            this.reAccountNumberInput.setFocusable(false);
            this.reAccountNumberInput.setEnabled(false);
            this.ifscInput.setFocusable(false);
            this.ifscInput.setEnabled(false);
            this.submitButton.setVisibility(View.GONE);
        }
        // This runs after both branches, so the status text ends up holding bankVerifyMsg once
        // setup finishes.
        this.verifyStatusText.setText(this.verifyDetails.bankVerifyMsg);
    }

    /**
     * Builds a new dialog from dialog_verfication_failed on each call and puts the server message
     * in its subtitle. Both its continue button and its close image dismiss it through the
     * failureDialog field.
     */
    public final void showFailureDialog(String message) {
        Dialog dialog = new Dialog(getContext());
        this.failureDialog = dialog;
        // Window features must be requested before setContentView adds content, so this order
        // cannot be swapped.
        dialog.requestWindowFeature(1);
        this.failureDialog.setContentView(R.layout.dialog_verfication_failed);
        TextView titleView = (TextView) this.failureDialog.findViewById(R.id.title_tv);
        TextView subtitleView = (TextView) this.failureDialog.findViewById(R.id.sub_title_tv);
        ImageView verifyImage = (ImageView) this.failureDialog.findViewById(R.id.verify_image);
        ImageView closeImage = (ImageView) this.failureDialog.findViewById(R.id.imgDialogClose);
        subtitleView.setText(message);
        ((Button) this.failureDialog.findViewById(R.id.btn_continue)).setOnClickListener(new DismissFailureListener(this));
        closeImage.setOnClickListener(new CloseFailureListener(this));
        this.failureDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The first failing check picks the field and the message, and one setError call at the
        // end shows them.
        EditText errorField;
        int errorRes;
        // The submit button checks and sends the form; the browse layout opens the photo picker.
        if (view.getId() == R.id.bank_verify_btn_submit) {
            String name = this.nameInput.getText().toString().trim();
            String accountNumber = this.accountNumberInput.getText().toString().trim();
            String reAccountNumber = this.reAccountNumberInput.getText().toString().trim();
            String ifscCode = this.ifscInput.getText().toString().trim();
            // Checks run in order: name not empty, both account numbers at least 8 characters, the
            // two numbers equal ignoring case, then IFSC at least 11 characters. For example,
            // 12345678 against 12345679 marks the re-entry field with the mismatch error.
            if (name.length() < 1) {
                errorField = this.nameInput;
                errorRes = R.string.error_name;
            } else if (accountNumber.length() < 8) {
                errorField = this.accountNumberInput;
                errorRes = R.string.error_bank_number;
            } else if (reAccountNumber.length() < 8) {
                errorField = this.reAccountNumberInput;
                errorRes = R.string.error_bank_re_number;
            } else {
                if (accountNumber.equalsIgnoreCase(reAccountNumber)) {
                    if (ifscCode.length() >= 11) {
                        // The checks used trimmed text, but the parameters are built from the raw
                        // text and Uri.encode'd. For example, a name of "A B" becomes
                        // bank_name=A%20B. The image value is left empty on this path.
                        String params = "&user_id=" + Uri.encode(Profile.getInstance().getUserId()) + "&bank_name=" + Uri.encode(this.nameInput.getText().toString()) + "&ifcs_code=" + Uri.encode(this.ifscInput.getText().toString()) + "&account_no=" + Uri.encode(this.accountNumberInput.getText().toString()) + "&re_account_no=" + Uri.encode(this.reAccountNumberInput.getText().toString()) + "&type=BANK&image=";
                        // Request id 0, and this fragment is passed as the ResponseListener whose
                        // onResponse handles the reply.
                        new ApiHelper(getActivity(), "update_bank_details.php", 0, params, true, this).execute();
                        return;
                    }
                    errorField = this.ifscInput;
                    errorRes = R.string.error_bank_ifcs_code;
                } else {
                    errorField = this.reAccountNumberInput;
                    errorRes = R.string.error_bank_account_match;
                }
            }
            errorField.setError(getResources().getString(errorRes));
        } else if (view.getId() == R.id.bank_verify_btn_browse) {
            // The proof comes from the camera (301) or the gallery (300), as onActivityResult reads them.
            final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
            // The picker listener receives the item labels and MODE_PAN to act on the chosen
            // entry.
            new AlertDialog.Builder(getContext()).setTitle("Add Photo!").setItems(items, new PhotoPickerDialogListener(this, items, PhotoPickerDialogListener.MODE_PAN)).show();
        }
    }

    /**
     * Mirrors showFailureDialog with the success layout and the successDialog field, dismissed by
     * DismissSuccessListener and CloseSuccessListener.
     */
    public final void showSuccessDialog(String message) {
        Dialog dialog = new Dialog(getContext());
        this.successDialog = dialog;
        dialog.requestWindowFeature(1);
        this.successDialog.setContentView(R.layout.dialog_verfication_success);
        TextView titleView = (TextView) this.successDialog.findViewById(R.id.title_tv);
        TextView subtitleView = (TextView) this.successDialog.findViewById(R.id.sub_title_tv);
        ImageView verifyImage = (ImageView) this.successDialog.findViewById(R.id.verify_image);
        // Concatenating with "" makes a null message display as the text "null" instead of passing
        // null to setText.
        subtitleView.setText("" + message);
        ImageView closeImage = (ImageView) this.successDialog.findViewById(R.id.imgDialogClose);
        ((Button) this.successDialog.findViewById(R.id.btn_continue)).setOnClickListener(new DismissSuccessListener(this));
        closeImage.setOnClickListener(new CloseSuccessListener(this));
        this.successDialog.show();
    }

    /**
     * When the resolver returns no cursor, no row or no _data value, the Uri's own path is used.
     * Otherwise the _data column of the first row is read.
     */
    public final String getRealPath(Uri uri) {
        // A null projection asks for every column, so _data is present if the provider offers it.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            int index = cursor.getColumnIndex("_data");
            return cursor.moveToFirst() && index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : uri.getPath();
        } finally {
            // Closing in finally releases the cursor on both the _data return and the fallback
            // return.
            cursor.close();
        }
    }

    @Override
    public final void onResponse(JSONObject response, int requestId) {
        try {
            String message = response.getString("msg");
            if (response.getString("status").equals("200")) {
                this.submitButton.setVisibility(View.GONE);
                this.verifyStatusText.setText("SUCCESS");
                showSuccessDialog(message);
            } else {
                showFailureDialog(message);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
