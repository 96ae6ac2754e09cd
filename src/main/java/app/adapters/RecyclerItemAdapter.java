/*
 * A generic RecyclerView adapter that inflates one layout for every row. It hands all binding to
 * an ItemBinder, passing the whole list, the position and a fixed extra integer. setItems swaps
 * the list and triggers a full refresh.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemBinder binder;
    public final int extraValue;
    public List items;
    public final int layoutId;

    public RecyclerItemAdapter(List items, int layoutId, ItemBinder binder, int extraValue) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;
        this.extraValue = extraValue;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder across different positions.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RowViewHolder instances with rowView already
        // assigned.
        this.binder.bindItem(((RowViewHolder) holder).rowView, this.items, position, this.extraValue);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets RecyclerView add the view itself
        // while layout params still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        RowViewHolder holder = new RowViewHolder(view);
        holder.rowView = view;
        return holder;
    }

    public final void setItems(List newItems) {
        try {
            this.items = newItems;
            // Exceptions from the refresh are caught and dropped; items is assigned first, so it
            // already holds the new list even then.
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }
}
