/*
 * Calls the merchant notification on the IO dispatcher and posts the outcome to the view model's
 * LiveData. An IOException or a Failure result sets merchantError, and a Success sets
 * notifySuccess to null. Any other result is ignored.
 */
package payment.upi

import app.payment.Failure
import app.payment.MerchantRequest
import app.payment.Result
import app.payment.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import payment.MerchantContinuation
import payment.PaymentClient

/**
 * Called when the Merchant should be notified about the transaction
 */
internal class NotifyMerchantCoroutine(
    val merchantId: String,
    val request: MerchantRequest, val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = PaymentClient.repository
        val response: Result = try {
            // Only the network call moves to the IO dispatcher. The setValue calls below run in
            // the caller's context, so the launching scope must be on the main thread.
            withContext(Dispatchers.IO) { MerchantContinuation(api, merchantId, request)() }
        } catch (e: IOException) {
            // A null exception message falls back to the fixed text, and the early return skips
            // the result handling.
            viewModel.merchantError.setValue(e.message ?: "Failed to notify Merchant, Api Error")
            return
        }
        when (response) {
            is Success<*> -> viewModel.notifySuccess.setValue(null)
            is Failure -> viewModel.merchantError.setValue(response.error.message ?: "Failed to notify Merchant, Api Error")
            else -> {}
        }
    }
}
