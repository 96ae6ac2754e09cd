package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.OnGoingEvent;
import com.pelrorex.vijayibhawa.models.TradingCategories;

/**
 * Tap on a category chip of an ongoing event: the chip becomes the highlighted one and the
 * questions of that category are loaded.
 */
public final class OnGoingEventClickListener implements View.OnClickListener {
    public final OnGoingEvent activity;
    public final int position;
    public final TradingCategories category;

    public OnGoingEventClickListener(OnGoingEvent activity, int position, TradingCategories category) {
        this.activity = activity;
        this.position = position;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        OnGoingEvent act = this.activity;
        act.selectedCategory = this.position;
        act.eventAdapter.notifyDataSetChanged();
        act.fetchTrendDetails(this.category.name);
    }
}
