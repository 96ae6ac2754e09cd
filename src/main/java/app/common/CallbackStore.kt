package app.common

import com.daltemex.sdk.upi.DaltemexUpiPay

/**
 * Keeps the pending UPI payment's caller while the UPI app chooser is open: the service that
 * started the payment and the callback its outcome goes to.
 */
class CallbackStore(val service: DaltemexUpiPay, val builder: DaltemexUpiPay.ResponseCallback) {

    /** Delivers a completed payment, with the gateway's response message. */
    fun release(message: String?) {
        builder.deliverSuccess(message)
    }

    companion object {
        /** The pending payment; dropped once it is delivered or its activity is gone. */
        @JvmField
        var callbackObj: CallbackStore? = null
    }
}
