/*
 * Turns a comma-separated list of mode names into a set of Cashfree payment mode values. Each part
 * goes through ErrorReporter.toModeCode and EnumIndex.indexOf to become an index, and the switch
 * maps that index to a mode. A null or blank string, or one that splits into no parts, yields the
 * full default set instead.
 */
package app.params;

import com.cashfree.pg.ui.api.CFPaymentComponent;

import enums.EnumIndex;

import java.util.HashSet;
import java.util.List;

import logging.PaymentLogger;

import reporting.ErrorReporter;

import strings.StringChecks;

/**
 * Parses comma-separated payment mode names and returns the matching Cashfree enum values.
 */
public final class PaymentModeParser {
    public List modes;
    public HashSet enabledModes;

    public static HashSet parseModes(String modesStr) {
        HashSet set = new HashSet<>();
        if (modesStr == null || StringChecks.isBlank(modesStr)) {
            return defaultModes();
        }
        String[] parts = modesStr.split(",");
        // A string of only commas, such as ",,", splits into zero parts because split drops
        // trailing empty strings.
        if (parts.length == 0) {
            return defaultModes();
        }
        for (String part : parts) {
            try {
                CFPaymentComponent.CFPaymentModes mode;
                // Indexes 0 to 3 all map to CARD. Any other index adds nothing, so the result can
                // be empty even when the input is not.
                switch (EnumIndex.indexOf(ErrorReporter.toModeCode(part))) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        mode = CFPaymentComponent.CFPaymentModes.CARD;
                        break;
                    case 4:
                        mode = CFPaymentComponent.CFPaymentModes.NB;
                        break;
                    case 5:
                        mode = CFPaymentComponent.CFPaymentModes.UPI;
                        break;
                    case 6:
                        mode = CFPaymentComponent.CFPaymentModes.PAYPAL;
                        break;
                    case 7:
                        mode = CFPaymentComponent.CFPaymentModes.PAY_LATER;
                        break;
                    default:
                        mode = null;
                        break;
                }
                if (mode != null) {
                    set.add(mode);
                }
            } catch (Exception e) {
                // A part that throws is logged and skipped, and the loop goes on with the rest.
                PaymentLogger.getInstance().logError("EnabledModes", e.getMessage());
            }
        }
        return set;
    }

    /**
     * Returns seven modes, including EMI and WALLET, which parseModes itself never produces.
     */
    public static HashSet defaultModes() {
        HashSet<CFPaymentComponent.CFPaymentModes> modes = new HashSet<>();
        modes.add(CFPaymentComponent.CFPaymentModes.CARD);
        modes.add(CFPaymentComponent.CFPaymentModes.EMI);
        modes.add(CFPaymentComponent.CFPaymentModes.UPI);
        modes.add(CFPaymentComponent.CFPaymentModes.NB);
        modes.add(CFPaymentComponent.CFPaymentModes.WALLET);
        modes.add(CFPaymentComponent.CFPaymentModes.PAY_LATER);
        modes.add(CFPaymentComponent.CFPaymentModes.PAYPAL);
        return modes;
    }
}
