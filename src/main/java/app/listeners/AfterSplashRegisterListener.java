/*
 * Click handler on the post-splash screen that opens RegisterActivity with enter_code_flag set to
 * true. It starts for a result with request code 1, the same code both login handlers use, so
 * AfterSplashActivity gets the outcome.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AfterSplashActivity;
import com.pelrorex.vijayibhawa.activity.RegisterActivity;

public final class AfterSplashRegisterListener implements View.OnClickListener {
    public final AfterSplashActivity activity;

    public AfterSplashRegisterListener(AfterSplashActivity afterSplashActivity) {
        this.activity = afterSplashActivity;
    }

    @Override
    public void onClick(View view) {
        AfterSplashActivity ctx = this.activity;
        Intent intent = new Intent(ctx, RegisterActivity.class);
        intent.putExtra("enter_code_flag", true);
        ctx.startActivityForResult(intent, 1);
    }
}
