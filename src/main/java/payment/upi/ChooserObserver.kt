/*
 * Routes LiveData updates to the chooser activity, and the constructor's kind picks the reaction.
 * Kinds 0 and 2 call notifyDaltemexSuccess, and only kind 2 passes the value on as the message.
 * Kinds 1 and 3 call notifyMerchantSuccess. Any other kind reads the value as a loading flag.
 */
package payment.upi

import androidx.lifecycle.Observer
import com.daltemex.sdk.upi.ui.UPIAppChooserActivity

class ChooserObserver(
    private val activity: UPIAppChooserActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // This cast can never fail, and the value goes unused.
                t as Any?
                UPIAppChooserActivity.notifyDaltemexSuccess(activity)
            }
            1 -> {
                // A non-null value that is not Unit throws ClassCastException here.
                t as Unit?
                UPIAppChooserActivity.notifyMerchantSuccess(activity)
            }
            2 -> {
                val message = t as String?
                UPIAppChooserActivity.notifyDaltemexSuccess(activity, message)
            }
            3 -> {
                t as String?
                UPIAppChooserActivity.notifyMerchantSuccess(activity)
            }
            else -> {
                // A null value takes the else branch, as false does.
                val loading = t as Boolean?
                if (loading == true) {
                    // The dialog is shown before the loading state is set, and dismissed only
                    // after it is cleared.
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
