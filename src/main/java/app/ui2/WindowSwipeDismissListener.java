/*
 * Swipe-to-dismiss listener that moves a whole window instead of a view, using the window layout's
 * x as the horizontal position.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.overlay.OverlayController;
import app.util.ReleaseCallback;

public final class WindowSwipeDismissListener extends SwipeDismissTouchListener {
  public final WindowManager.LayoutParams layoutParams;
  public final WindowManager windowManager;
  public final OverlayController host;

  public WindowSwipeDismissListener(
      View view,
      ReleaseCallback callbacks,
      WindowManager.LayoutParams layoutParams,
      WindowManager windowManager,
      OverlayController host) {
    super(view, callbacks);
    this.host = host;
    this.layoutParams = layoutParams;
    this.windowManager = windowManager;
  }

  @Override
  public final float getTranslationX() {
    return layoutParams.x;
  }

  @Override
  public final void setTranslationX(float translationX) {
    // The float is truncated to whole pixels, and the host's container is then laid out again in
    // the window manager with the changed parameters.
    layoutParams.x = (int) translationX;
    ViewGroup container = host.getContainer();
    windowManager.updateViewLayout(container, layoutParams);
  }
}
