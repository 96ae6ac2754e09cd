/*
 * Sorts the create-team fragment's shown players by MultiComparator(17) when the credit heading is
 * clicked, switching between that order and its reverse on each click. The direction is kept in
 * the static CreateTeamNewAcitvity.isTeamSaved, so it lasts across listener instances and is
 * shared with anything else that reads that flag. The arrow icons on the other three headings are
 * reset to disabled, so only the credit heading shows a direction.
 */
package app.league;

import android.util.Log;
import android.view.View;

import app.sort.MultiComparator;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.vijayibhawa.R;

import java.util.Collections;

public final class CreditSortClickListener implements View.OnClickListener {

    public final CreateTeamFragment fragment;

    public CreditSortClickListener(CreateTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.tag, ":::::Select credit ");
        // Records credit as the active sort column in a shared static field.
        CreateTeamNewAcitvity.emptyText = "credit";
        fragment.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asc_desc, 0);

        // Example: with the flag false, a click sets it true, sorts in reverse order and shows the
        // expand-less icon; the next click sets it false, sorts in comparator order and shows
        // expand-more.
        if (CreateTeamNewAcitvity.isTeamSaved) {
            CreateTeamNewAcitvity.isTeamSaved = false;
            Collections.sort(fragment.displayedPlayers, new MultiComparator(17));
            fragment.creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_24, 0);
        } else {
            CreateTeamNewAcitvity.isTeamSaved = true;
            fragment.creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_less_24, 0);
            Collections.sort(fragment.displayedPlayers, Collections.reverseOrder(new MultiComparator(17)));
        }
        // Sorting reorders the list but does not refresh the view, so the adapter is told to
        // redraw every row.
        fragment.adapter.notifyDataSetChanged();
    }
}
