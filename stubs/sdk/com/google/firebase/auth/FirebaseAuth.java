// Stand-in for Firebase Auth's FirebaseAuth. Firebase Auth is not served by the registry; only the
// members the app's code reads are here, and every request to the auth backend fails plainly.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    /** Client of the auth backend. */
    public final Backend e = new Backend();
    /** Tenant id, null for the default tenant. */
    public String i;

    public static final class Backend {
        /** Asks for the reCAPTCHA config of a tenant: refused, as there is no auth backend. */
        public Task<Object> zza(String tenantId, String recaptchaType) {
            return Tasks.forException(new Exception("Firebase Auth is not available"));
        }
    }
}
