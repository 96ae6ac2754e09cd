/*
 * Arms the adapter's amountEdited flag on any key event in a row's percentage field. It does not
 * consume the event, so AmountTextWatcher handles the text change that follows.
 */
package app.breakup;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEditListener implements View.OnKeyListener {

  public final BreakupAdapter adapter;

  public KeyEditListener(BreakupAdapter adapter) {
    this.adapter = adapter;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    adapter.amountEdited = true;
    return false;
  }
}
