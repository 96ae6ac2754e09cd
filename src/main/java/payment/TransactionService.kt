package payment

import app.payment.IntentStringRequest
import app.payment.NotifyRequest
import ni.h_2
import ni.x0_2
import pi.a_2
import pi.o_2

interface TransactionService {
    @o_2("transact")
    suspend fun transact(@a_2 request: NotifyRequest): x0_2

    /**
     * Unlike transact, this is not suspend and returns its result directly.
     */
    @o_2("upi/intent")
    fun requestUpiIntent(@a_2 request: IntentStringRequest): h_2
}
