package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.EditProfile;

public final class EditProfileListener implements android.view.View.OnClickListener {
    public final ProfileFragment fragment;

    public EditProfileListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ProfileFragment it = this.fragment;
        // Passes EDIT_PROFILE_REQUEST_CODE with the intent, and unlike the other profile listeners
        // sets no launch flags.
        it.startActivityForResult(new Intent(it.getActivity(), EditProfile.class), it.EDIT_PROFILE_REQUEST_CODE);
    }
}
