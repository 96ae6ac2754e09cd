/*
 * On click, calls ContactUsActivity.submitRating with the fixed value 2 for the held activity and
 * then dismisses the dialog, so the rating call runs while the dialog is still showing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ContactUsActivity;

public final class ContactUsCloseListener implements View.OnClickListener {
    public final ContactUsActivity activity;
    public final Dialog dialog;

    public ContactUsCloseListener(ContactUsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ContactUsActivity.submitRating(this.activity, 2);
        this.dialog.dismiss();
    }
}
