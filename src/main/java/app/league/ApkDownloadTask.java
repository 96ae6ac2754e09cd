/*
 * Downloads a file over HTTP into the Download folder of external storage behind a blocking
 * progress dialog, then hands it to another app: mode 0 opens the saved file as a PDF, any other
 * mode starts the package installer on the downloaded APK. The AsyncTask callbacks run in order
 * onPreExecute (show the dialog), doInBackground (download, publishing percent values),
 * onProgressUpdate (rewrite the dialog message) and onPostExecute (dismiss and toast). Each
 * callback branches on mode. The mode also fixes how the fragment is cast: mode 0 needs a
 * JoinTeamsFragment, other modes an UpcomingMatchFragment.
 */
package app.league;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import wallet.UpcomingMatchFragment;

/** Mode 0 downloads a PDF and opens it; any other mode downloads the app update and installs it. */
public final class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
  /**
   * Set once at construction and read by every callback, so pairing 0 with an
   * UpcomingMatchFragment, or another value with a JoinTeamsFragment, fails with a
   * ClassCastException at the first cast.
   */
  public final int mode;
  public final Fragment fragment;
  /**
   * Created in onPreExecute and used again by showProgress and showResult, so those depend on
   * onPreExecute having run first, which AsyncTask.execute guarantees.
   */
  public ProgressDialog progressDialog;

  public ApkDownloadTask(int mode, Fragment fragment) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  @Nullable
  public final Boolean doInBackground(@Nullable String[] it) {
    switch (mode){
      case 0: return this.download(it);
      default: return this.download(it);
    }
  }

  @Override
  public final void onPreExecute() {
    switch (mode){
      case 0: super.onPreExecute();
          this.progressDialog = new ProgressDialog(((JoinTeamsFragment)fragment).getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close the dialog, so it stays until showResult dismisses
        // it.
        progressDialog.show();
        break;
      default:
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(((UpcomingMatchFragment)fragment).getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        break;
    }
  }

  @Override
  public final void onPostExecute(Boolean it) {
    switch (mode){
        case 0: this.showResult(it); break;
      default:  this.showResult(it); break;
    }
  }

  @Override
  public final void onProgressUpdate(@Nullable Integer[] it) {
    switch (mode){
    case 0: this.showProgress(it); break;
    default: this.showProgress(it); break;
    }
  }

  /**
   * Returns true only once the whole response body is written and the open or install step has
   * been called; any exception, from a missing parameter to a network failure, is caught and
   * becomes false.
   */
  public final Boolean download(String... it) {
    switch (mode) {
      case 0:
        // it[0] is the file URL, it[1] the file name inside the Download folder
        try {
          String top1 = it[0];
          String top2 = it[1];
          String destinationFolder = Environment.getExternalStorageDirectory().toString();
          File rootDir = new File(destinationFolder, "Download");
          // mkdir just returns false when the folder already exists, so later downloads reuse it.
          rootDir.mkdir();
          File file = new File(rootDir, top2);
          // Canonical paths resolve "..", so a name such as "../x.pdf" points outside Download,
          // fails this prefix test and returns false before any connection is made.
          if (!file.getCanonicalPath().startsWith(rootDir.getCanonicalPath() + File.separator)) {
            return false;
          }
          file.createNewFile();
          HttpURLConnection connection = (HttpURLConnection) new URL(top1).openConnection();
          connection.connect();
          InputStream inputStream = connection.getInputStream();
          FileOutputStream fileOutputStream = new FileOutputStream(file);
          // The percent below divides by this length; a reported length of 0 throws
          // ArithmeticException, which the catch turns into false.
          int totalSize = connection.getContentLength();
          byte[] buffer = new byte[1048576];
          int bufferLength = 0;
          int downloaded = 0;
          int lastProgress = 0;
          while ((bufferLength = inputStream.read(buffer)) != -1) {
            downloaded += bufferLength;
            // The product is taken as a long so large files do not overflow int; e.g. 524288 of
            // 2097152 bytes gives 52428800 / 2097152 = 25.
            int currentprogress = (int) (downloaded * 100L / totalSize);
            publishProgress(new Integer[]{currentprogress});
            if (currentprogress % 10 == 0 && lastProgress != currentprogress) {
              lastProgress = currentprogress;
            }

            fileOutputStream.write(buffer, 0, bufferLength);
          }

          fileOutputStream.close();
          inputStream.close();
          // Called after both streams are closed, so the viewer gets the complete file; openPdf
          // rebuilds the same Download path from the name.
          this.openPdf(it[1]);
          return true;
        } catch (Exception e) {
          e.getMessage();
          return false;
        }
      default:
        try {
          HttpURLConnection connection;
          // The URL comes from the fragment's appLink field, not from the task parameters.
          connection = (HttpURLConnection) (new URL(((UpcomingMatchFragment)fragment).appLink)).openConnection();
          connection.setRequestMethod("GET");
          connection.setDoOutput(false);
          connection.connect();
          int fileLength = connection.getContentLength();
          // This directory string, trailing slash included, is later passed to installApk, which
          // appends the same fixed APK name.
          String downloadDirectory = Environment.getExternalStorageDirectory() + "/Download/";
          File downloadDir = new File(downloadDirectory);
          downloadDir.mkdirs();
          File outputFile = new File(downloadDir.getPath(), "sportsapp.apk");
          // A file left by an earlier download is removed before the new one is written.
          if (outputFile.exists()) {
            outputFile.delete();
          }

          InputStream inputStream = connection.getInputStream();
          byte[] buffer = new byte[1024];
          FileOutputStream outputStream = new FileOutputStream(outputFile);
          long total = 0;
          int progress = 0, count;
          while ((count = inputStream.read(buffer)) != -1) {
            total += count;
            // With 3000 of 12000 bytes read, 300000 / 12000 = 25, published as 25 percent.
            int progress1 = (int) ((total * 100L) / fileLength);
            publishProgress(progress1);
            if (progress1 % 10 == 0 && progress != progress1) {
              progress = progress1;
            }
            outputStream.write(buffer, 0, count);
          }
          outputStream.close();
          inputStream.close();
          installApk(downloadDirectory);
          return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
  }

  /**
   * Values up to 99 show a percentage; 100, reached on the last chunk when the reported length
   * matches, switches the text to "Finishing...".
   */
  public final void showProgress(Integer[] it) {
    switch (mode)  {
        case 0:
            super.onProgressUpdate(it);
            String text = "";
            if (it[0] <= 99) {
                text = "Downloading... " + it[0] + '%';
            } else {
                text = "Finishing... ";
            }
            this.progressDialog.setMessage((CharSequence) text);
            break;
        default:
            super.onProgressUpdate(it);
            String text1 = "";
            if (it[0] <= 99) {
                text1 = "Downloading... " + it[0] + '%';
            } else {
                text1 = "Finishing... ";
            }
            this.progressDialog.setMessage((CharSequence) text1);
            break;
    }
  }


  public final void installApk(String outputFile) {
    Intent promptInstall = new Intent(Intent.ACTION_VIEW);
    Uri mUri = null;
    if (Build.VERSION.SDK_INT >= 24) {
      mUri = FileProvider.getUriForFile(((UpcomingMatchFragment)fragment).getActivity(), ((UpcomingMatchFragment)fragment).getActivity().getPackageName()+".com.pelrorex.sportsapp.provider", new File(outputFile, "sportsapp.apk"));
    } else {
      mUri = Uri.fromFile(new File(outputFile, "sportsapp.apk"));
    }
    promptInstall.setDataAndType(mUri, "application/vnd.android.package-archive");
    promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    ((UpcomingMatchFragment)fragment).startActivity(promptInstall);
  }

  /**
   * Dismisses the dialog from onPreExecute, then reports success or failure in a short toast whose
   * wording differs by mode.
   */
  public final void showResult(Boolean it) {
    switch (mode) {
      case 0:
        super.onPostExecute(it);
        this.progressDialog.dismiss();
        Toast.makeText((it ? ((JoinTeamsFragment)fragment).getActivity() : ((JoinTeamsFragment)fragment).getActivity()), (it ? "Downloaded successfully" : "Error: Try Again"), Toast.LENGTH_SHORT).show();
        break;
      default:
        super.onPostExecute(it);
        this.progressDialog.dismiss();
        Toast.makeText((it ? ((UpcomingMatchFragment)fragment).getActivity() : ((UpcomingMatchFragment)fragment).getActivity()), (it ? "Update Done" : "Error: Try Again"), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * Rebuilds the path the download wrote to and, on API 24 and above, shares it through the same
   * FileProvider authority as installApk. When no installed app handles application/pdf,
   * startActivity throws ActivityNotFoundException, which is answered with a toast.
   */
  public final void openPdf(String pdfName) {
    File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + pdfName);
    Uri path = null;
    if (Build.VERSION.SDK_INT >= 24) {
      path = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName()+".com.pelrorex.sportsapp.provider", file);
    } else {
      path = Uri.fromFile(file);
    }

    Intent objIntent = new Intent(Intent.ACTION_VIEW);
    objIntent.setDataAndType(path, "application/pdf");
    objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      ((JoinTeamsFragment)fragment).startActivity(objIntent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText((this.fragment).getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
    }
  }
}
