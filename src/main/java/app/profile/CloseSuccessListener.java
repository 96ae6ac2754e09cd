/*
 * Click listener that dismisses the fragment's current successDialog; showSuccessDialog attaches
 * it to the close image.
 */
package app.profile;

import android.view.View;

public final class CloseSuccessListener implements View.OnClickListener {
    public final BankDetailsFragment owner;

    public CloseSuccessListener(BankDetailsFragment bankDetailsFragment) {
        this.owner = bankDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.successDialog.dismiss();
    }
}
