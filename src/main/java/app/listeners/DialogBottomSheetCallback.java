/*
 * Closes a bottom sheet dialog once its sheet is hidden, and forces the sheet back to expanded
 * when a drag starts. The show listener passes in the behavior this callback is registered on, so
 * setState acts on the same sheet that reported the change.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Only selects a switch branch, and all three branches run the same two checks.
     */
    public final int variant;
    public final DialogInterface dialog;
    public final BottomSheetBehavior behavior;

    public DialogBottomSheetCallback(DialogInterface dialog, BottomSheetBehavior behavior, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // every variant dismisses when hidden and expands while dragged
        switch (variant) {
            case 0:
                if (newState == BottomSheetBehavior.STATE_HIDDEN) this.dialog.dismiss();
                // Setting the expanded state as soon as dragging begins snaps the sheet back up
                // instead of letting the drag move it lower.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 1:
                if (newState == BottomSheetBehavior.STATE_HIDDEN) this.dialog.dismiss();
                if (newState == BottomSheetBehavior.STATE_DRAGGING) this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                if (newState == BottomSheetBehavior.STATE_HIDDEN) this.dialog.dismiss();
                if (newState == BottomSheetBehavior.STATE_DRAGGING) this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }

    /**
     * Slide offsets are ignored; only state changes drive dismissal and expansion.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
