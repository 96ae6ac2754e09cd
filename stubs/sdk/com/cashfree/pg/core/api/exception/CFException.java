// Stand-in for the Cashfree payment gateway SDK's CFException, which can't be had here.
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
