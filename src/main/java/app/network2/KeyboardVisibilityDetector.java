/*
 * Reports soft-keyboard open and close changes to a KeyboardVisibilityListener by watching global
 * layouts of the activity's content view. register keeps at most one detector per listener in a
 * static map and replaces any earlier one. A detector unhooks itself and leaves the map when the
 * content view is detached. onGlobalLayout compares the root height with the visible frame and
 * calls the listener on the first layout and after that only when the open state flips.
 */
package app.network2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Maps each listener to its detector and keeps entries until the view detaches or the same
     * listener registers again.
     */
    public static final HashMap listeners = new HashMap();
    public KeyboardVisibilityListener listener;
    public View contentView;
    public Boolean wasOpened;
    public float density;

    /**
     * Any existing detector for this listener is silenced and removed from its view tree first, so
     * registering twice does not produce duplicate callbacks.
     */
    public static void register(Activity activity, KeyboardVisibilityListener listener) {
        if (listeners.containsKey(listener)) {
            KeyboardVisibilityDetector detector = (KeyboardVisibilityDetector) listeners.get(listener);
            detector.listener = null;
            detector.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(detector);
            listeners.remove(listener);
        }

        final KeyboardVisibilityDetector detector = new KeyboardVisibilityDetector();
        detector.wasOpened = null;
        detector.listener = listener;
        View contentView;
        // The first child of android.R.id.content is the activity's own layout root. If register
        // runs before setContentView, this yields null and the next line throws.
        detector.contentView = contentView = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(detector);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.getViewTreeObserver().removeOnGlobalLayoutListener(detector);
                KeyboardVisibilityListener key = detector.listener;
                // The map entry is removed only if it still points to this detector, so a newer
                // registration for the same listener survives.
                if (key != null && listeners.get(key) == detector) {
                    listeners.remove(key);
                }
                detector.listener = null;
            }
        });
        // The screen density is read once here and converts the hidden height from pixels to dp.
        detector.density = activity.getResources().getDisplayMetrics().density;
        listeners.put(listener, detector);
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View contentView = this.contentView;
        contentView.getWindowVisibleDisplayFrame(rect);
        // the keyboard counts as open when it hides more than 200dp of the screen
        boolean isOpen = (contentView.getRootView().getHeight() - (rect.bottom - rect.top))
                / this.density > (float)200;
        // A null wasOpened marks the first layout, so the initial state is reported even though
        // nothing has changed yet.
        if (this.listener != null && (this.wasOpened == null || isOpen != this.wasOpened)) {
            this.wasOpened = isOpen;
            this.listener.onVisibilityChanged(isOpen);
        }
    }
}
