/*
 * Computes how far the visible window frame sits from each edge of the full physical display. It
 * combines the decor view's visible frame with the real display size.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import app.overlay.OverlayController;

public final class WindowInsetsHelper {
  public OverlayController host;

  public static Rect computeInsets(Activity activity) {
    Rect rect = new Rect();
    Rect rect2 = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
    Point point = new Point();
    ((WindowManager) activity.getSystemService("window"))
        .getDefaultDisplay()
        .getRealSize(point);
    rect.top = rect2.top;
    rect.left = rect2.left;
    // Right and bottom are gaps to the display edge; a real height of 2340 with a visible bottom
    // of 2214 gives 126.
    rect.right = point.x - rect2.right;
    rect.bottom = point.y - rect2.bottom;
    return rect;
  }
}
