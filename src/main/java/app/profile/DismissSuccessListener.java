/*
 * Click listener that dismisses the fragment's current successDialog; showSuccessDialog attaches
 * it to the continue button.
 */
package app.profile;

import android.view.View;

public final class DismissSuccessListener implements View.OnClickListener {
    public final BankDetailsFragment owner;

    public DismissSuccessListener(BankDetailsFragment bankDetailsFragment) {
        this.owner = bankDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.successDialog.dismiss();
    }
}
