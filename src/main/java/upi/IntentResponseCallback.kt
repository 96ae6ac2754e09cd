package upi

import android.os.Handler
import android.os.Looper
import app.payment.IntentStringRequest
import com.daltemex.sdk.upi.DaltemexUpiPay
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers the UPI gateway's upi/intent call for [request]: the intent string it gives for the
 * order ("intentString") is paid with [pay]; a failed call, or an answer without one, goes to
 * [callback] as an error. Both are delivered on the main thread.
 */
class IntentResponseCallback(
    private val pay: DaltemexUpiPay,
    private val callback: DaltemexUpiPay.ResponseCallback,
    private val request: IntentStringRequest
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val intentString = response.body()?.let {
            runCatching { JSONObject(it.string()).optString("intentString") }.getOrNull()
        }
        Handler(Looper.getMainLooper()).post {
            if (intentString.isNullOrEmpty()) {
                callback.deliverError("Error: UPI intent not received (" + response.code() + ")")
            } else {
                pay.startPayment(intentString, request, callback)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Handler(Looper.getMainLooper()).post { callback.deliverError("Error: " + t.message) }
    }
}
