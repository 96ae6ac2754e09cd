/*
 * Makes a click act like the system back button by handing it to the preview fragment's host
 * activity.
 */
package app.league;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {

    public final PreviewFragment fragment;

    public BackPressClickListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
