// Stand-in for the Cashfree payment gateway SDK's CFErrorResponse (why a payment was not made),
// which can't be had here. Only the members the app calls.
package com.cashfree.pg.core.api.utils;

public final class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
