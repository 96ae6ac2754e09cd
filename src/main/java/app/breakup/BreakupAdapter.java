/*
 * Binds prize-breakup rows (ContestRow items) to RecyclerView rows and wires each row's listeners.
 * Two adapter-wide flags decide whether a change counts as the user's. A touch on the max spinner
 * sets spinnerActive, and a key in the percentage field sets amountEdited.
 * SpinnerSelectionListener and AmountTextWatcher act only while their own flag is set, and every
 * bind clears both flags first. The host must assign the recyclerView field before binding,
 * because rows look up neighbouring rows through it.
 */
package app.breakup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.vijayibhawa.R;

import java.util.ArrayList;

public final class BreakupAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

  /**
   * Raw list of ContestRow; getItemCount treats null as empty.
   */
  public ArrayList items;
  public Context context;
  public ResponseListener listener;
  public boolean amountEdited;
  public ContestUtils callback;
  public boolean spinnerActive;
  public androidx.recyclerview.widget.RecyclerView recyclerView;

  @Override
  public final int getItemCount() {
    ArrayList arrayList = this.items;
    if (arrayList != null) {
      return arrayList.size();
    } else {
      return 0;
    }
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
    BreakupViewHolder holder = (BreakupViewHolder) viewHolder;

    // Only the last row, and never the first, shows a delete button; the row above it hides its
    // own.
    if (position <= 0 || position != this.items.size() - 1) {
      holder.deleteButton.setVisibility(View.INVISIBLE);
    } else {
      ((ImageView) recyclerView.findViewHolderForAdapterPosition(position - 1).itemView.findViewById(R.id.delete)).setVisibility(View.INVISIBLE);
      holder.deleteButton.setVisibility(View.VISIBLE);
    }

    // Both flags are cleared before the setSelection and setText calls below, so those
    // programmatic changes are not taken as user edits.
    spinnerActive = false;
    amountEdited = false;

    ArrayList<String> winnerOptions = ((ContestRow) this.items.get(position)).options;
    // One adapter feeds both spinners, so min and max offer the same rank list.
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.context,
        android.R.layout.simple_spinner_dropdown_item, winnerOptions);

    holder.minSpinner.setAdapter(arrayAdapter);
    holder.maxSpinner.setAdapter(arrayAdapter);

    String selectedValue = ((ContestRow) this.items.get(position)).maxRank;
    // ArrayAdapter.getPosition gives the index of the stored rank in the options list, or -1 if
    // the rank is absent.
    holder.maxSpinner.setSelection(arrayAdapter.getPosition(selectedValue));

    String minValue = ((ContestRow) this.items.get(position)).minRank;
    int minPos = arrayAdapter.getPosition(minValue);
    holder.minSpinner.setSelection(minPos);

    String amount = ((ContestRow) this.items.get(position)).amount;
    holder.amountField.setText(amount);

    // The watcher from this holder's previous bind is kept under the delete-id tag. It is removed
    // before setText, so a recycled view does not fire a watcher bound to an old position.
    Object previousWatcher = holder.percentageField.getTag(R.id.delete);
    if (previousWatcher instanceof android.text.TextWatcher) {
      holder.percentageField.removeTextChangedListener((android.text.TextWatcher) previousWatcher);
    }
    String percentageValue = ((ContestRow) this.items.get(position)).userAmount;
    holder.percentageField.setText(percentageValue);

    holder.maxSpinner.setOnTouchListener((v, event) -> {
      // A touch marks the next selection as the user's own, as a key press does for the amount.
      spinnerActive = true;
      return false;
    });
    holder.percentageField.setOnKeyListener(new KeyEditListener(this));
    // These listeners capture the bind-time position, so rows must be rebound whenever positions
    // shift.
    holder.maxSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position, holder));
    AmountTextWatcher watcher = new AmountTextWatcher(this, position, holder);
    holder.percentageField.setTag(R.id.delete, watcher);
    holder.percentageField.addTextChangedListener(watcher);
  }

  @Override
  public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.winner_breakup_layout, parent, false);
    return new BreakupViewHolder(this, itemView);
  }
}
