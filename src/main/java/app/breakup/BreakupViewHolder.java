/*
 * Caches one breakup row's amount, percentage, delete and min/max spinner views, and configures
 * the row once when it is created.
 */
package app.breakup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.vijayibhawa.R;

public final class BreakupViewHolder extends RecyclerView.ViewHolder {
  public final BreakupAdapter adapter;
  public final EditText amountField;
  public final EditText percentageField;
  public final ImageView deleteButton;
  public final Spinner minSpinner;
  public final Spinner maxSpinner;

  public BreakupViewHolder(BreakupAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    this.amountField = (EditText) view.findViewById(R.id.amount);
    this.percentageField = (EditText) view.findViewById(R.id.percentage);
    this.deleteButton = (ImageView) view.findViewById(R.id.delete);
    this.minSpinner = (Spinner) view.findViewById(R.id.min);
    this.maxSpinner = (Spinner) view.findViewById(R.id.max);

    // Horizontal padding is zeroed while the top and bottom padding are kept.
    minSpinner.setPadding(0, minSpinner.getPaddingTop(), 0, minSpinner.getPaddingBottom());
    maxSpinner.setPadding(0, maxSpinner.getPaddingTop(), 0, maxSpinner.getPaddingBottom());
    // The min spinner is disabled, so code alone sets a row's lower rank; the user picks only the
    // upper rank.
    minSpinner.setEnabled(false);
    // Delete clicks go to DeleteClickListener, which finds the row from the holder's current
    // adapter position.
    deleteButton.setOnClickListener(new DeleteClickListener(this));
  }
}
