package payment.upi

import api.NotifyTransactionCall
import api.PaymentApi
import app.payment.ApiResult
import app.payment.Failure
import app.payment.NotifyRequest
import app.payment.Success
import app.payment.TransactionDetails
import concurrency.DelaySupport
import concurrency.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Called when the payment api should be notified about the transaction
 */
internal class NotifyRequestCoroutine(
    val viewModel: PaymentViewModel, val notifyRequest: NotifyRequest,
    val transaction: TransactionDetails?
) : suspend (CoroutineScope) -> Unit {


    /**
     * Waits for one resume from the context's delay support before the api call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspend until the context's delay support resumes this coroutine.
        suspendCancellableCoroutine<Unit> { continuation ->
            DelaySupport.of(continuation.context).scheduleResume(continuation)
        }
        viewModel.notifyState = 2
        val api = PaymentApi.service
        // The network call runs on the holder's dispatcher; only its result comes back here.
        when (val result: ApiResult =
            withContext(DispatcherHolder.dispatcher, NotifyTransactionCall(api, notifyRequest))
        ) {
            is Success -> {
                viewModel.loading.j(false)
                throw NullPointerException()
            }
            is Failure -> {
                // Loading is cleared before the error is posted, on both Success and Failure.
                viewModel.loading.j(false)
                // Falls back to a fixed text, appending " TxnId: <id>" only when a transaction id
                // is known.
                viewModel.errorMessage.j(
                    result.error.message ?:
                    "Payment Failed, Please contact ExamplePay.${
                transaction?.transactionId?.let { " TxnId: $it" }
                    ?: ""}"
                )
            }
            else -> {}
        }
    }

}
