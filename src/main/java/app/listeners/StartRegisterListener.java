package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.AfterSplashActivity;
import com.pelrorex.vijayibhawa.activity.RegisterActivity;

/**
 * The "Register" text of the after-splash screen: opens registration for a result under request
 * code 1, like the login listeners, without the enter-code flag.
 */
public final class StartRegisterListener implements View.OnClickListener {
    public final AfterSplashActivity activity;

    public StartRegisterListener(AfterSplashActivity afterSplashActivity) {
        this.activity = afterSplashActivity;
    }

    @Override
    public void onClick(View view) {
        AfterSplashActivity ctx = this.activity;
        ctx.startActivityForResult(new Intent(ctx, RegisterActivity.class), 1);
    }
}
