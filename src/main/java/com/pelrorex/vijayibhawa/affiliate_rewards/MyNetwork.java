/*
 * Shows the signed-in user's referral network. onCreate wires the views and click handlers, then
 * sends one request with the stored user id under request code 0. A code 0 response fills the
 * lifetime profit and deposit commission figures and the date-range totals, and rebuilds the
 * shared static transactions list from "user_list". A code 1 response refreshes only the
 * date-range totals and that list. bindItem renders one list row for RecyclerItemAdapter, and each
 * commission section is hidden when its rate is zero.
 */
package com.pelrorex.vijayibhawa.affiliate_rewards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.ui.MyNetworkFinishListener;
import app.rewards.ui.MyNetworkTransferListener;
import app.rewards.ui.MyNetworkDetailsListener;
import app.rewards.ui.AffiliateInfoListener;
import app.rewards.ui.StartDatePickerListener;
import app.rewards.ui.EndDatePickerListener;
import app.rewards.ui.MyNetworkInfoListener;

import app.rewards.model.AffiliateData;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

import app.common.AppHelper;

/**
 * The activity is both the row binder for RecyclerItemAdapter and the ApiHelper callback, so the
 * adapter and each request call back into this instance.
 */
public class MyNetwork extends AppCompatActivity implements ItemBinder, ResponseListener {

    /**
     * Set to the current date and time in onCreate and never read in this class. It is public, so
     * code holding this activity can read it.
     */
    public Calendar calendar;
    /**
     * Stored from a code 0 response as the raw string the server sent. Nothing in this class
     * displays it.
     */
    public String totalWinningAmount;

    public TextView referralProfitText, todayReferralProfitText, totalReferralText, startDobText,
            endDobText, referralCommissionText, totalReferralMemberText, refDepositCommissionText,
            todayDepositCommissionText, referralTotalDepositText,
            totalDepositCommissionText, contestJoinCountText;
    public Button submitButton;
    public ImageView searchImage, howItWorksImage;
    public RecyclerView recyclerView;
    public RecyclerItemAdapter adapter;
    /**
     * A single static list shared by every MyNetwork instance, so it outlives the activity. The
     * adapter is built over this same object, which is why clearing it, adding to it and calling
     * notifyDataSetChanged is enough to redraw the rows. A newly created activity shows whatever
     * rows the list still holds until a response clears it.
     */
    public static final ArrayList<AffiliateData> transactions = new ArrayList<>();
    public LinearLayout noDataLayout, profitCommissionLayout, depositCommissionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_network);
       noDataLayout=findViewById(R.id.no_data_ll);
       findViewById(R.id.img_back).setOnClickListener(new MyNetworkFinishListener(this));

        totalReferralMemberText = findViewById(R.id.total_referral_member);
        profitCommissionLayout=findViewById(R.id.profit_commission_layout);
        depositCommissionLayout=findViewById(R.id.deposit_commission_layout);
        searchImage = findViewById(R.id.search_img);
        referralCommissionText = findViewById(R.id.referralCommission_tv);
        refDepositCommissionText = findViewById(R.id.ref_deposit_Commission_tv);
        totalDepositCommissionText = findViewById(R.id.total_deposit_commission_tv);
        todayDepositCommissionText = findViewById(R.id.today_deposit_commission_tv);
        startDobText = findViewById(R.id.start_dob_tv);
        submitButton = findViewById(R.id.submit);
        endDobText = findViewById(R.id.end_dob_tv);
        howItWorksImage = findViewById(R.id.how_it_works);
        totalReferralText = findViewById(R.id.total_referral_tv);
        todayReferralProfitText = findViewById(R.id.today_referral_profit_tv);
        referralTotalDepositText = findViewById(R.id.referral_total_deposit);
        referralProfitText = findViewById(R.id.referral_profit_tv);
        contestJoinCountText = findViewById(R.id.contest_join_count);

        recyclerView= findViewById(R.id.recylerView);
        // The adapter calls back into this activity's bindItem for each row, inflating
        // view_deposit_commission_layout.
        adapter = new RecyclerItemAdapter(transactions, R.layout.view_deposit_commission_layout,
                this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tells RecyclerView that its own size does not change with the adapter contents, so item
        // updates do not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        submitButton.setOnClickListener(new MyNetworkTransferListener(this));
        // Both visibilities are set again in onResponse from whether the list is empty, once data
        // arrives.
        if (transactions.size()<0){
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        searchImage.setOnClickListener(new MyNetworkDetailsListener(this));

        howItWorksImage.setOnClickListener(new AffiliateInfoListener(this));
        calendar = Calendar.getInstance();
        // API call for My Network
        String url1 = "my_network_v1.php";
        Profile.getInstance();
        // The request body carries the user id read through AppHelper.getStringPref.
        String params1 = "user_id=" + AppHelper.getStringPref("user_id");
        // Request code 0 routes the reply to case 0 of onResponse, with this activity as the
        // listener.
        new ApiHelper(this, url1, 0, params1, true, this).execute();
        startDobText.setOnClickListener(new StartDatePickerListener(this));
        endDobText.setOnClickListener(new EndDatePickerListener(this));


    }


    /**
     * Suppresses the lint warning about concatenated strings passed to setText, such as "₹" +
     * amount.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(JSONObject successResponse, int requestCode) {
        AffiliateData trans;
        // Only codes 0 and 1 are handled. Any other code leaves the screen unchanged.
        switch (requestCode) {
            case 0:
                try {
                    // Each getString or getJSONObject call throws JSONException when its key is
                    // missing. Control then jumps to the catch, so every view after the failing
                    // key keeps its previous text.
                    String totalReferralMember = successResponse.getString("total_referral_member");
                    totalWinningAmount = successResponse.getString("total_winning_amount");

                    JSONObject profitObj = successResponse.getJSONObject("lifetime_list_profit");
                    // Read as a double, so the text shows Java's double form. For example, a value
                    // of 5 displays as "5.0%" and 12.5 as "12.5%".
                    double referralMember=profitObj.getDouble("referral_profit_commission");
                    String totalReferral=profitObj.getString("total_profit_commission");
                    String todayReferral=profitObj.getString("today_profit_commission");
                    referralCommissionText.setText(referralMember + "%");
                    totalReferralText.setText("₹" + totalReferral);
                    todayReferralProfitText.setText("₹" + todayReferral);
                    totalReferralMemberText.setText(totalReferralMember);
                    // An exact comparison: a rate of "0" parses to 0.0 and hides the section,
                    // while 0.01 keeps it visible.
                    if (referralMember==0.0){
                        profitCommissionLayout.setVisibility(View.GONE);
                    }else {
                        profitCommissionLayout.setVisibility(View.VISIBLE);
                    }

                    JSONObject lifetimeListDeposit = successResponse.getJSONObject("lifetime_list_deposit");
                    double depositCommission=lifetimeListDeposit.getDouble("referral_deposit_commission");
                    String totalDepositCommission=lifetimeListDeposit.getString("total_deposit_commission");
                    String todayDepositCommission = lifetimeListDeposit.getString("today_deposit_commission");
                    refDepositCommissionText.setText(depositCommission + "%");
                    totalDepositCommissionText.setText("₹" + totalDepositCommission);
                    todayDepositCommissionText.setText("₹" + todayDepositCommission);

                    // Same rule as the profit section: the deposit commission layout is shown only
                    // for a non-zero rate.
                    if (depositCommission==0.0){
                        depositCommissionLayout.setVisibility(View.GONE);
                    }else {
                        depositCommissionLayout.setVisibility(View.VISIBLE);
                    }

                    JSONObject dateList=successResponse.getJSONObject("date_list");
                    String startDate=dateList.getString("start_date");
                    String endDate=dateList.getString("end_dt");
                    String refTotalDeposit=dateList.getString("referral_total_deposit");
                    String refTotalProfit=dateList.getString("referral_profit");
                    String contestJoinCount = dateList.getString("contest_joined_count");

                    startDobText.setText(startDate);
                    endDobText.setText(endDate);
                    referralTotalDepositText.setText("₹" + refTotalDeposit);
                    referralProfitText.setText("₹" + refTotalProfit);
                    contestJoinCountText.setText(contestJoinCount);

                    JSONArray userList=successResponse.getJSONArray("user_list");
                    // This branch clears the shared list first, so rows from an earlier load do
                    // not stay. If an entry fails to parse, entries added before it remain in the
                    // list, but the adapter call after the loop is skipped.
                    transactions.clear();
                    for (int i=0;i<userList.length();i++){
                        // Every key read below must exist in each entry. One missing key ends the
                        // loop through the catch, which also skips the adapter refresh.
                        JSONObject obj=userList.getJSONObject(i);
                        String refId=obj.getString("ref_id");
                        String userName=obj.getString("user_name");
                        String txnDate=obj.getString("txn_date");
                        String amount=obj.getString("amount_earn");
                        String txn_id=obj.getString("txn_id");
                        String txnMsg=obj.getString("txn_msg");
                        String txnType=obj.getString("txn_type");

                        JSONObject leaderObj=obj.getJSONObject("winning");
                        String amountWin=leaderObj.getString("total_collection_amount");
                        String comAmount=leaderObj.getString("commission_amount");
                        String gstAmount=leaderObj.getString("gst_amount");
                        String netAmount=leaderObj.getString("net_profit_amount");
                        String perUserComm=leaderObj.getString("per_user_comm");
                        String refUserComm=leaderObj.getString("ref_user_comm");
                        String refUserJoin=leaderObj.getString("ref_user_joined");
                        String refUserCurrency=leaderObj.getString("bonus_used");
                        String refUserAmount=leaderObj.getString("winnning_amount");

                        JSONObject depositObj=obj.getJSONObject("deposit");
                        String depositAmount=depositObj.getString("total_deposit_amount");
                        String depositPer=depositObj.getString("commission_percentage");
                        String commissionAmount=depositObj.getString("commission_earned");


                        // The constructor takes the fields the row shows. The winning and deposit
                        // breakdowns are set afterwards as public fields, for use beyond the row
                        // itself.
                        trans = new AffiliateData(userName, amount, txnDate, txn_id,refId);
                        trans.commissionAmount = comAmount;
                        trans.gstAmount = gstAmount;
                        trans.netProfitAmount = netAmount;
                        trans.perUserComm = perUserComm;
                        trans.refUserComm = refUserComm;
                        trans.refUserJoined = refUserJoin;
                        trans.bonusUsed = refUserCurrency;
                        trans.winningAmount = refUserAmount;
                        trans.totalCollectionAmount = amountWin;
                        trans.depositAmount = depositAmount;
                        trans.commissionPercentage = depositPer;
                        trans.commissionEarned = commissionAmount;
                        transactions.add(trans);

                    }
                    // One full refresh after all entries are added, so the adapter never sees a
                    // half-built list.
                    adapter.notifyDataSetChanged();
                    // The two views swap: an empty list shows the no-data layout and hides the
                    // RecyclerView, and one or more rows do the reverse.
                    noDataLayout.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(transactions.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (JSONException e) {
                    // a malformed response is ignored
                }

                break;

            // Unlike code 0, the list is cleared before any parsing, and the lifetime profit and
            // deposit sections are left as they were.
            case 1:
                try {
                    transactions.clear();

                    JSONObject dateList=successResponse.getJSONObject("date_list");
                    String startDate=dateList.getString("start_date");
                    String endDate=dateList.getString("end_dt");
                    String refTotalDeposit=dateList.getString("referral_total_deposit");
                    String refTotalProfit=dateList.getString("referral_profit");
                    String contestJoinCount = dateList.getString("contest_joined_count");

                    startDobText.setText(startDate);
                    endDobText.setText(endDate);
                    referralTotalDepositText.setText("₹" + refTotalDeposit);
                    referralProfitText.setText("₹" + refTotalProfit);
                    contestJoinCountText.setText(contestJoinCount);

                    JSONArray userList=successResponse.getJSONArray("user_list");
                    // Parses entries exactly as code 0 does. A missing key in any entry stops the
                    // loop and skips the refresh below.
                    for (int i=0;i<userList.length();i++){
                        JSONObject obj=userList.getJSONObject(i);
                        String refId=obj.getString("ref_id");
                        String userName=obj.getString("user_name");
                        String txnDate=obj.getString("txn_date");
                        String amount=obj.getString("amount_earn");
                        String txn_id=obj.getString("txn_id");
                        String txnMsg=obj.getString("txn_msg");
                        String txnType=obj.getString("txn_type");

                        JSONObject leaderObj=obj.getJSONObject("winning");
                        String amountWin=leaderObj.getString("total_collection_amount");
                        String comAmount=leaderObj.getString("commission_amount");
                        String gstAmount=leaderObj.getString("gst_amount");
                        String netAmount=leaderObj.getString("net_profit_amount");
                        String perUserComm=leaderObj.getString("per_user_comm");
                        String refUserComm=leaderObj.getString("ref_user_comm");
                        String refUserJoin=leaderObj.getString("ref_user_joined");
                        String refUserCurrency=leaderObj.getString("bonus_used");
                        String refUserAmount=leaderObj.getString("winnning_amount");

                        JSONObject depositObj=obj.getJSONObject("deposit");
                        String depositAmount=depositObj.getString("total_deposit_amount");
                        String depositPer=depositObj.getString("commission_percentage");
                        String commissionAmount=depositObj.getString("commission_earned");


                        trans = new AffiliateData(userName, amount, txnDate, txn_id,refId);
                        trans.commissionAmount = comAmount;
                        trans.gstAmount = gstAmount;
                        trans.netProfitAmount = netAmount;
                        trans.perUserComm = perUserComm;
                        trans.refUserComm = refUserComm;
                        trans.refUserJoined = refUserJoin;
                        trans.bonusUsed = refUserCurrency;
                        trans.winningAmount = refUserAmount;
                        trans.totalCollectionAmount = amountWin;
                        trans.depositAmount = depositAmount;
                        trans.commissionPercentage = depositPer;
                        trans.commissionEarned = commissionAmount;
                        transactions.add(trans);

                    }
                    adapter.notifyDataSetChanged();
                    noDataLayout.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(transactions.isEmpty() ? View.GONE : View.VISIBLE);

                } catch (JSONException e) {
                    // a malformed response is ignored
                }
                break;
        }
    }

    /**
     * Reads from the static transactions list rather than originalList. Both are the same object,
     * because the adapter was built on it.
     */
    @Override
    public void bindItem(View view, List originalList, int position, int viewType) {
        AffiliateData transaction = transactions.get(position);
        TextView username = view.findViewById(R.id.username);
        TextView amount = view.findViewById(R.id.amount_tv);
        TextView date = view.findViewById(R.id.date_tv);
        ImageView infoText = view.findViewById(R.id.infoText);
        TextView txnID = view.findViewById(R.id.txn_id_tv);
        TextView userId = view.findViewById(R.id.user_id);

        // A new listener is attached on every bind because rows are recycled. This keeps the info
        // icon tied to the item now shown at this position.
        infoText.setOnClickListener(new MyNetworkInfoListener(this,transaction));

        username.setText(transaction.username);
        // Prefixes the raw amount string, so "250" shows as "₹250".
        String amountText=String.format("₹%s", transaction.amount);
        amount.setText(amountText);
        date.setText(transaction.date);
        txnID.setText(transaction.txnId);
        userId.setText(transaction.userId);

    }
}
