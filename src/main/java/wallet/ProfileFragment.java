/*
 * Shows the signed-in user's profile screen and keeps it in step with the server and with image
 * picking. onCreateView fills the header from stored preferences, wires the click listeners and
 * sends a profile_details request. onResponse then fills the counters, wallet total,
 * invited-friends grid, verification badges and the shared state list, and starts building a short
 * referral link. onActivityResult handles the edit-profile, gallery, camera and crop results; only
 * the crop result saves a JPEG and starts an upload task. onCreateView must run before either
 * callback, because both use the views and adapter it creates.
 */
package wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.PhotoPickerDialogListener;
import app.listeners.ProfileImageUploadTask;
import app.listeners.ShareLinkTaskListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing ResponseListener lets ApiHelper hand the server reply to onResponse, and
 * implementing ItemBinder lets RecyclerItemAdapter call bindItem for each grid cell.
 */
public class ProfileFragment extends Fragment implements ResponseListener, ItemBinder {

    /**
     * When this request code comes back with RESULT_OK and non-null data, onActivityResult returns
     * at once and does nothing with the image.
     */
    public final int CAMERA_REQUEST_CODE = 1;
    /**
     * onActivityResult refreshes name, email and phone for this code whatever the result code is,
     * so even a cancelled edit re-reads the preferences.
     */
    public final int EDIT_PROFILE_REQUEST_CODE = 2;
    public RecyclerView gridLv;
    /**
     * The adapter is built on this exact list, so onResponse clears and refills it in place rather
     * than replacing it. Being final keeps that shared reference fixed.
     */
    public final ArrayList<HashMap<String, String>> teamList;
    public RecyclerItemAdapter adapter;
    public TextView name, email, fullProfile, phone, emailProfile,changePassword;
    public CircularImageView profileImage;
    public TextView seriesTxt, contestTxt, winsTxt, matchTxt, walletBalance;
    public LinearLayout kycLayout, walletLayout, statusLayout;
    public LinearLayout panLayout, emailLayout, phoneLayout, bankLayout, referEarnHistoryLayout, transaction;
    public ImageView panIcon, emailIcon, phoneIcon, bankIcon, panCheck, emailCheck,phoneCheck, bankCheck;
    /**
     * Holds the last image path worked out in onActivityResult. After a crop it ends up pointing
     * at the newly written JPEG on external storage, not at the crop output.
     */
    public String imagePath;
    /**
     * Parsed from cash_winning in onResponse and also saved through Profile.saveWinningAmount.
     */
    public double myWinningCash = 0;
    /**
     * Receives the four verification status strings in onResponse. The badge icons are then chosen
     * from these fields.
     */
    public VerifyAccountDetails verifyDetails;
    public Button inviteFriends;
    public Uri imageUri;

    /**
     * myShareMessage starts as the stored referral ID until onResponse replaces it with share_msg.
     * referralUrl ends in a referral_code query parameter whose value onCreateView appends.
     */
    public ProfileFragment() {
        teamList = new ArrayList<>();
        Profile.getInstance();
        myShareMessage = AppHelper.getPreference("referralID");
        referralUrl = "https://apiservice.app.example/apiservicesv1/?referral_code=";
        mydynamiclink = "links.app.example";
        EMPTY = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_my_profile, container, false);
        // The grid of invited friends that onResponse can hide or re-lay out, depending on how
        // many invites come back.
        gridLv=(RecyclerView)rootView.findViewById(R.id.main_grid_gv_items);
        Profile.getInstance();
        // Completes the referral_code parameter with the stored ID. This has to happen before
        // onResponse calls createReferralLink, which uses referralUrl as the deep link.
        referralUrl+=AppHelper.getPreference("referralID");
        kycLayout = rootView.findViewById(R.id.kycLayout);
        // Starts with empty status fields. These stay empty until a verification_details block
        // with content arrives in onResponse.
        verifyDetails=new VerifyAccountDetails();
        bankIcon = rootView.findViewById(R.id.bank_icon);
        panLayout = rootView.findViewById(R.id.panLayout);
        phoneLayout = rootView.findViewById(R.id.phoneLayout);
        emailLayout = rootView.findViewById(R.id.emailLayout);
        bankLayout = rootView.findViewById(R.id.bankLayout);
        emailProfile = rootView.findViewById(R.id.emailProfile);
        bankCheck = rootView.findViewById(R.id.bank_check);
        panIcon = rootView.findViewById(R.id.pan_icon);
        panCheck = rootView.findViewById(R.id.pan_check);
        emailCheck = rootView.findViewById(R.id.email_check);
        walletLayout = rootView.findViewById(R.id.walletLayout);
        emailIcon = rootView.findViewById(R.id.email_icon);
        phoneIcon = rootView.findViewById(R.id.phone_image);
        phoneCheck = rootView.findViewById(R.id.phone_check);
        // Each click listener receives this fragment, so the target screens are started from the
        // fragment's context.
        walletLayout.setOnClickListener(new WalletActivityClickListener(this));
        referEarnHistoryLayout = rootView.findViewById(R.id.refer_earn_history);
        inviteFriends = (Button) rootView.findViewById(R.id.invite_friends);
        transaction = rootView.findViewById(R.id.transaction);
        matchTxt = rootView.findViewById(R.id.matches);
        walletBalance = rootView.findViewById(R.id.activity_my_account_tv_wallet_balance);
        statusLayout = rootView.findViewById(R.id.status);
        panLayout.setOnClickListener(new VerifyNavClickListener(this));
        emailLayout.setOnClickListener(new VerifyNavFlagClickListener(this));
        phoneLayout.setOnClickListener(new VerifyLaunchListener(this));
        bankLayout.setOnClickListener(new VerifyLaunchRetryListener(this));
        statusLayout.setOnClickListener(new PendingTaskToastListener(this));
        transaction.setOnClickListener(new TransactionHistoryListener(this));
        seriesTxt = rootView.findViewById(R.id.series);
        contestTxt = rootView.findViewById(R.id.contest);
        winsTxt = rootView.findViewById(R.id.wins);
        name = rootView.findViewById(R.id.name);
        email = rootView.findViewById(R.id.email);
        phone = rootView.findViewById(R.id.phone);
        fullProfile = rootView.findViewById(R.id.full_profile);
        profileImage = rootView.findViewById(R.id.profile_pic);
        changePassword = rootView.findViewById(R.id.change_password);
        Profile.getInstance();
        AppHelper.getPreference("team_name");
        Profile.getInstance();
        // The "" + prefix turns a missing photo preference into text rather than null. Glide then
        // shows default_user both while loading and when the load fails.
        Glide.with(getActivity())
                .load("" + AppHelper.getPreference("photo"))
                .error(R.drawable.default_user).placeholder(R.drawable.default_user)
                .into(profileImage);
        Profile.getInstance();
        name.setText(AppHelper.getPreference("name"));
        Profile.getInstance();
        email.setText(AppHelper.getPreference("email"));
        Profile.getInstance();
        emailProfile.setText(AppHelper.getPreference("email"));
        Profile.getInstance();
        phone.setText(AppHelper.getPreference("phone"));
        // Opening the full profile is paired with EDIT_PROFILE_REQUEST_CODE. On return,
        // onActivityResult re-reads the header text.
        fullProfile.setOnClickListener(new EditProfileListener(this));
        // The profile picture click leads toward image picking. Its results arrive in
        // onActivityResult under codes 100, 101 and 69.
        profileImage.setOnClickListener(new ConditionalStartListener(this));
        inviteFriends.setOnClickListener(new InviteShareListener(this));
        referEarnHistoryLayout.setOnClickListener(new ReferEarnListener(this));
        kycLayout.setOnClickListener(new VerifyActivityClickListener(this));
        changePassword.setOnClickListener(new ChangePasswordClickListener(this));
        Profile.getInstance();
        // The request body is form-encoded with the stored user ID. ApiHelper delivers the reply,
        // tagged with request code 1, to onResponse.
        String data = "user_id=" + AppHelper.getPreference("user_id");
        ApiHelper apiHelper = new ApiHelper(getActivity(), "profile_details.php", 1, data, true, this);
        apiHelper.execute();
        GridLayoutManager mLayoutManager;
        getActivity();
        // Starts with four columns; onResponse switches to three when one to three invites come
        // back.
        mLayoutManager = new GridLayoutManager(getActivity(), 4);
        getActivity();
        // The adapter wraps the still-empty teamList with the friends_grid_lay cell layout and
        // uses this fragment as the binder. It shows nothing until onResponse fills the list.
        adapter = new RecyclerItemAdapter(teamList, R.layout.friends_grid_lay, this, 1);
        gridLv.setLayoutManager(mLayoutManager);
        gridLv.setHasFixedSize(true);
        gridLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to the superclass first keeps any child fragments' results flowing
        // before this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the data check, so it applies even when the returned intent is null.
        if (requestCode == EDIT_PROFILE_REQUEST_CODE) {
            Profile.getInstance();
            name.setText(AppHelper.getPreference("name"));
            Profile.getInstance();
            email.setText(AppHelper.getPreference("email"));
            Profile.getInstance();
            phone.setText(AppHelper.getPreference("phone"));
        }
        // Every image branch reads from the returned intent, so a null intent skips all image
        // handling.
        if (data != null) {
            // With a camera code of 1 and RESULT_OK, the method ends here without a preview or
            // upload.
            if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                return;
            } else if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = null;
                // For code 100 the image comes in as the intent's content Uri, and a missing Uri
                // ends the handling.
                if (requestCode == 100) {
                    selectedImage = data.getData();
                    if (selectedImage == null) return;
                } else if (requestCode == 101) {
                    // For code 101 the image comes in as a Bitmap in the "data" extra. It is
                    // inserted into MediaStore so that the code below can work with a content Uri
                    // like the other branch.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                    String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), photo, "Title", null);
                    selectedImage = Uri.parse(path);
                    if (selectedImage == null) return;
                } else if (requestCode == 69) {
                    // Result of the crop screen
                    final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    // With no output Uri, the crop result is ignored and the method returns below.
                    if (resultUri != null) {
                        Objects.toString(resultUri);
                        // Resolves the crop output to a file path so it can be decoded and its
                        // EXIF tags read.
                        imagePath = getRealPathFromUri(resultUri);
                        Bitmap bmp = null;
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        bmp = BitmapFactory.decodeFile(imagePath, bitmapOptions);
                        Random rand = new Random();
                        // nextInt(10000) gives 0 to 9999, so the +1 gives 1 to 10000. For example,
                        // a draw of 41 yields profile_pic42.jpg.
                        int randomNum = rand.nextInt((10000 - 1) + 1) + 1;
                        try {
                            String filePath = imagePath;
                            ExifInterface exif = new ExifInterface(filePath);
                            // A missing orientation tag reads as ORIENTATION_NORMAL, so none of
                            // the flip or rotate branches below run.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                            // Any failure to read EXIF data falls into the empty catch, and saving
                            // continues with the decoded bitmap as it is.
                            if (orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL)
                                AppHelper.flipBitmap(bmp, true, false);
                            else if (orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL)
                                AppHelper.flipBitmap(bmp, false, true);
                            else if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                                AppHelper.rotateBitmap(bmp, 90);
                            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                                AppHelper.rotateBitmap(bmp, 180);
                            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                                AppHelper.rotateBitmap(bmp, 270);
                        } catch (Exception e) {
                        }

                        FragmentActivity mcontext = getActivity();
                        String SampleCacheRootDirectory = "profile_pic" + randomNum + ".jpg";
                        ContextWrapper cw = new ContextWrapper(mcontext);
                        // The JPEG is written at the root of external storage under the randomly
                        // numbered name built above.
                        File directory = new File(Environment.getExternalStorageDirectory() + "/" + SampleCacheRootDirectory);
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(directory);
                            // Re-encodes the image at JPEG quality 40. If the stream cannot be
                            // opened or written, the method returns before the preview and upload.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        } finally {
                            try {
                                fos.close();
                            } catch (Exception ey) {
                                ey.printStackTrace();
                            }
                        }
                        // From here on imagePath names the saved JPEG rather than the crop output
                        // path.
                        imagePath = directory.getAbsolutePath();

                        // Clearing the Uri first makes the view reload the image even if the same
                        // Uri was set before.
                        profileImage.setImageURI(null);
                        profileImage.setImageURI(resultUri);
                        // Also updates the static header image held by MainActivity, so the main
                        // screen shows the new picture.
                        MainActivity.headerPhoto.setImageURI(resultUri);

                        // The upload task gets this fragment and runs once the new file is saved.
                        ProfileImageUploadTask profileImageUploadTask = new ProfileImageUploadTask(this);
                        profileImageUploadTask.execute();
                    }
                    return;
                } else {
                    // Any other request code ends handling here. For result code 96 the crop error
                    // extra is read.
                    if (resultCode == 96) {
                        final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                    }
                    return;
                }
                // Only codes 100 and 101 reach this point. They set imagePath and show a local
                // preview but start no upload.
                imagePath = getRealPathFromUri(selectedImage);
                profileImage.setBackground(null);
                profileImage.setImageURI(null);
                profileImage.setImageURI(selectedImage);
            }
        }
    }

    public void showImageSourceDialog() {
        // The dialog listener receives the same options array and the count 3, so it can map the
        // tapped index back to a label.
        final CharSequence[] options = {"Take Photo", "From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select");
        builder.setItems(options, new PhotoPickerDialogListener(this, options, 3));
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled. An empty results array, as after a cancelled prompt,
        // counts as denied and shows the toast.
        if (requestCode == 123) if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImageSourceDialog();
        } else
            Toast.makeText(getActivity(), "Permission required for upload image from gallery or camera", Toast.LENGTH_LONG).show();
    }

    @Override
    public void bindItem(View item, List list, int pos, int sectionPos) {
        // Each entry is a map built in onResponse with team_name and photo_url keys.
        HashMap<String, String> map = (HashMap<String, String>) list.get(pos);
        CircularImageView pic = item.findViewById(com.appsflyer.R.id.icon);
        TextView name = item.findViewById(R.id.name);
        LinearLayout invite = item.findViewById(R.id.main_content);
        // The click listener is given the cell position, so it can tell which cell was tapped.
        invite.setOnClickListener(new ReferEarnClickListener(this, pos));
        // The fourth cell (position 3) never gets a team name or photo. It keeps whatever
        // friends_grid_lay shows by default.
        if (pos != 3) {
            name.setText(map.get("team_name"));
            Glide.with(getActivity())
                    .load(map.get("photo_url"))
                    .error(R.drawable.default_user).placeholder(R.drawable.default_user)
                    .into(pic);
        }
    }

    /**
     * Built up in two steps: the constructor sets the base address and onCreateView appends the
     * referral ID.
     */
    public String referralUrl;
    /**
     * mydynamiclink is the dynamic link domain passed to the builder in createReferralLink.
     */
    public final String mydynamiclink, EMPTY;
    /**
     * Replaced with the server's share_msg in onResponse, just after createReferralLink is called.
     */
    public String myShareMessage;

    // Builds the short referral link with Android and iOS parameters
    public void createReferralLink(String androidApp, String iosApp, String iosAppId) {
        // Starts a Firebase Dynamic Links builder bound to the mydynamiclink domain. The link and
        // platform parameters are added before the short link is requested.
        FirebaseDynamicLinks builder = FirebaseDynamicLinks.getInstance();
        DynamicLink.Builder shortLinkBuilder = builder.createDynamicLink();
        shortLinkBuilder.setDynamicLinkDomain(mydynamiclink);
        FirebaseApp.getInstance();

        // The Bundle only holds the Android values briefly: package name under apn, minimum
        // version 0 under amv, and the fallback Uri under afl. They are read straight back into
        // AndroidParameters.
        Bundle androidParams = new Bundle();
        FirebaseApp imp = FirebaseApp.getInstance();
        // The app's state is checked before its context is read for the package name.
        androidParams.putString("apn", imp.getApplicationContext().getPackageName());
        androidParams.putInt("amv", 0);
        androidParams.putParcelable("afl", Uri.parse(androidApp));
        shortLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(androidParams.getString("apn"))
                .setMinimumVersion(androidParams.getInt("amv")).setFallbackUrl(androidParams.getParcelable("afl")).build());
        // The iOS parameters use a fixed bundle ID together with the server's app store ID,
        // minimum version "0" and fallback address.
        DynamicLink.IosParameters.Builder iosParamsBuilder = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
        iosParamsBuilder.setAppStoreId(iosAppId);
        iosParamsBuilder.setMinimumVersion("0");
        iosParamsBuilder.setFallbackUrl(Uri.parse(iosApp));
        DynamicLink.IosParameters iosParams = iosParamsBuilder.build();
        shortLinkBuilder.setIosParameters(iosParams);
        // The deep link is referralUrl, which by now carries the referral ID appended in
        // onCreateView.
        shortLinkBuilder.setLink(Uri.parse(referralUrl));

        // The short link is built asynchronously. Because the listener is registered with the
        // activity, it is removed when that activity stops; it gets the three app values and 5
        // along with this fragment.
        shortLinkBuilder.buildShortDynamicLink().addOnCompleteListener(getActivity(), new ShareLinkTaskListener(this, androidApp, iosApp, iosAppId,5));
    }

    public String getRealPathFromUri(Uri selectedImage) {
        // Looks up the MediaStore DATA column for the Uri and falls back to the Uri's own path.
        // That fallback applies when there is no cursor, no first row or no such column, and the
        // cursor is always closed in finally.
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
        if (cursor == null) {
            return selectedImage.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (!cursor.moveToFirst() || idx < 0) return selectedImage.getPath();
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        try {
            String callback;
            // The status is compared as the string "200". Any other value only shows the server's
            // msg in a toast.
            if (response.getString("status").equals("200")) {
                // Only the first entry of profile_details is used for the counters, balances and
                // flags below.
                JSONObject jobj = response.getJSONArray("profile_details").getJSONObject(0);
                String androidApp = response.getString("android_app_link");
                String iosApp = response.getString("ios_app_link");
                String iosAppId = response.getString("ios_app_id");
                inviteFriends.setText("Invite Friends & Get Rs " + response.getString("referral_amount"));
                // Runs before myShareMessage is updated. It uses referralUrl and the three app
                // values from this reply.
                createReferralLink(androidApp, iosApp, iosAppId);
                myShareMessage = jobj.getString("share_msg");
                winsTxt.setText(jobj.getString("wins_count"));
                contestTxt.setText(jobj.getString("contest_count"));
                seriesTxt.setText(jobj.getString("series_count"));
                matchTxt.setText(jobj.getString("match_count"));
                callback = jobj.getString("offer_details");
                // A non-numeric level or max_level throws here and skips everything after it,
                // including the wallet, grid and badges.
                int level = Integer.parseInt(jobj.getString("level"));
                int maxLevel = Integer.parseInt(jobj.getString("max_level"));
                String date = jobj.getString("dob");
                Profile.getInstance();
                Profile.saveDob(date);
                jobj.getString("is_edit_team_name").equalsIgnoreCase("success");
                myWinningCash = Double.parseDouble(jobj.getString("cash_winning"));
                Profile.getInstance();
                Profile.saveWinningAmount("" + myWinningCash);
                // The wallet shows the sum of four balances to two decimals. For example, 10 + 5 +
                // 20.5 + 100 becomes ₹135.50.
                double amnt = Double.parseDouble(jobj.getString("cash_bonus")) + Double.parseDouble(jobj.getString("referral_bonus")) + Double.parseDouble(jobj.getString("cash_winning")) + Double.parseDouble(jobj.getString("add_cash"));
                walletBalance.setText("\u20B9" + String.format("%.2f", amnt));
                // When the withdraw status is NEW_REQUEST the KYC row keeps its current
                // visibility; for any other status both branches leave it GONE.
                if (!jobj.getString("withdraw_request_status").equals("NEW_REQUEST")) {
                    if (jobj.getBoolean("withdraw_request")) {
                        kycLayout.setVisibility(View.GONE);
                    } else {
                        kycLayout.setVisibility(View.VISIBLE);
                        kycLayout.setVisibility(View.GONE);
                    }
                }
                JSONArray inviteDetails = response.getJSONArray("invite_details");
                GridLayoutManager mLayoutManager;
                // Column choice: zero invites hides the grid, one to three use three columns, and
                // four or more use four columns.
                if (inviteDetails.length() == 0)
                    gridLv.setVisibility(View.GONE);
                else {
                    if (inviteDetails.length() > 3) {
                        gridLv.setVisibility(View.VISIBLE);
                        getActivity();
                        mLayoutManager = new GridLayoutManager(getActivity(), 4);
                    } else {
                        gridLv.setVisibility(View.VISIBLE);
                        getActivity();
                        mLayoutManager = new GridLayoutManager(getActivity(), 3);
                    }
                    gridLv.setLayoutManager(mLayoutManager);
                }
                try {
                    // Clearing and refilling the shared list, then notifying the adapter, redraws
                    // the grid. There are never more than four cells because of the break.
                    teamList.clear();
                    // At most four invited friends are shown
                    for (int i = 0; i < inviteDetails.length(); i++) {
                        JSONObject json = inviteDetails.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("team_name", json.getString("team_name"));
                        map.put("photo_url", json.getString("photo_url"));
                        teamList.add(map);
                        if (i == 3)
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    // A missing verification_details key throws, which lands in the inner catch.
                    // That skips the badges and the state list but keeps the grid update.
                    JSONObject verifyDetails= response.getJSONObject("verification_details");
                    if(verifyDetails!=null) {
                        // The serialized object must be longer than five characters. An empty
                        // object "{}" is two characters, so it skips both the badges and the state
                        // list.
                        if (verifyDetails.toString().length() > 5) {

                            final String email1 = verifyDetails.getString("is_verify_email");
                            this.verifyDetails.isVerifyEmail=email1;
                            final String mobile = verifyDetails.getString("is_verify_mobile");
                            this.verifyDetails.isVerifyMobile=mobile;
                            final String bank = verifyDetails.getString("is_verify_bank");
                            this.verifyDetails.isBankVerify=bank;
                            final String pan = verifyDetails.getString("is_verify_pan");
                            this.verifyDetails.panIsVerify=pan;
                            try {
                                // Each badge sits in its own try block, so a bad value affects
                                // only that badge. SUCCESS is matched without regard to case.
                                if (this.verifyDetails.isVerifyEmail.equalsIgnoreCase("SUCCESS")) {
                                    emailIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.email_verification_badge_active_active));
                                    emailCheck.setVisibility(View.VISIBLE);
                                } else {
                                    emailIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.email_verification_badge));
                                    emailCheck.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (this.verifyDetails.panIsVerify.equalsIgnoreCase("SUCCESS")) {
                                    panIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.pan_card_verification_badge_active));
                                    panCheck.setVisibility(View.VISIBLE);
                                } else {
                                    panIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.pan_card_verification_badge));
                                    panCheck.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (this.verifyDetails.isVerifyMobile.equalsIgnoreCase("SUCCESS")) {
                                    phoneIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.mobile_verification_badge_active));
                                    phoneCheck.setVisibility(View.VISIBLE);
                                } else {
                                    phoneIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.mobile_verification_badge));
                                    phoneCheck.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On an error the phone badge is reset to its inactive icon with
                                // the check hidden.
                                phoneIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.mobile_verification_badge));
                                phoneCheck.setVisibility(View.GONE);
                            }
                            try {
                                if (this.verifyDetails.isBankVerify.equalsIgnoreCase("SUCCESS")) {
                                    bankIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.bank_verification_badge_active));
                                    bankCheck.setVisibility(View.VISIBLE);
                                } else {
                                    bankIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.bank_verification_badge));
                                    bankCheck.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // ApiConfig.states is a shared static list, cleared and rebuilt from
                            // the reply's state array as id-name pairs. This happens only when the
                            // verification block passed the length check.
                            ApiConfig.states.clear();
                            final JSONArray stateResponseObject = response.getJSONArray("state");
                            for (int ii = 0; ii < stateResponseObject.length(); ii++) {
                                final JSONObject childObject = stateResponseObject.getJSONObject(ii);
                                final int id = childObject.getInt("id");
                                final String state = childObject.getString("state");
                                final String slug = childObject.getString("slug");
                                final State stateItem = new State(id, state);
                                ApiConfig.states.add(stateItem);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else {
                // The server's msg is shown only when the status is not "200". If msg is missing,
                // the outer catch silently absorbs the error.
                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

}
