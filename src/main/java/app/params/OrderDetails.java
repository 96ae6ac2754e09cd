/*
 * Fills the public fields from one order JSON object: status, currency, amount, order id and
 * phone, then the expiry time, which can override the status.
 */
package app.params;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import logging.PaymentLogger;

import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;

/**
 * Order status and details parsed from a payment gateway API response.
 */
public final class OrderDetails {

    public int status;
    public String currency;
    public String orderId;
    public String customerPhone;
    public double amount;

    public final void fromJson(JSONObject json) {
        try {
            this.status = ErrorReporter.toStatusCode(json.getString("orderStatus"));
            this.currency = json.getString("orderCurrency");
            this.amount = json.getDouble("orderAmount");
            this.orderId = json.getString("orderId");
            this.customerPhone = json.getString("customerPhone");
            String expiry = json.getString("orderExpiryTime");
            // Expects the expiry as year-month-day and then 24-hour time with seconds, read in the
            // IST time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("IST"));
            try {
                Date expiryDate = sdf.parse(expiry);
                if (expiryDate != null) {
                    // shift by the IST offset (5h30m)
                    expiryDate.setTime(expiryDate.getTime() - 19800000);
                    // Once the current time reaches the adjusted expiry, status is forced to 3
                    // whatever the response reported.
                    if (System.currentTimeMillis() >= expiryDate.getTime()) {
                        this.status = 3;
                    }
                }
            } catch (ParseException e) {
                // An unparseable expiry leaves the status as the response gave it.
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            // A missing or mistyped key stops parsing there: fields read before it keep their new
            // values, the rest keep their old ones, and the error is only logged.
            PaymentLogger.getInstance().logError("OrderDetails", e2.getMessage());
        }
    }
}
