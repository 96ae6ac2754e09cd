/*
 * Click handler on the post-splash screen that opens LoginActivity in email mode. It sets
 * startMain to false and captions the screen through the value extra. It starts the screen for a
 * result with request code 1, so the outcome returns to AfterSplashActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AfterSplashActivity;
import com.pelrorex.vijayibhawa.activity.LoginActivity;

public final class AfterSplashEmailLoginListener implements View.OnClickListener {
    public final AfterSplashActivity activity;

    public AfterSplashEmailLoginListener(AfterSplashActivity afterSplashActivity) {
        this.activity = afterSplashActivity;
    }

    @Override
    public void onClick(View view) {
        AfterSplashActivity ctx = this.activity;
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.putExtra("startMain", false);
        intent.putExtra("value", "Login with Email");
        ctx.startActivityForResult(intent, 1);
    }
}
