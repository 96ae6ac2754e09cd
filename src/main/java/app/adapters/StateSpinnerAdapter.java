/*
 * One adapter serves three kinds of dropdown, chosen by mode. Mode 0 shows State names with the
 * divider hidden, mode 1 shows a State's name and id, and any other mode shows an Item's icon and
 * name. The first constructor takes the mode from the caller and keeps a LayoutInflater. The
 * second fixes mode 2 and stores the activity in the inflater field. Each getView inflates a new
 * row and ignores the recycled view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.Item;
import com.pelrorex.vijayibhawa.models.State;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

public final class StateSpinnerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Holds a LayoutInflater under the first constructor but the activity under the second; only
     * modes 0 and 1 cast it, so the second constructor's mode 2 never reaches that cast.
     */
    public final Object inflater;
    public final List items;
    public final int mode;

    public StateSpinnerAdapter(Context context, ArrayList items, int selection) {
        this.mode = selection;
        new ArrayList<>();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public StateSpinnerAdapter(MainActivity activity, Context context, ArrayList items) {
        this.mode = 2;
        this.inflater = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (this.mode) {
            case 0: {
                return null;
            }
            case 1: {
                return null;
            }
            default: {
                return this.items.get(position);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        switch (this.mode) {
            case 0: {
                final View v = ((LayoutInflater) inflater).inflate(R.layout.custom_state_spinner, null);
                ((View) v.findViewById(R.id.divider)).setVisibility(View.GONE);
                TextView textView = (TextView) v.findViewById(com.appsflyer.R.id.text);
                textView.setText(((State) items.get(position)).name);
                return v;
            }
            case 1: {
                View v = ((LayoutInflater) inflater).inflate(R.layout.spinner_text_row, null);
                TextView textView = (TextView) v.findViewById(com.appsflyer.R.id.text);
                TextView textView2 = (TextView) v.findViewById(R.id.Id);
                textView.setText(((State) items.get(position)).name);
                // Concatenating with "" turns the id into text, so an id of 7 shows as "7".
                textView2.setText("" + ((State) items.get(position)).id);
                return v;
            }
            default: {
                // This path inflates from context rather than the inflater field, so it works
                // under either constructor; its items must be Item objects, not State.
                View v = LayoutInflater.from(this.context).inflate(R.layout.list_view_item_type_layout, null);

                ImageView imageView = (ImageView) v.findViewById(com.appsflyer.R.id.icon);
                TextView textView = (TextView) v.findViewById(com.appsflyer.R.id.text);
                imageView.setImageResource(((Item) items.get(position)).iconResId);
                textView.setText(((Item) items.get(position)).name);
                return v;
            }
        }

    }
}
