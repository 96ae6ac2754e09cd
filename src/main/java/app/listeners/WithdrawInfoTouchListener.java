package app.listeners;

import android.widget.TextView;

import app.network2.DrawableClickListener;

/**
 * Touch listener of a withdraw-request label: a touch on its right drawable shows the withdraw
 * request information of the owning screen (DrawableClickListener reads owner and type: 0 a
 * WalletActivity, 1 an AffiliateFragment, anything else a WalletFragment).
 */
public final class WithdrawInfoTouchListener extends DrawableClickListener {
    public final Object owner;
    public final int type;

    public WithdrawInfoTouchListener(Object owner, TextView textView, int type) {
        super(textView);
        this.owner = owner;
        this.type = type;
    }
}
