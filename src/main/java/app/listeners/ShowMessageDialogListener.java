/*
 * Shows the promo-code terms in a dialog on the add-cash screen. The title is the current text of
 * promocodeTermsView, and the body is the activity's terms HTML reduced to plain text.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.vijayibhawa.R;

public final class ShowMessageDialogListener implements View.OnClickListener {
    public final AddCashActivity activity;

    public ShowMessageDialogListener(AddCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddCashActivity activity = this.activity;
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // dialog throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_msg_display);
        ((TextView) dialog.findViewById(com.appsflyer.R.id.title)).setText(activity.promocodeTermsView.getText().toString());
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tv_message);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // API 24 and above use Html.fromHtml with FROM_HTML_MODE_LEGACY, older versions the
        // single-argument Html.fromHtml; toString then keeps only plain text, dropping styling.
        sb.append(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(activity.terms, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(activity.terms));
        textView.setText(sb.toString());
        dialog.show();
    }
}
