package app.profile;

import android.view.View;

/**
 * Dismisses the failure dialog, then calls finish() on getActivity()'s result.
 */
public final class DialogDismissFinishListener implements View.OnClickListener {
    public final PanVerifyFragment dialog;
    public DialogDismissFinishListener(PanVerifyFragment Dialog) {
        dialog = Dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.failureDialog.dismiss();
        dialog.getActivity().finish();
    }
}
