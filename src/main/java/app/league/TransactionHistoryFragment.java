/*
 * Lists transactions of the type given as param1, fetched from get_transaction_history.php.
 * onCreateView wires a RecyclerItemAdapter over transtionlist, with this fragment as binder, and
 * requests page pageNo right away. onResponse parses the reply's trans array, appends one
 * Transaction per entry, gathers the distinct transaction types and switches between the list and
 * errorLayout. bindItem binds Filter rows for item type 0 and transaction rows for any other type.
 */
package app.league;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.callback.CallbackDispatcher;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.Transaction;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistoryFragment extends Fragment implements ItemBinder, ResponseListener {
    /**
     * The adapter shares this list, so rows appear only after it grows and notifyDataSetChanged is
     * called.
     */
    public final ArrayList<Transaction> transtionlist = new ArrayList<>();
    /**
     * Distinct, non-blank txn_type values in first-seen order, gathered across every response.
     */
    public final ArrayList<String> transTypelist = new ArrayList<>();
    public ProgressBar progressBar;
    /**
     * Sent as page_no; it starts at 0 and is the page requested from onCreateView.
     */
    public int pageNo=0;
    public LinearLayout errorLayout;
    public RecyclerItemAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Copied from the param1 argument; if no arguments were set it stays null and the request
     * sends txn_type=null.
     */
    public String transactionType;
    public TransactionHistoryFragment() {
        // Required empty public constructor
    }

    public static TransactionHistoryFragment newInstance(String param1, String param2) {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionType = getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transcation_history, container, false);
        recyclerView = view.findViewById(R.id.cust_list_query);
        errorLayout = view.findViewById(R.id.errorLayout);
        progressBar = view.findViewById(R.id.idPBLoading);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerItemAdapter(transtionlist, R.layout.view_list_transaction, this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        NestedScrollView nestedSV = view.findViewById(R.id.idNestedSV);
        nestedSV.setOnScrollChangeListener(new CallbackDispatcher(this, 26));
        // Each newly created view issues a request for page pageNo, and its reply is appended to
        // transtionlist.
        loadTransactions(pageNo, transactionType);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void bindItem(View view, List items, int position, int itemType) {
        // Item type 0 is a Filter row: its text is cleared, its selected flag chooses between the
        // green and window_background colours, and FilterToggleListener receives the filter and
        // the view.
        if (itemType == 0) {
            TextView val = view.findViewById(R.id.val);
            Filter filter = (Filter) items.get(position);
            filter.getClass();
            val.setText(null);
            val.setBackgroundColor(filter.selected ? getResources().getColor(R.color.green) : getResources().getColor(R.color.window_background));
            val.setOnClickListener(new FilterToggleListener(this, filter, val));
        } else {
            try {
                // Any exception in this block, such as a null status or message, is caught
                // silently and leaves the rest of the row's views as they were; an empty message
                // shows a fixed placeholder text.
                Transaction transaction = (Transaction) items.get(position);
                CardView linearLayout = view.findViewById(R.id.card_id);
                TextView viewMore = view.findViewById(R.id.viewMore);
                ((TextView) view.findViewById(R.id.view_list_tran_id)).setText("" + transaction.id);
                ((TextView) view.findViewById(R.id.view_list_tran_date)).setText("" + transaction.date);
                TextView textView = view.findViewById(R.id.view_list_tran_amount);
                ((TextView) view.findViewById(R.id.view_list_tran_type)).setText("" + transaction.type);
                TextView textView2 = view.findViewById(R.id.transcationStatus);
                // A DEBIT status, compared ignoring case, gets a minus sign and the debit colour,
                // and any other status gets a plus sign and green. Example: amount 50.0 shows "-
                // ", the currency sign and "50.0" for DEBIT, and "+ ", the sign, a space and
                // "50.0" otherwise.
                boolean equalsIgnoreCase = transaction.status.equalsIgnoreCase("DEBIT");
                double d = transaction.amount;
                if (equalsIgnoreCase) {
                    textView.setText("- " + "\u20B9" + d);
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.debit_textcolor));
                } else {
                    textView.setText("+ " + "\u20B9" + " " + d);
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                }
                ((TextView) view.findViewById(R.id.trn_msg_id)).setText(transaction.message.equalsIgnoreCase("") ? "No msg found ! " : "" + transaction.message);
            } catch (Exception e2) {
             }
        }
    }

    /**
     * Builds the request body from the stored user id, the type and page i; this fragment is the
     * ResponseListener, so the reply is handled in onResponse. Example: user 7, type CREDIT and
     * page 0 give user_id=7&txn_type=CREDIT&page_no=0.
     */
    public void loadTransactions(int i, String trantype) {
        new ApiHelper(requireActivity(), "get_transaction_history.php", 1, "user_id=" + Profile.getInstance().getUserId() + "&txn_type=" + trantype + "&page_no=" + i, true, this).execute();
    }

    @Override
    public void onResponse(JSONObject jSONObject, int i) {
        try {

            Log.d("type",transactionType);
            // A response without "trans" throws here and is handled in the catch block below.
            JSONArray jSONArray = jSONObject.getJSONArray("trans");
            progressBar.setVisibility(View.GONE);
            // Each entry must have txn_id, txn_dt, txn_amt, txn_status, txn_type and txn_msg; a
            // missing key throws mid-loop, and entries added before it stay in the list for the
            // catch block to show.
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                Transaction transaction = new Transaction(jSONObject2.getString("txn_id"), jSONObject2.getString("txn_dt"), jSONObject2.getDouble("txn_amt"), jSONObject2.getString("txn_status"), jSONObject2.getString("txn_type"));
                transaction.message = jSONObject2.getString("txn_msg");
                transtionlist.add(transaction);
                // The membership test uses the raw type while the blank test trims it, so types
                // "Bonus", "Bonus" and " " add only "Bonus".
                if (!transTypelist.contains(jSONObject2.getString("txn_type"))) {
                    if (!jSONObject2.getString("txn_type").trim().equals("")) {
                        transTypelist.add(jSONObject2.getString("txn_type"));
                    }
                }
            }
            // Visibility depends on the whole accumulated list, so an empty page after earlier
            // pages still shows the list.
            if (transtionlist.size() > 0) {
                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Failures end like the success path: the progress bar is hidden, list or errorLayout
            // is chosen from what the list already holds, and the adapter is refreshed.
            progressBar.setVisibility(View.GONE);
            boolean empty = transtionlist.isEmpty();
            errorLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }
}
