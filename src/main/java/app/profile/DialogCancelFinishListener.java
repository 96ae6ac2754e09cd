package app.profile;

import android.view.View;

/**
 * Dismisses the success dialog first, then calls finish() on getActivity()'s result.
 */
public final class DialogCancelFinishListener implements View.OnClickListener {
    public final PanVerifyFragment dialog;
    public DialogCancelFinishListener(PanVerifyFragment Dialog) {
        dialog = Dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.successDialog.dismiss();
        dialog.getActivity().finish();
    }
}
