package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import com.google.firebase.messaging.b0_2;

import content.ContentInfoHolder;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final b0_2 callback;

    public ContentCommitConnection(InputConnection inputConnection, b0_2 callback) {
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentInfoHolder holder;
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            holder = null;
        } else {
            holder = new ContentInfoHolder(new InputContentInfoWrapper(inputContentInfo), 10);
        }
        if (this.callback.c(holder, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
