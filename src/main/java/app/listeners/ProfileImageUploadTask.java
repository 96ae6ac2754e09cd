/*
 * Uploads a chosen profile picture as a multipart request in the background and applies the
 * server's JSON reply. The mode field, fixed at construction, selects the path: 0 treats target as
 * a ProfileActivity and any other value as a ProfileFragment. Every switch below casts target on
 * that basis, so a target of the other type throws ClassCastException. onPreExecute shows a
 * spinner, doInBackground sends the file and returns the reply's first line, and onPostExecute
 * hands that text to handleUploadResponse. That method dismisses the spinner and, on status 200,
 * records the new image name and reloads the photo.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.models.Profile;

import app.common.AppHelper;
import app.params.ProfileUploadTask;
import wallet.ProfileFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ProfileImageUploadTask extends AsyncTask
{
    /**
     * Created in onPreExecute and dismissed in handleUploadResponse, so the handler relies on
     * onPreExecute having run first.
     */
    public ProgressDialog progressDialog;
    public int mode;
    public final Object target;

    public ProfileImageUploadTask(ProfileActivity activity)
    {
        this(activity, 0);
    }

    /**
     * Any index other than 0 is handled as the fragment path.
     */
    public ProfileImageUploadTask(Object target, int index)
    {
        super();
        this.mode = index;
        this.target = target;
    }

    public ProfileImageUploadTask(ProfileFragment fragment)
    {
        this(fragment, 1);
    }

    /**
     * Runs on the UI thread before doInBackground. The fragment path takes its dialog context from
     * getActivity().
     */
    @Override
    public final void onPreExecute()
    {
        switch (mode)
        {
            case 0:
                progressDialog = new ProgressDialog((ProfileActivity)target);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Updating...");
                progressDialog.show();

                break;
            default:
                progressDialog = new ProgressDialog(((ProfileFragment)target).getActivity());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Updating...");
                progressDialog.show();
        }

    }

    /**
     * Both branches call uploadImage, which makes the mode choice itself. params is not read.
     */
    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (mode)
        {
            case 0:
            {
                return uploadImage();
            }
            default:
                return uploadImage();
        }
    }

    /**
     * Returns the first line of the server reply, or an empty string when any step in the try
     * block throws.
     */
    public final String uploadImage()
    {
        switch (mode)
        {
            case 0:
            {
                String topResponse = "";

                List<String> uploadFileList = new ArrayList<String>();

                // The path is turned into text with + "", so a null imagePath becomes the string
                // "null" here instead of throwing.
                uploadFileList.add(((ProfileActivity)target).imagePath + "");

                File[] uploadFiles = new File[uploadFileList.size()];

                // Builds one File per listed path. The list holds a single entry on each path.
                for (int i = 0; i < uploadFileList.size(); ++i)
                {
                    uploadFiles[i] = new File(uploadFileList.get(i));
                }

                try
                {

                    ProfileUploadTask multipart = new ProfileUploadTask();

                    // adds headers for the request
                    multipart.writeHeader("User-Agent", "CodeJava");
                    multipart.writeHeader("Test-Header", "Header-Value");

                    Profile.getInstance();
                    // Form fields are written before the file part. The user id comes from stored
                    // preferences, and on this path the session key follows as api_key.
                    multipart.writeFormField("user_id", AppHelper.getStringPref("user_id"));


                    multipart.writeFormField("api_key", Profile.getSessionKey());

                    for (int i = 0; i < uploadFileList.size(); ++i)
                    {
                        multipart.writeFilePart(uploadFiles[i]);
                    }


                    // readResponse gives the reply as a list of lines. The whole list is then
                    // shown in a toast posted through runOnUiThread, since this method runs off
                    // the UI thread.
                    List<String> response = multipart.readResponse();


                    response.toString();


                    ((ProfileActivity)target).runOnUiThread(() -> Toast.makeText((ProfileActivity)target, response + "", Toast.LENGTH_SHORT).show());
                    System.out.println("SERVER REPLIED:" + response);

                    // Example: a reply of one JSON line yields that line. An empty list makes
                    // get(0) throw, which the catch below absorbs, leaving topResponse as "".
                    topResponse = response.get(0);

                }
                catch (Exception ex)
                {
                    System.err.println("Error in exception " + ex);
                }
                return topResponse;
            }
            default:
            {
                String topResponse = "";

                List<String> uploadFileList = new ArrayList<String>();

                uploadFileList.add(((ProfileFragment)target).imagePath + "");

                File[] uploadFiles = new File[uploadFileList.size()];

                for (int i = 0; i < uploadFileList.size(); ++i)
                {
                    uploadFiles[i] = new File(uploadFileList.get(i));

                }

                try
                {

                    ProfileUploadTask multipart = new ProfileUploadTask();


                    // This path sends different header names and no api_key field, so only user_id
                    // accompanies the file.
                    multipart.writeHeader("default_user-Agent", "CodeJava");
                    multipart.writeHeader("Test-Header", "Header-Value");
                    Profile.getInstance();
                    multipart.writeFormField("user_id", AppHelper.getStringPref("user_id"));



                    for (int i = 0; i < uploadFileList.size(); ++i)

                    {
                        multipart.writeFilePart(uploadFiles[i]);
                    }





                    List<String> response = multipart.readResponse();

                    System.out.println("SERVER REPLIED:" + response);
                    topResponse = response.get(0);

                }
                catch (Exception ex)
                {
                    System.err.println("Error in exception " + ex);
                }
                return topResponse;
            }
        }
    }

    /**
     * Runs on the UI thread with the String that doInBackground returned. Both modes go to the
     * same handler.
     */
    @Override
    public final void onPostExecute(Object result)
    {
        switch (mode)
        {
            case 0:
                handleUploadResponse((String)result);

                break;
            default:
                handleUploadResponse((String)result);
        }
    }

    /**
     * An empty or non-JSON result makes the JSONObject constructor throw. The fragment path
     * reports the exception message in a toast, while the activity path drops it silently.
     */
    public final void handleUploadResponse(String result)
    {
        switch (mode)
        {
            case 0:
            {
                progressDialog.dismiss();
                try
                {

                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // getString throws when a key is missing, so a reply without message aborts
                    // this path even though message is not used afterwards.
                    String message = jsonObject.getString("message");

                    // The status is compared as text, ignoring case, against "200". Any other
                    // status leaves imagePath and the stored photo unchanged.
                    if (status.equalsIgnoreCase("200"))
                    {
                        String imageName = jsonObject.getString("image_name");
                        ((ProfileActivity)target).imagePath = null;
                        // Stores the returned file name on the Profile singleton before the main
                        // screen reloads the photo.
                        Profile.getInstance().savePhoto(imageName);
                        ((MainActivity)((ProfileActivity)target).getApplicationContext()).loadProfilePhoto();
                    }
                }
                catch (Exception ignored)
                {
                }
                break;
            }
            default:
            {
                progressDialog.dismiss();
                try
                {

                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equalsIgnoreCase("200"))
                    {
                        String imageName = jsonObject.getString("image_name");
                        ((ProfileFragment)target).imagePath = null;
                        Profile.getInstance().savePhoto(imageName);
                        ((MainActivity)((ProfileFragment)target).getActivity()).loadProfilePhoto();
                    }

                    // The server's message is shown whatever the status, provided that status and
                    // message both parsed.
                    Toast.makeText(((ProfileFragment)target).getActivity(), message + "", Toast.LENGTH_LONG).show();

                }
                catch (Exception e)
                {
                    Toast.makeText(((ProfileFragment)target).getActivity(), e.getMessage() + "", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
