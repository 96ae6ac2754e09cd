/*
 * Click listener that dismisses the fragment's current failureDialog; showFailureDialog attaches
 * it to the continue button.
 */
package app.profile;

import android.view.View;

public final class DismissFailureListener implements View.OnClickListener {
    public final BankDetailsFragment owner;

    public DismissFailureListener(BankDetailsFragment bankDetailsFragment) {
        this.owner = bankDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.failureDialog.dismiss();
    }
}
