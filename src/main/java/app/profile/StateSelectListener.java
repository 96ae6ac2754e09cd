package app.profile;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.models.State;

/**
 * One listener per state row. A tap copies the state's name into both stateInput and imageValue,
 * then calls drawerLayout.closeDrawer(Gravity.RIGHT).
 */
public final class StateSelectListener implements View.OnClickListener {
    public final PanVerifyFragment fragment;
    public final State state;
    public StateSelectListener(PanVerifyFragment Fragment,State State) {
        fragment = Fragment;
        state = State;
    }

    @Override
    public void onClick(View view) {
        TextView stateInput = fragment.stateInput;
        stateInput.setText(state.name);
        fragment.imageValue = state.name;
        fragment.drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
