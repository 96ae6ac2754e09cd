/*
 * Runs when the dismiss animation ends. It reports the dismissal, with the swiped view, through
 * the overlay host's click listener if one is set. It then restores the view's alpha, horizontal
 * offset and saved layout height so the view can be shown again.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import app.overlay.OverlayController;

public final class SwipeEndListener extends AnimatorListenerAdapter {
  public final SwipeDismissTouchListener owner;
  public final ViewGroup.LayoutParams params;
  public final int height;

  public SwipeEndListener(SwipeDismissTouchListener owner, ViewGroup.LayoutParams params, int height) {
    this.owner = owner;
    this.params = params;
    this.height = height;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    OverlayController host = (OverlayController) owner.callbacks.host;
    if (host.getClickListener() != null) {
      host.getClickListener().onClick(owner.view);
    }
    owner.view.setAlpha(1.0f);
    owner.view.setTranslationX(0.0f);
    params.height = height;
    owner.view.setLayoutParams(params);
  }
}
