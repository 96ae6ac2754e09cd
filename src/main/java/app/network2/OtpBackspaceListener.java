/*
 * Handles the delete key in one box of a CustomEntryEdittext code entry: a filled box is cleared,
 * and an empty box hands focus to the box before it. Each box's tag must hold its integer position
 * among the parent's children. The parent's isUpdating flag is held true around each programmatic
 * change, and a delete that arrives while it is true takes the clearing branch.
 */
package app.network2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.pelrorex.vijayibhawa.utility.CustomEntryEdittext;

public final class OtpBackspaceListener implements View.OnKeyListener {
    public final CustomEntryEdittext parentLayout;
    public final EditText currentBox;
    public OtpBackspaceListener(CustomEntryEdittext parentLayout, EditText currentBox) {
        this.parentLayout = parentLayout;
        this.currentBox = currentBox;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A non-numeric tag throws NumberFormatException, and a missing tag throws
            // NullPointerException.
            int localCurrentBoxIndex = Integer.parseInt(currentBox.getTag().toString());
            parentLayout.currentBoxIndex = localCurrentBoxIndex;

            // an empty box moves the focus back to the previous box, a filled box is cleared
            if (this.currentBox.getText().toString().length() == 0 && (parentLayout.isUpdating ^ true)) {
                // Box 0 has no predecessor, so delete on an empty first box does nothing.
                if (parentLayout.currentBoxIndex > 0) {
                    CustomEntryEdittext localParentLayout = this.parentLayout;
                    int previousEditTextIndex = localParentLayout.currentBoxIndex - 1;
                    EditText previousEditText = (EditText) localParentLayout.getChildAt(previousEditTextIndex);
                    parentLayout.isUpdating = true;
                    previousEditText.requestFocus();
                    parentLayout.isUpdating = false;
                }
            } else {
                parentLayout.isUpdating = true;
                this.currentBox.setText("");
                parentLayout.isUpdating = false;
            }
        }
        // Returning false lets the EditText also run its default handling of the key.
        return false;
    }
}
