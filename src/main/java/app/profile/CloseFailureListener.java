/*
 * Click listener that dismisses the fragment's current failureDialog; showFailureDialog attaches
 * it to the close image.
 */
package app.profile;

import android.view.View;

public final class CloseFailureListener implements View.OnClickListener {
    public final BankDetailsFragment owner;

    public CloseFailureListener(BankDetailsFragment bankDetailsFragment) {
        this.owner = bankDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.failureDialog.dismiss();
    }
}
