/*
 * Listener interface with four callbacks: request result, dual-value response, error text and
 * status triple.
 */
package callbacks;

import app.core.holder.DualHolder;

public interface EventCallback {
    void onRequestResult(String requestID, String requestUrl, String response);

    void onResponse(DualHolder dualVal);

    void onError(String errorResponse);

    void onStatus(String currentStatus, String statusText, String statusReason);
}
