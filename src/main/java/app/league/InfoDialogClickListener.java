/*
 * Each click builds and shows a new dialog using show_info_layout. The dialog has no title, can be
 * cancelled, spans the full width, wraps its height and sits on a transparent background. Its
 * close text gets a DismissDialogListener built on that same dialog.
 */
package app.league;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vijayibhawa.R;

public final class InfoDialogClickListener implements View.OnClickListener {

    public final CreateTeamFragment fragment;

    public InfoDialogClickListener(CreateTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // This sets the host activity's window, not the dialog's, asking for the soft keyboard to
        // be shown and the layout resized around it.
        fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.show_info_layout);

        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        txtClose.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
