/*
 * Spinner adapter whose rows are inflated fresh on every getView call and filled by the ItemBinder
 * held by the host, which must be a SliderFragment. host, items, layoutId and extraValue are
 * public fields that must be set after construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.league.SliderFragment;

import java.util.List;

public final class SpinnerAdapter extends ArrayAdapter {
    public SpinnerHost host;
    public List items;
    public int layoutId;
    public int extraValue;

    public SpinnerAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        getItem(position);
        View rowView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        ((SliderFragment) host).adapter.bindItem(rowView, items, position, extraValue);
        return rowView;
    }
}
