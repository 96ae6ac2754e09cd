package app.league;

import android.view.View;

/**
 * Calls onBackPressed on what q returns for the preview fragment.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final PreviewFragment activity;

    public BackPressClickListener(PreviewFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().onBackPressed();
    }
}
