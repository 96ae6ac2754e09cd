/*
 * Lets the user request a withdrawal of either affiliate earnings or cash winnings, picked by the
 * "from" intent extra in onCreate, which also sets the request type, the shown balance and the TDS
 * info link. A two-column grid of preset amounts is drawn through bindItem, while the amount
 * field, keyboard detector, radio buttons and buttons hand their events to listener classes that
 * receive this activity. onResume asks get_wallet.php for the balance, and each ApiHelper reply
 * given this activity lands in onResponse, which branches on the request code: 1 refreshes
 * winnings, 2 closes after a submitted withdrawal, 3 opens the fee dialog. submitWithdrawRequest
 * reads withdrawRequestType and withdrawType, so it relies on onCreate having set them.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.DismissClickListener;
import app.listeners.WithdrawAmountClickListener;
import app.listeners.WithdrawAmountWatcher;
import app.listeners.WithdrawInfoClickListener;
import app.listeners.WithdrawModeCheckListener;
import app.listeners.WithdrawOptionClickListener;
import app.listeners.WithdrawSubmitListener;
import app.listeners.WithdrawTransferClickListener;
import app.network2.ApiHelper;
import app.network2.KeyboardVisibilityDetector;
import app.network2.ResponseListener;

import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.Transaction;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements ItemBinder, ResponseListener {

    /**
     * Null until the first showWithdrawDialog call, which replaces it with a new Dialog each time.
     */
    public Dialog withdrawDialog = null;
    /**
     * Empty until onCreate picks one of two links according to sourceScreen.
     */
    public String tdsInfoUrl = "";
    /**
     * Filled by the get_transaction_history reply in onCreate and cleared before each refill, so
     * rows never pile up across replies.
     */
    public final ArrayList transactions = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * One ChooseAmount per amountOptions entry, in the same order; this is the list the amount
     * grid shows and bindItem reads with view type 0.
     */
    public final ArrayList chooseAmounts = new ArrayList<>();
    public final String[] amountOptions = {"300", "500", "1000", "2000"};
    public RadioButton normalWithdrawalButton;
    public RadioButton instantWithdrawalButton;

    public boolean isProcessing = false;
    /**
     * Mirrors keyboard visibility: the detector registered in onCreate sets it true while the
     * keyboard is open and false when it closes.
     */
    public boolean isLoaded = false;
    /**
     * Stays empty when the total_affiliate_amount extra is missing, so an affiliate user would
     * then see just "₹ " as the balance.
     */
    public String affiliateAmount = "";
    /**
     * Empty when no "from" extra is given, which sends onCreate and onResponse down the
     * cash-winnings path.
     */
    public String sourceScreen = "";
    public String withdrawType = "";
    /**
     * AFFILIATE_AMOUNT for affiliate users, CASH_WINNING otherwise; sent as withdraw_request_type.
     */
    public String withdrawRequestType = "";
    public EditText amountEditText;
    public Button submitButton;
    public RecyclerItemAdapter amountAdapter;
    public TextView walletBalanceTv;
    public LinearLayout contentLayout;
    public RadioGroup withdrawalTypeGroup;
    public RecyclerView amountRecyclerView;
    public double pendingAmount;
    public Drawable submitBackground;
    public AppCompatButton withdrawButton;
    public TextView moreInfoTv, noteTv;
    /**
     * Static, so the value outlives this activity: onCreate only overwrites it when the
     * is_instant_withdraw extra is present, otherwise the last instance's value decides whether
     * the mode group shows.
     */
    public static boolean isInstantWithdraw;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((Toolbar) findViewById(R.id.toolbar))
                .setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        // Starts as REGULAR; submitWithdrawRequest sends this field as withdraw_type.
        withdrawType = "REGULAR";
        moreInfoTv = findViewById(R.id.more_Info_tv);
        withdrawButton = findViewById(R.id.btn_withdraw_text);
        contentLayout = findViewById(R.id.linearLayout2);
        noteTv = findViewById(R.id.note);

        // Builds the presets in order, so grid positions 0 to 3 hold 300, 500, 1000 and 2000.
        for (int i = 0; i < amountOptions.length; i++) {
            chooseAmounts.add(new ChooseAmount(amountOptions[i]));
        }
        if (getIntent().hasExtra("bank_msg")) {
            getIntent().getStringExtra("bank_msg");
        }

        if (getIntent().hasExtra("paytm_num")) {
            getIntent().getStringExtra("paytm_num");
        }

        if (getIntent().hasExtra("bank_account")) {
            getIntent().getStringExtra("bank_account");
        }

        if (getIntent().hasExtra("min_amount")) {
            getIntent().getDoubleExtra("min_amount", 0.0);
        }

        if (getIntent().hasExtra("paytm_msg")) {
            getIntent().getStringExtra("paytm_msg");
        }

        if (getIntent().hasExtra("paytmverify")) {
            getIntent().getStringExtra("paytmverify");
        }
        if (getIntent().hasExtra("bankmverify")) {
            getIntent().getStringExtra("bankmverify");
        }
        // Without this extra the button keeps the text from the layout.
        if (getIntent().hasExtra("btn_withdraw_text")) {
            String id = getIntent().getStringExtra("btn_withdraw_text");
            withdrawButton.setText(id);
        }

        if (getIntent().hasExtra("page_withdraw_text")) {
            String range = getIntent().getStringExtra("page_withdraw_text");
            noteTv.setText(range);
        }
        if (getIntent().hasExtra("total_affiliate_amount")) {
            affiliateAmount = getIntent().getStringExtra("total_affiliate_amount");
        }
        if (getIntent().hasExtra("is_affiliate_user")) {
            getIntent().getBooleanExtra("is_affiliate_user", false);
        }
        if (getIntent().hasExtra("from")) {
            sourceScreen = getIntent().getStringExtra("from");
        }
        TextView tvTdsAmount = findViewById(R.id.tv_tds_amount);
        TextView tvWithdrawAmount = findViewById(R.id.tv_withdraw_amount);
        normalWithdrawalButton = findViewById(R.id.normal_withdrawal);
        instantWithdrawalButton = findViewById(R.id.instant_withdrawal);
        // Looks up the same note view again and forces it visible whatever the layout says.
        noteTv = findViewById(R.id.note);
        noteTv.setVisibility(View.VISIBLE);

        walletBalanceTv = (TextView) findViewById(R.id.wallet_tv_balance);
        withdrawalTypeGroup = (RadioGroup) findViewById(R.id.radioGroup);
        withdrawButton.setOnClickListener(new WithdrawTransferClickListener(this));

        // Affiliate users get no mode choice and no content section; their balance comes from the
        // intent extra, not the profile.
        if (sourceScreen.equalsIgnoreCase("affiliate_user")) {
            withdrawalTypeGroup.setVisibility(View.GONE);
            walletBalanceTv.setText("\u20b9 " + affiliateAmount);
            withdrawRequestType = "AFFILIATE_AMOUNT";
            tdsInfoUrl = "https://app-host.example/tds_info.php?type=tds_information1";

            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            if (getIntent().hasExtra("is_instant_withdraw")) {
                isInstantWithdraw = getIntent().getBooleanExtra("is_instant_withdraw", false);
            }
            // The mode group is offered only when instant withdraw is enabled; otherwise the type
            // is pinned to REGULAR.
            if (isInstantWithdraw) {
                withdrawalTypeGroup.setVisibility(View.VISIBLE);
            } else {
                withdrawalTypeGroup.setVisibility(View.GONE);
                withdrawType = "REGULAR";
            }
            // Shows the cached winnings at once; the get_wallet reply in onResponse then
            // overwrites this text.
            walletBalanceTv.setText("\u20b9 " + Profile.getInstance().getWinningAmount());
            withdrawRequestType = "CASH_WINNING";
            tdsInfoUrl = "https://app-host.example/tds_info.php?type=tds_information";
        }

        submitButton = (Button) findViewById(R.id.submit);
        amountEditText = (EditText) findViewById(R.id.wallet_ed_balance);
        amountRecyclerView = findViewById(R.id.choose_amount_rv);

        // Two columns, so the four presets form a 2 by 2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        amountRecyclerView.setLayoutManager(gridLayoutManager);

        // This activity is the adapter's ItemBinder, and 0 matches the preset-amount branch of
        // bindItem.
        amountAdapter = new RecyclerItemAdapter(chooseAmounts, R.layout.choose_amount, this, 0);
        amountRecyclerView.setAdapter(amountAdapter);
        // The submit button starts disabled behind a grey-tinted background; nothing in onCreate
        // enables it again.
        submitBackground = submitButton.getBackground();
        Resources resources = getResources();
        int resolvedColor = ResourcesCompat.getColor(resources, R.color.grey, null);
        DrawableCompat.setTint(submitBackground, resolvedColor);

        submitButton.setEnabled(false);

        submitButton.setBackground(submitBackground);
        moreInfoTv.setOnClickListener(new WithdrawInfoClickListener(this));
        amountEditText.addTextChangedListener(new WithdrawAmountWatcher(this, 0));

        String session = Profile.getSessionKey();
        String stringPref = AppHelper.getStringPref("user_id");
        String queryString = "session_key=" + session + "&user_id=" + stringPref + "&txn_type=WITHDRAW_REQUEST";
        // This reply goes to the lambda, not onResponse, so the code-1 branch there never sees
        // history data; status is compared as the text "200".
        new ApiHelper(this, "get_transaction_history.php", 1, queryString, true, (response, code) -> {
            // The withdraw requests made so far are kept in transactions.
            if (response.getString("status").equalsIgnoreCase("200")) {
                transactions.clear();
                JSONArray trans = response.getJSONArray("trans");
                for (int t = 0; t < trans.length(); t++) {
                    JSONObject row = trans.getJSONObject(t);
                    transactions.add(new Transaction(row.getString("txn_id"), row.getString("txn_dt"),
                            row.getDouble("txn_amt"), row.getString("txn_status"), row.getString("txn_type")));
                }
            }
        }).execute();
        // Keeps the grid from running its own nested scroll, so it moves with the rest of the
        // screen.
        ViewCompat.setNestedScrollingEnabled(amountRecyclerView, false);

        // Adding the second watcher after this keeps it behind the first one in call order.
        // While the keyboard is up the amount is being typed, so a typed change clears the
        // chosen preset (WithdrawAmountWatcher).
        KeyboardVisibilityDetector.register(this, isOpen -> isLoaded = isOpen);
        amountEditText.addTextChangedListener(new WithdrawAmountWatcher(this, 1));

        // Listen for clicks on the submit button
        submitButton.setOnClickListener(new WithdrawSubmitListener(this));
        // Index 0 is tied to the normal button and 1 to the instant one.
        normalWithdrawalButton.setOnCheckedChangeListener(new WithdrawModeCheckListener(this, 0));
        instantWithdrawalButton.setOnCheckedChangeListener(new WithdrawModeCheckListener(this, 1));
    }

    @Override
    public final void onResume() {
        // Runs after onCreate and after every return to the screen, so the balance is refetched
        // each time the activity comes back.
        super.onResume();
        String stringPref = Profile.getInstance().getUserId();
        String queryString = "user_id=" + stringPref;
        new ApiHelper(this, "get_wallet.php", 1, queryString, true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject jSONObject, int i) {
        // Any JSON error in any branch is swallowed. For example, a code-2 reply without "msg"
        // throws before the status check, so nothing is saved, no toast shows and the screen stays
        // open.
        try {
            // Code 1, the get_wallet reply: affiliate users keep their affiliate balance on
            // screen, but the profile's winnings are saved in either case.
            if (i == 1) {
                if (jSONObject.getString("status").equalsIgnoreCase("200")) {
                    double withdrawAmount = jSONObject.getDouble("cash_winning");
                    if (!sourceScreen.equalsIgnoreCase("affiliate_user")) {
                        // Written as a bare number, e.g. 1250.5 shows as "1250.5" with no rupee
                        // sign, unlike the text set in onCreate.
                        walletBalanceTv.setText("" + withdrawAmount);
                    }

                    Profile.saveWinningAmount("" + withdrawAmount);
                }
            }
            // Code 2, the withdraw_request_v2 reply: on "200" the new winnings are saved and
            // RESULT_OK is returned before finishing; the msg toast is shown on success and
            // failure alike.
            if (i == 2) {
                String str = jSONObject.getString("status");
                String str2 = jSONObject.getString("msg");
                if (str.equals("200")) {
                    String str3 = jSONObject.getString("cash_winning");
                    Profile.saveWinningAmount(str3);
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                Toast.makeText(this, "" + str2, Toast.LENGTH_SHORT).show();
            }
            // Code 3: the charge, current and total amounts are passed on as fees, withdrawAmount
            // and instantAmount, in that order.
            if (i == 3) {
                jSONObject.getString("status");
                jSONObject.getString("withdraw_charge_msg");
                String str6 = jSONObject.getString("withdarw_charge");
                String str7 = jSONObject.getString("current_withdraw_amount");
                String str8 = jSONObject.getString("total_withdraw_amount");
                showWithdrawDialog(str6, str7, str8);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Each call makes a fresh txn_id, so two calls send two separate requests; the reply comes
     * back to onResponse under code 2.
     */
    public static void submitWithdrawRequest(WithdrawActivity activity, String amount) {
        String txnId = AppHelper.generateRequestId();
        String userId = Profile.getInstance().getUserId();
        String requestType = activity.withdrawRequestType;
        String type = activity.withdrawType;
        String amountValue = "" + amount;
        String body = "txn_id=" + txnId + "&user_id=" + userId + "&withdraw_request_type=" + requestType + "&withdraw_type=" + type + "&amount=" + amountValue;

        new ApiHelper(activity, "withdraw_request_v2.php", 2, body, true, activity).execute();
    }

    /**
     * Builds a new dialog on every call and leaves it in withdrawDialog. The proceed button's
     * listener gets instantAmount, the total shown last, not the withdrawal amount.
     */
    public final void showWithdrawDialog(String fees, String withdrawAmount, String instantAmount) {
        withdrawDialog = new Dialog(this);
        withdrawDialog.requestWindowFeature(1);
        withdrawDialog.setContentView(R.layout.dialog_withdraw);

        TextView tvWithdrawal = withdrawDialog.findViewById(R.id.dialog_tv_withdrawal_amount);
        tvWithdrawal.setText("\u20b9" + withdrawAmount);
        TextView tvFees = withdrawDialog.findViewById(R.id.dialog_tv_instant_fees);
        tvFees.setText("\u20b9" + fees);
        TextView tvInstant = withdrawDialog.findViewById(R.id.dialog_tv_withdrawal_instant_amount);
        tvInstant.setText("\u20b9" + instantAmount);

        Button btnProceed = withdrawDialog.findViewById(R.id.dialog_btn_join_contest);
        btnProceed.setOnClickListener(new WithdrawOptionClickListener(this, instantAmount));

        Button btnCancel = withdrawDialog.findViewById(R.id.dialog_btn_cancel);
        btnCancel.setOnClickListener(new DismissClickListener(this));
        withdrawDialog.show();
    }

    @Override
    public final void bindItem(View view, List list, int i, int i2) {
        // i2 picks the row kind: 0 draws a preset amount card, any other value a transaction row.
        if (i2 == 0) {
            ChooseAmount chooseAmount = (ChooseAmount) list.get(i);
            TextView amountTextView = view.findViewById(R.id.title);
            LinearLayout contentPanel = view.findViewById(R.id.contentPanel);
            int textColor;
            // A selected preset gets the highlighted card with white text, any other preset the
            // plain card with black text.
            if (chooseAmount.selected) {
                contentPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_boundry_highlight));
                textColor = 0xFFFFFFFF;
            } else {
                contentPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_round_boundry));
                textColor = 0xFF000000;
            }

            amountTextView.setTextColor(textColor);
            // The listener is given the model and its position, so it can change the selection and
            // refresh that row.
            contentPanel.setOnClickListener(new WithdrawAmountClickListener(this, chooseAmount, i));

            amountTextView.setText("\u20b9 " + chooseAmount.amount);
        } else {
            // A row that is not a Transaction, or lacks one of these views, throws, and the error
            // is dropped; that view keeps whatever it showed before.
            try {
                Transaction transaction = (Transaction) list.get(i);
                ((TextView) view.findViewById(R.id.view_list_tran_id)).setText("" + transaction.id);
                ((TextView) view.findViewById(R.id.view_list_tran_date)).setText("" + transaction.date);
                ((TextView) view.findViewById(R.id.view_list_tran_amount)).setText("Withdraw request of \u20b9 " + transaction.amount);
                ((TextView) view.findViewById(R.id.view_list_tran_status)).setText("" + transaction.status);
                ((TextView) view.findViewById(R.id.view_list_tran_type)).setText("" + transaction.type);
            } catch (Exception unused) {

            }
        }
    }
}
