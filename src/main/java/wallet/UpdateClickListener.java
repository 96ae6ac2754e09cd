/*
 * Handles the update button. The NORMAL type opens the app's store page. Every other type
 * downloads the APK through ApkDownloadTask, after checking the storage or media permission and,
 * from API 30, all-files access. When a permission is missing, the user is asked for it; a
 * rationale dialog is shown first where the platform says one is needed.
 */
package wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.league.ApkDownloadTask;
import app.network2.PermissionClickListener;
import app.common.AppHelper;

public final class UpdateClickListener implements View.OnClickListener {
   public final UpcomingMatchFragment fragment;
   public final String updateType;

   public UpdateClickListener(UpcomingMatchFragment fragment, String updateType) {
      this.fragment = fragment;
      this.updateType = updateType;
   }

   @Override
   public void onClick(View view) {
      UpcomingMatchFragment fragment = this.fragment;
      // equals is case-sensitive, so any other value, including "normal" in lower case, takes the
      // download path.
      if (this.updateType.equals("NORMAL")) {
         Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
         fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
         return;
      }
      FragmentActivity activity = fragment.getActivity();
      int sdk = Build.VERSION.SDK_INT;
      boolean granted;
      if (sdk < 33) {
         // Below API 33 this checks WRITE_EXTERNAL_STORAGE, and from 33 READ_MEDIA_IMAGES. A value
         // of 0 is PackageManager.PERMISSION_GRANTED.
         granted = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
         if (!granted) {
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
               // No rationale is needed, so the permission is requested directly with code 124.
               // The answer goes to the activity's permission callback, not to this listener.
               androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setCancelable(true);
               builder.setTitle("Permission necessary");
               builder.setMessage("External storage permission is necessary");
               // The dialog grants nothing by itself. Its Yes button runs PermissionClickListener
               // with code 4; the API 33 branch uses code 5.
               builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(activity, 4));
               builder.create().show();
            }
         }
      } else {
         granted = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
         if (!granted) {
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_MEDIA_IMAGES")) {
               androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 124);
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setCancelable(true);
               builder.setTitle("Permission necessary");
               builder.setMessage("External storage permission is necessary");
               builder.setPositiveButton(android.R.string.yes, new PermissionClickListener(activity, 5));
               builder.create().show();
            }
         }
      }
      // Continues when either this check or AppHelper.requestMediaPermission reports access.
      // Otherwise the tap ends here.
      if (!granted && !AppHelper.requestMediaPermission(fragment.getActivity())) {
         return;
      }
      // From Android 11 on, downloading needs all-files access
      if (sdk < 30 || Environment.isExternalStorageManager()) {
         new ApkDownloadTask(1, fragment).execute(new String[0]);
         return;
      }
      // Opens the all-files access settings for this package. startActivity asks for no result, so
      // this tap does not start the download.
      Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
      intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
      fragment.startActivity(intent);
   }
}
