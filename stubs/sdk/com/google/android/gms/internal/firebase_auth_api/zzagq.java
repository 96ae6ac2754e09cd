// Stand-in for an internal Firebase Auth model (TOTP data of a second-factor enrollment).
// Firebase Auth is not served by the registry; app.common.AppHelper.toModel only passes it on.
package com.google.android.gms.internal.firebase_auth_api;

public class zzagq {
}
