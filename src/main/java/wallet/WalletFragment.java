/*
 * Shows the user's wallet: balances per bucket, a pie chart, withdraw state, and buttons to add
 * cash, withdraw, verify and view history or a TDS summary. Wallet data comes from loadWallet (tag
 * 1), called from onViewCreated, onResume, pull-to-refresh and after an add-cash result.
 * onResponse routes replies by integer tag (1 wallet, 2 withdraw result, 3 TDS summary). Tag 1
 * stores amounts into the Profile singleton and then renders the views from Profile. The fragment
 * is both the click listener for most controls and the API callback; the static flags it sets are
 * shared by every instance and read when building withdraw intents.
 */
package wallet;

import android.os.Bundle;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.AppHelper;
import androidx.core.view.ViewCompat;
import app.listeners.DialogDismissListener2;
import app.listeners.WithdrawInfoTouchListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.TransactionHistoryActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ResponseListener lets this fragment be passed straight to ApiHelper, so every
 * request sent from here comes back to onResponse.
 */
public class WalletFragment extends Fragment
        implements ResponseListener, View.OnClickListener
{
    // Views
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Each holds the popup most recently shown by showTooltip or showTooltipSecondary; a new show
     * overwrites the reference to the previous window.
     */
    public PopupWindow tooltipWindow, secondaryTooltipWindow;

    public LinearLayout withdrawStatusLayout, verifyLayout, withdrawRequestLayout, requestLayout, referralDashboard;
    public ImageView winningIcon, depositIcon, bonusIcon, withdrawButton, depositPointIcon;
    public TextView addCash, referralBonusAmount, cashBonusAmount, instantWithdrawButton;
    public TextView cashBonusText, addCashText, winningText, discountText, statusIndicator, walletBalance, note, withdrawSubheading;

    public PieChartView pieChart;

    /**
     * Parsed from the last successful wallet response; the amount views are filled from Profile,
     * not from these fields.
     */
    public double addCashAmount = 0, referralBonus = 0, cashBonus = 0, cashWinning = 0;
    /**
     * Static, so they outlive this instance and are shared across instances; set only in the tag 1
     * branch of onResponse and read in onClick to gate and fill the withdraw intents.
     */
    public static boolean isAffiliateUser, isInstantWithdraw, isWithdrawRequest;
    public static double totalAffiliateAmount;
    /**
     * Start empty, so a withdraw intent built before the first wallet response carries empty
     * strings.
     */
    public String cashBonusMsg= "", referralBonusMsg ="", pageWithdrawText="", btnWithdrawText="", withdrawRequestInfo = "", paytmNum = "", bankAccount = "", withdrawRequestStatus = "";
    public static String affiliateWithdrawStatus;
    public String  paytmMsg = "", bankMsg = "", withRequestMsg = "";
    /**
     * Request code for WithdrawActivity; onActivityResult matches it, while add cash uses the
     * literal 2.
     */
    public final int withdrawRequestCode = 1;

    public double minAmount = 0;
    public String withdrawType = "";
    /**
     * Final and empty, so both withdraw intents always send empty strings for these two extras.
     */
    public final String paytmVerify="", bankVerify="";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Objects.toString(data);
        // A result with no Intent is ignored even when it reports RESULT_OK, so neither the
        // withdraw status nor the reload happens.
        if (data != null) {
            if (requestCode == withdrawRequestCode && resultCode == Activity.RESULT_OK) {
                // Any exception from the view updates below is swallowed, leaving the screen
                // partly updated.
                try {
                    // Withdraw request sent
                    withdrawStatusLayout.setVisibility(View.VISIBLE);
                    // Shows the winning amount last saved to Profile, not a fresh server value.
                    winningText.setText("₹"+Profile.getInstance().getWinningAmount());
                    withdrawRequestLayout.setEnabled(false);
                    requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));

                } catch (Exception e) {
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // Added cash changes the balances, so the whole wallet is fetched and redrawn.
                loadWallet();
            }
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_my_normal_wallet, container, false);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // M is set before the wallet reload that happens on every call, in addition to the first
        // load from onViewCreated.

        loadWallet();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();

        verifyLayout = view.findViewById(R.id.verify_lay);
        referralDashboard = view.findViewById(R.id.referral_dashboard);
        LinearLayout myfriends  = view.findViewById(R.id.refer_earn_history);
        withdrawSubheading = view.findViewById(R.id.withdrawMoneySubheading);
        addCash = view.findViewById(R.id.txt_Add);
        LinearLayout tdsSummary = view.findViewById(R.id.tds_summary);
        // Sends the tag 3 request from onClick; the reply opens the TDS dialog.
        tdsSummary.setOnClickListener(this);
        LinearLayout layout2 = view.findViewById(R.id.linearLayout2);

        winningIcon = view.findViewById(R.id.winning_icon);
        depositIcon = view.findViewById(R.id.deposit_icon);
        depositPointIcon = view.findViewById(R.id.depositPoint_icon);
        bonusIcon = view.findViewById(R.id.bonus_icon);

        // Each tooltip icon gets its own listener holding this fragment, so it can reach the
        // fragment's fields and tooltip methods.
        depositIcon.setOnClickListener(new DepositTooltipListener(this));

        bonusIcon.setOnClickListener(new PublicContestTooltipListener(this));

        winningIcon.setOnClickListener(new WithdrawTooltipListener(this));

        depositPointIcon.setOnClickListener(new DiscountTooltipListener(this));

        // This field view (txt_Add) and the add-cash layout below both route to onClick but take
        // different branches.
        addCash.setOnClickListener(this);
        walletBalance = view.findViewById(R.id.activity_my_account_tv_wallet_balance);
        CircularImageView profileImage = view.findViewById(R.id.civProfile);
        requestLayout = view.findViewById(R.id.requestLayout);
        addCashText = view.findViewById(R.id.activity_my_account_tv_add_cash);

        TextView referralBonusText = view.findViewById(R.id.activity_my_account_tv_referral_bonus);
        cashBonusText = view.findViewById(R.id.activity_my_account_tv_cash_bonus);
        winningText = view.findViewById(R.id.activity_my_account_tv_your_winning);
        discountText = view.findViewById(R.id.activity_my_account_tv_your_discount);
        note = view.findViewById(R.id.note);
        statusIndicator = view.findViewById(R.id.accept_reject_indicator);
        TextView statusLabel = view.findViewById(R.id.accept_reject_label);
        // This local shadows the addCash field; the field keeps the txt_Add view.
        LinearLayout addCash = view.findViewById(R.id.activity_my_account_btn_add_cash);
        addCash.setOnClickListener(this);
        withdrawStatusLayout = view.findViewById(R.id.withdraw_request_status_lay);
        LinearLayout transactionHistory = view.findViewById(R.id.activity_my_account_tran_history);
        transactionHistory.setOnClickListener(this);
        withdrawRequestLayout = view.findViewById(R.id.activity_my_account_tv_withdraw_request);
        withdrawRequestLayout.setOnClickListener(this);
        TextView wRequestInfo = view.findViewById(R.id.withdraw_request_info);

        referralDashboard.setOnClickListener(new NetworkOrProgramClickListener(this));
        // The listener gets the fragment, the view it is attached to and the number 2.
        wRequestInfo.setOnTouchListener(new WithdrawInfoTouchListener(this, wRequestInfo, 2));

        TextView verifyBankDetails = view.findViewById(R.id.activity_my_account_tv_verify_bank_details);
        verifyBankDetails.setOnClickListener(this);


        pieChart = view.findViewById(R.id.chart);
        withdrawButton = view.findViewById(R.id.txt_Withdraw);
        instantWithdrawButton = view.findViewById(R.id.txt_instant);
        instantWithdrawButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);

        LinearLayout kycSummary = view.findViewById(R.id.activity_my_account_tran_kyc);
        kycSummary.setOnClickListener(this);
        TextView infoBtn = view.findViewById(R.id.activity_my_account_tv_information);
        infoBtn.setOnClickListener(this);

        swipeRefresh = view.findViewById(R.id.myaccount_swipe_refersh);
        // Pull-to-refresh reloads the wallet; the spinner is stopped at the top of onResponse.
        swipeRefresh.setOnRefreshListener(() ->
                loadWallet());

        // Click to display cash and referral bonus info
        ImageView referralBtn = view.findViewById(R.id.img_referral_info);
        referralBtn.setOnClickListener(this);
        ImageView cashBtn = view.findViewById(R.id.img_cash_info);
        cashBtn.setOnClickListener(this);
        referralBonusAmount = view.findViewById(R.id.txtReferralBonusAmount);
        cashBonusAmount = view.findViewById(R.id.txtCashBonusAmount);

        // Called last so every view that onResponse writes is already assigned.
        loadWallet();
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        int requestTag =0;
        switch (v.getId()) {
            case R.id.activity_my_account_btn_add_cash:
                intent = new Intent(getActivity(), AddCashActivity.class);
                // Code 2 matches the reload branch of onActivityResult.
                requestTag = 2;
                break;
            case R.id.activity_my_account_tran_history:
                intent = new Intent(getActivity(), TransactionHistoryActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity in the
                // task and removes those above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            case R.id.txt_Add:
                intent = new Intent(getActivity(), AddCashActivity.class);
                // This is started from getActivity() with code 2, not through n0 as the other add-cash
                // button is.
                getActivity().startActivityForResult(intent, 2);
                return;
            // User's kyc summary
            case R.id.activity_my_account_tran_kyc:
                intent = new Intent(getActivity(), VerifyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            case R.id.activity_my_account_tv_verify_bank_details:
            // User wants to verify bank for withdrawal
            intent = new Intent(getActivity(), VerifyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return;
            case R.id.activity_my_account_tv_information:
                AlertDialog.Builder bonusDialog = new AlertDialog.Builder(getActivity());
                bonusDialog.setTitle("Bonus ");
                // A null message becomes the text "null" through the string concatenation.
                bonusDialog.setMessage(""+cashBonusMsg);
                bonusDialog.setPositiveButton("Ok", new DialogDismissListener2(this, 2));
                bonusDialog.create().show();
                break;
            case R.id.tds_summary:
                String parameters = "user_id=" + Profile.getInstance().getUserId();
                // Tag 3 routes the reply to the TDS branch of onResponse.
                new ApiHelper(getActivity(), "get_tds_summary_v1.php", 3, parameters, true, this).execute();
                break;
            // User's referral info
            case R.id.img_referral_info:
                // Before the first wallet response the field is empty, so an empty toast is shown.
                Toast.makeText(getActivity(), ""+referralBonusMsg, Toast.LENGTH_LONG).show();
                break;
            // User's cash bonus info
            case R.id.img_cash_info:
                Toast.makeText(getActivity(), ""+cashBonusMsg, Toast.LENGTH_LONG).show();
                break;
            case R.id.txt_Withdraw:
                intent = new Intent(getActivity(), VerifyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            case R.id.txt_instant:
                // Carries the same extras as the withdraw-request branch but skips its
                // verification, pending and session checks; started with code 1.
                intent = new Intent(getActivity(), WithdrawActivity.class);
                intent.putExtra("min_amount", minAmount);
                intent.putExtra("paytm_msg", paytmMsg);
                intent.putExtra("paytm_num", paytmNum);
                intent.putExtra("from", "normal_user");
                intent.putExtra("paytmverify", paytmVerify);
                intent.putExtra("bankmverify", bankVerify);
                intent.putExtra("is_affiliate_user", isAffiliateUser);
                intent.putExtra("is_instant_withdraw", isInstantWithdraw);
                // Sent as a string, e.g. 150.0 becomes "150.0", while min_amount goes as a double
                // extra.
                intent.putExtra("total_affiliate_amount", "" + totalAffiliateAmount);
                intent.putExtra("bank_account", bankAccount);
                intent.putExtra("withdraw_type", withdrawType);
                intent.putExtra("bank_msg", bankMsg);

                intent.putExtra("btn_withdraw_text", btnWithdrawText);
                intent.putExtra("page_withdraw_text", pageWithdrawText);

                startActivityForResult(intent, withdrawRequestCode);
                return;
            case R.id.activity_my_account_tv_withdraw_request:
                // Three outcomes: not allowed gives the verify snackbar; allowed with a non-empty
                // status gives the pending snackbar; allowed with an empty status and a session
                // key builds the withdraw intent.
                if (isWithdrawRequest){
                    if (withdrawRequestStatus.length() <= 0){
                        // An empty or null session key stops here with a toast, before any intent
                        // is built.
                        if (TextUtils.isEmpty(Profile.getInstance().getSessionKey())) {
                            Toast.makeText(getActivity(), "Invalid session, Please logout and login again.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        intent = new Intent(getActivity(), WithdrawActivity.class);
                        intent.putExtra("min_amount", minAmount);
                        intent.putExtra("paytm_msg", paytmMsg);
                        intent.putExtra("paytm_num", paytmNum);
                        intent.putExtra("from", "normal_user");
                        intent.putExtra("paytmverify", paytmVerify);
                        intent.putExtra("bankmverify", bankVerify);
                        intent.putExtra("is_affiliate_user", isAffiliateUser);
                        intent.putExtra("is_instant_withdraw", isInstantWithdraw);
                        intent.putExtra("total_affiliate_amount", "" + totalAffiliateAmount);
                        intent.putExtra("bank_account", bankAccount);
                        intent.putExtra("withdraw_type", withdrawType);
                        intent.putExtra("bank_msg", bankMsg);

                        intent.putExtra("btn_withdraw_text", btnWithdrawText);
                        intent.putExtra("page_withdraw_text", pageWithdrawText);

                        // Code 1 makes the break reach startActivityForResult, and the result goes
                        // to the withdraw branch of onActivityResult.
                        requestTag = withdrawRequestCode;
                    }else {
                        AppHelper.showSnackbar(v, "You one withdrawl is Pending Please wait untill that is completed. ");
                        return;
                    }
                }else {
                    AppHelper.showSnackbar(v, "Please Verify the account!");
                    return;
                }
                break;
        }
        // Only the add-cash layout (code 2) and the withdraw-request branch (code 1) leave intent
        // set when they reach this line.
        if (intent != null) {
            startActivityForResult(intent, requestTag);
        }
    }

    /**
     * Sends the wallet request under tag 1. The response arrives in onResponse, which writes into
     * the views bound in onViewCreated, so this must not run before they are assigned.
     */
    public final void loadWallet() {
        // The body is form-style text with only user_id; tag 1 selects the wallet branch of
        // onResponse.
        String parameters = "user_id=" + Profile.getInstance().getUserId();
        new ApiHelper(getActivity(), "get_wallet.php", 1, parameters, true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject response, int requestTag) {
        try {

            // Runs first so the refresh spinner stops for every tag, even when parsing later
            // fails.
            swipeRefresh.setRefreshing(false);

            if (requestTag == 1) {

                String status = response.getString("status");
                // Status is compared as text, case-insensitively, so "200" succeeds and the number
                // 200 read as a string does too.
                if (status.equalsIgnoreCase("200")) {
                    addCashAmount = response.getDouble("add_cash");
                    // Amounts go to Profile as strings, e.g. 25.5 becomes "25.5"; the rendering
                    // below reads them back from Profile.
                    Profile.getInstance().saveAddCash("" + addCashAmount);

                    referralBonus = response.getDouble("referral_bonus");
                    Profile.getInstance().saveReferralCash("" + referralBonus);
                    referralBonusAmount.setText("₹" + referralBonus);

                    cashBonus = response.getDouble("cash_bonus");
                    Profile.getInstance().saveCashBonus("" + cashBonus);
                    cashBonusAmount.setText("₹"+cashBonus);

                    cashWinning = response.getDouble("cash_winning");
                    Profile.getInstance().saveWinningAmount("" + cashWinning);

                    totalAffiliateAmount = response.getDouble("total_affiliate_amount");

                    isAffiliateUser = response.getBoolean("is_affiliate_user");
                    // Integer flag: only 1 enables instant withdraw; any other value disables it.
                    isInstantWithdraw = response.getInt("is_instant_withdraw_active") == 1;
                    isWithdrawRequest = response.getBoolean("is_withdraw_request");
                    withdrawRequestInfo = response.getString("withdraw_request_info");

                    withdrawType = response.getString("withdraw_type");
                    affiliateWithdrawStatus = response.getString("affiliate_withdraw_request_status");
                    withdrawRequestStatus = response.getString("withdraw_request_status");
                    String withdrawTerms = response.getString("wallet_terms");

                    paytmMsg = response.getString("paytm_msg");
                    paytmNum = "";
                    isAffiliateUser = response.getBoolean("is_affiliate_user");
                    bankMsg = response.getString("bank_msg");
                    // bank_account is the only key whose absence is tolerated here: it falls back
                    // to "" instead of aborting the handler.
                    try {
                        bankAccount = response.getString("bank_account");
                    } catch (JSONException ex) {
                        bankAccount = "";
                        ex.printStackTrace();
                    }
                    minAmount = response.getDouble("min_amount");
                    withRequestMsg = response.getString("with_req_msg");
                    cashBonusMsg = response.getString("cash_bonus_msg");
                    referralBonusMsg = response.getString("referral_bonus_msg");

                    // The note shows only for a non-null, non-empty message that is not the text
                    // "null" in any case; "NULL" hides it.
                    if (withRequestMsg != null && !withRequestMsg.equalsIgnoreCase("null") && withRequestMsg.length() > 0) {
                        note.setVisibility(View.VISIBLE);
                        note.setText(withRequestMsg);
                    } else {
                        note.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the fields keep earlier values, yet the rendering below still
                    // runs from Profile and shows the last saved amounts.
                    String message = response.getString("msg");
                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                }


                addCashText.setText("₹" + Profile.getInstance().getAddCash());
                discountText.setText("₹" + Profile.getInstance().getReferralCash());
                // Cash bonus plus referral, e.g. 10.0 and 5.0 give "₹15.0", while discountText
                // shows the referral amount alone.
                double total_discount = Profile.getInstance().getCashBonus() + Profile.getInstance().getReferralCash();
                cashBonusText.setText("₹" + total_discount);
                winningText.setText("₹" + Profile.getInstance().getWinningAmount());
                walletBalance.setText("₹" + Profile.getInstance().getTotalBalance());

                // Chooses one of three states. Allowed with a status: the status row shows and the
                // verify and withdraw buttons hide. Allowed with no status: the request row is
                // enabled and marked Verified. Not allowed: the request row is disabled and the
                // withdraw button shows.
                if (isWithdrawRequest) {
                    if (withdrawRequestStatus.length() > 0) {
                        verifyLayout.setVisibility(View.GONE);
                        withdrawButton.setVisibility(View.GONE);
                        withdrawStatusLayout.setVisibility(View.VISIBLE);
                        // Case-sensitive: only exactly "ACCEPT" gets green; every other status
                        // gets the counter_text_bg tint.
                        if (withdrawRequestStatus.equals("ACCEPT")) {
                            ViewCompat.setBackgroundTintList(statusIndicator, ColorStateList.valueOf(getResources().getColor(R.color.green)));
                        } else {
                            ViewCompat.setBackgroundTintList(statusIndicator, ColorStateList.valueOf(getResources().getColor(R.color.counter_text_bg)));
                        }

                    } else {
                        withdrawStatusLayout.setVisibility(View.GONE);
                        withdrawRequestLayout.setEnabled(true);
                        requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                        withdrawSubheading.setText("Verified");
                        verifyLayout.setVisibility(View.GONE);
                        withdrawButton.setVisibility(View.GONE);
                        instantWithdrawButton.setVisibility(View.GONE);
                    }

                } else {
                    verifyLayout.setVisibility(View.GONE);
                    withdrawRequestLayout.setEnabled(false);
                    requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                    withdrawButton.setVisibility(View.VISIBLE);
                    instantWithdrawButton.setVisibility(View.GONE);
                    withdrawSubheading.setText("Verify your account first");
                }

                // Three slices in fixed order: winning, added cash, cash bonus; referral cash is
                // not charted.
                setupPieChart(Profile.getInstance().getWinningAmount().floatValue(), Profile.getInstance().getAddCash().floatValue(), Profile.getInstance().getCashBonus().floatValue());

                // Read after rendering, so if a failure response lacks these keys the views are
                // already updated and only these two texts keep their old values.
                pageWithdrawText = response.getString("page_withdraw_text");
                btnWithdrawText = response.getString("btn_withdraw_text");

            } else if (requestTag == 2) {
                String status = response.getString("status");
                String msg = response.getString("msg");
                if (status.equals("200")) {
                    // Kept as the raw string and saved unparsed, unlike the tag 1 branch which
                    // parses a double.
                    String cashWinning = response.getString("cash_winning");
                    Profile.getInstance().saveWinningAmount(cashWinning);

                    withdrawStatusLayout.setVisibility(View.VISIBLE);
                    winningText.setText("₹" + cashWinning);
                    withdrawRequestLayout.setEnabled(false);
                    requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                }
                // The server message is toasted whether the status succeeded or not.
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
            } else if (requestTag == 3) {
                String status = response.getString("status");
                if (status.equals("200")) {
                    // Reads seven strings from the nested result object; a non-200 status shows
                    // nothing.
                    JSONObject result = response.getJSONObject("result");
                    String openingBalance = result.getString("opening_balance");
                    String totalDeposit = result.getString("total_deposit");
                    String totalWithdraw = result.getString("total_withdraw");
                    String netWinning = result.getString("net_winning");
                    String totalTdsPaid = result.getString("total_tds_paid");
                    String msgEffectiveDate = result.getString("msg_effective_date");
                    String msgOpeningBal = result.getString("msg_openning_balance");
                    showTdsSummary(openingBalance, totalDeposit, totalWithdraw, netWinning, totalTdsPaid, msgEffectiveDate, msgOpeningBal);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Dialog to display TDS summary
     */
    public final void showTdsSummary(String openingBal, String totalDeposit, String totalWithdraw, String netWinnings, String totalTdsPaid, String effectiveMsg, String openingMsg) {
        // A title-less custom dialog; the five amounts get the ₹ prefix and the two messages are
        // shown as given. Cancel dismisses it through a listener holding the dialog.
        Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_tds_summary);

        TextView tvOpeningBal = alertDialog.findViewById(R.id.dialog_tv_opening_balance);
        tvOpeningBal.setText("₹" + openingBal);
        TextView tvTotalDeposit = alertDialog.findViewById(R.id.dialog_tv_total_deposit);
        tvTotalDeposit.setText("₹" + totalDeposit);
        TextView tvTotalWithdraw = alertDialog.findViewById(R.id.dialog_tv_total_withdrawals);
        tvTotalWithdraw.setText("₹" + totalWithdraw);
        TextView tvNetWinning = alertDialog.findViewById(R.id.dialog_tv_net_winnings);
        tvNetWinning.setText("₹" + netWinnings);
        TextView tvTotalTdsPaid = alertDialog.findViewById(R.id.dialog_tv_total_paid_tsd);
        tvTotalTdsPaid.setText("₹" + totalTdsPaid);

        TextView tvEffectiveMsg = alertDialog.findViewById(R.id.dialog_tv_msg_effective_date);
        tvEffectiveMsg.setText(effectiveMsg);
        TextView tvOpeningMsg = alertDialog.findViewById(R.id.dialog_tv_msg_openning_balance);
        tvOpeningMsg.setText(openingMsg);


        Button cancelButton = alertDialog.findViewById(R.id.dialog_btn_cancel);
        cancelButton.setOnClickListener(new DismissDialogListener(alertDialog));

        alertDialog.show();
    }

    /**
     * Setup the pie chart items
     */
    public final void setupPieChart(float cashWinning, float addCash, float cashBonus) {
        float[] showValue = {cashWinning, addCash, cashBonus};
        int[] colors = {
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.yellow),
                getResources().getColor(R.color.colorRed)
        };
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < showValue.length; ++i) {

            switch (i) {
                case 0:
                    SliceValue sliceValue = new SliceValue(showValue[i], colors[0]);
                    values.add(sliceValue);
                    break;
                case 1:
                    SliceValue sliceValue1 = new SliceValue(showValue[i], colors[1]);
                    values.add(sliceValue1);
                    break;
                case 2:
                    SliceValue sliceValue2 = new SliceValue(showValue[i], colors[2]);
                    values.add(sliceValue2);
                    break;
            }

        }

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(false);

        pieChart.setPieChartData(data);
    }

    /**
     * Shows a tooltip (tooltip2 layout) below the given view
     */
    public static void showTooltipSecondary(WalletFragment context, View v, String text) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getActivity());
        // Inflated with no parent, so the size comes from the WRAP_CONTENT popup dimensions set
        // below.
        View customView = layoutInflater.inflate(R.layout.tooltip2, null);

        // Popup window
        TextView subTitle = customView.findViewById(R.id.sub_title_tv);
        subTitle.setText(text);

        subTitle.setOnClickListener(new DismissSecondaryPopupListener(context));

        context.secondaryTooltipWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // showAsDropDown anchors the popup just below the tapped view.
        context.secondaryTooltipWindow.showAsDropDown(v);
    }

    /**
     * Shows a tooltip (tooltip layout) below the given view
     */
    public static void showTooltip(WalletFragment context, View v, String text) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getActivity());
        View customView = layoutInflater.inflate(R.layout.tooltip, null);

        // Popup window
        TextView subTitle = customView.findViewById(R.id.sub_title_tv);
        subTitle.setText(text);

        subTitle.setOnClickListener(new DismissPrimaryPopupListener(context));

        context.tooltipWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        context.tooltipWindow.showAsDropDown(v);
    }
}
