package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import wallet.ProfileFragment;

/**
 * Dialog listener for the "Take Photo" / gallery / "Cancel" photo pickers.
 *
 * <p>The {@code mode} selects which host Activity or Fragment receives the
 * {@code startActivityForResult} call; any mode other than 0, 1 or 2 targets
 * {@link ProfileFragment}.</p>
 */
public final class PhotoPickerDialogListener implements DialogInterface.OnClickListener {
    /**
     * Mode 0 (the Aadhaar screen, which is not in the app) takes any Activity, and mode 2 any
     * Fragment (the PAN and bank-details forms). Each other mode fixes the host type that target
     * is cast to, so a target of another type throws ClassCastException on the first matching tap.
     */
    public static final int MODE_AADHAAR   = 0;
    public static final int MODE_PROFILE   = 1;
    public static final int MODE_PAN       = 2;

    public final int mode;
    public final Object target;
    public final CharSequence[] items;

    public PhotoPickerDialogListener(Object target, CharSequence[] items, int mode) {
        this.target = target;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are matched by exact string equality, so items must hold these exact English
        // labels. An unmatched label does nothing.
        switch (mode) {
            case MODE_AADHAAR:
                if (items[which].equals("Take Photo")) {
                    // In modes 0 to 2, camera results come back with request code 301 and gallery
                    // results with 300. The host's result handler must check the same codes.
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ((Activity) target).startActivityForResult(cameraIntent, 301);
                } else if (items[which].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((Activity) target).startActivityForResult(pickPhoto, 300);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                return;

            case MODE_PROFILE:
                if (items[which].equals("Take Photo")) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ((ProfileActivity) target).startActivityForResult(cameraIntent, 301);
                } else if (items[which].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((ProfileActivity) target).startActivityForResult(pickPhoto, 300);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                return;

            case MODE_PAN:
                if (items[which].equals("Take Photo")) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ((Fragment) target).startActivityForResult(cameraIntent, 301, null);
                } else if (items[which].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((Fragment) target).startActivityForResult(pickPhoto, 300, null);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                return;

            // The default branch uses codes 101 for the camera and 100 for the gallery. It matches
            // "From Gallery", not "Choose from Gallery".
            default:
                if (items[which].equals("Take Photo")) {
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ((ProfileFragment) target).startActivityForResult(captureIntent, 101, null);
                } else if (items[which].equals("From Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    ((ProfileFragment) target).startActivityForResult(
                            Intent.createChooser(intent, "Select File"), 100, null);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
