package payment.upi

import androidx.lifecycle.a0_2
import androidx.lifecycle.u0_2
import app.payment.MerchantRequest
import app.payment.NotifyRequest
import app.payment.TransactionDetails
import kotlinx.coroutines.launch

/**
 * [u0_2] used to store the results of the transaction and merchant api calls
 */
internal class PaymentViewModel : u0_2() {
    /**
     * [a0_2] for a successful Merchant Api call
     */
    val notifySuccess = a0_2<Unit?>()
    val paymentResult = a0_2<Any?>()
    val loading = a0_2<Boolean>()
    val errorMessage = a0_2<String?>()
    /**
     * [a0_2]  for api error during merchant api
     */
    val merchantError = a0_2<String>()
    var notifyState = 2
    var merchantRequest: MerchantRequest? = null
    var notifyRequest: NotifyRequest? = null
        /**
         * Set only through notifyMerchant, which records the request before the call starts.
         */
        private set


    /**
     * Shows loading before launching NotifyRequestCoroutine, which clears it on Success and
     * Failure.
     */
    fun notifyMerchant(notifyRequest: NotifyRequest, transaction: TransactionDetails?) {
        this.notifyRequest = notifyRequest
        loading.j(true)
        com.bumptech.glide.c_2.n(this).launch(block = NotifyRequestCoroutine(this, notifyRequest, transaction))
    }

}
