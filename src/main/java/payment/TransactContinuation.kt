/*
 * Posts a notify request through the repository's transaction service and wraps the response body
 * in Success, or Failure when the response has none.
 */
package payment

import app.payment.Failure
import app.payment.NotifyRequest
import app.payment.Result
import app.payment.Success
import app.util.AppActionHandler

class TransactContinuation(private val repository: AppActionHandler, private val request: NotifyRequest){
    suspend operator fun invoke() : Result {

        val response = repository.transactionService.transact(request)
        response.body()?.let { return Success(it) }
        return Failure(Exception("Api Error: No Data Found"))
    }
}
