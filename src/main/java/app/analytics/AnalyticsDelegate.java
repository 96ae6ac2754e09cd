/*
 * Adapts a zzdf object to the e6_2 interface: every overridden method passes its arguments
 * unchanged to a zzdf method and returns that method's result, if any, as is. Most calls keep
 * their name, but f, g and e forward to zza overloads and h to zzb. No state is kept besides the
 * wrapped object, so behaviour and exceptions all come from the delegate.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

import m8.e6_2;

public final class AnalyticsDelegate implements e6_2 {
    /**
     * Set once in the constructor and never checked for null, so a null delegate fails only on the
     * first forwarded call.
     */
    public final zzdf delegate;

    public AnalyticsDelegate(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List f(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final Map g(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final void h(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }
}
