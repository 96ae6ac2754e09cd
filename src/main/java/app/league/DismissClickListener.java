package app.league;

import android.view.View;

import dialogs.AppBottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AppBottomSheetDialog dialog;

    public DismissClickListener(AppBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
