/*
 * Binder stub that turns incoming account transfer transactions into zzat callbacks. zza maps
 * codes 1 to 7 onto zzh, zzf, zzg, zze, zzd, zzb and zzc. It reads each argument from the parcel
 * before calling, returns true for those seven codes and returns false for any other code.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import k7.a_2;
import k7.b_2;
import k7.f_2;

public abstract class zzas extends zzb implements zzat {
    public zzas() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Each typed argument is read with its CREATOR, and the reads must follow the
                // order in which the sender wrote the values.
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                zzc.zzb(data);
                zzh(status);
                break;
            }
            case 2: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                f_2 payload = (f_2) zzc.zza(data, f_2.CREATOR);
                zzc.zzb(data);
                zzf(status, payload);
                break;
            }
            case 3: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                b_2 responseData = (b_2) zzc.zza(data, b_2.CREATOR);
                zzc.zzb(data);
                zzg(status, responseData);
                break;
            }
            // Code 4 carries no arguments, so nothing is read from the data before zze runs.
            case 4:
                zze();
                break;
            case 5: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                zzc.zzb(data);
                zzd(status);
                break;
            }
            case 6: {
                // Code 6 carries a raw byte array instead of a parcelable.
                byte[] bytes = data.createByteArray();
                zzc.zzb(data);
                zzb(bytes);
                break;
            }
            case 7: {
                a_2 accountInfo = (a_2) zzc.zza(data, a_2.CREATOR);
                zzc.zzb(data);
                zzc(accountInfo);
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
