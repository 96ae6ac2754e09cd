/*
 * Toggles a Filter's selected flag on each click and repaints the given TextView to match, green
 * when selected and the window background colour otherwise.
 */
package app.league;

import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.models.Filter;
import com.vijayibhawa.R;

public final class FilterToggleListener implements View.OnClickListener {
        public final TransactionHistoryFragment fragment;
        public final Filter filter;
        public final TextView view;

        public FilterToggleListener(final TransactionHistoryFragment fragment, final Filter filter, final TextView view) {
            this.fragment = fragment;
            this.filter = filter;
            this.view = view;
        }

        @Override
        public void onClick(final View v) {
            // The flag is flipped before the colour is chosen, so the colour always shows the
            // state after the click.
            filter.selected = !filter.selected;
            final int color;
            if (filter.selected) {
                color = fragment.getResources().getColor(R.color.green);
            } else {
                color = fragment.getResources().getColor(R.color.window_background);
            }
            view.setBackgroundColor(color);
        }
    }
