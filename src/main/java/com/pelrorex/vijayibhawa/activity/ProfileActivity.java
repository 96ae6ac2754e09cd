/*
 * Shows the user's profile. Stored preferences fill the name, team, email, phone and photo at
 * once, and a profile_details request then fills the stats, wallet total, invite grid and
 * verification badges when onResponse gets the reply. A successful reply also calls
 * shareInviteLink, which builds a short Firebase dynamic link around referralUrl. A photo change
 * goes from a granted permission to showImagePickerDialog and then to onActivityResult, which
 * previews the image, stores its path in imagePath and starts ProfileImageUploadTask. inviteList
 * is shared state: onResponse fills it and friendsAdapter renders it through bindItem.
 */
package com.pelrorex.vijayibhawa.activity;

import app.common.AppHelper;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.VerifyAccountDetails;
import com.vijayibhawa.R;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import androidx.core.content.ContextCompat;
import app.listeners.InviteShareListener;
import app.listeners.OpenChangePasswordListener;
import app.listeners.OpenVerifyListener;
import app.listeners.PendingTaskClickListener;
import app.listeners.PhotoPickerDialogListener;
import app.listeners.ProfileEditClickListener;
import app.listeners.ProfileFinishListener;
import app.listeners.ProfileImageUploadTask;
import app.listeners.ProfileLogoutListener;
import app.listeners.ProfileReferralHistoryListener;
import app.listeners.ProfileVerifyListener;
import app.listeners.ProfileWalletListener;
import app.listeners.ReferEarnOpenListener;
import app.listeners.ShareLinkTaskListener;
import app.listeners.StoragePermissionListener;
import app.listeners.TransactionHistoryClickListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements ResponseListener, ItemBinder {
  public TextView nameText, teamNameText, emailText, winsText, matchesText, seriesText, contestText, changePasswordText, phoneText, walletBalanceText;
  public LinearLayout statusLayout, transactionLayout, referEarnHistoryLayout, kycLayout, panLayout, phoneLayout, emailLayout, bankLayout, walletLayout;
  public Button inviteFriendsButton;
  public ImageView bankIcon, panIcon, emailIcon, phoneIcon, panCheck, bankCheck, emailCheck, phoneCheck, backButton;
  public CircularImageView profilePicView;
  public ImageView fullProfileImage;

  public RecyclerView gridItemsView;
  public final int gridSpanCount = 2;
  public RecyclerItemAdapter friendsAdapter;
  public String imagePath;
  public Uri imageUri;
  /**
   * Holds the four verification status strings copied from the reply; the badge icons and check
   * marks are chosen from them.
   */
  public VerifyAccountDetails verifyDetails;
  /**
   * Zero. It is used as the index of the first profile record and as the length of the empty Void
   * array passed to the upload task.
   */
  public static final int DEFAULT_INDEX = 0;

  /**
   * Backing list for friendsAdapter, with one HashMap per invite holding "team_name" and
   * "photo_url". onResponse clears it and refills it with at most four entries, and bindItem reads
   * it.
   */
  public final ArrayList inviteList = new ArrayList();

  /**
   * Stays 0.00 until a successful reply sets it from cash_winning.
   */
  public double  cashWinning = 0.00d;

  /**
   * Starts as the stored referral id and is replaced by the profile's share_msg once onResponse
   * succeeds.
   */
  public String referralId = AppHelper.getStringPref("referralID");
  /**
   * Base deep-link URL. onCreate appends the stored referral id once, and shareInviteLink uses the
   * result as the link the dynamic link opens.
   */
  public String referralUrl = "https://api.sportsapp.example/apiservicesv1/?referral_code=";
  public final String dynamicLinkDomain = "links.sportsapp.example";
  public final String emptyText = "";

  @Override
  public final int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);

    gridItemsView = (RecyclerView) findViewById(R.id.main_grid_gv_items);
    // The append happens here rather than in the initializer, so referralUrl is complete only
    // after onCreate; shareInviteLink runs later, from onResponse.
    referralUrl += AppHelper.getStringPref("referralID");
    kycLayout = findViewById(R.id.kycLayout);
    verifyDetails = new VerifyAccountDetails();
    bankIcon = findViewById(R.id.bank_icon);
    backButton = (ImageView) findViewById(R.id.imgBackButton);
    ImageView addCameraIcon = (ImageView) findViewById(R.id.cameraIcon);

    // Each click handler is a separate listener class built with this activity, so none of the
    // click logic lives in this class.
    backButton.setOnClickListener(new ProfileFinishListener(this));
    panLayout = (LinearLayout) findViewById(R.id.panLayout);
    emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
    phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);
    bankLayout = (LinearLayout) findViewById(R.id.bankLayout);
    emailText = (TextView) findViewById(R.id.emailProfile);
    bankCheck = findViewById(R.id.bank_check);
    panIcon = findViewById(R.id.pan_icon);
    panCheck = findViewById(R.id.pan_check);
    emailCheck = findViewById(R.id.email_check);
    walletLayout = findViewById(R.id.walletLayout);
    TextView logout = (TextView) findViewById(R.id.logout);
    logout.setOnClickListener(new ProfileLogoutListener(this));
    emailIcon = findViewById(R.id.email_icon);
    phoneIcon = findViewById(R.id.phone_image);
    phoneCheck = findViewById(R.id.phone_check);
    walletLayout.setOnClickListener(new ProfileWalletListener(this));
    referEarnHistoryLayout = (LinearLayout) findViewById(R.id.refer_earn_history);
    inviteFriendsButton = (Button) findViewById(R.id.invite_friends);
    transactionLayout = (LinearLayout) findViewById(R.id.transaction);
    matchesText = (TextView) findViewById(R.id.matches);
    walletBalanceText = (TextView) findViewById(R.id.activity_my_account_tv_wallet_balance);
    statusLayout = (LinearLayout) findViewById(R.id.status);
    panLayout.setOnClickListener(new ProfileVerifyListener(this));
    emailLayout.setOnClickListener(new OpenVerifyListener(this));
    phoneLayout.setOnClickListener(new OpenVerifyListener(this));
    bankLayout.setOnClickListener(new OpenVerifyListener(this));
    statusLayout.setOnClickListener(new PendingTaskClickListener(this));
    transactionLayout.setOnClickListener(new TransactionHistoryClickListener(this));
    seriesText = (TextView) findViewById(R.id.series);
    contestText = (TextView) findViewById(R.id.contest);
    winsText = (TextView) findViewById(R.id.wins);
    nameText = (TextView) findViewById(R.id.name);
    teamNameText = (TextView) findViewById(R.id.teamName);
    phoneText = (TextView) findViewById(R.id.phone);
    fullProfileImage = (ImageView) findViewById(R.id.full_profile);
    profilePicView = (CircularImageView) findViewById(R.id.profile_pic);
    changePasswordText = (TextView) findViewById(R.id.change_password);
    String teamName = AppHelper.getStringPref("team_name");
    // The photo is loaded only when the stored value is neither null nor empty; otherwise the
    // layout's image stays. Glide shows default_user while loading and on error, and caches on
    // disk.
    if (AppHelper.getStringPref("photo") != null) {
      if (!AppHelper.getStringPref("photo").equalsIgnoreCase(emptyText)) {


        Glide.with(this).load("" + AppHelper.getStringPref("photo")).error(R.drawable.default_user).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.drawable.default_user).into(profilePicView);
      }
    }
    // These values come from stored preferences, so the screen has text before the network reply
    // arrives.
    nameText.setText(AppHelper.getStringPref("name"));
    teamNameText.setText(AppHelper.getStringPref("team_name"));
    emailText.setText(AppHelper.getStringPref("email"));
    phoneText.setText(AppHelper.getStringPref("phone"));
    fullProfileImage.setOnClickListener(new ProfileEditClickListener(this));
    profilePicView.setOnClickListener(new StoragePermissionListener(this));
    inviteFriendsButton.setOnClickListener(new InviteShareListener(this));
    referEarnHistoryLayout.setOnClickListener(new ReferEarnOpenListener(this));
    kycLayout.setOnClickListener(new OpenVerifyListener(this));
    changePasswordText.setOnClickListener(new OpenChangePasswordListener(this));
    // The request body is a form-style string such as user_id=42. The reply goes to onResponse
    // because this activity is passed as the listener.
    String parms2 = "user_id=" + AppHelper.getStringPref("user_id");
    ApiHelper helper = new ApiHelper(this, "profile_details.php", 1, parms2, true, this);
    helper.execute();
    // Starts with four columns; onResponse swaps in a three- or four-column manager once the
    // invite count is known.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

    // The adapter binds each cell through bindItem, because this activity is passed as its
    // ItemBinder. inviteList is still empty at this point.
    friendsAdapter = new RecyclerItemAdapter(inviteList, R.layout.friends_grid_lay, this, 1);
    gridItemsView.setLayoutManager(layoutManager);
    gridItemsView.setHasFixedSize(true);
    gridItemsView.setAdapter(friendsAdapter);
    friendsAdapter.notifyDataSetChanged();
  }

  // Builds a short dynamic link carrying the Android and iOS parameters for the invite.
  public final void shareInviteLink(String imageLink, String shareMsg, String contestId) {
    DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
    linkBuilder.setDomainUriPrefix(dynamicLinkDomain);
    // The first argument is stored as afl, the second as the store fallback URL and the third as
    // the store id. onResponse passes the Android link, iOS link and iOS app id in that order.
    // The no-argument Android builder takes the app's own package name as apn.
    linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
        .setMinimumVersion(0)
        .setFallbackUrl(Uri.parse(imageLink))
        .build());
    DynamicLink.IosParameters.Builder storeParamsBuilder = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
    storeParamsBuilder.setAppStoreId(contestId);
    storeParamsBuilder.setMinimumVersion("0");
    storeParamsBuilder.setFallbackUrl(Uri.parse(shareMsg));
    linkBuilder.setIosParameters(storeParamsBuilder.build());
    // The deep link itself is referralUrl, so it carries the referral code appended in onCreate.
    linkBuilder.setLink(Uri.parse(referralUrl));
    // The short link is built asynchronously. The result goes to ShareLinkTaskListener, which is
    // tied to this activity's lifecycle and receives the same three arguments and the value 1.
    linkBuilder.buildShortDynamicLink().addOnCompleteListener(this, new ShareLinkTaskListener(this, imageLink, shareMsg, contestId, 1));
  }

  /**
   * Resolves a content URI to a file path through the MediaStore "_data" column. A null cursor
   * falls back to uri.getPath(), while a missing column or an empty result gives null, so callers
   * must handle null. The finally block closes the cursor on every path that opens one.
   */
  public final String getPathFromUri(Uri uri) {
    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    if (cursor == null) {
      return uri.getPath();
    } else {
      try {
        int columnIndex = cursor.getColumnIndex("_data");
        if (columnIndex < 0 || !cursor.moveToFirst()) {
          return null;
        }
        return cursor.getString(columnIndex);
      } finally {
        cursor.close();
      }
    }
  }

  /**
   * Called once storage permission is granted. The three labels and the value 1 go to
   * PhotoPickerDialogListener, which handles the chosen item.
   */
  public final void showImagePickerDialog() {
    final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Add Photo!");
    builder.setItems(items, new PhotoPickerDialogListener(this, items, 1));
    builder.show();
  }

  /**
   * Called by friendsAdapter for each invite cell. Every cell gets a
   * ProfileReferralHistoryListener with its position. Team name and photo are set only for
   * positions other than 3, so with four invites the fourth cell keeps whatever its views already
   * show.
   */
  @Override
  public final void bindItem(View view, List list, int position, int viewType) {
    HashMap hashMap = (HashMap) list.get(position);
    CircularImageView circularImageView = (CircularImageView) view.findViewById(R.id.icon);
    TextView textView = (TextView) view.findViewById(R.id.name);
    ((LinearLayout) view.findViewById(R.id.main_content)).setOnClickListener(new ProfileReferralHistoryListener(this, position));
    if (position != 3) {
      textView.setText((String) hashMap.get("team_name"));


      Glide.with(this).load((String) hashMap.get("photo_url")).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(circularImageView);
    }
  }

  /**
   * Handles two image sources. Request code 301 reads a Bitmap from the "data" extra, and 300
   * reads a content URI from getData(). Any other code, or a result that is not RESULT_OK, does
   * nothing.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
     Bitmap bitmap;
    super.onActivityResult(requestCode, resultCode, intent);
     Uri tempUri;
    if (requestCode != 300) {
      if (requestCode == 301 && resultCode == RESULT_OK) {
        bitmap = (Bitmap) intent.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        // Writing the bitmap to MediaStore yields a content URI. A null result skips both the
        // preview and the upload.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
        tempUri = path == null ? null : Uri.parse(path);
        if (tempUri != null) {
          String pathFromUri = getPathFromUri(tempUri);
          imagePath = pathFromUri;
          // Clearing the background and then the URI first makes ImageView load the new URI even
          // when it equals the one already shown.
          profilePicView.setBackground(null);
          profilePicView.setImageURI(null);
          profilePicView.setImageURI(tempUri);
          // imagePath is set before the task is created; the task gets this activity and an empty
          // Void array.
          new ProfileImageUploadTask(this).execute(new Void[DEFAULT_INDEX]);
        }
      }
    } else if (resultCode == RESULT_OK) {
      Uri data = intent.getData();
      String galleryPath = getPathFromUri(data);
      imagePath = galleryPath;
      // The toast only warns. The preview is still set and the upload still starts, with imagePath
      // null or empty.
      if (galleryPath == null || galleryPath.isEmpty()) {
        Toast.makeText(getApplicationContext(), "File path is empty", Toast.LENGTH_SHORT).show();
      }
      profilePicView.setImageURI(data);
      new ProfileImageUploadTask(this).execute(new Void[DEFAULT_INDEX]);
    }
  }

  /**
   * Handles the profile_details reply in two stages. The first try reads the stats, wallet, invite
   * link and grid layout; a missing key or bad number ends the method with only the steps already
   * done applied. The second try fills the invite list and the verification badges, and it also
   * stops silently on error.
   */
  @Override
  public final void onResponse(JSONObject response, int requestCode) {
    JSONObject profileDetails;
    JSONArray inviteDetails;
    try {
      // The status is compared as a string, so only the text "200" counts as success; any other
      // value shows the server's msg and returns.
      if (response.getString("status").equals("200")) {
         profileDetails = response.getJSONArray("profile_details").getJSONObject(DEFAULT_INDEX);
         String androidAppLink = response.getString("android_app_link");
         String iosAppLink = response.getString("ios_app_link");
         String iosAppId = response.getString("ios_app_id");
         StringBuilder sb = new StringBuilder();
         sb.append("Invite Friends & Get Rs ");
         sb.append(response.getString("referral_amount"));
         inviteFriendsButton.setText(sb.toString());
         // The share link is requested before the remaining profile fields are parsed, so it is
         // built even if a later field fails.
         shareInviteLink(androidAppLink, iosAppLink, iosAppId);
         referralId = profileDetails.getString("share_msg");
         winsText.setText(profileDetails.getString("wins_count"));
         contestText.setText(profileDetails.getString("contest_count"));
         seriesText.setText(profileDetails.getString("series_count"));
         matchesText.setText(profileDetails.getString("match_count"));
         profileDetails.getString("offer_details");
         // Integer.parseInt throws on a non-numeric level or max_level, which ends the method
         // through the catch below.
         int level = Integer.parseInt(profileDetails.getString("level"));
         int maxLevel = Integer.parseInt(profileDetails.getString("max_level"));
         Profile.getInstance().saveDob(profileDetails.getString("dob"));
         profileDetails.getString("is_edit_team_name").equalsIgnoreCase("success");
         cashWinning = Double.parseDouble(profileDetails.getString("cash_winning"));
         Profile.getInstance().saveWinningAmount("" + cashWinning);
         // The total adds cash_bonus, referral_bonus, cash_winning and add_cash. For 10, 5, 2.5
         // and 0 the sum is 17.5, shown as ₹17.50 with two decimals after the rupee sign.
         double walletBalance = Double.parseDouble(profileDetails.getString("cash_bonus")) + Double.parseDouble(profileDetails.getString("referral_bonus")) + Double.parseDouble(profileDetails.getString("cash_winning")) + Double.parseDouble(profileDetails.getString("add_cash"));
         walletBalanceText.setText("\u20b9" + String.format("%.2f", Double.valueOf(walletBalance)));
         // When the status is NEW_REQUEST the KYC row keeps its current visibility. Otherwise the
         // withdraw_request flag is read, and on either branch the row ends up GONE.
         if (!profileDetails.getString("withdraw_request_status").equals("NEW_REQUEST")) {
            if (profileDetails.getBoolean("withdraw_request")) {
               kycLayout.setVisibility(View.GONE);
            } else {
               kycLayout.setVisibility(View.VISIBLE);
               kycLayout.setVisibility(View.GONE);
            }
         }
         inviteDetails = response.getJSONArray("invite_details");
         // No invites hides the grid. More than three invites use four columns, and
         // one to three use three.
         if (inviteDetails.length() == 0) {
            gridItemsView.setVisibility(View.GONE);
         } else {
            if (inviteDetails.length() > 3) {
               gridItemsView.setVisibility(View.VISIBLE);
               gridItemsView.setLayoutManager(new GridLayoutManager(this, 4));
            } else {
               gridItemsView.setVisibility(View.VISIBLE);
               gridItemsView.setLayoutManager(new GridLayoutManager(this, 3));
             }
         }
      } else {
         Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
        return;
      }
    } catch (Exception e) {
      e.toString();
      return;
    }
    // Runs only if the first stage completed, so profileDetails and inviteDetails are set here.
    try {
      inviteList.clear();
      int index = DEFAULT_INDEX;
      // Copies invites until the array ends or index 3 has been added, so at most four are kept.
      // With six invites, indices 0 to 3 are copied; with two, indices 0 and 1 are copied.
      while (true) {
        if (index >= inviteDetails.length()) {
          break;
        }
         JSONObject invite = inviteDetails.getJSONObject(index);
         HashMap hashMap = new HashMap();
        hashMap.put("team_name", invite.getString("team_name"));
        hashMap.put("photo_url", invite.getString("photo_url"));
        inviteList.add(hashMap);
        int next = index + 1;
        if (index == 3) {
          break;
        }
        index = next;
      }
      Profile.getInstance().savePhoto(profileDetails.getString("photo_url"));
      // The adapter is notified only after the list is rebuilt, so bindItem sees the new entries.
      friendsAdapter.notifyDataSetChanged();
       JSONObject verificationDetails = response.getJSONObject("verification_details");
      if (verificationDetails != null) {
        // A serialized object of five characters or fewer, such as the empty {}, counts as having
        // no verification data and ends the method.
        if (verificationDetails.toString().length() > 5) {
           String emailStatus = verificationDetails.getString("is_verify_email");
          // All four status strings are read before any badge changes, so a missing key leaves
          // every badge as it was.
          verifyDetails.isVerifyEmail = emailStatus;
           String mobileStatus = verificationDetails.getString("is_verify_mobile");
          verifyDetails.isVerifyMobile = mobileStatus;
           String bankStatus = verificationDetails.getString("is_verify_bank");
          verifyDetails.isBankVerify = bankStatus;
          verifyDetails.panIsVerify = verificationDetails.getString("is_verify_pan");
          // Each badge has its own try, so a failure on one does not stop the others. A status
          // equal to SUCCESS in any letter case shows the active badge and the check mark;
          // anything else shows the plain badge and hides the check.
          try {
            if (verifyDetails.isVerifyEmail.equalsIgnoreCase("SUCCESS")) {
              emailIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.email_verification_badge_active_active));
              emailCheck.setVisibility(View.VISIBLE);
            } else {
              emailIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.email_verification_badge));
              emailCheck.setVisibility(View.GONE);
            }
          } catch (Exception e2) {
            e2.printStackTrace();
          }
          try {
            if (verifyDetails.panIsVerify.equalsIgnoreCase("SUCCESS")) {
              panIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pan_card_verification_badge_active));
              panCheck.setVisibility(View.VISIBLE);
            } else {
              panIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pan_card_verification_badge));
              panCheck.setVisibility(View.GONE);
            }
          } catch (Exception e3) {
            e3.printStackTrace();
          }
          try {
            if (verifyDetails.isVerifyMobile.equalsIgnoreCase("SUCCESS")) {
              phoneIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobile_verification_badge_active));
              phoneCheck.setVisibility(View.VISIBLE);
            } else {
              phoneIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobile_verification_badge));
              phoneCheck.setVisibility(View.GONE);
            }
          } catch (Exception e4) {
            e4.printStackTrace();
            phoneIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobile_verification_badge));
            phoneCheck.setVisibility(View.GONE);
          }
          try {
            // Bank is the last badge, so each of its paths returns here.
            if (verifyDetails.isBankVerify.equalsIgnoreCase("SUCCESS")) {
              bankIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bank_verification_badge_active));
              bankCheck.setVisibility(View.VISIBLE);
              return;
            }
            bankIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bank_verification_badge));
            bankCheck.setVisibility(View.GONE);
            return;
          } catch (Exception e5) {
            e5.printStackTrace();
            return;
          }
        } else {
          return;
        }
      } else {
        return;
      }
    } catch (Exception e6) {
      e6.toString();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 123 with a first result of 0, which is PackageManager.PERMISSION_GRANTED,
    // opens the picker. An empty result array, as on a cancelled request, does nothing.
    if (requestCode == 123 && grantResults.length > 0 && grantResults[DEFAULT_INDEX] == 0) {
      showImagePickerDialog();
    }
  }


}
