/*
 * Opens the change-password screen from the profile fragment when the clicked view is tapped,
 * using the fragment's activity as the launch context.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ProfileFragment host;

    public ChangePasswordClickListener(ProfileFragment fragment_wallet) {
        this.host = fragment_wallet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ProfileFragment fragment_wallet = this.host;
        Intent intent2 = new Intent(fragment_wallet.getActivity(), ChangePasswordActivity.class);
        // The extra carries the value "More" under the key "from" for the opened screen to read.
        intent2.putExtra("from", "More");
        fragment_wallet.startActivity(intent2);
    }
}
