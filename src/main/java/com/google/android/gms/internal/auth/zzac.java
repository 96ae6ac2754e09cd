/*
 * Sends one boolean flag to a remote service as call code 1 and completes the pending call at
 * once. doExecute gets the service from the client (cast to zzam), writes the flag into the
 * proxy's parcel and sends it. createFailedResult wraps a failure status in zzaj.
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

final class zzac extends d_2 {

	final boolean zza;

	public zzac(zzal client, i_2 delegate, p_2 callbacks, boolean enabled) {
		super(delegate, callbacks);
		this.zza = enabled;
	}

	@Override
	public final void doExecute(b_2 client) throws RemoteException {
		f_2 service = (f_2) ((zzam) client).getService();
		boolean enabled = zza;
		zza proxy = (i7.d_2) service;
		Parcel parcel = proxy.zza();
		zzc.zzc(parcel, enabled);
		proxy.zzc(1, parcel);
		// The result is set right after sending, because this call passes no callback to report
		// back later.
		this.setResult(new zzaj(Status.f));
	}

	@Override
	public final t_2 createFailedResult(Status status) {
		return new zzaj(status);
	}
}
