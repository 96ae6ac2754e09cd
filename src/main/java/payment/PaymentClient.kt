package payment

import app.util.AppActionHandler
import java.util.Objects
import ni.a1_2
import ni.z0_2
import oi.a_2
import okhttp3.OkHttpClient
import xc.n_2

object PaymentClient {
    /**
     * Any value other than "ENV_PROD", typos included, selects the UAT base URL.
     */
    var environment: String = "ENV_UAT"

    fun createRestClient(): a1_2 {
        val baseUrl = when (environment) {
            "ENV_PROD" -> "https://www.daltemex.com/pgws/"
            else -> "https://uat.daltemex.com/pgws/"
        }

        val okHttp = OkHttpClient.Builder().build()

        val builder = z0_2()
        builder.a(baseUrl)
        builder.d.add(a_2(n_2()))
        Objects.requireNonNull(okHttp, "client == null")
        builder.b = okHttp
        return builder.b()
    }

    /**
     * Runs once when the object initializes, so changing environment later has no effect until
     * createRestClient is called again.
     */
    var restClient: a1_2 = createRestClient()
    var transactionService: TransactionService = restClient.b(TransactionService::class.java)
    var merchantService: MerchantService = restClient.b(MerchantService::class.java)
    var repository = AppActionHandler(merchantService, transactionService)
}
