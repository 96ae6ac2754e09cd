/*
 * Sends a callback and one string to a remote service as call code 2. The zzad callback is written
 * first and the string second, so the receiver must read them in that order. doExecute sets no
 * result; that is left to the zzad callback built on this call.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

import i7.f_2;

final class zzae extends d_2 {

	final String zza;
	public zzae(zzal client, i_2 delegate, p_2 callbacks, String str) {
		super(delegate, callbacks);
		this.zza = str;
	}

	@Override
	public final void doExecute(b_2 client) throws RemoteException {
		f_2 service = (f_2) ((zzam) client).getService();
		zzad callback = new zzad(this);
		String value = zza;
		zza proxy = (i7.d_2) service;
		Parcel parcel = proxy.zza();
		zzc.zze(parcel, callback);
		parcel.writeString(value);
		proxy.zzc(2, parcel);
	}

	@Override
	public final t_2 createFailedResult(Status status) {
		// On failure, zzai gets null as its second argument.
		return new zzai(status, null);
	}
}
