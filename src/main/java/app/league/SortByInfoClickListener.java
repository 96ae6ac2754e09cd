/*
 * Sorts the create-team player list with MultiComparator key 16 when the info heading is tapped,
 * switching direction on each tap. The direction is kept in the static
 * CreateTeamNewAcitvity.isLoading rather than in the fragment, so it outlives any single fragment
 * instance.
 */
package app.league;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.vijayibhawa.R;

import app.sort.MultiComparator;

import java.util.Collections;

/**
 * Same toggle as the percent heading, but for the info key and using its own static flag,
 * isLoading.
 */
public final class SortByInfoClickListener implements View.OnClickListener {
    public final CreateTeamFragment fragment;
    public SortByInfoClickListener(CreateTeamFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        CreateTeamFragment fragment = this.fragment;
        Log.d(fragment.tag, ":::::Select info ");
        CreateTeamNewAcitvity.emptyText = "info";
        // All four headings are reset to the disabled arrow first, including infoLabel, which then
        // gets its active arrow from the branch below.
        fragment.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        fragment.creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
        int i;
        TextView textView;
        // For example, if isLoading is false, this tap sets it to true, sorts descending and shows
        // expand_less. The next tap sorts ascending and shows expand_more.
        if (CreateTeamNewAcitvity.isLoading) {
            CreateTeamNewAcitvity.isLoading = false;
            Collections.sort(fragment.displayedPlayers, new MultiComparator(16));
            textView = fragment.infoLabel;
            i = R.drawable.ic_baseline_expand_more_24;
        } else {
            CreateTeamNewAcitvity.isLoading = true;
            Collections.sort(fragment.displayedPlayers, Collections.reverseOrder(new MultiComparator(16)));
            textView = fragment.infoLabel;
            i = R.drawable.ic_baseline_expand_less_24;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
        // Collections.sort reorders displayedPlayers in place, so the existing adapter only needs
        // a refresh.
        fragment.adapter.notifyDataSetChanged();
    }
}
