/*
 * Reads one payment option's code, nick, display name, active flag and group from a JSON object
 * into its public fields.
 */
package app.params;

import logging.PaymentLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single payment option / method parsed from JSON.
 */
public final class PaymentOption {
    public int code;
    public String nick;
    public String display;
    public boolean isActive;
    public String paymentGroup;

    public final void fromJson(JSONObject paymentMode) {
        try {
            this.code = paymentMode.getInt("code");
            this.nick = paymentMode.getString("nick");
            this.display = paymentMode.getString("display");
            this.isActive = paymentMode.getBoolean("isActive");
            this.paymentGroup = paymentMode.getString("paymentGroup");
        } catch (JSONException e) {
            // On a missing or mistyped key, fields read before it keep their new values and later
            // ones stay as they were; the error is only logged.
            PaymentLogger.getInstance().logError("PaymentOption", e.getMessage());
        }
    }
}
