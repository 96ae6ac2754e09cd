package payment.upi

import androidx.lifecycle.b0_2
import com.daltemex.sdk.upi.ui.UPIAppChooserActivity
import common.ErrorReporter

class ChooserObserver(
    private val activity: UPIAppChooserActivity,
    private val kind: Int
) : b0_2<Any?> {

    /**
     * kind picks the reaction: 0 and 2 report a payment result, 1 and 3 merchant success, any
     * other toggles loading.
     */
    override fun b0(t: Any?) {
        when (kind) {
            0 -> {
                ErrorReporter.check(t)
                UPIAppChooserActivity.notifyPaymentResult(activity, null, 2)
            }
            1 -> {
                ErrorReporter.check(t)
                UPIAppChooserActivity.notifyMerchantSuccess(activity)
            }
            2 -> {
                val message = t as String?
                UPIAppChooserActivity.notifyPaymentResult(activity, message, 1)
            }
            3 -> {
                t as String?
                UPIAppChooserActivity.notifyMerchantSuccess(activity)
            }
            else -> {
                val loading = t as Boolean?
                if (loading == true) {
                    activity.loadingDialog.show()
                    activity.setLoading(loading)
                } else {
                    activity.setLoading(loading)
                    activity.loadingDialog.dismiss()
                }
            }
        }
    }
}
