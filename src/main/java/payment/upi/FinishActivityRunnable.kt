/*
 * Finishes the given chooser activity when run; every kind value leads to the same finish call.
 */
package payment.upi

import com.daltemex.sdk.upi.ui.UPIAppChooserActivity

internal class FinishActivityRunnable(

    private val activity: UPIAppChooserActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.finish()

            else  -> activity.finish()
        }
    }
}
