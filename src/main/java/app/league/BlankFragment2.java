/*
 * Shows a fragment built from the fragment_blank2 layout; it keeps no fields, reads its optional
 * arguments in onCreate and inflates its view in onCreateView.
 */
package app.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vijayibhawa.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment2 extends Fragment {

    public BlankFragment2() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attachment to the fragment host, which adds the returned view to
        // the container itself, so the view is not added twice.
        return inflater.inflate(R.layout.fragment_blank2, container, false);
    }
}
