/*
 * Click handler that shows a short "Pending task" toast with the profile fragment's activity as
 * context, and does nothing else.
 */
package wallet;

import android.view.View;
import android.widget.Toast;

public final class PendingTaskToastListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public PendingTaskToastListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Toast toast = Toast.makeText(this.fragment.getActivity(), "Pending task", Toast.LENGTH_SHORT);
        toast.show();
    }
}
