// Stand-in for the PhonePe intent SDK's PhonePe entry point, which can't be had here. Only the
// members the app calls. The UPI apps are the device's (those that answer upi://pay). No payment
// can be made here: getImplicitIntent fails with PhonePeInitException, unless test code has set
// paid = true; then it gives the upi://pay intent for the chosen app, whose result test code
// delivers.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.ArrayList;
import java.util.List;

public final class PhonePe {
    /** Set by test code only: makes payments startable. Unpaid by default. */
    public static volatile boolean paid = false;

    private static Context context;

    private PhonePe() {
    }

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        PhonePe.context = context.getApplicationContext();
    }

    public static List<UPIApplicationInfo> getUpiApps() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe is not initialised");
        }
        List<UPIApplicationInfo> apps = new ArrayList<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
            apps.add(new UPIApplicationInfo(info.activityInfo.packageName));
        }
        return apps;
    }

    public static String getPackageSignature() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe is not initialised");
        }
        return context.getPackageName();
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        if (!paid) {
            throw new PhonePeInitException("No payment can be made here");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?tr=" + Uri.encode(request.getChecksum())));
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
