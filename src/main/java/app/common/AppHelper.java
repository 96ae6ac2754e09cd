/*
 * Static helpers shared across screens: string preferences kept in the private "login_logout"
 * file, dialogs, toasts and snackbars, runtime permission prompts, bitmap rotation and flipping,
 * precondition checks that throw formatted exceptions, conversion of backend multi-factor entries
 * into MultiFactorInfo objects, and a blocking read of a finished Future. The preference methods
 * all reach the file through the static AppsflyerBasicApp.appContext, so that field must be set
 * before any of them runs. The dialog helpers build an AlertDialog first and then hand it, along
 * with any shared holders, to listener classes. The class is abstract and has only static members,
 * so callers use it without creating an instance.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafq;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.pelrorex.vijayibhawa.activity.AppsflyerBasicApp;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import androidx.core.app.ActivityCompat;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import androidx.core.content.ContextCompat;

import format.MessageFormatter;

import app.network2.ApiConfig;
import app.network2.DatePickerClickListener;
import app.network2.DialogCancelListener;
import app.network2.DialogDismissListener;
import app.network2.PermissionClickListener;
import app.network2.PromoActionClickListener;
import app.network2.StateSelectionListener;
import app.network2.TeamNameClickListener;

public abstract class AppHelper {
    public static boolean isEnabled = false;


    /**
     * Chooses the intent by whether Telegram is installed. getPackageInfo throws
     * NameNotFoundException when it is missing, and the catch then uses a Play Store market link
     * and shows a toast, so every path that reaches startActivity has set an intent. appToOpen
     * must be non-null, because equalsIgnoreCase is called on it inside a try that only catches
     * NameNotFoundException.
     */
    public static void openTelegram(Activity activity, String channelName, String appToOpen) {
        PackageManager pm = activity.getPackageManager();

        Intent supp = null;
        try {
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);

            // With "OTHER" or "OTHERS" in any letter case, no package is set and the system may
            // route the link to any app that handles it; every other value pins the intent to the
            // Telegram package.
            if (appToOpen.equalsIgnoreCase("OTHERS") || appToOpen.equalsIgnoreCase("OTHER")) {
                supp = new Intent(Intent.ACTION_VIEW);
                supp.setData(Uri.parse(channelName));
            } else {
                supp = new Intent(Intent.ACTION_VIEW);
                supp.setData(Uri.parse(channelName));
                supp.setPackage("org.telegram.messenger");
            }


        } catch (PackageManager.NameNotFoundException e) {
            Uri uri = Uri.parse("market://details?id=org.telegram.messenger");
            supp = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(activity, "Telegram not Installed", Toast.LENGTH_SHORT).show();
        }

        activity.startActivity(supp);
    }


    /**
     * createBitmap sizes the result to the rotated bounds, so a 90-degree turn of a 200x100 bitmap
     * yields 100x200. The final true turns on filtering, which smooths angles that are not
     * multiples of 90.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Scales by 100, rounds to the nearest long and scales back: 3.14159 becomes 314.159, rounds
     * to 314 and returns 3.14. Math.round sends halves toward positive infinity, so -0.125 becomes
     * -12.5, rounds to -12 and returns -0.12.
     */
    public static double roundToTwoDecimals(double value) {
        double multiplier = Math.pow(10, 2); // 10^2 for two decimal places
        return Math.round(value * multiplier) / multiplier;
    }

    /**
     * Writes into the same "login_logout" file that getStringPref reads and clearLoginPrefs
     * empties; commit writes synchronously on the calling thread, and its success flag is ignored.
     */
    public static void saveStringPref(String key, String value) {
        SharedPreferences shp = AppsflyerBasicApp.appContext.getSharedPreferences("login_logout", AppsflyerBasicApp.appContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static void showImageDialog(FragmentActivity context, String imageUrl, String promoType, String promoId, String message) {
// Create a dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_show_image, null);
        builder.setView(dialogView);
        builder.setCancelable(true); // Make the dialog cancelable

        // Create the dialog
        AlertDialog dialog = builder.create();

        // Find the ImageView and set the image from the provided URL
        ImageView imageView = dialogView.findViewById(R.id.imgDialogView);
        // The string is parsed through URL and then URI. On a parse failure the exception is only
        // printed, myUri stays null and Glide loads the raw imageUrl instead.
        URI myUri = null;
        try {
            URL url = new URL(imageUrl);
            myUri = url.toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();

        }
        // Glide is bound to the application context, so the load is not tied to this activity's
        // lifecycle; the same placeholder banner shows while loading and after a failed load.
        Glide.with(context.getApplicationContext()).load(myUri != null ? myUri.toString() : imageUrl).error(R.drawable.placeholder_banner).placeholder(R.drawable.placeholder_banner).into(imageView);

        ImageView imgClose = dialogView.findViewById(R.id.imgDialogClose);
        // The dialog is created before these listeners are attached because both need its
        // reference.
        imgClose.setOnClickListener(new DialogCancelListener(dialog));

        imageView.setOnClickListener(new PromoActionClickListener(promoId, context, promoType, message, dialog));

        // Show the dialog
        dialog.show();
    }

    public static void showSnackbar(View view, String message) {
        // Duration 0 is Snackbar.LENGTH_LONG. The cast below works only when the snackbar's view
        // carries FrameLayout layout params, which depends on the parent Snackbar finds from view;
        // setting gravity to TOP moves the bar to the top edge.
        Snackbar sb = Snackbar.make(view, message, 0);
        View snackbar=sb.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbar.setLayoutParams(params);
        sb.show();
    }
    public static void showToast(Activity context, String message) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }
    // Returns maxSize plus half the margin when index is positive, else offset
    public static float computeOffsetWithIndex(float offset, float maxSize, float margin, int index) {
        // With maxSize 40, margin 8 and index 1 the result is 44; offset matters only when index
        // is 0 or negative.
        return index > 0 ? maxSize + margin / 2f : offset;
    }

    /**
     * Returns index + 1 for indexes 0 to 2 by finding the entry whose value minus one equals
     * index; anything else falls through to 1. Example: index 2 matches value 3 and returns 3,
     * while index 7 or -1 returns 1.
     */
    public static int mapIndexToValue(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            int mappedIndex = value - 1;
            if (value == 0) {
                throw null;
            }
            if (mappedIndex == index) {
                return value;
            }
        }
        return 1;
    }
    /**
     * Null and empty input both give a new empty list. Entries for which toModel returns null are
     * dropped, so the result can be shorter than the input.
     */
    public static ArrayList<MultiFactorInfo> toModelList(List<zzafq> listFromBackend) {
        if (listFromBackend == null || listFromBackend.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<MultiFactorInfo> listToConvert = new ArrayList<>();
        for (zzafq mfaEnrollment : listFromBackend) {
            MultiFactorInfo info = toModel(mfaEnrollment);
            if (info != null) {
                listToConvert.add(info);
            }
        }
        return listToConvert;
    }

    /**
     * Phone info is tested first, so an entry carrying both phone and TOTP data becomes a
     * PhoneMultiFactorInfo. The two constructors take zza, zzd and zzc in different positions, so keep
     * each argument order as written.
     */
    public static MultiFactorInfo toModel(zzafq backendModel) {
        if (backendModel == null) {
            return null;
        } else if (!TextUtils.isEmpty(backendModel.zze())) {
            String phoneInfo = backendModel.zze();
            // Ensure the phone info is set.
            Preconditions.checkNotEmpty(phoneInfo);
            return new PhoneMultiFactorInfo(
                    backendModel.zza(),
                    backendModel.zzd(),
                    backendModel.zzc(),
                    phoneInfo);
        } else if (backendModel.zzb() != null) {
            zzagq totpInfo = backendModel.zzb();
            Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.");
            return new TotpMultiFactorInfo(
                    backendModel.zzd(),
                    backendModel.zzc(),
                    backendModel.zza(),
                    totpInfo);
        } else {
            // An entry with an empty zze() and a null zzb() becomes null here, and toModelList
            // filters it out.
            return null;
        }
    }

    /**
     * Accepts exactly the four codes that priorityToName names; any other value, such as 101 or
     * 103, throws with the value in the message. Keep the two methods in step when a code is
     * added.
     */
    public static void validatePriority(int priority) {
        final boolean valid = priority == 100
                || priority == 102
                || priority == 104
                || priority == 105;
        if (!valid) {
            throw new IllegalArgumentException(
                    String.format("priority %d must be a Priority.PRIORITY_* constant", priority));
        }
    }

    /**
     * Maps each accepted code to its name, for example 104 to "LOW_POWER". Unlike
     * validatePriority, the default case throws without a message.
     */
    public static String priorityToName(int priority) {
        switch (priority) {
            case 100:
                return "HIGH_ACCURACY";
            case 102:
                return "BALANCED_POWER_ACCURACY";
            case 104:
                return "LOW_POWER";
            case 105:
                return "PASSIVE";
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Adds maxSize once for each index beyond the first: coordinate 5, maxSize 10 and index 3 give
     * 5 + 10 * 2 = 25. Index 0 and 1 both return the coordinate unchanged because Math.max clamps
     * the count at zero.
     */
    public static float computeStepOffset(float coordinate, float maxSize, int index) {
        return coordinate + maxSize * Math.max(0, index - 1);
    }

    // Adds half of maxSize to the coordinate when index > 0
    public static float computeCenterOffset(float coordinate, float maxSize, int index) {
        // Coordinate 10, maxSize 30 and index 2 give 25; index 0 or a negative index returns 10.
        return index > 0 ? coordinate + maxSize / 2f : coordinate;
    }
    /**
     * Builds the out-of-range text used by checkPositionIndex and checkPositionIndexes. It does
     * not test index against size itself, and both callers reach it only after their range check
     * has failed. A negative index is reported first. Otherwise a negative size throws
     * IllegalArgumentException instead of returning a message, and any other case is reported as
     * exceeding size.
     */
    public static String sizeCheckMessage(int index, int size, String desc) {
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException((new StringBuilder(26).append("negative size: ").append(size).toString()));
        } else {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
    /**
     * The argument checks differ in parameter order: this one and the Int and Long variants take
     * the condition last, while checkArgumentTwoArgs takes it first. The template is formatted
     * only when the check fails.
     */
    public static void checkArgumentWithArg(Object errorMessageArgs, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(MessageFormatter.format(errorMessageTemplate, errorMessageArgs));
        }
    }
    /**
     * The int is boxed for the formatter only on the failing path.
     */
    public static void checkArgumentInt(String errorMessageTemplate, int p1, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(MessageFormatter.format(errorMessageTemplate, p1));
        }
    }
    public static void checkArgumentLong(String errorMessageTemplate, long p1, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(MessageFormatter.format(errorMessageTemplate, p1));
        }
    }
    public static void checkArgumentWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkArgumentTwoArgs(boolean expression, String errorMessageTemplate, Object arg1, Object arg2) {
        if (!expression) {
            throw new IllegalArgumentException(MessageFormatter.format(errorMessageTemplate, arg1, arg2));
        }
    }

    /**
     * Accepts 0 to size - 1. With size 3, index 3 throws IndexOutOfBoundsException here but passes
     * checkPositionIndex. A negative size with index 0 enters the failure path because 0 >= -1,
     * and then throws IllegalArgumentException instead of IndexOutOfBoundsException.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException((new StringBuilder(26).append("negative size: ").append(size).toString()));
            } else {
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * String.valueOf turns a null errorMessage into the text "null".
     */
    public static void checkNotNullWithMessage(Object obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
    }
    /**
     * Returns true only when READ_MEDIA_IMAGES is already granted. Otherwise it returns false at
     * once, and the outcome arrives later through the rationale dialog's PermissionClickListener
     * or the activity's permission result for request code 123. context must be an Activity,
     * because it is cast for the rationale and request calls.
     */
    public static boolean requestMediaPermission(Context context) {
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
        if (camera != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_MEDIA_IMAGES)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(context, 1));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 123);
            }
            return false;
        }
        return true;
    }


    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(sizeCheckMessage(index, size, "index"));
        }
    }

    /**
     * Picks the message in a fixed order: a bad start first, then an end outside 0..size, and only
     * then the ordering. With start 4, end 2 and size 5, both indexes lie in range, so the
     * end-before-start message is thrown.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? sizeCheckMessage(start, size, "start index") : (end < 0 || end > size ? sizeCheckMessage(end, size, "end index") : MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))));
        }
    }

    public static void checkStateWithArg(Object errorMessageArgs, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(MessageFormatter.format(errorMessageTemplate, errorMessageArgs));
        }
    }


    public static void checkStateWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Fails the check when storage is not granted or camera is denied. Only the storage permission
     * is tested for a rationale, so a denied camera with no storage rationale goes straight to a
     * request for both permissions under code 124. As above, context must be an Activity, and
     * false means the answer comes later.
     */
    public static boolean requestStoragePermissions(Context context) {
        int storage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (storage != PackageManager.PERMISSION_GRANTED || camera == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(context, 0));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 124);
            }
            return false;
        }
        return true;

    }

    /**
     * Removes every key in the login file, not just keys this class wrote. Afterwards
     * getStringPref returns "" for any key until new values are saved.
     */
    public static void clearLoginPrefs() {
        SharedPreferences shp = AppsflyerBasicApp.appContext.getSharedPreferences("login_logout", AppsflyerBasicApp.appContext.MODE_PRIVATE);
        shp.edit().clear().commit();
    }

    public static void showCompleteProfileDialog(Activity context) {

        int selected_state_id;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Get the layout inflater
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view1 = inflater.inflate(R.layout.dialog_complete_profile_info, null);
        builder.setView(view1);
        final EditText name = view1.findViewById(R.id.name);
        // The name field is locked when the stored "isTeamNameEditable" value equals "success" in
        // any letter case; a missing key reads as "" and leaves the field editable.
        if (getStringPref("isTeamNameEditable").equalsIgnoreCase("success")) {
            name.setEnabled(false);
        } else {
            name.setEnabled(true);
        }
        final EditText edtDob = view1.findViewById(R.id.view_profile_ed_dob);
        edtDob.setText(getStringPref("dob"));
        edtDob.setOnClickListener(new DatePickerClickListener(context, edtDob));
        // One-element arrays give StateSelectionListener and TeamNameClickListener the same
        // holders rather than copies of the values.
        final String[] selectedState = new String[1];
        final int[] selectedStateId = new int[1];
        final Spinner spinnerState = view1.findViewById(R.id.select_state);
        List<String> stateNames = new ArrayList<>();
        // Names are added in ApiConfig.states order, so a spinner position is also an index into
        // ApiConfig.states, which the id lookup below relies on.
        for (int i = 0; i < ApiConfig.states.size(); i++) {
            stateNames.add(ApiConfig.states.get(i).name);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.school_name, stateNames);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        spinnerState.setAdapter(dataAdapter);
        // If the saved state is not in the list, getPosition returns -1. The name is still put in
        // the holder, but the id stays 0 from the array default and the spinner keeps its first
        // item.
        if (Profile.getInstance().getState().trim().length() != 0) {
            int spinnerPosition = dataAdapter.getPosition(Profile.getInstance().getState());
            selectedState[0] = Profile.getInstance().getState();
            if (spinnerPosition >= 0) {
                spinnerState.setSelection(spinnerPosition);
                selected_state_id = ApiConfig.states.get(spinnerPosition).id;
                selectedStateId[0] = selected_state_id;
            }
        }
        spinnerState.setOnItemSelectedListener(new StateSelectionListener(selectedState, selectedStateId));

        name.setText(getStringPref("team_name"));
        Button submit = view1.findViewById(R.id.submit);
        Button cancel = view1.findViewById(R.id.cancel);
        // The dialog is created only after the layout is set up, so the submit and cancel
        // listeners can be given its reference.
        AlertDialog alertDialog = builder.create();
        submit.setOnClickListener(new TeamNameClickListener(name, context, edtDob, selectedStateId, selectedState, alertDialog));
        cancel.setOnClickListener(new DialogDismissListener(alertDialog));
        alertDialog.show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only a description of the clip; setting it replaces whatever primary
        // clip was there before the toast confirms the copy.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Your text is copied", Toast.LENGTH_SHORT).show();
    }


    /**
     * creator must not be null and must produce a SafeParcelable, or the cast fails.
     */
    public static SafeParcelable parcelFromBytes(byte[] byteArray, Parcelable.Creator creator) {
        Preconditions.checkNotNull(creator);
        // Parcel.obtain takes a pooled parcel and recycle returns it at the end, so the created
        // value must not keep a reference to the parcel.
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(byteArray, 0, byteArray.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound to 0;
        // without this step the creator would read past the data.
        parcel.setDataPosition(0);
        SafeParcelable value = (SafeParcelable) creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    public static Bitmap flipBitmap(Bitmap original, boolean flipHorizontally, boolean flipVertically) {
        Matrix matrix = new Matrix();
        float scaleX = flipHorizontally ? -1f : 1f;
        float scaleY = flipVertically ? -1f : 1f;
        // A scale of -1 mirrors across that axis; with both flags false the matrix is identity and
        // the pixels are unchanged.
        matrix.preScale(scaleX, scaleY);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Returns "" when the key is absent and the stored string when it is present, so callers can
     * call string methods on the result of a missing key without a null check.
     */
    public static String getStringPref(String key) {

        String data = "";
        SharedPreferences shp = AppsflyerBasicApp.appContext.getSharedPreferences("login_logout", AppsflyerBasicApp.appContext.MODE_PRIVATE);

        if (shp.contains(key)) {
            data = shp.getString(key, null);
        }
        return data;
    }

    // Callers read the same login preferences under these names as well.
    public static String getPreference(String key) { return getStringPref(key); }
    public static String getStoredValue(String key) { return getStringPref(key); }
    public static String getValue(String key) { return getStringPref(key); }
    public static String getString(String key) { return getStringPref(key); }

    /**
     * Meant for a Future that is already done; otherwise checkStateWithArg throws
     * IllegalStateException before get is called. Each InterruptedException is recorded and get is
     * retried, and the finally block sets the thread's interrupt flag again so the caller still
     * sees the interruption. An ExecutionException is rethrown unwrapped through sneakyThrow, and
     * a cancelled future's CancellationException propagates from get.
     */
    public static void getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            checkStateWithArg(future, "Future was expected to be done: %s", future.isDone());
            while (true) {
                try {
                    future.get();

                    return;
                } catch (InterruptedException e) {

                    interrupted = true;

                } catch (ExecutionException e) {
                    throw sneakyThrow(e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause while the checked exception is still thrown at run time. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * The id ends with the current time in milliseconds, so two calls in the same millisecond
     * return equal ids.
     */
    public static String generateRequestId() {
        String packageName = "";
        long currentTimeMillis = System.currentTimeMillis();

        return packageName + currentTimeMillis;
    }
    /**
     * The view's window token selects the window whose keyboard is hidden, and flag 0 requests no
     * special hide behaviour.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
