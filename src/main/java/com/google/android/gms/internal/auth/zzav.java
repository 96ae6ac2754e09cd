/*
 * Parcelable with a required string and an int count. They are written as fields 2 and 3 after an
 * int version as field 1, and each int field's d_2.G header passes 4, the width of a Java int.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.d_2;

import u7.a_2;

public final class zzav extends a_2 {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    final int zza;
    public final String zzb;
    public final int zzc;

    public zzav(String str, int count) {
        this(1, str, count);
    }

    public zzav(int versionCode, String str, int count) {
        super(0);
        // zza is always 1, whatever versionCode says. A null string throws NullPointerException
        // before zzb and zzc are set.
        this.zza = 1;
        if (str == null) {
            throw new NullPointerException("null reference");
        }
        this.zzb = str;
        this.zzc = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = d_2.C(20293, parcel);
        int version = this.zza;
        d_2.G(parcel, 1, 4);
        parcel.writeInt(version);
        d_2.x(parcel, 2, this.zzb, false);
        int count = this.zzc;
        d_2.G(parcel, 3, 4);
        parcel.writeInt(count);
        d_2.F(header, parcel);
    }
}
