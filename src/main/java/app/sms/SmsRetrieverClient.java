/*
 * Abstract l_2 subclass tied to one shared i_2 named SmsRetriever.API; its two constructors differ
 * only in passing the Activity a second time or null.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import i7.g_2;

public abstract class SmsRetrieverClient extends l_2 {
    private static final h_2 zza = new h_2();
    private static final com.google.android.gms.common.api.a_2 zzb = new g_2(1);
    /**
     * Declared after zza and zzb, so both are already set when this static initializer runs.
     */
    private static final i_2 zzc = new i_2("SmsRetriever.API", zzb, zza);

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, zzc, e_2.g, k_2.c);
    }

    public SmsRetrieverClient(Context context) {
        super(context, null, zzc, e_2.g, k_2.c);
    }
}
