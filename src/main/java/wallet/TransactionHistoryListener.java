/*
 * Opens TransactionHistoryActivity from the profile fragment with a fixed flag mask, the same mask
 * the two VerifyActivity listeners apply.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.TransactionHistoryActivity;

public final class TransactionHistoryListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public TransactionHistoryListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ProfileFragment it = this.fragment;
        Intent intent = new Intent(it.getActivity(), TransactionHistoryActivity.class);
        // addFlags combines the mask with any flags already on the intent rather than replacing
        // them.
        intent.addFlags(335544320);
        it.startActivity(intent);
    }
}
