package payment

import app.payment.Failure
import app.payment.MerchantRequest
import app.payment.Result
import app.payment.Success
import app.util.AppActionHandler

class MerchantContinuation(private val repository: AppActionHandler, private val merchantId: String, private val request: MerchantRequest) {
    suspend operator fun invoke() : Result {

        // An exception from getMerchant escapes invoke; a completed response gives Success with
        // its body, or Failure when it has none (an error status).
        val response = repository.merchantService.getMerchant(merchantId, request)
        response.body()?.let { return Success(it) }
        return Failure(Exception("Api Error: No Data Found"))
    }
}
