/*
 * On click, asks AppHelper for media and storage permissions and opens the fragment's image source
 * dialog only when both calls return true.
 */
package wallet;

import android.view.View;

import app.common.AppHelper;

public final class ConditionalStartListener implements android.view.View.OnClickListener {
    public final ProfileFragment fragment;

    public ConditionalStartListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        // Both requests run on every click, even when the first returns false, because each result
        // is stored before the two are combined.
        boolean isMediaPermissionAllowed = AppHelper.requestMediaPermission(fragment.getActivity());
        boolean isStoragePermissionAllowed = AppHelper.requestStoragePermissions(fragment.getActivity());
        if (isMediaPermissionAllowed && isStoragePermissionAllowed) {
            fragment.showImageSourceDialog();
        }
    }
}
