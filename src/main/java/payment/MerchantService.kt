package payment

import app.payment.MerchantRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MerchantService {
    /**
     * Unlike the transaction calls, no path is given to POST here: the merchant's URL is the call's.
     */
    @POST
    suspend fun getMerchant(@Url merchantId: String?, @Body request: MerchantRequest?): Response<ResponseBody>

}
