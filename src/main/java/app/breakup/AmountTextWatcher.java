/*
 * Recomputes a prize row's total when its per-rank value is typed. It then rebuilds the whole row
 * list from the on-screen views and hands it to CreateContestActivity.updateRows. The adapter
 * attaches this watcher to the percentage field at bind time. KeyEditListener arms it through the
 * adapter's shared amountEdited flag, and the watcher clears that flag after pushing the rows.
 */
package app.breakup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.vijayibhawa.R;

import java.util.ArrayList;

public final class AmountTextWatcher implements TextWatcher {
  public final BreakupAdapter adapter;
  public final int position;
  public final BreakupViewHolder holder;

  public AmountTextWatcher(BreakupAdapter adapter, int position, BreakupViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  public void afterTextChanged(Editable editable) {
    // Only text changes that follow a key press are handled; the setText calls made during binding
    // run with the flag false and are ignored.
    if (adapter.amountEdited) {
      ArrayList<ContestRow> newList = new ArrayList<>();
      if (editable.toString().trim().length() > 0) {
        // The row's spinners are read through the RecyclerView, so the row at this bound position
        // must currently have a laid-out view holder.
        View itemView = adapter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        String minText = ((Spinner) itemView.findViewById(R.id.min)).getSelectedItem().toString();
        itemView = adapter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        String maxText = ((Spinner) itemView.findViewById(R.id.max)).getSelectedItem().toString();
        // The total is the number of ranks in the range times the entered value: min 1, max 3 and
        // entry 50 give (3 - 1 + 1) * 50 = 150.0, shown as "150.0".
        double amount = (Double.parseDouble(maxText) - Double.parseDouble(minText) + 1.0d) * Double.parseDouble(editable.toString());
        holder.amountField.setText("" + amount);
      } else {
        holder.amountField.setText("");
      }

      // Every row, not only this one, is rebuilt from what its views show; each row's options are
      // taken from the stored item.
      int index = 0;
      while (true) {
        int itemCount = adapter.items.size();
        if (index >= itemCount) break;

        View itemView2 = adapter.recyclerView.findViewHolderForAdapterPosition(index).itemView;
        String amountText = ((EditText) itemView2.findViewById(R.id.amount)).getText().toString();
        itemView2 = adapter.recyclerView.findViewHolderForAdapterPosition(index).itemView;
        EditText editText = (EditText) itemView2.findViewById(R.id.percentage);
        String rowMin = ((Spinner) adapter.recyclerView.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.min)).getSelectedItem().toString();
        String rowMax = ((Spinner) adapter.recyclerView.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.max)).getSelectedItem().toString();
        String percentageText = editText.getText().toString();
        ArrayList<String> arrayList = ((ContestRow) adapter.items.get(index)).options;
        editText.isFocused();
        newList.add(new ContestRow(rowMin, rowMax, percentageText, amountText, arrayList));
        index++;
      }

      // adapter.callback must be the CreateContestActivity instance for this cast to succeed.
      CreateContestActivity activity = (CreateContestActivity) adapter.callback;
      activity.updateRows(newList);
      // The watcher is disarmed until the next key press, so later programmatic changes do not
      // push the rows again.
      adapter.amountEdited = false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
