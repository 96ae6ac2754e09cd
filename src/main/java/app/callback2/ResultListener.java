/*
 * Callback that receives a result Bundle together with the request key it was sent under.
 */
package app.callback2;

import android.os.Bundle;

public interface ResultListener {
  void onResult(Bundle result, String requestKey);
}
