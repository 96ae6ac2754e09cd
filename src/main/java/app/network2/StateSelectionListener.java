/*
 * Spinner selection handler that copies the chosen state's id and name from ApiConfig.states into
 * slot 0 of caller-supplied one-element arrays, which act as mutable holders the caller keeps. The
 * spinner's items must be in the same order as ApiConfig.states, because the position indexes that
 * list directly.
 */
package app.network2;

import android.view.View;
import android.widget.AdapterView;

import com.pelrorex.vijayibhawa.models.State;

import java.util.ArrayList;

public final class StateSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int[] stateIds;
    public final String[] stateNames;

    public StateSelectionListener(String[] stateNames, int[] stateIds) {
        this.stateIds = stateIds;
        this.stateNames = stateNames;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) { }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        ArrayList states = ApiConfig.states;
        int stateIds = ((State)states.get(position)).id;
        this.stateIds[0] = stateIds;
        String stateNames = ((State)states.get(position)).name;
        this.stateNames[0] = stateNames;
    }
}
