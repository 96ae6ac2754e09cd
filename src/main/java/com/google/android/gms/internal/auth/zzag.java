/*
 * Sends a callback and an Account to a remote service as call code 3, writing the zzaf callback
 * before the account. zzaf is built from this call and travels in the parcel. doExecute sets no
 * result itself, so completion depends on that callback.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

import i7.f_2;

final class zzag extends d_2 {

	final Account zza;
	public zzag(zzal client, i_2 delegate, p_2 callbacks, Account account) {
		super(delegate, callbacks);
		this.zza = account;
	}

	@Override
	public final void doExecute(b_2 client) throws RemoteException {
		f_2 service = (f_2) ((zzam) client).getService();
		zzaf callback = new zzaf(this);
		Account account = zza;
		zza proxy = (i7.d_2) service;
		Parcel parcel = proxy.zza();
		zzc.zze(parcel, callback);
		zzc.zzd(parcel, account);
		proxy.zzc(3, parcel);
	}

	@Override
	public final t_2 createFailedResult(Status status) {
		// Failures are reported as a zzak that wraps the given status.
		return new zzak(status);
	}
}
