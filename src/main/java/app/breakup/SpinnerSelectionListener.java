/*
 * Handles a user's pick on a row's max spinner. It recomputes that row's total and shows the row's
 * delete icon. It then rebuilds the row list up to and including this row from the visible views
 * and passes it to CreateContestActivity.updateRows. It acts only after a touch has set the
 * adapter's spinnerActive flag, and the flag stays set until the next bind clears it.
 */
package app.breakup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.vijayibhawa.R;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  public final BreakupAdapter adapter;
  public final int position;
  public final BreakupViewHolder holder;

  public SpinnerSelectionListener(BreakupAdapter adapter, int position, BreakupViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    // Selections made by setSelection during binding arrive with the flag cleared and are skipped.
    if (!adapter.spinnerActive) return;

    ArrayList<ContestRow> arrayList = new ArrayList<>();
    View itemView = adapter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    String percentageText = ((EditText) itemView.findViewById(R.id.percentage)).getText().toString();

    if (percentageText.length() > 0) {
      itemView = adapter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
      String minText = ((Spinner) itemView.findViewById(R.id.min)).getSelectedItem().toString();
      String maxText = holder.maxSpinner.getSelectedItem().toString();
      // Example: min 4, max 6 and entry 20 give (6 - 4 + 1) * 20 = 60.0.
      double amount = (Double.parseDouble(maxText) - Double.parseDouble(minText) + 1.0d) * Double.parseDouble(percentageText);
      holder.amountField.setText("" + amount);
    } else {
      // An empty per-rank entry clears the total instead of being parsed.
      holder.amountField.setText("");
    }

    // Row 0 keeps its delete icon hidden.
    if (position > 0) {
      View currentItem = adapter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
      ((ImageView) currentItem.findViewById(R.id.delete)).setVisibility(View.VISIBLE);
    }

    int i = 0;
    // Rows after this one are left out, so changing a max rank drops every later row; a change at
    // position 1 of four rows yields a two-row list.
    while (i < position + 1) {
      View itemView2 = adapter.recyclerView.findViewHolderForAdapterPosition(i).itemView;
      String amountStr = ((EditText) itemView2.findViewById(R.id.amount)).getText().toString();
      int currentPosition = i;

      itemView2 = adapter.recyclerView.findViewHolderForAdapterPosition(i).itemView;
      EditText percentageField = (EditText) itemView2.findViewById(R.id.percentage);
      String minValue = ((Spinner) adapter.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.min)).getSelectedItem().toString();
      String maxValue = ((Spinner) adapter.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.max)).getSelectedItem().toString();
      String percentageValue = percentageField.getText().toString();
      ArrayList<String> winnerOptions = ((ContestRow) adapter.items.get(i)).options;
      percentageField.isFocused();
      arrayList.add(new ContestRow(minValue, maxValue, percentageValue, amountStr, winnerOptions));
      i = currentPosition + 1;
    }

    CreateContestActivity activity = (CreateContestActivity) adapter.callback;
    activity.updateRows(arrayList);
  }

  public void onNothingSelected(AdapterView<?> adapterView2) {}
}
