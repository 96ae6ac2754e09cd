/*
 * Removes the clicked breakup row from the activity's row list, stores the max rank of the row
 * above as lastRank, and notifies the adapter. It then shows the add-row button unless that rank
 * already equals the winner count typed in winnersEdit.
 */
package app.breakup;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.vijayibhawa.R;

public final class DeleteClickListener implements View.OnClickListener {
  public final BreakupViewHolder holder;

  public DeleteClickListener(BreakupViewHolder holder) {
    this.holder = holder;
  }

  public void onClick(View view) {
    int adapterPosition = holder.getAdapterPosition();

    // Row 0 never shows a delete icon, so removing row 1 does not pass the icon upward.
    if (adapterPosition != 1) {
      View itemView = holder.adapter.recyclerView.findViewHolderForAdapterPosition(holder.getAdapterPosition() - 1).itemView;
      ((ImageView) itemView.findViewById(R.id.delete)).setVisibility(View.VISIBLE);
    }

    // The row above is read before removal, while it still sits one position up.
    View itemView2 = holder.adapter.recyclerView
        .findViewHolderForAdapterPosition(holder.getAdapterPosition() - 1)
        .itemView;
    String previousMax = ((Spinner) itemView2.findViewById(R.id.max))
        .getSelectedItem()
        .toString();
    ResponseListener host = holder.adapter.listener;
    int removedPosition = holder.getAdapterPosition();

    CreateContestActivity activity = (CreateContestActivity) host;
    activity.rows.remove(removedPosition);
    activity.lastRank = previousMax;
    activity.adapter.notifyItemRemoved(removedPosition);
    // The range change refreshes the rows from the removed position onward, because their
    // listeners hold bind-time positions.
    activity.adapter.notifyItemRangeChanged(removedPosition, activity.rows.size());
    activity.adapter.items = activity.rows;

    // Example: winners "10" and a previous max of "10" mean every rank is covered, so the add
    // button is hidden.
    if (previousMax.equals(activity.winnersEdit.getText().toString().trim())) {
      activity.addRowButton.setVisibility(View.GONE);
    } else {
      activity.addRowButton.setVisibility(View.VISIBLE);
    }
  }
}
