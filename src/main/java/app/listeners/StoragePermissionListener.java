/*
 * Checks read and write external-storage permissions on a click and opens the profile image picker
 * once access is available. Each permission is handled the same way: if it is already granted, a
 * local flag is set. Otherwise the code shows a rationale dialog whose button runs
 * PermissionClickListener, or makes a direct request. The picker opens at once only if both flags
 * are set or AppHelper.requestMediaPermission returns true. Requests are asynchronous, so their
 * results reach the activity later.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import app.common.AppHelper;
import app.network2.PermissionClickListener;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public StoragePermissionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // requestStoragePermission becomes true only when read access is already granted, and
        // requestMediaPermission only when write access is.
        boolean requestStoragePermission = false;
        boolean requestMediaPermission = false;
        ProfileActivity activity = this.activity;
        int readStoragePermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (readStoragePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            // The platform reports a rationale when the user denied the permission before; the
            // dialog button passes 2 to PermissionClickListener, while a direct request uses code
            // 123.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(activity, 2));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        123);
            }
        } else {
            requestStoragePermission = true;
        }

        int writeStoragePermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // Write access is checked even when read access is missing, so one click can raise two
        // dialogs or requests; write uses 3 and 124.
        if (writeStoragePermissionStatus != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(activity, 3));
                AlertDialog alert = builder.create();
                alert.show();

            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
            }
        } else {
            requestMediaPermission = true;
        }

        // Without both grants already in place, AppHelper.requestMediaPermission decides whether
        // the picker opens now.
        if ((requestStoragePermission && requestMediaPermission) || AppHelper.requestMediaPermission(activity)) {
            int i = ProfileActivity.DEFAULT_INDEX;
            activity.showImagePickerDialog();
        }
    }
}
