/*
 * execute shows the optional dialog on the calling thread and runs post() on a shared pool worker.
 * It then hands the reply, or null on any failure, to deliver through the main-looper handler.
 * deliver dismisses the dialog, drops the result if the screen is gone, shows a toast for null,
 * and otherwise calls the listener. The dialog field is the one piece of state shared between
 * execute and deliver.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the backend: posts {@code params} ({@code a=b&c=d}) to the base URL plus
 * {@code path} off the main thread, shows the loading dialog when asked, and hands the JSON reply
 * back on the main thread to {@link ResponseListener#onResponse} with the caller's code, unless the
 * calling screen is gone (a destroyed activity, a fragment no longer attached). A failed
 * request (no connection, a status other than 200, a reply that is not JSON) shows a toast and
 * calls no listener.
 */
public class ApiHelper {
    /**
     * Shared by every instance; a cached pool starts a new thread when none is idle, so concurrent
     * requests do not queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so deliver always runs on the main thread, whichever worker
     * finished the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String path;
    private final int requestCode;
    private final String params;
    private final boolean showDialog;
    private final ResponseListener listener;
    private LoadingDialog dialog;

    public ApiHelper(Context context, String path, int requestCode, String params, boolean showDialog,
                     ResponseListener listener) {
        this.context = context;
        this.path = path;
        this.requestCode = requestCode;
        // A null params becomes an empty body, so post() never calls getBytes on null.
        this.params = params == null ? "" : params;
        this.showDialog = showDialog;
        this.listener = listener;
    }

    public ApiHelper(Context context, String path, ResponseListener listener) {
        this(context, path, 0, "", false, listener);
    }

    public void send() {
        execute();
    }

    public void execute() {
        // The dialog needs an Activity context that is not finishing; with any other Context,
        // showDialog is ignored and dialog stays null.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(false);
            dialog.show();
        }
        EXECUTOR.execute(() -> {
            JSONObject reply = null;
            try {
                // An IOException or JSONException leaves reply null, which deliver turns into the
                // toast.
                reply = new JSONObject(post());
            } catch (IOException | JSONException e) {
                Log.w("ApiHelper", path + ": " + e);
            }
            JSONObject result = reply;
            MAIN.post(() -> deliver(result));
        });
    }

    private String post() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl() + path).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success; e.g. a 201 or 204 reply also throws, and its body is
            // never read.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
                // across two reads stays intact.
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private void deliver(JSONObject reply) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is dismissed before this check, so it never stays up. A listener that is not
        // a Fragment is checked only through its context.
        if (context instanceof Activity && ((Activity) context).isDestroyed()
                || listener instanceof Fragment && ((Fragment) listener).getHost() == null) {
            return;
        }
        if (reply == null) {
            if (context != null) {
                Toast.makeText(context, "Could not reach the server, please try again", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            // A JSONException thrown by the listener is only logged, so a parsing error in a
            // screen's handler does not crash the app.
            listener.onResponse(reply, requestCode);
        } catch (JSONException e) {
            Log.w("ApiHelper", path + ": " + e);
        }
    }
}
