/*
 * Keeps the signed-in user's profile and wallet figures in string preferences through AppHelper,
 * behind a lazily created shared instance. Static save methods each write one key, and the
 * instance getters read those keys back, so a value appears only after its save method has run.
 * The wallet getters parse the stored text into Double and combine the balances, and the payable
 * methods work out how much of an entry fee the bonus and referral balances can cover.
 * clearInstance drops the shared instance and the login preferences together.
 */
package com.pelrorex.vijayibhawa.models;

import android.text.TextUtils;

import app.common.AppHelper;

import app.params.ProfileUploadTask;

public class Profile {
    /**
     * Created by getInstance on first use and reset by clearInstance; nothing else here sets it.
     */
    public static Profile instance;
    public static ProfileUploadTask cache;
    public String token;
    public Double referralCash =0.0;
    public String stateName;
    /** Working copies of the stored state id and pincode, as the profile form reads them. */
    public String stateId;
    public String pincode;
    /**
     * Every new Profile replaces the shared cache with a fresh ProfileUploadTask, and anything
     * that constructor throws is passed on unchanged.
     */
    public Profile() {
        try {
            cache = new ProfileUploadTask(12);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
    /**
     * The preferences are cleared only while an instance exists, so if getInstance was not called
     * since the last clear, the stored login stays.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance = null;
            AppHelper.clearLoginPrefs();
        }
    }


    public final String getName() {
        return AppHelper.getStringPref("name");
    }

    /**
     * Empty text counts as 0.0, and any other text is parsed; either result is also kept in
     * referralCash, so the field reflects the last read.
     */
    public final Double getReferralCash() {

        String pref = AppHelper.getStringPref("referralCash");
        if (TextUtils.isEmpty(pref)) {
            this.referralCash = 0.0;
        }else {
            this.referralCash = Double.valueOf(pref) ;
        }
        return this.referralCash;
    }

    /**
     * The stored text "null", in any letter case, is returned as empty, and the result is also
     * kept in stateName. A null preference would throw on this call.
     */
    public final String getState() {
        stateName = AppHelper.getStringPref("state");
        if(stateName.equalsIgnoreCase("null")) {
            stateName = "";
        }
        return stateName;
    }
    public static void saveReferralId(String data) {
        AppHelper.saveStringPref("referralID", data);
    }
    public static void savePincode(String data) {
        AppHelper.saveStringPref("pincode", data);
    }
    public final String getUserId() {
        return AppHelper.getStringPref("user_id");
    }
    public static void saveWinningAmount(String data) {
        AppHelper.saveStringPref("winningAmount", data);
    }
    public static void saveAddCash(String data) {
        AppHelper.saveStringPref("addCash", data);
    }
    public static void saveCashBonus(String data) {
        AppHelper.saveStringPref("cashBonus", data);
    }
    public static void saveReferralCash(String data) {
        AppHelper.saveStringPref("referralCash", data);
    }
    /**
     * Unlike getReferralCash, this has no empty check, so text that Double.valueOf cannot parse
     * throws NumberFormatException; getCashBonus and getWinningAmount behave the same way.
     */
    public final Double getAddCash() {
        return Double.valueOf(AppHelper.getStringPref("addCash"));
    }

    public final Double getCashBonus() {
        return Double.valueOf(AppHelper.getStringPref("cashBonus"));
    }
    /**
     * Sums all four balances and then rounds, so add cash 100, referral 20, winnings 50 and bonus
     * 10 give 180.0.
     */
    public final Double getTotalBalance() {
        double double22 = getAddCash() ;
        double double23 = getReferralCash();
        double double24 = getWinningAmount();
        double double25 = getCashBonus();
        double baleElement = double22 + double24 + double23 + double25;
        Double point = AppHelper.roundToTwoDecimals(baleElement);
        return point;
    }

    public final Double getWinningAmount() {
        return Double.valueOf(AppHelper.getStringPref("winningAmount"));
    }

    /**
     * Each bonus pays its percentage of the fee, capped at what is held, and add cash and winnings
     * are then added in full. For example, fee 50 with feesPercent 10 and referralPercent 20 asks
     * 5 from the bonus and 10 from referral. With bonus 3 and referral 15, that uses 3 plus 10,
     * and with add cash 100 and winnings 40 the method returns 153.0.
     */
    public final Double calculatePayable(double feesValue, double feesPercent, double referralPercent) {
        double payableByCash = feesPercent * feesValue / 100.0D;
        double payableByReferral = feesValue * referralPercent / 100.0D;
        double balanceCash = getCashBonus() - payableByCash;
        double balanceReferral = getReferralCash() - payableByReferral;
        double usableCash = (balanceCash < 0.0D ? getCashBonus() : payableByCash) + (balanceReferral < 0.0D ? getReferralCash() : payableByReferral);
        double withAddCash = getAddCash() + usableCash;
        return AppHelper.roundToTwoDecimals(getWinningAmount() + withAddCash);
    }

    /**
     * Uses the same capping as calculatePayable but returns only the bonus and referral share,
     * which is 13.0 in that example.
     */
    public final Double calculateUsableCash(double feesValue, double feesPercent, double referralPercent) {
        Double zero = 0.0D;
        double payableByCash = feesPercent * feesValue / 100.0D;
        double payableByReferral = feesValue * referralPercent / 100.0D;
        double balanceCash = getCashBonus() - payableByCash;
        double balanceReferral = getReferralCash() - payableByReferral;
        double finalCash;
        double finalReferral;
        // A negative balance means the bonus cannot cover its share, so all of the bonus is used
        // instead.
        if (balanceCash < zero) {
            finalCash = getCashBonus();
        } else {
            finalCash = payableByCash;
        }

        if (balanceReferral < zero) {
            finalReferral = getReferralCash();
        } else {
            finalReferral = payableByReferral;
        }

        return AppHelper.roundToTwoDecimals(finalCash + finalReferral);
    }
    public static void saveDob(String data) {
        AppHelper.saveStringPref("dob", data);
    }

    public static void saveState(String data) {
        AppHelper.saveStringPref("state", data);
    }
    public static void saveStateId(String data) {
        AppHelper.saveStringPref("state_id", data);
    }

    public static void saveCity(String data) {
        AppHelper.saveStringPref("city", data);
    }
    /**
     * Makes sure cache exists before reading the session key, so callers can use this method
     * without ever building a Profile.
     */
    public static String getSessionKey() {
        try {
            if (cache == null) {
                cache = new ProfileUploadTask(12);
            }

            String pref = AppHelper.getStringPref("session_key");
            return pref;
        }catch (Throwable th){
            throw rethrowUnchecked(th);
        }
    }
    public static void saveUserId(String data) {
        AppHelper.saveStringPref("user_id", data);
    }
    public static void saveName(String data) {
        AppHelper.saveStringPref("name", data);
    }
    public static void saveEmail(String data) {
        AppHelper.saveStringPref("email", data);
    }
    public static void savePhone(String data) {
        AppHelper.saveStringPref("phone", data);
    }
    public static void saveGender(String data) {
        AppHelper.saveStringPref("gender", data);
    }
    public static void savePhoto(String data) {
        AppHelper.saveStringPref("photo", data);
    }
    public static void saveTeamName(String data) {
        AppHelper.saveStringPref("team_name", data);
    }
    public static void saveSessionKey(String data) {
        AppHelper.saveStringPref("session_key", data);
    }
    public static void saveAddress(String data) {
        AppHelper.saveStringPref("address", data);
    }
    /**
     * Creates the shared instance lazily, and the first call also creates cache through the
     * constructor.
     */
    public static Profile getInstance() {
        if(instance == null) {
            instance = new Profile();
        }
        return instance;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the throwable propagates as it is;
        // callers put throw before the call only so the compiler sees the path end.
        throw (T) thrown;
    }
}
