/*
 * Opens the verification screen from the profile fragment when the view is clicked, adding launch
 * flags given as an integer value before starting it.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.VerifyActivity;

public final class VerifyActivityClickListener implements View.OnClickListener {
    public final ProfileFragment host;

    public VerifyActivityClickListener(ProfileFragment fragment_wallet) {
        this.host = fragment_wallet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ProfileFragment fragment_wallet = this.host;
        Intent intent2 = new Intent(fragment_wallet.getActivity(), VerifyActivity.class);
        // The flags are added before the host starts the intent; the host's activity serves as the
        // launch context.
        intent2.addFlags(335544320);
        fragment_wallet.startActivity(intent2);
    }
}
