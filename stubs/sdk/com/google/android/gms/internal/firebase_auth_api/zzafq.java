// Stand-in for an internal Firebase Auth model (a second-factor enrollment as the auth backend
// returns it). Firebase Auth is not served by the registry; this holds only the members that
// app.common.AppHelper.toModel reads. Nothing in the app creates one.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafq {
    /** Enrollment id. */
    public String zza() {
        return null;
    }

    /** TOTP data, or null when the factor is not TOTP. */
    public zzagq zzb() {
        return null;
    }

    /** Enrollment time in milliseconds. */
    public long zzc() {
        return 0L;
    }

    /** Display name. */
    public String zzd() {
        return null;
    }

    /** Phone number, or empty when the factor is not a phone. */
    public String zze() {
        return null;
    }
}
