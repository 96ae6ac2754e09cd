/*
 * Dialog button handler that asks the system for a storage or media permission chosen by
 * permissionType. context must be an Activity, because it is cast to one. Types 0, 3 and 4 request
 * WRITE_EXTERNAL_STORAGE with code 124, type 1 requests READ_MEDIA_IMAGES with 123, and type 2
 * requests READ_EXTERNAL_STORAGE with 123. Any other value requests READ_MEDIA_IMAGES with 124.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int permissionType;
    public final Context context;

    public PermissionClickListener(Context context, int permissionType) {
        this.permissionType = permissionType;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context ctx = this.context;
        // Which dialog button was pressed is not checked. The request codes 123 and 124 come back
        // to the activity's onRequestPermissionsResult, which must match on them.
        switch(this.permissionType){
            case 0:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
                break;
            case 1:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
                break;
            case 2:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
                break;
            case 3:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
                break;
            case 4:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
                break;
            default:
                ActivityCompat.requestPermissions((Activity)ctx, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 124);
        }
    }
}
