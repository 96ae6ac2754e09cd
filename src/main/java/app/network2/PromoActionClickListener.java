/*
 * Click handler for a promotional dialog that performs the action named by action, ignoring case,
 * and then dismisses the dialog. REFERRAL opens the refer screen and TELEGRAM passes url to
 * AppHelper.openTelegram. OTHERS opens url in BrowsePageActivity when openMode is "in_app" and
 * otherwise through AppHelper.openTelegram. ADD_CASH starts AddCashActivity for a result. An
 * unknown action only closes the dialog.
 */
package app.network2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.vijayibhawa.R;

public final class PromoActionClickListener implements View.OnClickListener{
    public final String action;
    public final Activity activity;
    public final String url, openMode;
    public final AlertDialog dialog;

    public PromoActionClickListener(String action, FragmentActivity activity, String url, String openMode, AlertDialog dialog) {
        this.action = action;
        this.activity = activity;
        this.url = url;
        this.openMode = openMode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This check stands apart from the else-if chain below, so after REFERRAL the chain finds
        // no match and control reaches the dismiss.
        if (action.equalsIgnoreCase("REFERRAL")) {
            activity.startActivity(new Intent(activity, ReferEarnActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (action.equalsIgnoreCase("TELEGRAM")) {
            AppHelper.openTelegram(activity, url, action);

        } else if (action.equalsIgnoreCase("OTHERS")) {
            // A null url makes OTHERS do nothing. When url is set, openMode must be non-null or
            // equalsIgnoreCase throws.
            if (url != null) {
                if (openMode.equalsIgnoreCase("in_app")) {
                    Intent intent = new Intent(activity, BrowsePageActivity.class);
                    intent.putExtra("title", "Details");
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                } else {
                    AppHelper.openTelegram(activity, url, action);
                }
            }
        } else if (action.equalsIgnoreCase("ADD_CASH")) {
            Intent intent = new Intent(activity, AddCashActivity.class);
            intent.putExtra("amount", "100");
            intent.putExtra("from", "");
            // The amount "100" and an empty "from" are passed as strings. The result returns to
            // the activity's onActivityResult under request code 103.
            activity.startActivityForResult(intent, 103);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
        // This runs after whatever activity was started. An exception in a branch above skips it
        // and leaves the dialog open.
        dialog.dismiss();
    }
}
