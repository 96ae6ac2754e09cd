package payment.upi

import api.NotifyMerchantCall
import api.PaymentApi
import app.payment.ApiResult
import app.payment.Failure
import app.payment.MerchantRequest
import app.payment.Success
import concurrency.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Called when the Merchant should be notified about the transaction
 */
internal class NotifyMerchantCoroutine(
    val merchantId: String,
    val request: MerchantRequest, val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Unlike the transaction notify, this neither waits first nor toggles loading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val api = PaymentApi.service
        // Results other than Success or Failure post nothing to the view model.
        when (val response: ApiResult =
            withContext(DispatcherHolder.dispatcher, NotifyMerchantCall(api, merchantId, request))
        ) {
            is Success -> viewModel.notifySuccess.j(null)
            is Failure -> viewModel.merchantError.j(response.error.message ?: "Failed to notify Merchant, Api Error")
            else -> {}
        }
    }
}
