/*
 * Closes RegisterActivity when clicked, first opening LoginActivity if hasReferralCode is set.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.pelrorex.vijayibhawa.activity.RegisterActivity;

public final class RegisterContinueListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterContinueListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasReferralCode) {
            RegisterActivity registerActivity = this.activity;
            registerActivity.startActivity(new Intent(registerActivity, LoginActivity.class));
        }
        // finish runs in both cases, so without a referral code the screen just closes and returns
        // to whatever lies beneath it.
        this.activity.finish();
    }
}
