/*
 * Pairs a Glide RequestManager with a mutable map that starts empty.
 */
package app.ui2;

import java.util.HashMap;

public final class RequestHolder {

  public final com.bumptech.glide.RequestManager requestManager;

  public final HashMap cache = new HashMap();

  public RequestHolder(com.bumptech.glide.RequestManager requestManager) {
    this.requestManager = requestManager;
  }
}
