/*
 * Shows the user's transaction history as a list and sets up status tabs. onCreate wires the list
 * and sends a history request with the stored user_id. onResponse parses the "trans" array into
 * the shared transactions list and the distinct transaction types, refreshes the list, and
 * attaches a HistoryTabsAdapter to the ViewPager that the TabLayout follows. bindItem draws either
 * a filter chip or a transaction row, depending on the binder value.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.HistoryTabsAdapter;
import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.ToggleBackgroundClickListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.Transaction;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistoryActivity extends BaseActivity implements ItemBinder, ResponseListener {

    public RecyclerView transactionList;
    public RecyclerItemAdapter transactionAdapter;
    /**
     * The adapter is built on transactions, so it is refilled in place. transactionTypes keeps
     * each non-blank type once, in first-seen order.
     */
    public final ArrayList transactions = new ArrayList<>();
    public final ArrayList transactionTypes = new ArrayList<>();
    public TabLayout statusTabs;
    public ViewPager viewPager;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_transaction_history;
    }

    @Override
    public final void bindItem(View view, List items, int position, int resId) {
        if (resId == 0) {
            final TextView textView = view.findViewById(R.id.val);
            final Filter item = (Filter) items.get(position);

            textView.setText(null);
            textView.setBackgroundColor(item.selected ? getResources().getColor(R.color.green) : getResources().getColor(R.color.window_background));

            textView.setOnClickListener(new ToggleBackgroundClickListener(this, item, textView));
        } else {
            try {
                final Transaction transaction = (Transaction) items.get(position);
                TextView textView = view.findViewById(R.id.view_list_tran_id);
                textView.setText("" + transaction.id);

                textView = view.findViewById(R.id.view_list_tran_date);
                textView.setText("" + transaction.date);

                textView = view.findViewById(R.id.view_list_tran_amount);
                textView.setText("" + transaction.amount);

                textView = view.findViewById(R.id.view_list_tran_status);
                textView.setText("" + transaction.status);

                textView = view.findViewById(R.id.view_list_tran_type);
                textView.setText("" + transaction.type);

                textView = view.findViewById(R.id.trn_msg_id);
                textView.setText("" + transaction.message);

            } catch (Exception ex) {

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        transactionList = (RecyclerView) findViewById(R.id.cust_list_query);
        statusTabs = (TabLayout) findViewById(R.id.tabLayoutStatus);
        viewPager = findViewById(R.id.viewPager); // Initialize the ViewPager


        // Binder value 1 sends every transaction row through the non-zero branch of bindItem.
        transactionAdapter = new RecyclerItemAdapter(transactions, R.layout.view_list_transaction, this, 1);
        transactionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        transactionList.setHasFixedSize(true);
        transactionList.setAdapter(transactionAdapter);

        Profile.getInstance();
        // Profile.getInstance() is called for its effect only. The user id is read from the stored
        // "user_id" preference.
        String params = "user_id=" + AppHelper.getPreference("user_id");
        // Unlike the team request, the parameters are passed as a separate argument, not appended
        // to the endpoint name.
        new ApiHelper(this, "get_transaction_history.php", 1, params, true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject response, int resId) {
        try {
            JSONArray trans = response.getJSONArray("trans");

            transactions.clear();
            transactionTypes.clear();

            for (int i = 0; i < trans.length(); ++i) {
                JSONObject j = trans.getJSONObject(i);

                String txId = j.getString("txn_id");
                String txDate = j.getString("txn_dt");
                double txAmount = j.getDouble("txn_amt");
                String status = j.getString("txn_status");
                String type = j.getString("txn_type");
                String remarks = j.getString("txn_msg");
                Transaction transaction = new Transaction(txId, txDate, txAmount, status, type);
                transaction.message = remarks;
                transactions.add(transaction);

                if (!transactionTypes.contains(type) && !type.trim().equals("")) {
                    transactionTypes.add(type);
                }
            }
        } catch (Exception ex) {
        }
        transactionAdapter.notifyDataSetChanged();

        // The tab adapter is built from the fragment manager only. The parsed transactionTypes are
        // not passed to it here. setupWithViewPager makes the tabs follow the pager's pages.
        HistoryTabsAdapter adapter = new HistoryTabsAdapter(getSupportFragmentManager());
        ArrayList fragments = new ArrayList<>();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4); // Number of tabs kept in memory
        statusTabs.setupWithViewPager(viewPager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_league, menu);

        MenuItem wallet = menu.findItem(R.id.action_wallet);
        wallet.setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
