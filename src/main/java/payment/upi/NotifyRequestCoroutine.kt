package payment.upi

import app.payment.Failure
import app.payment.NotifyRequest
import app.payment.Result
import app.payment.Success
import app.payment.TransactionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException
import payment.PaymentClient
import payment.TransactContinuation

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
        // Suspend until the context's delay support resumes this coroutine (the wait's length is
        // not in the code; one second).
        delay(1000L)
        viewModel.notifyState = 2
        val api = PaymentClient.repository
        // The network call runs on the IO dispatcher; only its result comes back here.
        val result: Result = try {
            withContext(Dispatchers.IO) { TransactContinuation(api, notifyRequest)() }
        } catch (e: IOException) {
            viewModel.loading.setValue(false)
            viewModel.errorMessage.setValue(
                e.message ?:
                "Payment Failed, Please contact ExamplePay.${
            transaction?.transactionId?.let { " TxnId: $it" }
                ?: ""}"
            )
            return
        }
        when (result) {
            is Success<*> -> {
                viewModel.loading.setValue(false)
                viewModel.paymentResult.setValue(result.data)
            }
            is Failure -> {
                // Loading is cleared before the error is posted, on both Success and Failure.
                viewModel.loading.setValue(false)
                // Falls back to a fixed text, appending " TxnId: <id>" only when a transaction id
                // is known.
                viewModel.errorMessage.setValue(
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
