/*
 * Image load listener that only logs failures, writing the exception's message and cause to the
 * app log.
 */
package app.ui2;

import app.image.ImageLoadListener;
import app.load.LoadException;
import app.logging.AppLog;

public final class ImageErrorLogger implements ImageLoadListener {

  public final void onLoadFailed(LoadException exception) {
    AppLog.log("Image Downloading  Error : " + exception.getMessage() + ":" + exception.getCause());
  }
}
