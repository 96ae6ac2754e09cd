/*
 * After each global layout pass, sets one view's bottom padding to another view's measured height.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View paddedView;
    public final View measuredView;

    public PaddingLayoutListener(View paddedView, View measuredView) {
        this.paddedView = paddedView;
        this.measuredView = measuredView;
    }

    @Override
    public final void onGlobalLayout() {
        int h = this.measuredView.getMeasuredHeight();
        // Left, top and right padding are reset to 0 on every call. For example, a measured height
        // of 120 gives padding (0, 0, 0, 120).
        paddedView.setPadding(0, 0, 0, h);
    }
}
