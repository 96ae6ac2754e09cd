/*
 * Moves and fades a swipe target on each animation frame, interpolating linearly from stored start
 * values by stored deltas. It goes through the target's setTranslationX, so a subclass that moves
 * a window instead of a view is honoured.
 */
package app.ui2;

import android.animation.ValueAnimator;

public final class SwipeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

  public final SwipeDismissTouchListener target;
  public final float startX;
  public final float deltaX;
  public final float startAlpha;
  public final float deltaAlpha;

  public SwipeAnimatorUpdater(
      SwipeDismissTouchListener target,
      float startX,
      float deltaX,
      float startAlpha,
      float deltaAlpha) {
    this.target = target;
    this.startX = startX;
    this.deltaX = deltaX;
    this.startAlpha = startAlpha;
    this.deltaAlpha = deltaAlpha;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Example: startX 0 and deltaX 300 at fraction 0.5 give 150.
    float currentX = startX + deltaX * valueAnimator.getAnimatedFraction();
    float currentAlpha = startAlpha + deltaAlpha * valueAnimator.getAnimatedFraction();
    target.setTranslationX(currentX);
    target.view.setAlpha(currentAlpha);
  }
}
