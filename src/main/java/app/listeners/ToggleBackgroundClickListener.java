/*
 * Flips one filter option on or off and recolours its label to match, so the stored flag and the
 * shown colour stay in step.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import android.app.Activity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

/**
 * Toggles the {@link Filter#selected} flag and switches the {@link TextView}'s
 * background between {@code @color/green} (selected) and
 * {@code @color/window_background} (deselected).
 */
public final class ToggleBackgroundClickListener implements View.OnClickListener {

    /**
     * Used only to look up colour resources.
     */
    public final Activity activity;
    public final Filter filter;
    public final TextView textView;

    public ToggleBackgroundClickListener(Activity activity, Filter filter, TextView textView) {
        this.activity = activity;
        this.filter = filter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so the colour reflects the new state; an unselected filter
        // becomes selected and its label turns green.
        filter.selected = !filter.selected;
        int color = filter.selected == true
                ? activity.getResources().getColor(R.color.green)
                : activity.getResources().getColor(R.color.window_background);
        textView.setBackgroundColor(color);
    }
}
