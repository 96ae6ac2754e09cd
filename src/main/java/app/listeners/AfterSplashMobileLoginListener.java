/*
 * Click handler on the post-splash screen that opens LoginActivity in mobile-number mode. It
 * matches the email handler except for the value caption. It also starts for a result with request
 * code 1, so AfterSplashActivity receives the outcome.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AfterSplashActivity;
import com.pelrorex.vijayibhawa.activity.LoginActivity;

public final class AfterSplashMobileLoginListener implements View.OnClickListener {
    public final AfterSplashActivity activity;

    public AfterSplashMobileLoginListener(AfterSplashActivity afterSplashActivity) {
        this.activity = afterSplashActivity;
    }

    @Override
    public void onClick(View view) {
        AfterSplashActivity ctx = this.activity;
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.putExtra("startMain", false);
        intent.putExtra("value", "Login with Mobile Number");
        ctx.startActivityForResult(intent, 1);
    }
}
