package app.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the parsed reply of an {@link ApiHelper} request on the main thread, with the request
 * code the caller gave, so that one screen can tell its requests apart.
 */
public interface ResponseListener {
    void onResponse(JSONObject response, int requestCode) throws JSONException;
}
