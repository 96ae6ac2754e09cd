/*
 * Binder base with the given descriptor whose two callbacks both throw
 * UnsupportedOperationException, so subclasses must override any they expect to receive.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import i7.b_2;

class zzah extends b_2 {
    public zzah() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public void zzb(Account account) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(boolean value) {
        throw new UnsupportedOperationException();
    }
}
