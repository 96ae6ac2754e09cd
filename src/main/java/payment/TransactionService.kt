/*
 * Declares the transaction endpoints, resolved against the Retrofit base URL the client is built
 * with.
 */
package payment

import app.payment.IntentStringRequest
import app.payment.NotifyRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("transact")
    suspend fun transact(@Body request: NotifyRequest): Response<ResponseBody>

    /**
     * Not suspending: the caller must execute or enqueue the returned Call.
     */
    @POST("upi/intent")
    fun requestUpiIntent(@Body request: IntentStringRequest): Call<ResponseBody>
}
