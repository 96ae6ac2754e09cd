/*
 * A common view of committed input content: its URI, its description, an optional link URI, a
 * permission request and the underlying platform object.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    ClipDescription getDescription();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();
}
