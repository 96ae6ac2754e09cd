// Stand-in for the PhonePe intent SDK's UPIApplicationInfo (an installed UPI app), which can't be
// had here. Only the members the app calls.
package com.phonepe.intent.sdk.api;

public final class UPIApplicationInfo {
    private final String packageName;

    public UPIApplicationInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
