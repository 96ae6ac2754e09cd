package payment

import app.util.AppActionHandler
import java.util.Objects
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PaymentClient {
    /**
     * Any value other than "ENV_PROD", typos included, selects the UAT base URL. The system
     * property upi.base.url, where it is set (runs and tests), is used instead of either.
     */
    var environment: String = "ENV_UAT"

    fun createRestClient(): Retrofit {
        val baseUrl = System.getProperty("upi.base.url") ?: when (environment) {
            "ENV_PROD" -> "https://www.daltemex.com/pgws/"
            else -> "https://uat.daltemex.com/pgws/"
        }

        val okHttp = OkHttpClient.Builder().build()

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        Objects.requireNonNull(okHttp, "client == null")
        builder.client(okHttp)
        return builder.build()
    }

    /**
     * Runs once when the object initializes, so changing environment later has no effect until
     * createRestClient is called again.
     */
    var restClient: Retrofit = createRestClient()
    var transactionService: ApiService = restClient.create(ApiService::class.java)
    var merchantService: MerchantService = restClient.create(MerchantService::class.java)
    var repository = AppActionHandler(merchantService, transactionService)
}
