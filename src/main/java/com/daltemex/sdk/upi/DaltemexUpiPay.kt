package com.daltemex.sdk.upi

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.common.CallbackStore
import app.payment.IntentStringRequest
import com.daltemex.sdk.upi.ui.UPIAppChooserActivity

/**
 * Pays an order with the device's UPI apps: the UPI intent string the gateway gave for the order
 * opens [UPIAppChooserActivity], and the outcome comes back to the [ResponseCallback] given with
 * it. The pending callback is dropped when [activity] is destroyed.
 */
class DaltemexUpiPay(private val activity: Activity) {

    /** Told the outcome of a payment. */
    interface ResponseCallback {
        fun deliverSuccess(message: String?)
        fun deliverError(message: String)
    }

    init {
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(ActivityLifecycleObserver(this))
        }
    }

    fun startPayment(intentString: String, request: IntentStringRequest, callback: ResponseCallback) {
        CallbackStore.callbackObj = CallbackStore(this, callback)
        val intent = Intent(activity, UPIAppChooserActivity::class.java)
        intent.putExtra("intentString", intentString)
        intent.putExtra("amountKey", request.amount)
        intent.putExtra("KEY_PAY_ID", request.payId)
        intent.putExtra("KEY_ORDER_ID", request.orderId)
        intent.putExtra("KEY_CURRENCY_CODE", request.currencyCode)
        activity.startActivity(intent)
    }

    /** Delivers the outcome to [callback]: the error when there is one, else success. */
    fun deliver(error: String?, callback: ResponseCallback) {
        CallbackStore.callbackObj = null
        if (error == null) {
            callback.deliverSuccess(null)
        } else {
            callback.deliverError(error)
        }
    }
}
