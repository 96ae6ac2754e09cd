/*
 * Adapts the platform InputContentInfo to InputContentSource by passing each call to the wrapped
 * object; unwrap returns that object itself.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo contentInfo;

    /**
     * The argument is cast, so anything but an InputContentInfo throws ClassCastException, and a
     * null makes later calls throw NullPointerException.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.contentInfo = (InputContentInfo) inputContentInfo;
    }

    /**
     * Builds a new platform object; linkUri may be null.
     */
    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, linkUri);
    }

    @Override // input.InputContentSource
    public final Object unwrap() {
        return this.contentInfo;
    }

    @Override // input.InputContentSource
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override // input.InputContentSource
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    /**
     * Asks the platform for temporary read access to the content URI.
     */
    @Override // input.InputContentSource
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override // input.InputContentSource
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }
}
