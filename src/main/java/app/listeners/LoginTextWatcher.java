/*
 * Text watcher for LoginActivity that enables the login button only once the typed input is long
 * enough, and tints the button's background to match. inputType picks the rule: 0 needs both the
 * username and the password to be non-empty, and any other value needs more than nine characters
 * in the username field. Only onTextChanged does any work, and the other two callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.vijayibhawa.R;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;
    public final int inputType;

    public LoginTextWatcher(LoginActivity loginActivity, int inputType2) {
        this.inputType = inputType2;
        this.activity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.inputType;
        LoginActivity ctx = this.activity;
        switch (i4) {
            case 0:
                // For example, username abc with an empty password gives a password length of 0,
                // so the button turns grey and is disabled; typing one password character enables
                // it.
                if (ctx.passwordInput.getText().length() <= 0 || ctx.userNameInput.getText().length() <= 0) {
                    // The background drawable is fetched again on every change and kept in
                    // loginButtonBackground before retinting: grey with the button disabled,
                    // primaryColor with it enabled.
                    ctx.loginButtonBackground = ctx.loginButton.getBackground();
                    DrawableCompat.setTint(ctx.loginButtonBackground, ResourcesCompat.getColor(ctx.getResources(), R.color.grey, null));
                    ctx.loginButton.setEnabled(false);
                } else {
                    ctx.loginButtonBackground = ctx.loginButton.getBackground();
                    DrawableCompat.setTint(ctx.loginButtonBackground, ResourcesCompat.getColor(ctx.getResources(), R.color.primaryColor, null));
                    ctx.loginButton.setEnabled(true);
                }
                // Setting the tinted drawable back on the button is what applies the tint to the
                // view.
                ctx.loginButton.setBackground(ctx.loginButtonBackground);
                return;
            default:
                // Mobile number input: enable once more than nine digits are entered.
                if (ctx.userNameInput.getText().length() > 9) {
                    ctx.loginButtonBackground = ctx.loginButton.getBackground();
                    DrawableCompat.setTint(ctx.loginButtonBackground, ResourcesCompat.getColor(ctx.getResources(), R.color.primaryColor, null));
                    ctx.loginButton.setEnabled(true);
                } else {
                    ctx.loginButtonBackground = ctx.loginButton.getBackground();
                    DrawableCompat.setTint(ctx.loginButtonBackground, ResourcesCompat.getColor(ctx.getResources(), R.color.grey, null));
                    ctx.loginButton.setEnabled(false);
                }
                ctx.loginButton.setBackground(ctx.loginButtonBackground);
                return;
        }
    }
}
