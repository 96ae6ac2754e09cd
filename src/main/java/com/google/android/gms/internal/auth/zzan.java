/*
 * Implements every account transfer callback by throwing UnsupportedOperationException. zzf, zzg
 * and zzh are final, so in any subclass the incoming codes 1, 2 and 3, as dispatched by zzas,
 * always throw. Only zzb, zzc, zzd and zze can be overridden, to handle codes 6, 7, 5 and 4.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import k7.a_2;
import k7.b_2;
import k7.f_2;

public class zzan extends zzas {

    @Override
    public void zzc(a_2 acctInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, f_2 payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, b_2 rData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzb(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
