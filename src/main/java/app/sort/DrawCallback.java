/*
 * Runs one of four pre-draw actions picked by kind, casting target to the type that kind expects:
 * 0 calls onChildViewsChanged(0) on a CoordinatorLayout, 1 ends a pending view transition, 2 hands
 * a measured size to waiting callbacks once, and any other value tracks a view's rotation. Every
 * branch returns true, so no frame is cancelled.
 */
package app.sort;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import request.SizeCallback;

import sizing.FailureDeliveryTask;
import sizing.SizeListener;

import tracking.RotationTracker;

import transition.ViewTransitionHolder;

import views.PlayerImageClickListener;
import views.ViewInvalidation;

/** Pre-draw listener whose behaviour is selected by {@link #kind}. */
public final class DrawCallback implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Must match target's runtime type, or the cast in onPreDraw throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DrawCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        int resourceId = 0;
        int kind = this.kind;
        Object target = this.target;
        ViewTransitionHolder holder = null;
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = null;
        switch (kind) {
            case 0:
                coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) target;
                coordinatorLayout.onChildViewsChanged(0);
                return true;
            case 1:
                {
                    holder = (ViewTransitionHolder) target;
                    WeakHashMap weakHashMap = PlayerImageClickListener.viewMap;
                    ViewInvalidation.invalidateOnAnimation(holder);
                    ViewGroup viewGroup = holder.startParent;
                    // Runs only while both startParent and startView are set; nulling them
                    // afterwards means the transition is ended once and later pre-draws skip this.
                    if (viewGroup != null) {
                        View view = holder.startView;
                        if (view != null) {
                            viewGroup.endViewTransition(view);
                            ViewInvalidation.invalidateOnAnimation(holder.startParent);
                            holder.startParent = null;
                            holder.startView = null;
                        }
                    }
                    return true;
                }
            case 2:
                String VIEW_TARGET_TAG = "ViewTarget";
                if (Log.isLoggable(VIEW_TARGET_TAG, 2)) {
                    Log.v(VIEW_TARGET_TAG, "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // Nothing happens if the weakly held task has been collected or has no callbacks
                // waiting.
                FailureDeliveryTask judge = (FailureDeliveryTask) ((WeakReference) target).get();
                if (!(judge == null || judge.callbacks.isEmpty())) {
                    View view = judge.view;
                    int paddingLeft = view.getPaddingLeft();
                    int horizontalPadding = view.getPaddingRight() + paddingLeft;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Missing layout params count as 0; computeDimension gets the current size,
                    // that value and the padding summed along the axis.
                    int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                    int targetWidth = judge.computeDimension(view.getWidth(), layoutWidth, horizontalPadding);
                    int paddingTop = view.getPaddingTop();
                    int verticalPadding = view.getPaddingBottom() + paddingTop;
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    int layoutHeight = layoutParams2 != null ? layoutParams2.height : resourceId;
                    int targetHeight = judge.computeDimension(view.getHeight(), layoutHeight, verticalPadding);
                    // Both sizes must be positive or Integer.MIN_VALUE; a view still 0 wide waits,
                    // and as the listener stays registered the check repeats on the next pre-draw.
                    if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                        // Looping over a copy keeps iteration intact if a callback changes
                        // judge.callbacks.
                        Iterator it = new ArrayList(judge.callbacks).iterator();
                        while (it.hasNext()) {
                            ((SizeCallback) ((SizeListener) it.next())).onSizeReady(targetWidth, targetHeight);
                        }
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        // Removing from a dead observer throws IllegalStateException; resetting
                        // the field and list afterwards stops the callbacks from firing twice.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(judge.preDrawListener);
                        }
                        judge.preDrawListener = null;
                        judge.callbacks.clear();
                    }
                }
                return true;
            default:
                RotationTracker rotationTracker = (RotationTracker) target;
                float rotation = rotationTracker.view.getRotation();
                // With a stored 0f and the view now at 90f, rotation becomes 90f and
                // onRotationChanged runs once, then not again until the view turns further.
                if (rotationTracker.rotation != rotation) {
                    rotationTracker.rotation = rotation;
                    rotationTracker.onRotationChanged();
                }
                return true;
        }
    }

    /**
     * The WeakReference keeps this listener from holding the task reachable; branch 2 unwraps it.
     */
    public DrawCallback(FailureDeliveryTask judge) {
        kind = 2;
        target = new WeakReference(judge);
    }
}
