package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

/**
 * Filter chip of the view-more contest list: each click flips the filter's selected flag and
 * shows it as a green or window-background label.
 */
public final class ToggleColorListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;
    public final Filter filter;
    public final TextView textView;

    public ToggleColorListener(ViewMoreLeagueActivity activity, Filter filter, TextView textView) {
        this.activity = activity;
        this.filter = filter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        filter.selected = !filter.selected;
        int color = filter.selected
                ? activity.getResources().getColor(R.color.green)
                : activity.getResources().getColor(R.color.window_background);
        textView.setBackgroundColor(color);
    }
}
