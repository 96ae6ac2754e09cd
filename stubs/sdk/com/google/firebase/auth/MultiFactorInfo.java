// Stand-in for Firebase Auth's MultiFactorInfo (one enrolled second factor). Firebase Auth is not
// served by the registry; app.common.AppHelper.toModel only creates the two kinds below.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
}
