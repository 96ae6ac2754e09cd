/*
 * Holds whether UPI and collect are enabled. The constructor sets starting values by type, and
 * fromJson overwrites them from a response.
 */
package app.params;

import logging.PaymentLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment mode settings parsed from a JSON API response.
 */
public final class PaymentSettings {
    public boolean collectEnabled;
    public boolean upiEnabled;

    public PaymentSettings(int type) {
        switch (type) {
            // Type 1 disables both flags, type 2 leaves both at Java's default false, and any
            // other type enables both.
            case 1:
                this.upiEnabled = false;
                this.collectEnabled = false;
                break;
            case 2:
                break;
            default:
                this.upiEnabled = true;
                this.collectEnabled = true;
                break;
        }
    }

    public final void fromJson(JSONObject json) {
        try {
            JSONObject modes = json.getJSONObject("paymentSettings").getJSONObject("paymentModes");
            // collectEnabled comes from the top level, not from paymentModes. It is set before the
            // UPI array is read, so it keeps its new value even when the UPI key is missing.
            this.collectEnabled = json.getBoolean("isCollectEnabled");
            JSONArray upi = modes.getJSONArray("UPI");
            // An empty UPI array keeps upiEnabled at its constructor value; otherwise only the
            // first entry's isActive counts.
            if (upi.length() > 0) {
                this.upiEnabled = upi.getJSONObject(0).getBoolean("isActive");
            }
        } catch (JSONException e) {
            PaymentLogger.getInstance().logError("PaymentModes", e.getMessage());
        }
    }
}
