/*
 * Toggles a filter's selected flag on each tap and paints its label green when selected or in the
 * window background colour when not.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

public final class FilterToggleListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final Filter filter;
    public final TextView textView;

    public FilterToggleListener(LeagueActivity activity, Filter filter, TextView textView) {
        this.activity = activity;
        this.filter = filter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        boolean selected = !this.filter.selected;
        // The flag lives on the Filter object passed in, so every other holder of that object sees
        // the new state.
        this.filter.selected = selected;

        // Resolve target color
        int targetColor = selected
                ? activity.getResources().getColor(R.color.green)
                : activity.getResources().getColor(R.color.window_background);

        textView.setBackgroundColor(targetColor);
    }
}
