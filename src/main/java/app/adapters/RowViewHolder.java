package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.l_2;

/**
 * Holds one inflated row; the adapter assigns rowView after construction.
 */
public final class RowViewHolder extends l_2 {
    public View rowView;

    public RowViewHolder(View view) {
        super(view);
    }
}
