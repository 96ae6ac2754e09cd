/*
 * Wraps an InputConnection so that content committed by an input method goes first to a listener.
 * The content reaches the wrapped connection only when the listener declines it.
 */
package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    public ContentCommitConnection(InputConnection inputConnection, InputConnectionCompat.OnCommitContentListener callback) {
        // With false the target is fixed, so setTarget may not replace it later.
        super(inputConnection, false);
        this.callback = callback;
    }

    /**
     * The listener gets null below API 25 or for null info, since InputContentInfo exists only
     * from API 25. When the listener returns true, the wrapped connection never sees the content.
     */
    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat holder;
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            holder = null;
        } else {
            holder = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (this.callback.onCommitContent(holder, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
