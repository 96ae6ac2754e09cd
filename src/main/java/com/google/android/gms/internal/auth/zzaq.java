/*
 * Parcelable that holds one required string. It is written as field 2, after an int version as
 * field 1, and zzar rebuilds it from a parcel.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.d_2;

import u7.a_2;

public final class zzaq extends a_2 {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;
    public final String zzb;

    public zzaq(String str) {
        this(1, str);
    }

    public zzaq(int versionCode, String str) {
        super(0);
        this.zza = 1;
        // The versionCode argument is ignored and zza is always 1. A null string throws, including
        // a string missing from a parcel that zzar reads.
        if (str == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = d_2.C(20293, parcel);
        int version = this.zza;
        d_2.G(parcel, 1, 4);
        parcel.writeInt(version);
        d_2.x(parcel, 2, this.zzb, false);
        d_2.F(header, parcel);
    }
}
