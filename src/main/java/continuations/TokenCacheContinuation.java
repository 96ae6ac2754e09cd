package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import app.params.ProfileUploadTask;

/**
 * Keeps the reCAPTCHA token task of one site key in the owner's token cache (its boundary map), so
 * later requests for that key reuse it, and passes the task on.
 */
public final class TokenCacheContinuation implements Continuation<Object, Task<Object>> {
    public final ProfileUploadTask owner;
    public final String cacheKey;

    public TokenCacheContinuation(ProfileUploadTask owner, String cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        ((Map) owner.boundary).put(cacheKey, task);
        return task;
    }
}
