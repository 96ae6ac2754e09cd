/*
 * Rebuilds a zzaq from a parcel by reading field headers up to the end position that c_2.W
 * returns. It keeps fields 1 and 2 and skips any others through c_2.V.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.c_2;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.W(parcel);
        int version = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, header 0x00040002
            // selects field 2.
            switch ((char) header) {
                case 1:
                    version = c_2.O(header, parcel);
                    break;
                case 2:
                    str = c_2.i(header, parcel);
                    break;
                default:
                    c_2.V(header, parcel);
                    break;
            }
        }
        c_2.s(end, parcel);
        // The version read here is passed on, but zzaq ignores it.
        return new zzaq(version, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
