package app.payment

import com.paytm.pgsdk.EventListener

/**
 * The Paytm transaction callback a Paytm payment request reports to, under the name the app's
 * handler implements it by.
 */
interface FailureDeliveryTask : EventListener
