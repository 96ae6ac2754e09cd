/*
 * Retries after a network error. When the system reports an active, available network, it starts a
 * new instance of the class of the fragment's stored activity and finishes the current activity;
 * otherwise the tap does nothing.
 */
package app.league;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final NetworkErrorFragment fragment;

    public NetworkRetryClickListener(NetworkErrorFragment paramNetworkErrorFragment) {
        this.fragment = paramNetworkErrorFragment;
    }

    public void onClick(View paramView) {
        NetworkErrorFragment localNetworkErrorFragment = this.fragment;
        NetworkInfo localNetworkInfo = ((ConnectivityManager) localNetworkErrorFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so the null test must
        // come before isAvailable.
        if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable())) {
            Intent localIntent2 = new Intent(localNetworkErrorFragment.getActivity(), this.fragment.activity.getClass());
            localIntent2.addFlags(335544320);
            localNetworkErrorFragment.startActivity(localIntent2);
            localNetworkErrorFragment.getActivity().finish();
        }
    }
}
