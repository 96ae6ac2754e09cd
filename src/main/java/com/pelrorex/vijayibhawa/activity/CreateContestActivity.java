/*
 * Lets a user set up a private contest: name, contest size, winning amount and winner count, plus
 * a list of rank ranges with a prize amount for each. Text watchers are attached to the three
 * numeric fields. onResponse mode 0 takes a fee reply: it fills the entry fee, stores the usable
 * bonuses and turns the create button on or off. On submit, onClick validates the form and builds
 * winningBreakup. It then sends the user to add cash (result 102) or to team selection (result
 * 103), and result 103 opens the payment dialog. Any other onResponse mode handles the final
 * create reply.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.breakup.BreakupAdapter;
import app.breakup.ContestRow;
import app.breakup.ContestUtils;
import app.breakup.RangeInputFilter;
import app.common.AppHelper;
import app.listeners.ContestCreateCancelListener;
import app.listeners.ContestFormWatcher;
import app.listeners.CreateContestSubmitListener;
import app.network2.ResponseListener;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateContestActivity extends BaseActivity implements app.breakup.ResponseListener, ContestUtils , View.OnClickListener, ResponseListener {

    public EditText contestNameEdit;
    public EditText contestSizeEdit;
    public EditText winningAmountEdit;
    public EditText winnersEdit;
    public TextView entryFeesText;
    public BreakupAdapter adapter;
    /**
     * Rebuilt on each valid create click, with one JSON object per rank row, in row order.
     */
    public JSONArray winningBreakup;
    /**
     * Rank rows shown by the adapter; the last row's maxRank is kept in lastRank, and the create
     * check needs it to equal the winner count.
     */
    public ArrayList rows = new ArrayList<>();
    public final ArrayList pendingRows = new ArrayList<>();
    public Switch multipleTeamsSwitch;
    public LinearLayout listHeaderLayout;
    public Button createButton;
    public Button addRowButton;
    /**
     * Starts from the launching intent and is replaced by the team chosen in team selection
     * (result 103).
     */
    public String teamId;
    /**
     * Set only by a status 200 fee reply; the payment math parses it and cashBonus as doubles, so
     * create depends on that reply having arrived.
     */
    public String referralBonus;
    public String cashBonus;
    /**
     * Highest rank covered so far, as decimal text; starting at "1" makes the first added row rank
     * 2.
     */
    public String lastRank = "1";
    public RecyclerView breakupRecyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_contest;
    }

    /**
     * Takes the new list and reads lastRank from its last element, so the list must be non-empty
     * or get(size - 1) throws. The loop sends a removal for each position past the new size: going
     * from 5 rows to 3 runs i = 3 and 4, notifying removal at position 3 both times.
     */
    public final void updateRows(ArrayList listRow) {

        int oldRank = rows.size();
        rows = listRow;
        lastRank = ((ContestRow) listRow.get(listRow.size() - 1)).maxRank;
        int size = listRow.size();
        for (int i = size; i < oldRank; i++) {
            adapter.notifyItemRemoved(size);
            RecyclerView.Adapter adapter = this.adapter;
            adapter.notifyItemRangeChanged(size, listRow.size());
            this.adapter.items = listRow;

        }
        // Rows are complete once the last rank matches the winner count as text, e.g. "5" and "5",
        // so no more rows can be added.
        if (lastRank.equals(winnersEdit.getText().toString().trim())) {
            addRowButton.setVisibility(View.GONE);
        } else {
            addRowButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes the rupee prefix that onResponse adds, e.g. "₹25" gives "25", ready for
     * Double.parseDouble.
     */
    public final String getEntryFees() {
        return entryFeesText.getText().toString().replace("₹", "").trim();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no intent, such as a back press, is ignored for both request codes.
        if (null == data) return;
        if (requestCode == 103) {
            teamId = data.getStringExtra("team_id");
            // The pay amount is the fee minus the usable cash, floored at zero: a fee of 50 with
            // 60 usable gives -10, shown as 0.
            double usableAmount = Profile.getInstance().calculateUsableCash(Double.parseDouble(getEntryFees()), Double.parseDouble(cashBonus), Double.parseDouble(referralBonus));
            double payAmount = Double.parseDouble(getEntryFees()) - usableAmount;
            double usableCashBonus = Profile.getInstance().calculatePayable(Double.parseDouble(getEntryFees()), Double.parseDouble(cashBonus), Double.parseDouble(referralBonus));
            if (payAmount < 0.0) {
                payAmount = 0.0;
            }

            // Payment summary dialog; its join button hands off to CreateContestSubmitListener and
            // its cancel button gets the dialog so it can close it.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_join_contest);

            TextView wallet_amount = dialog.findViewById(R.id.dialog_tv_wallet_amount);
            wallet_amount.setText("₹" + Profile.getInstance().getTotalBalance());

            TextView cash_bonus = dialog.findViewById(R.id.dialog_tv_cash_bonus);
            cash_bonus.setText("₹" + usableCashBonus);

            TextView entry_fees = dialog.findViewById(R.id.dialog_tv_entry_fees);
            entry_fees.setText("₹" + Double.parseDouble(getEntryFees()));

            TextView pay_amount = dialog.findViewById(R.id.dialog_tv_pay_amount);
            pay_amount.setText("₹" + payAmount);

            Button btncontest = dialog.findViewById(R.id.dialog_btn_join_contest);
            btncontest.setOnClickListener(new CreateContestSubmitListener(this));

            Button btncancle = dialog.findViewById(R.id.dialog_btn_cancel);
            btncancle.setOnClickListener(new ContestCreateCancelListener(this, dialog));

            dialog.show();

        } else if (requestCode == 102) {
            // Result 102 comes back from add cash; only a "200" status moves on to team selection.
            if (data.getStringExtra("status").equalsIgnoreCase("200")) {
                Intent intent = new Intent(CreateContestActivity.this, TeamSelectionActivity.class);
                intent.putExtra("league_id", "0");
                // The team result returns as code 103, which shows the payment summary dialog.
                startActivityForResult(intent, 103);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contest_btn_add_new_row:
                // Lists the ranks the new row may stretch to, from lastRank + 1 to the winner
                // count: lastRank "2" with 5 winners gives "3", "4", "5".
                ArrayList list = new ArrayList<>();
                for (int j = Integer.parseInt(lastRank.toString()); j < Integer.parseInt(winnersEdit.getText().toString().trim()); j++) {
                    list.add("" + (j + 1));
                }
                // The new row covers the single next rank and has empty amount fields, which the
                // create check later rejects until they are filled.
                ContestRow contestRow = new ContestRow((Integer.parseInt(lastRank) + 1) + "", (Integer.parseInt(lastRank) + 1) + "", "", "", list);
                rows.add(contestRow);
                // Notifies the insertion at the new last index, then a one-item range change at
                // that same index.
                adapter.notifyItemInserted(rows.size() - 1);
                RecyclerView.Adapter adapter = this.adapter;
                int length = rows.size() - 1;
                adapter.notifyItemRangeChanged(length, rows.size() - length);
                this.adapter.items = rows;
                // This test uses the rank before it is advanced below, so adding the row for the
                // final winner rank hides the button.
                if ((Integer.parseInt(lastRank) + 1) == Integer.parseInt(winnersEdit.getText().toString().trim())) {
                    addRowButton.setVisibility(View.GONE);
                }
                lastRank = (Integer.parseInt(lastRank) + 1) + "";
                return;
            case R.id.contest_btn_create_contest:
                // Creating needs a stored date of birth and a profile state; otherwise the
                // complete-profile dialog opens instead.
                if (!AppHelper.getStoredValue("dob").trim().isEmpty() && !Profile.getInstance().getState().trim().isEmpty()) {

                    String contestNameText = contestNameEdit.getText().toString();
                    String winningAmountText = this.winningAmountEdit.getText().toString();
                    String contestSizeText = this.contestSizeEdit.getText().toString();
                    String winnersText = this.winnersEdit.getText().toString();

                    // Checks run in order and stop at the first failure. For example, size 10 with
                    // 12 winners fails at "Invalid winners count." Non-numeric text would make
                    // parseInt throw.
                    if (TextUtils.isEmpty(contestNameText)) {
                        Toast.makeText(this, (CharSequence) "Please enter the contest name.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(winningAmountText)) {
                        Toast.makeText(this, (CharSequence) "Please enter the winning amount.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(contestSizeText) || contestSizeText.length() < 1) {
                        Toast.makeText(this, (CharSequence) "Please enter the contest size.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(contestSizeText) < 2) {
                        Toast.makeText(this, (CharSequence) "Min 2 contest size required.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(winnersText) || winnersText.length() < 1) {
                        Toast.makeText(this, (CharSequence) "Please enter the winner count.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(winnersText) > Integer.parseInt(contestSizeText)) {
                        Toast.makeText(this, (CharSequence) "Invalid winners count.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (rows.size() < 1) {
                        Toast.makeText(this, (CharSequence) "Total winner should be equal to winners count.", Toast.LENGTH_SHORT).show();

                    } else if (!((ContestRow) rows.get(rows.size() - 1)).maxRank.equals(winnersText)) {
                        Toast.makeText(this, (CharSequence) "Total winner should be equal to winners count.", Toast.LENGTH_SHORT).show();

                    } else {
                        // Every row must have an amount before the sum is checked.
                        double totalAmount = 0.0;
                        for (int i = 0; i < rows.size(); i++) {
                            if (((ContestRow) rows.get(i)).amount.equals("")) {
                                Toast.makeText(this, (CharSequence) "Please enter the amount for every rank.", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                totalAmount += Double.parseDouble(((ContestRow) rows.get(i)).amount);
                            }
                        }
                        // The row amounts must add up to the winning amount, compared to two decimals.
                        if (AppHelper.roundToTwoDecimals(totalAmount) != AppHelper.roundToTwoDecimals(Double.parseDouble(winningAmountEdit.getText().toString().trim()))) {
                            Toast.makeText(this, (CharSequence) "Total amount must be equal to winning amount", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            winningBreakup = new JSONArray();
                            int i = 0;
                            while (i < rows.size()) {
                                JSONObject rankObject = new JSONObject();
                                int minRank = Integer.parseInt(((ContestRow) rows.get(i)).minRank);
                                int maxRank = Integer.parseInt(((ContestRow) rows.get(i)).maxRank);
                                // Every row field is parsed again here; the amounts were already
                                // checked as non-empty above.
                                double userAmount = Double.valueOf(((ContestRow) rows.get(i)).userAmount).doubleValue();
                                double amount = Double.valueOf(((ContestRow) rows.get(i)).amount).doubleValue();
                                double winningAmount = Double.valueOf(this.winningAmountEdit.getText().toString().trim()).doubleValue();
                                // share of the prize pool for each single rank in this range
                                double userPercent = AppHelper.roundToTwoDecimals(((amount * 100.0d) / winningAmount) / ((maxRank - minRank) + 1));
                                rankObject.put("min", minRank);
                                rankObject.put("max", maxRank);
                                rankObject.put("user_percent", userPercent);
                                rankObject.put("percentage", (amount * 100.0d) / winningAmount);
                                rankObject.put("user_amount", userAmount);
                                rankObject.put("amount", amount);
                                this.winningBreakup.put(rankObject);
                                i++;
                            }
                            // The entry fee is compared with calculatePayable. A fee of 50 against
                            // a payable of 20 opens add cash for the 30 shortfall, and its result
                            // returns as 102.
                            double usableAmount = Double.valueOf(getEntryFees()).doubleValue();
                            double payable = Profile.getInstance().calculatePayable(usableAmount, Double.parseDouble(this.cashBonus), Double.parseDouble(this.referralBonus));
                            if (usableAmount > payable) {
                                Intent intent = new Intent(CreateContestActivity.this, AddCashActivity.class);
                                intent.putExtra("amount", usableAmount - payable);
                                intent.putExtra("from", "CreateContestActivity");
                                startActivityForResult(intent, 102);
                                return;
                            }
                            // The balance covers the fee, so team selection opens directly, with
                            // the same league id as the add-cash path.
                            Intent intent2 = new Intent(CreateContestActivity.this, TeamSelectionActivity.class);
                            intent2.putExtra("league_id", "0");
                            startActivityForResult(intent2, 103);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppHelper.showCompleteProfileDialog(this);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The breakup list is given a vertical linear layout manager below, and nested scrolling
        // is turned off for it.
        setContentView(R.layout.activity_create_contest);
        teamId = getIntent().getStringExtra("team_id");
        multipleTeamsSwitch = findViewById(R.id.switch_join_multiple_teams);
        contestNameEdit = findViewById(R.id.contest_ed_name);
        contestSizeEdit = findViewById(R.id.contest_ed_size);
        // Each numeric field gets a RangeInputFilter built with its own limit string.
        contestSizeEdit.setFilters(new InputFilter[]{new RangeInputFilter("999")});
        winningAmountEdit = findViewById(R.id.contest_ed_winning_amount);
        winningAmountEdit.setFilters(new InputFilter[]{new RangeInputFilter("10000")});
        winnersEdit = findViewById(R.id.contest_ed_winners);
        winnersEdit.setFilters(new InputFilter[]{new RangeInputFilter("100")});
        entryFeesText = findViewById(R.id.contest_tv_entry_fees_amount);
        LinearLayout linearLayout = findViewById(R.id.linear_layout_contest);
        RecyclerView gridView = findViewById(R.id.main_grid_gv_items);
        breakupRecyclerView = gridView;
        ViewCompat.setNestedScrollingEnabled(gridView, false);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(this);
        LayoutManager.setOrientation(RecyclerView.VERTICAL);
        breakupRecyclerView.setLayoutManager(LayoutManager);
        listHeaderLayout = findViewById(R.id.contest_list_header);
        createButton = findViewById(R.id.contest_btn_create_contest);
        createButton.setOnClickListener(this);
        // Each watcher is tagged 0, 1 or 2 to tell the winning amount, contest size and winner
        // fields apart.
        winningAmountEdit.addTextChangedListener(new ContestFormWatcher(this, 0));
        contestSizeEdit.addTextChangedListener(new ContestFormWatcher(this, 1));
        winnersEdit.addTextChangedListener(new ContestFormWatcher(this, 2));
        addRowButton = findViewById(R.id.contest_btn_add_new_row);
        addRowButton.setOnClickListener(this);
    }

    /**
     * Mode 0 handles fee replies and every other mode handles the create reply. A missing key
     * throws and is caught at the end, so any UI updates after that point are skipped.
     */
    @Override
    public final void onResponse(JSONObject response, int mode) {
        try {
            if (mode == 0) {
                String status = response.getString("status");
                if (status.equalsIgnoreCase("200")) {
                    // The create button is enabled only while the latest fee reply succeeded, and
                    // disabled with its message otherwise.
                    if (!createButton.isEnabled()) {
                        createButton.setEnabled(true);
                    }
                    String entryFees = response.getString("entry_fees");
                    // Stored with a rupee prefix, which getEntryFees strips before parsing.
                    entryFeesText.setText("₹" + entryFees);
                    referralBonus = response.getString("usable_referral_bonus");
                    cashBonus = response.getString("usable_cash_bonus");

                } else {
                    if (createButton.isEnabled()) {
                        createButton.setEnabled(false);
                    }
                    String message = response.getString("msg");
                    Toast.makeText(getApplicationContext(), message + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                String status = response.getString("status");
                String message = response.getString("msg");
                Toast.makeText(getApplicationContext(), message + "", Toast.LENGTH_SHORT).show();
                if (status.equalsIgnoreCase("200")) {
                    // After a successful create, opens the contest view for the match in
                    // MainActivity.lastSearchText and finishes, so going back does not return to
                    // the filled form.
                    Intent intent = new Intent(CreateContestActivity.this, ContestViewActivity.class);
                    intent.putExtra("from", "NewLeagueActivity");
                    intent.putExtra("match_id", MainActivity.lastSearchText);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.toString();
        }

    }
}
