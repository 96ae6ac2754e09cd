package payment

import app.payment.MerchantRequest
import ni.x0_2
import pi.a_2
import pi.o_2
import pi.y_2

interface MerchantService {
    /**
     * Unlike the transaction calls, no path string is given to o_2 here.
     */
    @o_2
    suspend fun getMerchant(@y_2 merchantId: String?, @a_2 request: MerchantRequest?): x0_2

}
