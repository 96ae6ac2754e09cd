/*
 * Reacts to edits on the create-contest form, with the mode passed at construction choosing the
 * behaviour. Mode 0 enables or disables the size and winners fields and empties the winners field.
 * Mode 1 asks the server for the entry fee whenever the text is non-blank. Any other mode rebuilds
 * the winner breakup rows from the typed winner count. Every branch works through fields of the
 * shared CreateContestActivity, which also receives the fee reply and acts as the breakup
 * adapter's listener and callback.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.breakup.BreakupAdapter;
import app.breakup.ContestRow;
import app.common.AppHelper;
import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.pelrorex.vijayibhawa.models.Profile;

public final class ContestFormWatcher implements TextWatcher {
    public final int mode;
    public final CreateContestActivity activity;

    public ContestFormWatcher(CreateContestActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = mode;
        CreateContestActivity createContestActivity = this.activity;
        switch (i) {
            case 0:
                // Blank or whitespace-only text disables both dependent fields.
                if (s.toString().trim().length() > 0) {
                    createContestActivity.contestSizeEdit.setEnabled(true);
                    createContestActivity.winnersEdit.setEnabled(true);
                } else {
                    createContestActivity.winnersEdit.setEnabled(false);
                    createContestActivity.contestSizeEdit.setEnabled(false);
                }
                // Any change here empties a non-empty winners field, so the winner count has to be
                // entered anew.
                if (createContestActivity.winnersEdit.getText().toString().length() > 0) {
                    createContestActivity.winnersEdit.setText("");
                }
                break;
            case 1:
                if (s.toString().trim().length() > 0) {
                    createContestActivity.winningAmountEdit.getText().toString();
                    createContestActivity.contestSizeEdit.getText().toString();
                    Profile.getInstance().getClass();
                    // Only this field's text is checked for blankness; contest size and winning
                    // amount are sent trimmed as they stand, and the user id comes from the stored
                    // "user_id" preference.
                    String str = "user_id=" + AppHelper.getStringPref("user_id") + "&contest_size=" + createContestActivity.contestSizeEdit.getText().toString().trim() + "&winning_amount=" + createContestActivity.winningAmountEdit.getText().toString().trim();
                    // The activity is both context and reply handler, so the fee reply is handled
                    // by the activity.
                    ApiHelper apiHelper = new ApiHelper(createContestActivity, "get_pvt_contest_entry_fees.php", 0, str, true, createContestActivity);
                    apiHelper.execute();
                    break;
                }

                break;
            default:
                // Every edit rebuilds the breakup from scratch, resetting rank 1 and emptying both
                // row lists, even when the new count is blank.
                createContestActivity.lastRank = "1";
                createContestActivity.rows.clear();
                createContestActivity.pendingRows.clear();
                // The add-row button shows only for a count above 1; for "1" the single initial
                // row is the whole breakup.
                if (s.toString().trim().length() > 0 && Integer.parseInt(s.toString().trim()) > 1) {
                    createContestActivity.addRowButton.setVisibility(View.VISIBLE);
                } else {
                    createContestActivity.addRowButton.setVisibility(View.GONE);
                }
                if (s.toString().trim().length() > 0 && Integer.parseInt(s.toString().trim()) > 0) {
                    // Fills pendingRows with the ranks as strings, so "3" gives "1", "2", "3"; one
                    // ContestRow built with "1", "1", two empty strings and that list is then
                    // added.
                    for (int index = 0; index < Integer.parseInt(s.toString()); index++) {
                        int rank = index + 1;
                        createContestActivity.pendingRows.add("" + rank);
                    }
                    createContestActivity.rows.add(new ContestRow("1", "1", "", "", createContestActivity.pendingRows));
                    BreakupAdapter adapter = createContestActivity.adapter;
                    // On the first non-zero count the adapter is created and wired to the activity
                    // and the recycler view; later counts hand it the rows list and refresh it.
                    if (adapter == null) {
                        BreakupAdapter newAdapter = new BreakupAdapter();
                        newAdapter.items = createContestActivity.rows;
                        newAdapter.context = createContestActivity;
                        newAdapter.recyclerView = createContestActivity.breakupRecyclerView;
                        newAdapter.listener = createContestActivity;
                        newAdapter.callback = createContestActivity;
                        createContestActivity.adapter = newAdapter;
                        createContestActivity.breakupRecyclerView.setAdapter(newAdapter);
                    } else {
                        adapter.items = createContestActivity.rows;
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A blank or zero count updates any adapter from an earlier edit; it receives
                    // the now-empty rows.
                    if (createContestActivity.adapter != null) {
                        createContestActivity.adapter.items = createContestActivity.rows;
                        createContestActivity.adapter.notifyDataSetChanged();
                    }

                }
                // The header hides whenever either list is empty, as happens after a blank or zero
                // count.
                if (createContestActivity.rows.size() < 1 || createContestActivity.pendingRows.size() < 1) {
                    createContestActivity.listHeaderLayout.setVisibility(View.GONE);
                } else {
                    createContestActivity.listHeaderLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
