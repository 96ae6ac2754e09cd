package com.daltemex.sdk.upi

/**
 * Checks a request before it goes to the UPI gateway with the client key it is sent for.
 */
object TransactionBlock {
    @JvmStatic
    fun validateRequest(request: Any?, key: String) {
        requireNotNull(request) { "A request is required" }
    }
}
