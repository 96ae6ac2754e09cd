/*
 * Sorts the create-team player list with MultiComparator key 13 when the selected-by heading is
 * tapped, switching between ascending and descending on each tap. The direction is held in the
 * static CreateTeamNewAcitvity.alwaysTrue, which this listener flips every time.
 */
package app.league;

import android.util.Log;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.vijayibhawa.R;

import app.sort.MultiComparator;

import java.util.Collections;

public final class SortByPercentClickListener implements View.OnClickListener {
    public final CreateTeamFragment fragment;
    public SortByPercentClickListener(CreateTeamFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        CreateTeamFragment fragment = this.fragment;
        try {
            Log.d(fragment.tag, ":::::Select Percentage ");
            CreateTeamNewAcitvity.emptyText = "selectedByHeading";
            fragment.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
            fragment.infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
            // selectedByHeading is not reset here, because both branches below give it an arrow.
            fragment.creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_disable_24, 0);
            // A true flag gives an ascending sort with expand_more and sets the flag false. A
            // false flag gives a descending sort with expand_less and sets the flag true.
            if (CreateTeamNewAcitvity.alwaysTrue) {
                CreateTeamNewAcitvity.alwaysTrue = false;
                Collections.sort(fragment.displayedPlayers, new MultiComparator(13));
                fragment.selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_more_24, 0);
            } else {
                CreateTeamNewAcitvity.alwaysTrue = true;
                Collections.sort(fragment.displayedPlayers, Collections.reverseOrder(new MultiComparator(13)));
                fragment.selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_expand_less_24, 0);
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
