/*
 * Shows the network error layout and wires its try-again button to a NetworkRetryClickListener,
 * which checks connectivity and restarts the activity held in the public activity field.
 */
package app.league;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.vijayibhawa.R;

public final class NetworkErrorFragment extends Fragment {
    /**
     * Must be set before the try-again button is tapped, because the retry listener starts a new
     * activity of this object's class.
     */
    public Activity activity;

    public NetworkErrorFragment() {
    }

    public NetworkErrorFragment(int paramInt) {
    }

    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_network_error, paramViewGroup, false);
        ((Button) localView.findViewById(R.id.network_btn_tryagain)).setOnClickListener(new NetworkRetryClickListener(this));
        return localView;
    }
}
