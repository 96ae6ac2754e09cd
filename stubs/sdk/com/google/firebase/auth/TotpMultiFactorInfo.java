// Stand-in for Firebase Auth's TotpMultiFactorInfo (a TOTP second factor). Firebase Auth is not
// served by the registry; only the constructor app.common.AppHelper.toModel calls is here.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzagq;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String uid;
    public final zzagq totpInfo;

    public TotpMultiFactorInfo(String displayName, long enrollmentTimestamp, String uid, zzagq totpInfo) {
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.uid = uid;
        this.totpInfo = totpInfo;
    }
}
