/*
 * Covers the profile area reached from the drawer: the profile page with its wallet and invite
 * text, editing profile fields and finding them again after a new sign-in, the 18-year birth-date
 * limit, uploading a gallery photo, and KYC verification of PAN and bank account in the
 * verification screen's tabs. The helpers at the end follow the in-app paths: the drawer header to
 * the profile, the profile to the editor, the drawer's KYC item to the tabs, a tab to its
 * fragment, and taps on date pickers and the slider list. Most checks wait, because the screens
 * change only once the backend fixture has replied.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.vijayibhawa.R;

import app.common.AppHelper;
import app.league.SliderFragment;
import app.profile.BankDetailsFragment;
import app.profile.PanVerifyFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppHost;
import testing.BackendFixture;

/** Profile and KYC: the profile page, its photo, editing it, PAN and bank verification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendFixture {
    @Test
    public void theDrawerHeaderOpensTheProfileWithTheStandInsWalletAndInviteOffer() {
        Activity profile = openProfile(AppHost.signIn(backend, "9876543210"));

        // The formatted wallet amount appears only after the profile reply, so the other texts are
        // read after it.
        waitForText(profile, "\u20b91400.00");
        assertTrue(texts(profile).contains("Test Player"));
        assertTrue(texts(profile).contains("Invite Friends & Get Rs 50"));
    }

    @Test
    public void editingTheProfileSendsItAndShowsTheStandInsAnswer() {
        Activity edit = openEditProfile();
        ((TextView) edit.findViewById(R.id.view_profile_ed_name)).setText("Test Player Two");

        // Only the name changes; every other field keeps what the profile loaded.
        edit.findViewById(R.id.view_profile_btn_update_submit).performClick();

        // String.valueOf turns a missing toast into the text null, so the comparison stays false
        // and keeps polling instead of throwing.
        AppHost.waitFor(() -> "Profile updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anEditedAddressAndPincodeAreThereAtTheNextSignIn() {
        Activity profile = openProfile(AppHost.signIn(backend, "9876543210"));
        profile.findViewById(R.id.full_profile).performClick();
        Activity edit = AppHost.followNext(profile);
        ((TextView) edit.findViewById(R.id.view_profile_ed_address)).setText("12 Lake Road");
        ((TextView) edit.findViewById(R.id.view_profile_ed_pincode)).setText("560001");
        edit.findViewById(R.id.view_profile_btn_update_submit).performClick();
        AppHost.waitFor(() -> "Profile updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Logout starts another activity; nextIntent takes that intent, which the test does not
        // follow.
        profile.findViewById(R.id.logout).performClick();
        AppHost.nextIntent(profile);

        Activity again = openEditProfile(); // signing in again stores the profile the server sends

        // Both fields must come back exactly as typed.
        assertEquals("12 Lake Road", ((TextView) again.findViewById(R.id.view_profile_ed_address)).getText().toString());
        assertEquals("560001", ((TextView) again.findViewById(R.id.view_profile_ed_pincode)).getText().toString());
    }

    @Test
    public void theBirthDateMustBeEighteenYearsBack() {
        Activity edit = openEditProfile();

        edit.findViewById(R.id.view_profile_ed_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar latest = Calendar.getInstance();
        // The picker's maximum date is the latest allowed birth date; only its year is compared,
        // so the day and month the app picks do not matter. In year Y the latest year must be
        // Y-18.
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, latest.get(Calendar.YEAR));
        // The picker is closed so the form can be submitted below.
        picker.dismiss();

        // Typing a date ten years back straight into the field, as YYYY-01-15, skips the picker's
        // limit, so only the check on submit can refuse it.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 10;
        ((TextView) edit.findViewById(R.id.view_profile_ed_dob)).setText(year + "-01-15");
        edit.findViewById(R.id.view_profile_btn_update_submit).performClick();
        AppHost.waitFor(() -> "You must be at least 18 years old".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedAndItsNameStoredInTheProfile() throws Exception {
        Activity profile = openProfile(AppHost.signIn(backend, "9123456780"));
        waitForText(profile, "Second Player");
        // Both storage permissions are granted up front, so the photo flow can reach the gallery.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.profile_pic).performClick();
        // Item 1 of the chooser is the gallery, as the ACTION_PICK check below confirms.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = AppHost.nextIntent(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery hands back a content URI whose _data column is the picture's file
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4×4 PNG is made so the picture can be decoded whether it is read through the
        // resolver's stream or from the file path.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), png.toByteArray());
        // The URI only has to match the stream and cursor registered for it below.
        Uri picked = Uri.parse("content://gallery/photos/7");
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The cursor answers every column with index 0 and returns the temp file's path, so a
        // lookup of the file-path column yields the photo.
        shadowOf(profile.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return photo.getPath(); }
            @Override public void close() { }
        });

        // Delivers the picked URI to the profile with RESULT_OK, as the gallery would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // The stored photo preference becomes the uploaded file's URL; only its prefix is checked.
        AppHost.waitFor(() -> AppHelper.getStringPref("photo").startsWith("http://127.0.0.1/uploads/2_"));
        // The confirming toast must include the stored URL.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains(AppHelper.getStringPref("photo")));
    }

    @Test
    public void aVerifiedPanIsRecordedAndOpensTheBankTab() {
        Activity main = AppHost.signIn(backend, "9876543210");
        // Two tabs means the verification reply for this account has arrived; the PAN form is on
        // the tab at index 1.
        Activity verify = openKyc(main, 2);
        PanVerifyFragment pan = fragment(verify, 1, PanVerifyFragment.class);
        View form = pan.getView();
        ((TextView) form.findViewById(R.id.pan_verify_ed_pan_number)).setText("ABCPE1234Q");
        // updateDate counts months from 0, so month 4 sets 20 May 1995.
        pickDate(form.findViewById(R.id.pan_verify_ed_dob), 1995, 4, 20);
        pickFromSlider(form.findViewById(R.id.view_profile_ed_state), "Maharashtra");

        // A well-formed PAN of five letters, four digits and a letter, plus a birth date and
        // state, is sent for verification.
        form.findViewById(R.id.pan_verify_btn_submit).performClick();

        Dialog done = waitForVerificationDialog();
        assertEquals("PAN verified", ((TextView) done.findViewById(R.id.sub_title_tv)).getText().toString());
        done.findViewById(R.id.btn_continue).performClick();
        // Continue closes the verification screen.
        assertTrue(verify.isFinishing());
        // Reopening now builds three tabs with the third labelled Bank Account, so the verified
        // PAN was recorded.
        Activity again = openKyc(main, 3);
        assertEquals("Bank Account", ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(2).getText().toString());
    }

    @Test
    public void aMalformedPanIsRefusedBeforeSending() {
        Activity verify = openKyc(AppHost.signIn(backend, "9876543210"), 2);
        View form = fragment(verify, 1, PanVerifyFragment.class).getView();
        ((TextView) form.findViewById(R.id.pan_verify_ed_pan_number)).setText("ABCD12345Q");
        pickDate(form.findViewById(R.id.pan_verify_ed_dob), 1995, 4, 20);
        pickFromSlider(form.findViewById(R.id.view_profile_ed_state), "Maharashtra");

        // The number has four letters then five digits, so it does not match the PAN shape and is
        // refused before any request.
        form.findViewById(R.id.pan_verify_btn_submit).performClick();

        // No wait: the refusal toast shows during the click.
        assertEquals(verify.getString(R.string.error_pan_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankDetailsAreVerifiedOnceThePanIs() {
        // This account's verification screen builds three tabs, with the bank form at index 2.
        Activity main = AppHost.signIn(backend, "9000000004");
        Activity verify = openKyc(main, 3);
        View form = fragment(verify, 2, BankDetailsFragment.class).getView();
        ((TextView) form.findViewById(R.id.bank_ed_name)).setText("KYC PLAYER");
        ((TextView) form.findViewById(R.id.bank_ed_account_no)).setText("123456789012");
        ((TextView) form.findViewById(R.id.bank_ed_re_account_no)).setText("123456789012");
        ((TextView) form.findViewById(R.id.bank_ed_ed_ifcs_code)).setText("SBIN0001234");

        form.findViewById(R.id.bank_verify_btn_submit).performClick();

        Dialog done = waitForVerificationDialog();
        assertEquals("Bank account verified", ((TextView) done.findViewById(R.id.sub_title_tv)).getText().toString());
        done.findViewById(R.id.btn_continue).performClick();
        // A fresh verification screen shows the stored status and hides the submit button, so the
        // result was kept.
        View again = fragment(openKyc(main, 3), 2, BankDetailsFragment.class).getView();
        assertEquals("Bank account verified", ((TextView) again.findViewById(R.id.bank_verify_tv_verifiy_status)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.bank_verify_btn_submit).getVisibility());
    }

    @Test
    public void differingAccountNumbersAreFlaggedBeforeSending() {
        Activity verify = openKyc(AppHost.signIn(backend, "9000000004"), 3);
        View form = fragment(verify, 2, BankDetailsFragment.class).getView();
        ((TextView) form.findViewById(R.id.bank_ed_name)).setText("KYC PLAYER");
        ((TextView) form.findViewById(R.id.bank_ed_account_no)).setText("123456789012");
        ((TextView) form.findViewById(R.id.bank_ed_re_account_no)).setText("123456789013");
        ((TextView) form.findViewById(R.id.bank_ed_ed_ifcs_code)).setText("SBIN0001234");

        // The re-entered number differs only in its last digit.
        form.findViewById(R.id.bank_verify_btn_submit).performClick();

        // getError returns a CharSequence, possibly null, so String.valueOf makes it comparable to
        // the string resource.
        assertEquals(verify.getString(R.string.error_bank_account_match),
                String.valueOf(((TextView) form.findViewById(R.id.bank_ed_re_account_no)).getError()));
    }

    @Test
    public void theBankProofLayoutOpensThePhotoPicker() {
        Activity verify = openKyc(AppHost.signIn(backend, "9000000004"), 3);
        View form = fragment(verify, 2, BankDetailsFragment.class).getView();

        form.findViewById(R.id.bank_verify_btn_browse).performClick();
        // Item 0 of the chooser is the camera, as the capture action expected below shows.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(verify).getNextStartedActivity().getAction());
    }

    // ---- the ways the app leads there ----

    private static Activity openProfile(Activity main) {
        ((NavigationView) main.findViewById(R.id.cust_right_drawer)).getHeaderView(0).findViewById(R.id.nv_header).performClick();
        // The profile opens from the header of the drawer, not from a menu item.
        Activity profile = AppHost.followNext(main);
        assertEquals(ProfileActivity.class, profile.getClass());
        return profile;
    }

    private Activity openEditProfile() {
        // Always uses the same account and waits for its wallet amount, so the editor opens from a
        // fully loaded profile.
        Activity profile = openProfile(AppHost.signIn(backend, "9876543210"));
        waitForText(profile, "\u20b91400.00");
        profile.findViewById(R.id.full_profile).performClick();
        Activity edit = AppHost.followNext(profile);
        assertEquals(EditProfile.class, edit.getClass());
        return edit;
    }

    /** The drawer's KYC item; waits until the verification reply has built the given number of tabs. */
    private static Activity openKyc(Activity main, int tabs) {
        ((NavigationView) main.findViewById(R.id.cust_right_drawer)).getMenu().performIdentifierAction(R.id.kyc, 0);
        // The KYC item's action runs without opening the drawer.
        Activity verify = AppHost.followNext(main);
        assertEquals(VerifyActivity.class, verify.getClass());
        TabLayout tabLayout = verify.findViewById(R.id.tabs);
        // Tabs are added only after the verification reply, so the count must be polled, not read
        // once.
        AppHost.waitFor(() -> tabLayout.getTabCount() == tabs);
        return verify;
    }

    /** Taps the tab and returns the fragment it shows. */
    private static <T extends Fragment> T fragment(Activity verify, int tab, Class<T> type) {
        ((TabLayout) verify.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The fragment may be created after the tab is selected, and its view later still, so both
        // must exist before the caller reads the form.
        AppHost.waitFor(() -> find(verify, type) != null && find(verify, type).getView() != null);
        return find(verify, type);
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        // Returns the first fragment of the given type among the activity's current fragments, or
        // null when none matches; nested child fragments are not searched.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set first, then the positive button is pressed, so the app's date listener
        // runs as for a user's choice.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close before the next field is touched.
        AppHost.waitFor(() -> !picker.isShowing());
    }

    /** Taps the field, then the row of the slider drawer that names the item. */
    private static void pickFromSlider(View field, String name) {
        field.performClick();
        // The field's tap must have opened the slider, since its list is read through
        // SliderFragment's static instance.
        ListView list = SliderFragment.instance.sliderList;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter with no recycled view and tested for the item's
            // text; the first match is tapped.
            TextView item = list.getAdapter().getView(i, null, list).findViewById(R.id.spinner_item);
            if (name.contentEquals(item.getText())) {
                item.performClick();
                return;
            }
        }
        // Fails the test, naming the item, when no row shows it.
        fail("no row " + name);
    }

    private static Dialog waitForVerificationDialog() {
        // Waits until the showing dialog is the verification result, recognised by its subtitle
        // view.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sub_title_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static java.util.List<String> texts(Activity activity) {
        // Collects every visible text in the activity's window, toolbar included.
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void waitForText(Activity activity, String text) {
        // Polls until the text is visible anywhere in the window.
        AppHost.waitFor(() -> texts(activity).contains(text));
    }
}
