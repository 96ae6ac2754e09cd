/*
 * Holds a payment intent request's fields as strings. Only amount, custEmail, custPhone and
 * orderId must be passed; currencyCode and payId have fixed defaults, and every other field
 * defaults to an empty string.
 */
package app.payment

data class IntentStringRequest(val amount: String, val currencyCode: String = "356", val custEmail: String,
                               val custId: String = "", val custName: String= "", val custPhone: String,
                               val custShipName: String = "", val custShipPhone: String= "",
                               val custStreetAddress1: String = "", val mdf1: String = "",
                               val mdf2: String = "", val merchantPaymentType: String = "",
                               val orderId: String, val payId: String = "YOUR_PAY_ID",
                               val productDesc: String = "")
