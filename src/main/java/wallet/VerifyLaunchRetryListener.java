/*
 * Opens VerifyActivity from the profile fragment with the same fixed flag mask as
 * TransactionHistoryListener; its body matches VerifyLaunchListener line for line.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.VerifyActivity;

public final class VerifyLaunchRetryListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public VerifyLaunchRetryListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ProfileFragment it = this.fragment;
        Intent intent = new Intent(it.getActivity(), VerifyActivity.class);
        // The mask is added on top of the intent's existing flags.
        intent.addFlags(335544320);
        it.startActivity(intent);
    }
}
