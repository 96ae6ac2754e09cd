/*
 * Builds a screen for moving money between balances: a two-column grid of preset amounts (300,
 * 500, 1000, 2000), a typed amount field, and a submit button that starts disabled. onCreate reads
 * the intent extras and picks the toolbar title from the "type" extra. It also wires click and
 * text listeners that receive this activity, and loads the user's withdraw-request history into
 * arrayContainer. bindItem fills each grid cell from its ChooseAmount, highlighting the selected
 * one, or fills a history row from a Transaction. onResponse handles the reply to request 2 by
 * toasting the server message and closing the screen on status 200.
 */
package com.pelrorex.vijayibhawa.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.Transaction;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;
import app.listeners.TdsInfoClickListener;
import app.listeners.AmountTextWatcher;
import app.listeners.TransferClickListener;
import app.listeners.TransferAmountClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.KeyboardVisibilityDetector;
import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class TransferToWinning extends BaseActivity implements ItemBinder, ResponseListener {
    public TextView moreInfoTv;
    public TextView toolbarTitleTv;
    public TextView titleTv;
    public Drawable submitBtnBackground;
    public Button submitBtn;
    public EditText amountEt;
    public RecyclerView amountRecyclerView;
    public RecyclerItemAdapter containerAdapter;
    /**
     * Refilled from the history reply with one Transaction per entry of its "trans" array.
     */
    public final ArrayList<Object> arrayContainer = new ArrayList<>();
    public final ArrayList<Object> itemContainer = new ArrayList<>();
    /**
     * Backs the amount grid in the same order as arrayOfAmount, so adapter position 0 is the 300
     * preset.
     */
    public final ArrayList<ChooseAmount> amountContainer = new ArrayList<>();
    public TextView tdsAmountTv,withdrawAmountTv;
    public double selectedAmount;
    public LinearLayout contentLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transfer_to_winning;
    }

    public final String[] arrayOfAmount = {"300", "500", "1000", "2000"}; // preset amounts shown in the recycler view
    public boolean isTdsShown = false;

   /**
    * Set to the detector's flag on each keyboard visibility change registered in onCreate.
    */
   public boolean isWithdrawEnabled = false;
   public String transfertype = "";

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        moreInfoTv = findViewById(R.id.more_Info_tv);
        toolbarTitleTv = findViewById(R.id.toolbarTitleTv);
        TextView noteTv = findViewById(R.id.note);
        titleTv = findViewById(R.id.title_text);
        // adding actual values to amount container
        for (int i = 0; i < arrayOfAmount.length; i++)
            amountContainer.add(new ChooseAmount(arrayOfAmount[i]));

        String bank_acc = "";
        String bank_msg = "";
        String min_amount = "";
        String paytm_msg = "";
        String paytm_num = "";
        String withdraw_type = "";
        String paytmverify = "";
        String bankmverify = "";
        if (getIntent().hasExtra("bank_msg")) {
            bank_msg = getIntent().getStringExtra("bank_msg");
        }
        if (getIntent().hasExtra("paytm_num")) {
            paytm_num = getIntent().getStringExtra("paytm_num");
        }
        if (getIntent().hasExtra("bank_account")) {
            bank_acc = getIntent().getStringExtra("bank_account");
        }

        if (getIntent().hasExtra("min_amount")) {
            // The extra is read as a double and turned into text, so a stored 100 becomes "100.0".
            min_amount = String.valueOf(getIntent().getDoubleExtra("min_amount", 0));

        }
        if (getIntent().hasExtra("paytm_msg")) {
            paytm_msg = getIntent().getStringExtra("paytm_msg");
        }
        if (getIntent().hasExtra("withdraw_type")) {
            withdraw_type = getIntent().getStringExtra("withdraw_type");
        }
        if (getIntent().hasExtra("paytmverify")) {
            paytmverify = getIntent().getStringExtra("paytmverify");
        }
        if (getIntent().hasExtra("bankmverify")) {
            bankmverify = getIntent().getStringExtra("bankmverify");
        }

        if(getIntent().hasExtra("type")) {
            transfertype = getIntent().getStringExtra("type");
        }
        // Matching ignores case, and transfertype starts as "", so a missing "type" extra falls
        // through to the winning title; "NORMAL" also relabels the balance heading.
        if(transfertype.equalsIgnoreCase("DEPOSIT"))
        {
            toolbarTitleTv.setText("Transfer To Deposit");
        }
        else if(transfertype.equalsIgnoreCase("NORMAL"))
        {
            toolbarTitleTv.setText("Transfer To Deposit");
            titleTv.setText("Total Winning Balance");
        }
        else{
            toolbarTitleTv.setText("Transfer To Winning");
        }
        tdsAmountTv = findViewById(R.id.tv_tds_amount);
        withdrawAmountTv = findViewById(R.id.tv_withdraw_amount);
        RadioButton paytm_mode = findViewById(R.id.paytm);
        RadioButton direct_mode = findViewById(R.id.bank);
        TextView note = findViewById(R.id.note);
        note.setVisibility(View.VISIBLE);
        TextView balanceTv = findViewById(R.id.wallet_tv_balance);
        // If "total_winning_amount" is absent, getStringExtra gives null and string concatenation
        // shows "₹ null".
        balanceTv.setText("\u20B9 " + getIntent().getStringExtra("total_winning_amount"));
        submitBtn = findViewById(R.id.submit);
        amountEt = findViewById(R.id.wallet_ed_balance);
        amountRecyclerView = findViewById(R.id.choose_amount_rv);
        contentLayout = findViewById(R.id.linearLayout2);

        // set a grid layout manager to the recycler view
        RecyclerView.LayoutManager recyclerLayoutManager = new GridLayoutManager(this, 2);
        amountRecyclerView.setLayoutManager(recyclerLayoutManager);
        // set an adapter to the recycler view
        containerAdapter = new RecyclerItemAdapter(amountContainer,R.layout.choose_amount,TransferToWinning.this, 0);
        amountRecyclerView.setAdapter(containerAdapter);

        // Submit starts disabled and grey; the tinted drawable is also kept in
        // submitBtnBackground, so the same object can be re-tinted through that field.
        submitBtnBackground = submitBtn.getBackground();
        DrawableCompat.setTint(submitBtnBackground, ResourcesCompat.getColor(getResources(), R.color.grey, null));
        submitBtn.setEnabled(false);
        submitBtn.setBackground(submitBtnBackground);
        //set a onclick listener to more about tds button
        moreInfoTv.setOnClickListener(new TdsInfoClickListener(TransferToWinning.this));

        // text watcher for input amount
        amountEt.addTextChangedListener(new AmountTextWatcher(TransferToWinning.this, 0));
        String sessionKey = Profile.getSessionKey();
        Profile.getInstance();
        // Form-style parameters, e.g. session_key=<key>&user_id=<id>&txn_type=WITHDRAW_REQUEST,
        // asking only for withdraw-request transactions.
        String funParameters = "session_key=" + sessionKey + "&user_id=" + AppHelper.getStringPref("user_id") + "&txn_type=WITHDRAW_REQUEST";
        // load the withdraw request history
        new ApiHelper(this, "get_transaction_history.php", 1, funParameters, true, (response, code) -> {
            // The withdraw requests made so far are kept in arrayContainer.
            if (response.getString("status").equalsIgnoreCase("200")) {
                // Cleared only after a 200 reply, so a failed reply keeps the earlier list and a
                // repeated reply does not duplicate rows.
                arrayContainer.clear();
                JSONArray trans = response.getJSONArray("trans");
                for (int t = 0; t < trans.length(); t++) {
                    JSONObject row = trans.getJSONObject(t);
                    // Amount is read with getDouble, so a numeric string such as "250" is accepted
                    // too; id, date, status and type are kept as text.
                    arrayContainer.add(new Transaction(row.getString("txn_id"), row.getString("txn_dt"),
                            row.getDouble("txn_amt"), row.getString("txn_status"), row.getString("txn_type")));
                }
            }
        }).execute();

        // Turns off the grid's own nested scrolling so it scrolls together with the surrounding
        // layout.
        ViewCompat.setNestedScrollingEnabled(amountRecyclerView, false);
        // While the keyboard is up the amount is being typed, so a typed change clears the
        // chosen preset (AmountTextWatcher).
        KeyboardVisibilityDetector.register(this, isOpen -> isWithdrawEnabled = isOpen);
        // A second watcher, built with 1, is added after the one built with 0, so each edit of
        // amountEt reaches both in that order.
        amountEt.addTextChangedListener(new AmountTextWatcher(TransferToWinning.this, 1));

        // on click of submit button event
        submitBtn.setOnClickListener(new TransferClickListener(TransferToWinning.this));
    }

    // On result of Response from server
    @Override
    public final void onResponse(JSONObject jsonObject, int callId) {
        // Only request id 2 is handled here; the history request uses its own callback.
        if (callId == 2) {
            try {
                // The message is shown whatever the status, and the screen closes only when status
                // is exactly "200". A missing "msg" throws before the toast and so also skips
                // finish, and the error is swallowed.
                Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                if (jsonObject.getString("status").equals("200")) {
                    finish();
                }

            } catch (Exception ignored) {

            }
        }
    }

    // Bind values to TextView and button
    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public final void bindItem(View view, List items, int position, int color) {
        // color picks the row kind: 0 binds a ChooseAmount preset cell, any other value binds a
        // Transaction history row.
        if (color == 0) {
            ChooseAmount chooseAmount = (ChooseAmount) items.get(position);
            TextView textView = view.findViewById(com.appsflyer.R.id.title);
            final LinearLayout contentPanel = ((LinearLayout) view.findViewById(com.appsflyer.R.id.contentPanel));
            // The selected preset gets the highlighted card and white text, and every other cell
            // is reset to the plain card and black text, since recycled views keep their old look.
            if (chooseAmount.selected) {
                contentPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_boundry_highlight));
                textView.setTextColor(Color.WHITE);
            }
            else {
                contentPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_background_round_boundry));
                textView.setTextColor(Color.BLACK);
            }

            // A fresh listener carrying the current item and position is set on each bind, so a
            // recycled cell does not act for the item it showed before.
            contentPanel.setOnClickListener(new TransferAmountClickListener(TransferToWinning.this, chooseAmount, position));
            // For example, "₹ 300" for the first preset.
            textView.setText("\u20B9 " + chooseAmount.amount);

        } else {

            // Any failure here, such as an item that is not a Transaction, is swallowed, and the
            // fields not yet set keep whatever they showed before.
            try {
                Transaction transaction = (Transaction) items.get(position);
                ((TextView) view.findViewById(R.id.view_list_tran_id)).setText("" + transaction.id);
                ((TextView) view.findViewById(R.id.view_list_tran_date)).setText("" + transaction.date);
                ((TextView) view.findViewById(R.id.view_list_tran_amount)).setText("Withdraw request of \u20B9 " + transaction.amount);
                ((TextView) view.findViewById(R.id.view_list_tran_status)).setText("" + transaction.status);
                ((TextView) view.findViewById(R.id.view_list_tran_type)).setText("" + transaction.type);

            } catch (Exception ignored) {
            }
        }
    }
}
