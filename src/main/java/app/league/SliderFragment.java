/*
 * Shows a list in a slider panel with an optional search box. onCreateView inflates the layout,
 * keeps the views, publishes the fragment in the static instance field and hooks the search box to
 * the adapter's filter. showSliders then installs a SpinnerAdapter for the given data, position
 * and selection listener. It uses the views from onCreateView, so it must be called after
 * onCreateView has run.
 */
package app.league;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapters.ItemBinder;
import app.adapters.SpinnerAdapter;
import app.adapters.SpinnerHost;

import com.vijayibhawa.R;

import java.util.ArrayList;

public class SliderFragment extends Fragment implements SpinnerHost {
  public ListView sliderList;
  public ItemBinder adapter;
  public SliderSelectionListener listener;
  public EditText searchField;
  public TextView titleView;

  /**
   * Static and reassigned on every onCreateView, so it points at the most recently created
   * fragment.
   */
  public static SliderFragment instance;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(R.layout.layout_slider_fragment, viewGroup, false);
    instance = this;
    this.sliderList = (ListView)view.findViewById(R.id.list_slider);
    this.titleView = (TextView)view.findViewById(R.id.title_slider);
    searchField = (EditText)view.findViewById(R.id.search);
    searchField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The typed text narrows the list shown in the slider.
        if (sliderList.getAdapter() != null) {
          ((ArrayAdapter) sliderList.getAdapter()).getFilter().filter(s);
        }
      }
    });
    return view;
  }

  /**
   * A null dataList keeps the previous adapter and listener but still resets the views. Clearing
   * the text fires afterTextChanged with an empty string, which resets any earlier filter.
   */
  public final void showSliders(ArrayList dataList, int position, SliderSelectionListener clickListener) {
    if (dataList != null) {
      listener = clickListener;
      SpinnerAdapter adapter = new SpinnerAdapter(this.requireActivity(), R.layout.layout_slidder_item, dataList);
      adapter.layoutId = R.layout.layout_slidder_item;
      adapter.extraValue = position;
      adapter.host = this;
      adapter.items = dataList;
      this.sliderList.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }

    searchField.setText("");
    searchField.setVisibility(View.GONE);
    titleView.setVisibility(View.GONE);
    sliderList.setVisibility(View.VISIBLE);
  }
}
