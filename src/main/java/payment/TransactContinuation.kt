package payment

import ab.ErrorReporter
import app.payment.Failure
import app.payment.NotifyRequest
import app.util.AppActionHandler

class TransactContinuation(private val repository: AppActionHandler, private val request: NotifyRequest){
    suspend operator fun invoke() : Failure {

        // An exception thrown by transact leaves invoke uncaught, so it never becomes a Failure
        // here.
        val response = repository.transactionService.transact(request)
        ErrorReporter.report(response.b)
        return Failure(Exception("Api Error: No Data Found"))
    }
}
