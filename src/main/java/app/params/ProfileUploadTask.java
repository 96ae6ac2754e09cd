/*
 * Each method casts the shared fields to the types its own job needs, so it only works on an
 * instance whose fields hold those types. The no-argument constructor opens a multipart upload.
 * After it, writeFormField, writeHeader and writeFilePart add to the body, and readResponse
 * finishes the body and reads the reply. onResponse stores profile edits, the build methods
 * assemble crash report objects, resizeRect and setRectEdges move a chart viewport, and
 * getRecaptchaToken caches token tasks in a map.
 */
package app.params;

import android.graphics.PointF;
import android.widget.Toast;

import app.callback.CallbackDispatcher;

import com.google.android.gms.common.util.Strings;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.models.Profile;

import continuations.TokenCacheContinuation;

import crash.ExceptionInfo;
import crash.ExceptionReport;
import crash.ExecutionReport;
import crash.ExitInfo;
import crash.FrameReport;
import crash.SignalInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.PaymentLogger;

import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payments.PaymentGroup;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.gesture.ZoomType;

/**
 * The five fields are shared by several unrelated uses; what they hold depends on the constructor used.
 */
public final class ProfileUploadTask implements ResponseListener {
    public Object connection;
    public Object writer;
    public Object charset;
    public Object boundary;
    public Object outputStream;

    /**
     * Saves the edits only when result equals "200", ignoring case. boundary, connection, charset
     * and outputStream must hold the name, email, phone and pincode strings, and writer must hold
     * the EditProfile screen. The server message is toasted whatever the result, while any
     * exception, such as a missing key, shows a fixed failure toast instead.
     */
    @Override
    public final void onResponse(JSONObject response, int code) {
        try {
            String result = response.getString("result");
            String message = response.getString("msg");
            if (result.equalsIgnoreCase("200")) {
                Profile.getInstance().saveName((String) this.boundary);
                Profile.getInstance().saveEmail((String) this.connection);
                Profile.getInstance().savePhone((String) this.charset);
                Profile.getInstance().saveTeamName(((EditProfile) this.writer).teamNameField.getText().toString());
                Profile.getInstance().saveDob(((EditProfile) this.writer).dobField.getText().toString());
                Profile.getInstance().saveState(((EditProfile) this.writer).stateField.getText().toString());
                Profile.getInstance().saveStateId(((EditProfile) this.writer).stateId + "");
                Profile.getInstance().saveCity(((EditProfile) this.writer).cityField.getText().toString());
                Profile.getInstance().saveAddress(((EditProfile) this.writer).addressField.getText().toString());
                Profile.getInstance().saveGender(((EditProfile) this.writer).gender);
                Profile.getInstance().savePincode((String) this.outputStream);
            }
            Toast.makeText(((EditProfile) this.writer).getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(((EditProfile) this.writer).getApplicationContext(), "Profile could not be updated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Variants 1, 2, 5, 6, 7 and 9 leave every field null, as variant 3 does explicitly. Variant
     * 12 prepares cipher parts. Any other value sets four empty lists and a PaymentSettings(0).
     */
    public ProfileUploadTask(int variant) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (variant) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 9:
                return;
            case 3:
                this.boundary = null;
                this.connection = null;
                this.charset = null;
                this.outputStream = null;
                this.writer = null;
                return;
            case 12:
                // AES/CBC cipher with a fixed IV and key
                this.boundary = "fedcba9876543210";
                this.writer = "AES_KEY_16_BYTES";
                // The IV and the key are built from the default-charset bytes of the two strings.
                this.connection = new IvParameterSpec(((String) this.boundary).getBytes());
                this.charset = new SecretKeySpec(((String) this.writer).getBytes(), "AES");
                try {
                    // NoPadding means input to this cipher must be a whole number of 16-byte AES
                    // blocks. On failure outputStream stays null while the key and IV are still
                    // set.
                    this.outputStream = Cipher.getInstance("AES/CBC/NoPadding");
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.printStackTrace();
                }
                return;
            default:
                this.boundary = new ArrayList<>();
                this.connection = new ArrayList<>();
                this.charset = new ArrayList<>();
                this.outputStream = new ArrayList<>();
                this.writer = new PaymentSettings(0);
        }
    }

    /**
     * The connection is opened eagerly, and getOutputStream starts the request, so every request
     * property has to be set before that call.
     */
    public ProfileUploadTask() throws IOException {
        this.charset = "UTF-8";
        // The boundary is the current time in milliseconds between "===" markers, and it must
        // match the one announced in the Content-Type header.
        this.boundary = "===" + System.currentTimeMillis() + "===";
        // The upload URL starts with the system property upload.base.url where it is set (runs and
        // tests), else with the app's own.
        URL url = new URL(System.getProperty("upload.base.url", "https://uploads.example/apiservicesv1/") + "upload_profile_picture.php");
        this.connection = (HttpURLConnection) url.openConnection();
        ((HttpURLConnection) this.connection).setUseCaches(false);
        ((HttpURLConnection) this.connection).setDoOutput(true);
        ((HttpURLConnection) this.connection).setDoInput(true);
        ((HttpURLConnection) this.connection).setRequestProperty("Content-Type", "multipart/form-data; boundary=" + ((String) this.boundary));
        ((HttpURLConnection) this.connection).setRequestProperty("default_user-Agent", "CodeJava Agent");
        ((HttpURLConnection) this.connection).setRequestProperty("Test", "Bonjour");
        this.outputStream = ((HttpURLConnection) this.connection).getOutputStream();
        // Text goes through this UTF-8 writer while file bytes go straight to outputStream, so the
        // writer is flushed before raw bytes are written.
        this.writer = new PrintWriter(new OutputStreamWriter((OutputStream) this.outputStream, "UTF-8"), true);
    }

    /**
     * Returns an empty list when the group's key holds JSON null. A missing key throws, is logged,
     * and also yields an empty list. Each entry becomes a PaymentOption whose paymentGroup starts
     * as "" and stays so if the entry lacks that key. A bad field inside an entry is handled by
     * fromJson and the entry is still added. An element that is not an object stops the loop,
     * keeping the options parsed before it.
     */
    public static ArrayList parseOptions(PaymentGroup paymentGroup, JSONObject json) {
        ArrayList arrayList = new ArrayList();
        try {
            if (json.get(paymentGroup.name()) == JSONObject.NULL) {
                return arrayList;
            }
            JSONArray paymentModeArray = json.getJSONArray(paymentGroup.name());
            for (int m = 0; m < paymentModeArray.length(); m++) {
                PaymentOption paymentMode = new PaymentOption();
                paymentMode.paymentGroup = "";
                paymentMode.fromJson(paymentModeArray.getJSONObject(m));
                arrayList.add(paymentMode);
            }
        } catch (JSONException jsonException) {
            PaymentLogger.getInstance().logError("PaymentModes", jsonException.getMessage());
        }
        return arrayList;
    }

    /**
     * Writes a part named "image" with the file name and a content type guessed from its
     * extension, then copies the file to the raw stream in chunks of up to 4096 bytes.
     */
    public final void writeFilePart(File file) throws IOException {
        String name = file.getName();
        ((PrintWriter) this.writer).append((CharSequence) ("--" + ((String) this.boundary))).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) ("Content-Disposition: form-data; name=\"image\"; filename=\"" + name + "\"")).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) ("Content-Type: " + URLConnection.guessContentTypeFromName(name))).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) "Content-Transfer-Encoding: binary").append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).flush();
        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[4096];
        try {
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                ((OutputStream) this.outputStream).write(buffer, 0, read);
            } else {
                ((OutputStream) this.outputStream).flush();
                inputStream.close();
                ((PrintWriter) this.writer).append((CharSequence) "\r\n");
                ((PrintWriter) this.writer).flush();
                return;
            }
        }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Each field is written as a boundary line, a disposition naming the field, a text/plain type
     * with the charset, a blank line, then the value, with every line ending in CRLF.
     */
    public final void writeFormField(String name, String value) {
        ((PrintWriter) this.writer).append((CharSequence) ("--" + ((String) this.boundary))).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) ("Content-Disposition: form-data; name=\"" + name + "\"")).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) ("Content-Type: text/plain; charset=" + ((String) this.charset))).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).append((CharSequence) value).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).flush();
    }

    /**
     * Writes one "name: value" line into the request body; it is not an HTTP request header.
     */
    public final void writeHeader(String name, String value) {
        ((PrintWriter) this.writer).append((CharSequence) (name + ": " + value)).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).flush();
    }

    /**
     * Only outputStream and writer are required; the message lists each missing one. For example,
     * both null gives "Missing required properties: signal binaries", while boundary, connection
     * and charset may be null.
     */
    public final ExecutionReport buildSignals() {
        String str = "";
        if (this.outputStream == null) {
            str = "" + " signal";
        }
        if (this.writer == null) {
            str = str + " binaries";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str);
        }
        return new ExecutionReport((List) this.boundary, (ExceptionInfo) this.connection, (ExitInfo) this.charset, (SignalInfo) this.outputStream, (List) this.writer);
    }

    /**
     * boundary, charset and writer are required, and connection and outputStream may be null. For
     * example, only charset null gives "Missing required properties: frames".
     */
    public final ExceptionReport buildStackTrace() {
        String str = "";
        if (this.boundary == null) {
            str = "" + " type";
        }
        if (this.charset == null) {
            str = str + " frames";
        }
        if (this.writer == null) {
            str = str + " overflowCount";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str);
        }
        return new ExceptionReport((String) this.boundary, (String) this.connection, (List) this.charset, (ExceptionInfo) this.outputStream, (Integer) this.writer);
    }

    /**
     * boundary, connection, outputStream and writer are required, while charset may be null. Each
     * missing one adds its name to the exception message in that order.
     */
    public final FrameReport buildFrame() {
        String str = "";
        if (this.boundary == null) {
            str = "" + " pc";
        }
        if (this.connection == null) {
            str = str + " symbol";
        }
        if (this.outputStream == null) {
            str = str + " offset";
        }
        if (this.writer == null) {
            str = str + " importance";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str);
        }
        return new FrameReport((Long) this.boundary, (String) this.connection, (String) this.charset, (Long) this.outputStream, (Integer) this.writer);
    }

    /**
     * Must be the last call on an upload. It writes the closing "--boundary--" line, then closes
     * the writer and with it the request body.
     */
    public final ArrayList readResponse() throws IOException {
        ArrayList arrayList = new ArrayList();
        ((PrintWriter) this.writer).append((CharSequence) "\r\n").flush();
        ((PrintWriter) this.writer).append((CharSequence) ("--" + ((String) this.boundary) + "--")).append((CharSequence) "\r\n");
        ((PrintWriter) this.writer).close();
        // getResponseCode sends the request and waits for the reply. A status other than 200
        // disconnects and throws IOException; otherwise every line of the reply is collected and
        // the connection is disconnected.
        int responseCode = ((HttpURLConnection) this.connection).getResponseCode();
        if (responseCode != 200) {
            ((HttpURLConnection) this.connection).disconnect();
            throw new IOException("Server returned non-OK status: " + responseCode);
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(((HttpURLConnection) this.connection).getInputStream()));
        try {
        while (true) {
            String line = bufferedReader.readLine();
            if (line != null) {
                arrayList.add(line);
            } else {
                bufferedReader.close();
                ((HttpURLConnection) this.connection).disconnect();
                return arrayList;
            }
        }
        } finally {
            bufferedReader.close();
            ((HttpURLConnection) this.connection).disconnect();
        }
    }

    /**
     * Scales the current viewport size by scale and places it so the data point under pixel (x, y)
     * stays under that pixel. outputStream must be a PointF, which rawPixelsToDataPoint fills;
     * when that call returns false, the viewport is left unchanged.
     */
    public final boolean resizeRect(ChartComputator geometry, float x, float y, float scale) {
        float width = geometry.getCurrentViewport().width() * scale;
        float height = geometry.getCurrentViewport().height() * scale;
        if (!geometry.rawPixelsToDataPoint(x, y, (PointF) this.outputStream)) {
            return false;
        }
        // left is the data x minus the pixel's distance from the content's left edge, converted to
        // data units. For example, data x 10, pixel 50 from the left edge of a 100-pixel area and
        // new width 4 give 10 - 50 * 0.04 = 8. top adds instead, because data y grows upward while
        // pixel y grows downward.
        float left = ((PointF) this.outputStream).x - ((x - geometry.getContentRectMinusAllMargins().left) * (width / geometry.getContentRectMinusAllMargins().width()));
        float top = ((PointF) this.outputStream).y + ((y - geometry.getContentRectMinusAllMargins().top) * (height / geometry.getContentRectMinusAllMargins().height()));
        float right = left + width;
        // bottom is top minus the new height, since data y falls toward the bottom.
        setRectEdges(geometry, left, top, right, top - height);
        return true;
    }

    /**
     * connection must hold the ZoomType. HORIZONTAL keeps the current top and bottom, VERTICAL
     * keeps left and right, and any other value, including null, changes nothing.
     */
    public final void setRectEdges(ChartComputator geometry, float left, float top, float right, float bottom) {
        if (ZoomType.HORIZONTAL_AND_VERTICAL == ((ZoomType) this.connection)) {
            geometry.setCurrentViewport(left, top, right, bottom);
        } else if (ZoomType.HORIZONTAL == ((ZoomType) this.connection)) {
            geometry.setCurrentViewport(left, geometry.getCurrentViewport().top, right, geometry.getCurrentViewport().bottom);
        } else if (ZoomType.VERTICAL == ((ZoomType) this.connection)) {
            geometry.setCurrentViewport(geometry.getCurrentViewport().left, top, geometry.getCurrentViewport().right, bottom);
        }
    }

    /**
     * boundary must be a Map from site key to a cached token Task, and outputStream must be the
     * FirebaseAuth. A blank site key is looked up as "*". A cached task is reused unless
     * forceRefresh is set; otherwise a new task is started and TokenCacheContinuation receives the
     * key. Either way, the task is chained through CallbackDispatcher with the action.
     */
    public final Task getRecaptchaToken(String siteKey, Boolean forceRefresh, RecaptchaAction recaptchaAction) {
        boolean noKey = Strings.isEmptyOrWhitespace(siteKey);
        String cacheKey = "*";
        if (noKey) {
            siteKey = "*";
        }
        Task task = (Task) ((Map) this.boundary).get(siteKey);
        if (forceRefresh || task == null) {
            if (!Strings.isEmptyOrWhitespace(siteKey)) {
                cacheKey = siteKey;
            }
            if (forceRefresh || (task = (Task) ((Map) this.boundary).get(cacheKey)) == null) {
                FirebaseAuth auth = (FirebaseAuth) this.outputStream;
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new TokenCacheContinuation(this, cacheKey));
            }
        }
        return task.continueWithTask(new CallbackDispatcher(recaptchaAction));
    }

    /**
     * Leaves all five fields null.
     */
    public ProfileUploadTask(int variant, int unusedFlag) {
    }
}
