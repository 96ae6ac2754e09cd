/*
 * Holds one row view; rowView is set by the creator, not the constructor.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public View rowView;

    public RowViewHolder(View view) {
        super(view);
    }
}
