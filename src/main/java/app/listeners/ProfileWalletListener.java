/*
 * Click handler on ProfileActivity that opens WalletActivity, passing the activity's cashWinning
 * value as an extra. It adds the same flag value the verify handler uses. cashWinning is read at
 * click time, so the extra carries whatever it holds at that moment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.WalletActivity;

public final class ProfileWalletListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileWalletListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        Intent intent = new Intent(profileActivity, WalletActivity.class);
        intent.putExtra("paytm", profileActivity.cashWinning);
        intent.addFlags(335544320);
        profileActivity.startActivity(intent);
    }
}
