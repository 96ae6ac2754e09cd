/*
 * Callback contract for account transfer results. zzas dispatches codes 1 to 7 to zzh, zzf, zzg,
 * zze, zzd, zzb and zzc in that order, and each method may throw RemoteException.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import k7.a_2;
import k7.b_2;
import k7.f_2;

public interface zzat extends IInterface {
    void zzb(byte[] bytes) throws RemoteException;

    void zzc(a_2 accountInfo) throws RemoteException;

    void zzd(Status status) throws RemoteException;

    void zze() throws RemoteException;

    void zzf(Status status, f_2 payload) throws RemoteException;

    void zzg(Status status, b_2 responseData) throws RemoteException;

    void zzh(Status status) throws RemoteException;
}
