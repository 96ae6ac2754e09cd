/*
 * Shows an affiliate wallet screen and keeps it in step with the server and the Profile singleton.
 * Wallet data is requested when the view is created, on every resume and on pull-to-refresh. Every
 * reply arrives in onResponse, which branches on the request code: 1 for wallet details, 2 for a
 * winnings update and 3 for the tax summary. Wallet replies fill the fields, save amounts into
 * Profile, then redraw the labels, pie chart and withdraw controls from those stored values.
 * Clicks open add-cash, withdraw or verify screens, and their results come back through
 * onActivityResult. The pending-withdrawal check reads a static string on WalletFragment.
 */
package wallet;

import android.app.Activity;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.activity.WithdrawActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import lecho.lib.hellocharts.view.PieChartView;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import app.listeners.DialogDismissListener2;
import app.listeners.WithdrawInfoTouchListener;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.ViewCompat;

/**
 * Acts as both the network callback and the click handler, so every ApiHelper request it starts
 * and every click on a registered view is routed back into this one instance.
 */
public class AffiliateFragment extends Fragment implements ResponseListener,View.OnClickListener{

    public PieChartView pieChart;
    /**
     * Set only from the wallet reply. It is shown as the wallet balance and passed to the withdraw
     * screen as text, so it stays 0.0 until the first successful reply.
     */
    public double totalAffiliateAmount = 0.0;
    public double addCashAmount = 0.0;
    public double referralBonus = 0.0;
    public double cashBonus = 0.0;
    public double cashWinning = 0.0;
    /**
     * Static, so the value outlives this fragment instance. A newly created view shows or hides
     * the join-now row from the previous reply until a fresh one arrives.
     */
    public static boolean affiliateUser = false;
    public TextView yourWinningText,walletBalanceText, addCashText, cashBonusText, referralBonusText,acceptRejectIndicatorText,
            referralBonusAmountText, cashBonusAmountText,withdrawSubheadingText,joinNowText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout withdrawRequestLayout,requestLayout,withdrawRequestStatusLayout,referralDashboardLayout,joinNowLayout,
            transferToWinningLayout,transferToDepositLayout,verifyLayout;
    public String cashBonusMessage = "", referralBonusMessage = "";
    /**
     * Server flag from the wallet reply. The withdraw button and the withdraw-control branch in
     * onResponse both read it, and false always means the account still needs verifying.
     */
    public boolean isWithdrawRequest = false;
    public String withdrawRequestInfo = "";
    public ImageView withdrawImageView ;
    public String paytmMessage = "";
    public String paytmNumber = "";
    /**
     * Used as the activity request code for the withdraw screen and checked again in
     * onActivityResult. It is a separate channel from the ApiHelper request code 1, even though
     * the number is the same.
     */
    public final int withdrawRequestCode = 1;
    public String bankAccount = "";
    public String bankMessage = "";
    public String withdrawType = "";
    /**
     * Minimum withdrawal taken from the wallet reply and passed to the withdraw screen as a double
     * extra.
     */
    public double minAmount = 0;
    /**
     * Fixed at declaration and never reassigned, so the withdraw screen receives the same value on
     * every launch.
     */
    public final String paytmVerifyStatus="";
    public final String bankVerifyStatus="";
    public AffiliateFragment() {
        // Required empty public constructor
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Objects.toString(data);
        // A result with no data Intent is ignored, even with RESULT_OK, for both the withdraw and
        // the add-cash request codes.
        if (data != null) {
            // After a successful withdraw, the status row is shown, winnings are reread from
            // Profile and the request button is disabled, so a second request cannot start before
            // the next wallet reload.
            if (requestCode == withdrawRequestCode && resultCode == Activity.RESULT_OK) {
                try {
                    withdrawRequestStatusLayout.setVisibility(View.VISIBLE);
                    yourWinningText.setText("₹" + Profile.getInstance().getWinningAmount());
                    withdrawRequestLayout.setEnabled(false);
                    // Any exception in this block is swallowed, so the screen stays as it was and
                    // no message is shown.
                    requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                } catch (Exception e) {
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                loadWalletData();
            }
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_my_affiliate, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every call to onResume reloads the wallet, so balances are refreshed each time it runs, not
        // only on first creation.
        loadWalletData();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar in the shared layout is hidden on this screen.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        joinNowText = view.findViewById(R.id.join_now);
        verifyLayout=view.findViewById(R.id.verify_lay);
        referralDashboardLayout=view.findViewById(R.id.referral_dashboard);
        joinNowLayout=view.findViewById(R.id.join_now_ll);
        transferToWinningLayout=view.findViewById(R.id.transfer_to_winning);
        transferToDepositLayout=view.findViewById(R.id.transfer_to_deposit);
        withdrawSubheadingText=view.findViewById(R.id.withdrawMoneySubheading);
        TextView txtAdd = view.findViewById(R.id.txt_Add);
        txtAdd.setOnClickListener(this);
        LinearLayout totalLay = view.findViewById(R.id.tds_summary);
        totalLay.setOnClickListener(this);
        walletBalanceText = view.findViewById(R.id.activity_my_account_tv_wallet_balance);
        CircularImageView circularImageView = view.findViewById(R.id.civProfile);
        requestLayout=view.findViewById(R.id.requestLayout);
        addCashText = view.findViewById(R.id.activity_my_account_tv_add_cash);
        referralBonusText = view.findViewById(R.id.activity_my_account_tv_referral_bonus);
        cashBonusText = view.findViewById(R.id.activity_my_account_tv_cash_bonus);
        yourWinningText = view.findViewById(R.id.activity_my_account_tv_your_winning);
        acceptRejectIndicatorText = view.findViewById(R.id.accept_reject_indicator);
        TextView acceptRejectText = view.findViewById(R.id.accept_reject_label);
        LinearLayout addCashLayout = view.findViewById(R.id.activity_my_account_btn_add_cash);
        addCashLayout.setOnClickListener(this);
        withdrawRequestStatusLayout = view.findViewById(R.id.withdraw_request_status_lay);
        withdrawRequestLayout = view.findViewById(R.id.activity_my_account_tv_withdraw_request);
        withdrawRequestLayout.setOnClickListener(this);
        TextView withdrawRequestInfoText = view.findViewById(R.id.withdraw_request_info);
        // Uses the static flag from the last reply. onResponse sets the same visibility again once
        // the current value arrives.
        if(affiliateUser){
            joinNowLayout.setVisibility(View.GONE);
        }else {
            joinNowLayout.setVisibility(View.VISIBLE);
        }
        // These listeners receive the fragment itself, so they can reach its fields and methods.
        joinNowText.setOnClickListener(new AffiliateProgramListener(this));
        referralDashboardLayout.setOnClickListener(new AffiliateNetworkListener(this));
        transferToWinningLayout.setOnClickListener(new WinningTransferListener(this));
        transferToDepositLayout.setOnClickListener(new DepositTransferListener(this));
        // The touch listener gets the info text view and the constant 1 along with the fragment.
        withdrawRequestInfoText.setOnTouchListener(new WithdrawInfoTouchListener(this, withdrawRequestInfoText, 1));
        TextView verifyAccountText = view.findViewById(R.id.activity_my_account_tv_verify_bank_details);
        verifyAccountText.setOnClickListener(this);
        pieChart=view.findViewById(R.id.chart);
        withdrawImageView = view.findViewById(R.id.txt_Withdraw);
        withdrawImageView.setOnClickListener(this);
        TextView cashInfoText = view.findViewById(R.id.activity_my_account_tv_information);
        cashInfoText.setOnClickListener(this);
        swipeRefreshLayout = view.findViewById(R.id.myaccount_swipe_refersh);
        // Pull-to-refresh calls the same loader. The spinner is stopped at the start of
        // onResponse, whatever the reply.
        swipeRefreshLayout.setOnRefreshListener(this::loadWalletData);
        ImageView referralInfoText = view.findViewById(R.id.img_referral_info);
        referralInfoText.setOnClickListener(this);
        ImageView cashBonusInfoText = view.findViewById(R.id.img_cash_info);
        cashBonusInfoText.setOnClickListener(this);
        referralBonusAmountText = view.findViewById(R.id.txtReferralBonusAmount);
        cashBonusAmountText = view.findViewById(R.id.txtCashBonusAmount);
        // Together with the call in onResume, this can issue a second wallet request. Both responses go
        // through the same code-1 branch and overwrite the same fields.
        loadWalletData();
    }

    /**
     * Sends a wallet request under code 1 with a single form parameter; a user id of 42 gives
     * "user_id=42". The reply is delivered to onResponse because this fragment is passed as the
     * listener.
     */
    public final void loadWalletData() {
        String params = "user_id=" + Profile.getInstance().getUserId();
        new ApiHelper(getActivity(), "get_wallet.php",
                1, params, true, this).execute();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Launched through the fragment, so the result comes back to this fragment's
            // onActivityResult as code 2 and triggers a reload.
            case R.id.activity_my_account_btn_add_cash:
                intent = new Intent(getActivity(), AddCashActivity.class);
                startActivityForResult(intent, 2, null);
                break;
            case R.id.img_referral_info:
                // The "" prefix turns a message that has not loaded yet into text for the toast
                // instead of passing null.
                Toast.makeText(getActivity(), "" + referralBonusMessage, Toast.LENGTH_LONG).show();
                break;
            case R.id.img_cash_info:
                Toast.makeText(getActivity(), "" + cashBonusMessage, Toast.LENGTH_LONG).show();
                break;
            case R.id.activity_my_account_tv_information: {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Bonus ");
                builder.setMessage("" + cashBonusMessage);
                // The positive button dismisses through a shared listener class, given this
                // fragment and the constant 1.
                builder.setPositiveButton("Ok", new DialogDismissListener2(this,1));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
            case R.id.activity_my_account_tv_withdraw_request:
                // Three checks must all pass before the withdraw screen opens: the server flag is
                // true, WalletFragment has no pending status string, and the Profile session key
                // is non-empty. Each failure shows its own snackbar or toast and stops.
                if (this.isWithdrawRequest) {
                    // a new request is only possible while no earlier one is pending
                    if (WalletFragment.affiliateWithdrawStatus.length() <= 0) {
                        Profile.getInstance();
                        if (TextUtils.isEmpty(Profile.getSessionKey())) {
                            Toast.makeText(getActivity(), "Invalid session, Please logout and login again.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent2 = new Intent(getActivity(), WithdrawActivity.class);
                        intent2.putExtra("min_amount", this.minAmount);
                        intent2.putExtra("paytm_msg", this.paytmMessage);
                        intent2.putExtra("paytm_num", this.paytmNumber);
                        intent2.putExtra("from", "affiliate_user");
                        intent2.putExtra("paytmverify", this.paytmVerifyStatus);
                        intent2.putExtra("bankmverify", this.bankVerifyStatus);
                        intent2.putExtra("is_affiliate_user", WalletFragment.isAffiliateUser);
                        // Sent as text: a balance of 1250.5 becomes "1250.5".
                        intent2.putExtra("total_affiliate_amount", "" + this.totalAffiliateAmount);
                        intent2.putExtra("bank_account", this.bankAccount);
                        intent2.putExtra("withdraw_type", this.withdrawType);
                        intent2.putExtra("bank_msg", this.bankMessage);
                        // Started for a result under withdrawRequestCode, so success is handled by
                        // the first branch of onActivityResult.
                        startActivityForResult(intent2, this.withdrawRequestCode, null);
                        return;
                    }
                    AppHelper.showSnackbar(v, "You one withdrawal is Pending Please wait untill that is completed. ");
                    return;
                }
                AppHelper.showSnackbar(v, "Please Verify the account!");
                return;
            case R.id.txt_Add:
                Intent withdrawIntent11 = new Intent(getActivity(), AddCashActivity.class);
                // Started through the host activity, so the result goes to the activity's
                // onActivityResult and not to this fragment's code-2 reload.
                getActivity().startActivityForResult(withdrawIntent11, 2);
                break;
            case R.id.txt_Withdraw:
                Intent withdrawIntent = new Intent(getActivity(), VerifyActivity.class);
                // CLEAR_TOP together with NEW_TASK brings back an existing verify screen in its
                // task instead of stacking another copy on top.
                withdrawIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(withdrawIntent);
                break;
            case R.id.activity_my_account_tv_verify_bank_details:
            case R.id.activity_my_account_tran_kyc:
                intent = new Intent(getActivity(), VerifyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tds_summary:
                // Asks for the tax summary of the affiliate account under request code 3. The
                // reply opens a dialog only when its status is "200".
                String params = "user_id=" + Profile.getInstance().getUserId() + "&type=AFFILIATE";
                new ApiHelper(getActivity(), "get_tds_summary_v1.php",
                        3, params, true, this).execute();

                break;
        }
    }
    /**
     * Fills the summary dialog from the code-3 reply. The deposit and net-winnings rows are
     * hidden, but their values are still written into them, so showing those rows again needs no
     * other change.
     */
    public final void showTdsSummaryDialog(String openningBal, String depositCash, String withdrawAmount, String winings, String tds, String msg, String msg_openning_balance) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tds_summary);
        LinearLayout netwinningLay = dialog.findViewById(R.id.net_winnings_ll);
        LinearLayout totalDepositLay = dialog.findViewById(R.id.total_deposit_ll);
        totalDepositLay.setVisibility(View.GONE);
        netwinningLay.setVisibility(View.GONE);
        TextView openningBalanceText = dialog.findViewById(R.id.dialog_tv_opening_balance);
        openningBalanceText.setText("₹" + openningBal);
        TextView totalDepositText = dialog.findViewById(R.id.dialog_tv_total_deposit);
        totalDepositText.setText("₹" + depositCash);
        totalDepositText.setVisibility(View.GONE);
        TextView totalWithdrawalText = dialog.findViewById(R.id.dialog_tv_total_withdrawals);
        totalWithdrawalText.setText("₹" + withdrawAmount);
        TextView netWinningText = dialog.findViewById(R.id.dialog_tv_net_winnings);
        netWinningText.setText("₹" + winings);
        netWinningText.setVisibility(View.GONE);
        TextView tdsPaidText = dialog.findViewById(R.id.dialog_tv_total_paid_tsd);
        tdsPaidText.setText("₹" + tds);
        TextView closeText = dialog.findViewById(R.id.dialog_tv_msg_effective_date);
        TextView msgopenning_balance = dialog.findViewById(R.id.dialog_tv_msg_openning_balance);
        closeText.setText(msg);
        msgopenning_balance.setText(msg_openning_balance);
        Button okBtn = dialog.findViewById(R.id.dialog_btn_cancel);
        // The OK button closes the dialog through a listener that holds this dialog.
        okBtn.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * Builds three slices in a fixed order: winnings in the accent colour, added cash in yellow
     * and cash bonus in red. Slice sizes follow the values, so 100, 50 and 25 give shares of
     * 4:2:1. All labels and the centre circle are turned off.
     */
    public final void setupPieChart(float winningAmount,float addCash,float cashBonus){
        List<SliceValue> sliceValues = new ArrayList<>();
        for (int i = 0; i < 3; ++i) {
            SliceValue sliceValue;
            if(i==0)
                sliceValue = new SliceValue(winningAmount, getResources().getColor(R.color.colorAccent));
            else if(i==1)
                sliceValue = new SliceValue(addCash, getResources().getColor(R.color.yellow));
            else if(i==2)
                sliceValue = new SliceValue(cashBonus, getResources().getColor(R.color.colorRed));
            else
                sliceValue=null;
            sliceValues.add(sliceValue);
        }
        // Each call replaces the chart data completely, so repeated reloads never add slices.
        PieChartData pieChartData = new PieChartData(sliceValues);
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasCenterCircle(false);
        pieChart.setPieChartData(pieChartData);
    }
    @Override
    public final void onResponse(JSONObject jSONObject, int i) {
        try {
            // Stopped first so a failed parse later in the method still ends the refresh
            // animation.
            swipeRefreshLayout.setRefreshing(false);
            // wallet details
            if (i == 1) {
                // The status is compared without regard to case here, but the code-2 and code-3
                // branches use an exact match.
                if (jSONObject.getString("status").equalsIgnoreCase("200")) {
                    addCashAmount = jSONObject.getDouble("add_cash");
                    // Each amount is stored in Profile as text, and the labels below read it back
                    // from there rather than from these fields.
                    Profile.getInstance().saveAddCash(addCashAmount + "");
                    referralBonus = jSONObject.getDouble("referral_bonus");
                    Profile.getInstance().saveReferralCash(referralBonus + "");
                    referralBonusAmountText.setText("₹" + referralBonus);
                    cashBonus = jSONObject.getDouble("cash_bonus");
                    Profile.getInstance().saveCashBonus(cashBonus + "");
                    cashBonusAmountText.setText("₹" + cashBonus);
                    cashWinning = jSONObject.getDouble("cash_winning");
                    Profile.getInstance().saveWinningAmount(cashWinning + "");
                    totalAffiliateAmount = jSONObject.getDouble("total_affiliate_amount");
                    // A missing or non-boolean key throws at this point. That skips the rest of
                    // the block, including the label updates and the pie chart, although the
                    // fields set above keep their new values.
                    affiliateUser = jSONObject.getBoolean("is_affiliate_user");
                    if(affiliateUser){
                        joinNowLayout.setVisibility(View.GONE);
                    }else {
                        joinNowLayout.setVisibility(View.VISIBLE);
                    }
                    isWithdrawRequest = jSONObject.getBoolean("is_withdraw_request");
                    withdrawRequestInfo = jSONObject.getString("withdraw_request_info");
                    withdrawType = jSONObject.getString("withdraw_type");
                    String withdrawRequestStatus = jSONObject.getString("withdraw_request_status");
                    // The value is not kept, but getString still throws if the key is absent,
                    // which ends the parse here.
                    jSONObject.getString("wallet_terms");
                    paytmMessage = jSONObject.getString("paytm_msg");
                    // Cleared on every successful reply rather than read from the server.
                    paytmNumber = "";
                    bankMessage = jSONObject.getString("bank_msg");
                    // Only the bank account key may be missing. Its absence gives an empty account
                    // and parsing goes on, while any other missing key falls through to the outer
                    // catch.
                    try {
                        bankAccount = jSONObject.getString("bank_account");
                    } catch (JSONException e) {
                        bankAccount = "";
                        e.printStackTrace();
                    }
                    minAmount = jSONObject.getDouble("min_amount");
                    String withdrawRequestMsg = jSONObject.getString("with_req_msg");
                    cashBonusMessage = jSONObject.getString("cash_bonus_msg");
                    referralBonusMessage = jSONObject.getString("referral_bonus_msg");
                } else {
                    // On a non-200 status only the server message is shown. The code below still
                    // redraws the labels from Profile, so they show the last stored amounts.
                    String message = jSONObject.getString("msg");
                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                }
                addCashText.setText("₹" + Profile.getInstance().getAddCash());
                referralBonusText.setText("₹" + Profile.getInstance().getReferralCash());
                // Shows the stored cash bonus combined with the referral cash, while the bonus
                // amount label above shows the cash bonus alone.
                cashBonusText.setText("₹" + (Profile.getInstance().getCashBonus()+Profile.getInstance().getReferralCash()));
                yourWinningText.setText("₹" + Profile.getInstance().getWinningAmount());
                // Uses the field instead of Profile, so after a failed status it keeps its
                // previous value, or 0.0 before any success.
                walletBalanceText.setText("₹" + totalAffiliateAmount);
                // Picks one of three withdraw states: not verified disables the request, a pending
                // status string shows the status row, and otherwise the request is enabled with
                // the weekly limit text.
                if (!this.isWithdrawRequest) {
                    this.verifyLayout.setVisibility(View.GONE);
                    this.withdrawRequestLayout.setEnabled(false);
                    this.requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                    this.withdrawSubheadingText.setText("Verify your account first");
                } else if (WalletFragment.affiliateWithdrawStatus.length() > 0) {
                    this.verifyLayout.setVisibility(View.GONE);
                    this.withdrawImageView.setVisibility(View.GONE);
                    this.withdrawRequestStatusLayout.setVisibility(View.VISIBLE);
                    // Only the exact string "ACCEPT" tints the indicator green. Any other
                    // non-empty status gets the counter background colour.
                    if (WalletFragment.affiliateWithdrawStatus.equals("ACCEPT")) {
                        ColorStateList colorList = ColorStateList.valueOf(getResources().getColor(R.color.green));
                        ViewCompat.setBackgroundTintList(this.acceptRejectIndicatorText, colorList);
                    } else {
                        ColorStateList colorList = ColorStateList.valueOf(getResources().getColor(R.color.counter_text_bg));
                        ViewCompat.setBackgroundTintList(this.acceptRejectIndicatorText, colorList);

                    }

                } else {
                    this.withdrawRequestStatusLayout.setVisibility(View.GONE);
                    this.withdrawRequestLayout.setEnabled(true);
                    this.requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                    this.withdrawSubheadingText.setText("One withdrawal permissible every week upto Rs 1 Lakh");
                    this.verifyLayout.setVisibility(View.GONE);
                    this.withdrawImageView.setVisibility(View.GONE);
                }
                // The pie is drawn from the Profile values as floats, so it still appears after a
                // non-200 reply using the stored amounts.
                setupPieChart(Profile.getInstance().getWinningAmount().floatValue(),Profile.getInstance().getAddCash().floatValue(),Profile.getInstance().getCashBonus().floatValue());
            } else if (i == 2) {
                String status = jSONObject.getString("status");
                String msg = jSONObject.getString("msg");
                if (status.equals("200")) {
                    // Here the winnings arrive as text and are saved unchanged, then shown and
                    // used to lock the request button, like a successful withdraw result.
                    String cashWinning = jSONObject.getString("cash_winning");
                    Profile.getInstance().saveWinningAmount(cashWinning);
                    this.withdrawRequestStatusLayout.setVisibility(View.VISIBLE);
                    this.yourWinningText.setText("₹" + cashWinning);
                    this.withdrawRequestLayout.setEnabled(false);
                    this.requestLayout.setBackgroundColor(getResources().getColor(R.color.whiteColor));
                }
                // The server message is shown for every status on this code, and not only on
                // success.
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
            } else if (i == 3 && jSONObject.getString("status").equals("200")) {
                // TDS summary
                JSONObject resultObject = jSONObject.getJSONObject("result");
                // Every key is required. A missing one throws into the outer catch and no dialog
                // appears.
                String openingBalance = resultObject.getString("opening_balance");
                String totalDeposit = resultObject.getString("total_deposit");
                String totalWithdraw = resultObject.getString("total_withdraw");
                String netWinning = resultObject.getString("net_winning");
                String totalTdsPaid = resultObject.getString("total_tds_paid");
                String msgEffectiveDate = resultObject.getString("msg_effective_date");
                 String msgOpenningBalance = resultObject.getString("msg_openning_balance");
                showTdsSummaryDialog(openingBalance, totalDeposit, totalWithdraw, netWinning, totalTdsPaid, msgEffectiveDate, msgOpenningBalance);
            }
        } catch (Exception e) {
            // Catches parse failures and UI errors from every branch. The toast is skipped when
            // the fragment has no activity, for example after it is detached.
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
