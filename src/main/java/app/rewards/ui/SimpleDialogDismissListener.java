package app.rewards.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Calls dismiss on the bottom sheet dialog it was built with.
 */
public final class SimpleDialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SimpleDialogDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
