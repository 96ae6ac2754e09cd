/*
 * Attaches a state callback to a bottom sheet dialog each time the dialog is shown. On show it
 * finds the dialog's design_bottom_sheet frame, gets the BottomSheetBehavior for that frame, and
 * registers a DialogBottomSheetCallback built from the dialog, that behavior and a variant number.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vijayibhawa.R;

import app.network2.ResponseListener;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int variant;
    public Object owner;

    public BottomSheetShowListener(ResponseListener log, int variant) {
        this.variant = variant;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int v = this.variant;

        // Variants 0 and 1 are passed to the callback unchanged; any other value, say 7, reaches
        // the callback as 2.
        if (v == 0 || v == 1) {
            // The dialog must be a BottomSheetDialog and contain design_bottom_sheet. Otherwise the cast or
            // BottomSheetBehavior.from throws.
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior b = BottomSheetBehavior.from(bottomSheet);
            // Each call to onShow adds one more callback to the behavior, and none are removed
            // here.
            b.addBottomSheetCallback(new DialogBottomSheetCallback(dialog, b, v));
            return;
        }

        BottomSheetDialog d2 = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet2 = d2.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior b2 = BottomSheetBehavior.from(bottomSheet2);
        b2.addBottomSheetCallback(new DialogBottomSheetCallback(dialog, b2, 2));
    }
}
