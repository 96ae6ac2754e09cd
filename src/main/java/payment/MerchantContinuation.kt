package payment

import ab.ErrorReporter
import app.payment.Failure
import app.payment.MerchantRequest
import app.util.AppActionHandler

class MerchantContinuation(private val repository: AppActionHandler, private val merchantId: String, private val request: MerchantRequest) {
    suspend operator fun invoke() : Failure {

        // An exception from getMerchant escapes invoke; only a completed response reaches
        // ErrorReporter before Failure is returned.
        val response = repository.merchantService.getMerchant(merchantId, request)
        ErrorReporter.report(response.b)
        return Failure(Exception("Api Error: No Data Found"))
    }
}
