/*
 * Supplies the activity's default view-model factory for kind 0, and its view-model store for any
 * other kind.
 */
package payment.upi

import androidx.activity.ComponentActivity

class ViewModelSource(private val activity: ComponentActivity, private val kind: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}
