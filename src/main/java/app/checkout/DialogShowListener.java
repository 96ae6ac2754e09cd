/*
 * Show listener shared by two bottom sheets and selected by type. Type 0, registered by
 * CheckoutBottomSheet, only reads its ID. Any other type, registered by UpiBottomSheetDialog,
 * looks up the shown dialog's Material design_bottom_sheet frame and hands it to
 * BottomSheetBehavior.
 */
package app.checkout;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import material.MaterialIds;
import sheets.SheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int type;

    public DialogShowListener(int type) {
        super();
        this.type = type;
    }

    public final void onShow(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                int i = CheckoutBottomSheet.ID;

                break;
            default:
                int i2 = UpiBottomSheetDialog.ID;

                SheetDialog sheetDialog = (SheetDialog) dialogInterface;
                FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(MaterialIds.design_bottom_sheet);
                BottomSheetBehavior.k(frameLayout).t(3);
        }
    }
}
