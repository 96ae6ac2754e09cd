// Stand-in for the Cashfree payment gateway SDK's CFPaymentComponent (the payment modes its
// checkout offers), which can't be had here. Only the members the app calls.
package com.cashfree.pg.ui.api;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CFPaymentComponent {
    public enum CFPaymentModes { CARD, UPI, NB, WALLET, EMI, PAY_LATER, PAYPAL }

    private final Set<CFPaymentModes> modes;

    private CFPaymentComponent(Set<CFPaymentModes> modes) {
        this.modes = modes;
    }

    public static final class CFPaymentComponentBuilder {
        private final Set<CFPaymentModes> modes = new LinkedHashSet<>();

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            modes.add(mode);
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(modes);
        }
    }
}
