package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import com.vijayibhawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppHelper;
import testing.AppHost;
import testing.BackendFixture;

/** The account jobs (sign-in by OTP is SignInTest), each from where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendFixture {
    private static Activity loginScreen() {
        return AppHost.followNext(AppHost.start(AppHost.launchIntent()));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tapDrawerItem(Activity main, int itemId) {
        ((MainActivity) main).navigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Google sign-in: the sign-in service can't be had here; its screen comes back cancelled, without an account. */
    @Test
    public void googleSignInWithoutTheSignInServiceShowsTheAppsError() {
        Activity login = loginScreen();
        login.findViewById(R.id.login_btn_google).performClick();
        Intent signIn = AppHost.nextIntent(login);

        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);

        assertEquals("Google Sign in Error 0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Register -> validate_user -> OTP -> register_v1; the welcome offer, and the user exists at the stand-in. */
    @Test
    public void registerByOtpCreatesTheUserAndShowsTheWelcomeOffer() {
        Activity register = registerByOtp("new.player@example.com");

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.txtMessage)).getText().toString().startsWith("Welcome aboard!"));
        offer.findViewById(R.id.btnOkay).performClick();
        assertTrue(register.isFinishing());
        // the new user's sign-up bonus is in the stand-in's wallet under the id the app stored
        assertEquals(50.0, backend.walletBalance(AppHelper.getStringPref("user_id")), 0.001);
    }

    /** Registration with a plus sign in the e-mail address, which the form takes: the user is created. */
    @Test
    public void registerWithAPlusSignInTheEmailCreatesTheUser() {
        Activity register = registerByOtp("newplayer+fantasy@example.com");

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.txtMessage)).getText().toString().startsWith("Welcome aboard!"));
    }

    /** Drawer KYC -> Mobile & Email tab -> verify the e-mail by OTP -> the tab shows it verified. */
    @Test
    public void verifyEmailByOtpShowsItVerified() {
        Activity main = AppHost.signIn(backend, "9000000003");
        tapDrawerItem(main, R.id.kyc);
        Activity verify = AppHost.followNext(main);
        AppHost.waitFor(() -> verify.findViewById(R.id.verify_btn_email_status) != null);
        verify.findViewById(R.id.verify_btn_email_status).performClick();

        Intent otpIntent = AppHost.nextIntent(verify);
        Activity otp = AppHost.start(otpIntent);
        waitForToast("OTP sent to pending@example.com");
        AppHost.enterOtp(otp, backend.lastOtp("pending@example.com"));
        AppHost.returnResult(otp, otpIntent, verify);

        AppHost.waitFor(() -> {
            View button = verify.findViewById(R.id.verify_btn_email_status);
            return button != null && button.getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, verify.findViewById(R.id.verify_tv_email_status).getVisibility());
    }

    /** Login -> forgot password -> OTP -> new password -> back to login. */
    @Test
    public void forgotPasswordByOtpSetsANewPassword() {
        Activity login = loginScreen();
        type(login, R.id.login_ed_username, "9876543210");
        login.findViewById(R.id.login_tv_forgetpassword).performClick();
        Activity forgot = AppHost.followNext(login);
        forgot.findViewById(R.id.forgot_btn_submit).performClick();

        Intent otpIntent = AppHost.nextIntent(forgot);
        Activity otp = AppHost.start(otpIntent);
        waitForToast("OTP sent to 9876543210");
        AppHost.enterOtp(otp, backend.lastOtp("9876543210"));
        AppHost.returnResult(otp, otpIntent, forgot);

        Activity change = AppHost.followNext(forgot);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        assertEquals(View.GONE, change.findViewById(R.id.change_password_ed_current).getVisibility());
        type(change, R.id.change_password_ed_new, "fresh-pass-1");
        type(change, R.id.change_password_ed_re_enter, "fresh-pass-1");
        change.findViewById(R.id.change_password_btn_submit).performClick();

        assertEquals(LoginActivity.class.getName(), AppHost.nextIntent(change).getComponent().getClassName());
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Drawer Change Password with the current one. */
    @Test
    public void changePasswordFromTheDrawer() {
        Activity main = AppHost.signIn(backend, "9876543210");
        tapDrawerItem(main, R.id.change_password);
        Activity change = AppHost.followNext(main);
        type(change, R.id.change_password_ed_current, "secret123");
        type(change, R.id.change_password_ed_new, "fresh-pass-1");
        type(change, R.id.change_password_ed_re_enter, "fresh-pass-1");
        change.findViewById(R.id.change_password_btn_submit).performClick();

        AppHost.waitFor(change::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Drawer Logout -> Yes -> login screen; the stored login (the splash routes by its e-mail) is gone. */
    @Test
    public void logOutFromTheDrawerReturnsToLoginWithTheLoginForgotten() {
        Activity main = AppHost.signIn(backend, "9876543210");
        tapDrawerItem(main, R.id.logout);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class, AppHost.followNext(main).getClass());
        assertEquals("", AppHelper.getStringPref("email"));
        assertEquals("", AppHelper.getStringPref("user_id"));
    }

    /** Logout from the profile screen (drawer header -> ProfileActivity -> logout). */
    @Test
    public void logOutFromTheProfileReturnsToLogin() {
        Activity main = AppHost.signIn(backend, "9876543210");
        main.findViewById(R.id.nv_header).performClick();
        Activity profile = AppHost.followNext(main);
        profile.findViewById(R.id.logout).performClick();

        assertEquals(LoginActivity.class.getName(), AppHost.nextIntent(profile).getComponent().getClassName());
        assertEquals("", AppHelper.getStringPref("email"));
    }

    /** Back on the main screen asks "Exit App"; No stays, Yes leaves. */
    @Test
    public void backFromTheMainScreenAsksBeforeExiting() {
        Activity main = AppHost.signIn(backend, "9876543210");
        main.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).containsAll(List.of("Exit App", "Do you want to exit?")));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> !dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(main::isFinishing);
    }

    /** The home page, which no screen of the app opens, started as the host would: its two buttons open their screens. */
    @Test
    public void theHomePageOpensRegisterAndLogin() {
        Activity home = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
        home.findViewById(R.id.home_page_btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), AppHost.nextIntent(home).getComponent().getClassName());
        home.findViewById(R.id.home_page_btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextIntent(home).getComponent().getClassName());
    }

    /** Login -> Register now, the form filled with this e-mail, then the OTP the stand-in issued; returns the register screen. */
    private Activity registerByOtp(String email) {
        Activity login = loginScreen();
        login.findViewById(R.id.ll_regiter_now).performClick();
        Activity register = AppHost.followNext(login);
        type(register, R.id.register_edt_name, "New Player");
        type(register, R.id.register_edt_emailid, email);
        type(register, R.id.register_edt_mobile, "9812345670");
        ((CheckBox) register.findViewById(R.id.register_chk_tc)).setChecked(true);
        register.findViewById(R.id.profile_btn_register).performClick();

        Intent otpIntent = AppHost.nextIntent(register);
        Activity otp = AppHost.start(otpIntent);
        AppHost.enterOtp(otp, backend.lastOtp("9812345670"));
        AppHost.returnResult(otp, otpIntent, register);
        return register;
    }
}
