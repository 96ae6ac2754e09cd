/*
 * Bridges JavaScript running in the activity's page back to native code. Each of the three exposed
 * methods shows a short toast and then closes the activity; they differ only in the result they
 * report to the caller.
 */
package app.listeners;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;

public final class BrowsePageJsInterface {

    public final BrowsePageActivity activity;

    public BrowsePageJsInterface(BrowsePageActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(activity.getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
        // Result code 103, carrying the unchanged launch intent, marks the toast path for the
        // caller.
        activity.setResult(103, activity.getIntent());
        activity.finish();

    }

    @JavascriptInterface
    public void paymentResponse(String client_txn_id, String txn_id) {
        Toast.makeText(activity.getApplicationContext(), "Payment has been Done.", Toast.LENGTH_SHORT).show();
        Intent data = activity.getIntent();
        // Concatenating with an empty string stores a null argument as the text "null" rather than
        // as a null extra.
        data.putExtra("order_id", "" + client_txn_id);
        data.putExtra("txn_id", "" + txn_id);
        // Result code 1003 marks a completed payment, and the ids travel as extras on the launch
        // intent itself.
        activity.setResult(1003, data);
        activity.finish();
    }

    @JavascriptInterface
    public void errorResponse() {
        Toast.makeText(activity.getApplicationContext(), "Transaction Error.", Toast.LENGTH_SHORT).show();
        // No result is set here, so the caller receives the default canceled result.
        activity.finish();

    }
}
