/*
 * Lets the user drag a view sideways, fading it as it moves. On release the view either animates
 * fully off to one side or back to rest. A gesture must begin with a down event, because the
 * velocity tracker exists only between down and up or cancel, and move or up events without it are
 * ignored. The drag state is kept across calls and reset on up and cancel. Horizontal position
 * goes through getTranslationX and setTranslationX, so a subclass can move something other than
 * the view.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import app.util.ReleaseCallback;

public class SwipeDismissTouchListener implements View.OnTouchListener {
  public final View view;
  public final long animationDuration;
  public final ReleaseCallback callbacks;
  /**
   * Plus or minus touchSlop, subtracted from the drag so the view does not jump by the slop
   * distance when swiping starts.
   */
  public int swipeOffset;
  public float swipeTranslation;
  public float downX;
  public float downY;
  public final int touchSlop;
  public final int maxFlingVelocity;
  public final int minFlingVelocity;
  public VelocityTracker velocityTracker;
  public boolean swiping;
  public final Object token;
  /**
   * Starts at 1 and is replaced by the view's measured width on any touch while it is below 2.
   */
  public int viewWidth = 1;

  public SwipeDismissTouchListener(View view, ReleaseCallback releaseCallback) {
    ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
    this.touchSlop = viewConfiguration.getScaledTouchSlop();
    // The fling threshold is 16 times the system minimum fling velocity.
    this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity() * 16;
    this.maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    this.animationDuration = (long) view.getContext().getResources()
        .getInteger(android.R.integer.config_shortAnimTime);
    this.view = view;
    this.token = null;
    this.callbacks = releaseCallback;
  }

  /**
   * Animates from the current position and alpha to the targets over the system's short animation
   * time. The optional listener receives the animator's lifecycle events.
   */
  public final void animateTranslation(float targetTranslation, float targetAlpha, androidx.appcompat.widget.d_2 listener) {
    float oldTranslation = getTranslationX();
    float oldAlpha = view.getAlpha();
    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    animator.setDuration(animationDuration);
    animator.addUpdateListener(new SwipeAnimatorUpdater(this, oldTranslation, targetTranslation - oldTranslation, oldAlpha, targetAlpha - oldAlpha));
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.start();
  }

  public float getTranslationX() {
    return view.getTranslationX();
  }

  public void setTranslationX(float translationX) {
    view.setTranslationX(translationX);
  }

  public final boolean onTouch(View v, MotionEvent event) {
    boolean dismiss;
    event.offsetLocation(swipeTranslation, 0.0f);
    if (viewWidth < 2) {
      viewWidth = view.getWidth();
    }
    switch (event.getActionMasked()) {
      // ACTION_DOWN: records the start point and begins velocity tracking; returning false leaves
      // the event to the view.
      case 0:
        downX = event.getRawX();
        downY = event.getRawY();
        this.callbacks.getClass();
        VelocityTracker tracker = VelocityTracker.obtain();
        velocityTracker = tracker;
        tracker.addMovement(event);
        return false;
      case 1:
        if (velocityTracker == null) {
          return false;
        }
        float deltaX = event.getRawX() - downX;
        velocityTracker.addMovement(event);
        // Velocities are in pixels per second.
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        float absXVelocity = Math.abs(xVelocity);
        float absYVelocity = Math.abs(velocityTracker.getYVelocity());
        boolean dismissRight;
        // Dismiss when dragged past half the width, or on a horizontal fling in the drag direction
        if (Math.abs(deltaX) <= viewWidth / 2 || !swiping) {
          if (minFlingVelocity <= absXVelocity && absXVelocity <= maxFlingVelocity && absYVelocity < absXVelocity && absYVelocity < absXVelocity && swiping) {
            boolean movedLeft = deltaX < 0.0f;
            boolean flungLeft = xVelocity < 0.0f;
            // A fling dismisses only in the direction of the drag; dragging left but flinging
            // right keeps the view.
            dismiss = movedLeft == flungLeft;
            dismissRight = velocityTracker.getXVelocity() > 0.0f;
          } else {
            dismissRight = false;
            dismiss = false;
          }
        } else {
          dismissRight = deltaX > 0.0f;
          dismiss = true;
        }
        if (dismiss) {
          animateTranslation((float) (dismissRight ? viewWidth : -viewWidth), 0.0f, new androidx.appcompat.widget.d_2(this, 13));
        } else if (swiping) {
          // The view snaps back only when a swipe was under way, so a plain tap leaves it
          // untouched.
          animateTranslation(0.0f, 1.0f, null);
        }
        VelocityTracker releaseTracker = velocityTracker;
        if (releaseTracker != null) {
          releaseTracker.recycle();
        }
        velocityTracker = null;
        swipeTranslation = 0.0f;
        downX = 0.0f;
        downY = 0.0f;
        swiping = false;
        return false;
      // ACTION_MOVE: a swipe starts once horizontal travel exceeds the slop and vertical travel is
      // under half of it. For example, slop 16, dx 30 and dy 10 qualify, since 10 < 15.
      case 2:
        VelocityTracker moveTracker = velocityTracker;
        if (moveTracker == null) {
          return false;
        }
        moveTracker.addMovement(event);
        float moveDeltaX = event.getRawX() - downX;
        float deltaY = event.getRawY() - downY;
        if (Math.abs(moveDeltaX) > ((float) touchSlop) && Math.abs(deltaY) < Math.abs(moveDeltaX) / 2.0f) {
          swiping = true;
          swipeOffset = moveDeltaX > 0.0f ? touchSlop : -touchSlop;
          view.getParent().requestDisallowInterceptTouchEvent(true);
          MotionEvent cancelEvent = MotionEvent.obtain(event);
          // A cancel event carrying the pointer index is sent to the view, so the view drops its
          // pressed or click state.
          cancelEvent.setAction(event.getActionIndex() << 8 | 3);
          view.onTouchEvent(cancelEvent);
          cancelEvent.recycle();
        }
        if (!swiping) {
          return false;
        }
        swipeTranslation = moveDeltaX;
        // Example: dx 30 with an offset of 16 puts the view at 14.
        setTranslationX(moveDeltaX - (float) swipeOffset);
        // Alpha falls linearly and reaches 0 at half the width: width 400 and dx 100 give 0.5.
        view.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f - ((Math.abs(moveDeltaX) * 2.0f) / ((float) viewWidth)))));
        return true;
      // ACTION_CANCEL always animates back to rest and clears the gesture state.
      case 3:
        VelocityTracker cancelTracker = velocityTracker;
        if (cancelTracker == null) {
          return false;
        }
        animateTranslation(0.0f, 1.0f, null);
        cancelTracker.recycle();
        velocityTracker = null;
        swipeTranslation = 0.0f;
        downX = 0.0f;
        downY = 0.0f;
        swiping = false;
        return false;
    }
    return false;
  }
}
