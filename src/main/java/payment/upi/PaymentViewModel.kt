package payment.upi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.MerchantRequest
import app.payment.NotifyRequest
import app.payment.TransactionDetails
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * [ViewModel] used to store the results of the transaction and merchant api calls
 */
class PaymentViewModel : ViewModel() {
    /**
     * [MutableLiveData] for a successful Merchant Api call
     */
    val notifySuccess = MutableLiveData<Unit?>()
    val paymentResult = MutableLiveData<Any?>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    /**
     * [MutableLiveData]  for api error during merchant api
     */
    val merchantError = MutableLiveData<String>()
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
        loading.setValue(true)
        scope.launch(block = NotifyRequestCoroutine(this, notifyRequest, transaction))
    }

    /**
     * The scope of this view model's calls, on the main thread; cancelled when the view model is
     * cleared.
     */
    val scope = MainScope()

    override fun onCleared() {
        scope.cancel()
    }

}
