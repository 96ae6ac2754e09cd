/*
 * Gives subclasses a shared base: they supply a start task, condition and range checks and curve
 * evaluation, while the base chains Firebase sign-in tasks, validates a name before building t_2,
 * and picks a fit object from sample arrays. Sign-in prefers the email-password task chain and
 * falls back to a chain started by getTask(null).
 */
package support

import android.content.Context
import app.ui.TaggedHolder
import com.google.android.gms.internal.firebase_auth_api.zzafj
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import g2.t_2
import app.util.i_2
import app.util.n_2
import kotlin.text.p_2
import x.c_2
import x.g_2
import x.h_2

abstract class AuthTaskHelper {
    open fun onReset() {}

    open fun onFloatingButton(button: FloatingActionButton) {}

    open fun signInWithRecaptcha(auth: FirebaseAuth, email: String?, action: RecaptchaAction?): Task<*> {
        // The same holder, wrapping this helper, is the first continuation on the provider path
        // and is passed to i_2 on the fallback path.
        val holder = TaggedHolder(this, 16)


        val config = auth.f()
        if (config != null) {

            // A non-null config.b that is not a zzafj throws ClassCastException; a null one, or
            // one whose zzb call returns false, drops to the getTask path.
            val provider = config.b as zzafj?
            if (provider != null && provider.zzb("EMAIL_PASSWORD_PROVIDER")) {

                val task = config.k(email, false, action)
                val next = n_2(email, config, action, holder)

                // Chain the tasks and return the final result
                return task.continueWithTask(holder).continueWithTask(next)
            }
        }
        return getTask(null).continueWithTask(i_2(action, auth, email, holder))
    }

    /**
     * Supplies the first task of the fallback sign-in path, which always passes a null key.
     */
    abstract fun getTask(key: String?): Task<*>

    companion object {
        fun buildDatabase(context: Context,
                          klass: Class<*>,
                          name: String?): t_2 {

            // require throws IllegalArgumentException with the message below whenever p_2.h(name)
            // is true, so t_2 is built only after the check passes.
            require(!p_2.h(name)) {
                ("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder")
            }
            return t_2(context, klass, name)
        }
        fun createInterpolator(type: Int, times: DoubleArray, values: Array<DoubleArray>): AuthTaskHelper {
            // A single sample overrides the type: times [0.5] with type 0 still takes branch 2,
            // storing 0.5 and values[0] on c_2. Otherwise type 0 builds h_2 and any code but 0 or
            // 2 builds g_2.
            when (if (times.size == 1) 2 else type) {
                0 -> return h_2(times, values)

                2 -> {
                    val first = times[0]
                    val firstValues = values[0]
                    val constantFit = c_2()
                    constantFit.a = first
                    constantFit.b = firstValues
                    return constantFit
                }

                else -> {
                    val linearFit = g_2()
                    // An empty values array throws here; the first row's width sets the length of
                    // the zeroed c array.
                    val nDim = values[0].size
                    linearFit.c = DoubleArray(nDim)
                    linearFit.a = times
                    linearFit.b = values
                    if (nDim > 2) {
                        var previous = 0.0
                        for (index in times.indices) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            previous = current
                        }
                    }
                    return linearFit
                }
            }
        }
    }

    abstract fun evaluateCondition(state: i3.h_2, current: i3.c_2, next: i3.c_2): Boolean

    abstract fun checkEquals(state: i3.h_2, lower: Any, upper: Any): Boolean

    abstract fun checkRange(state: i3.h_2, lower: i3.g_2, upper: i3.g_2): Boolean

    /**
     * Objects from createInterpolator are AuthTaskHelper subtypes, so each must implement these
     * evaluation members.
     */
    abstract fun evaluate(x: Double): Double

    abstract fun evaluateInto(x: Double, out: DoubleArray)

    abstract fun evaluateFloat(x: Double, out: FloatArray)

    abstract fun derivative(x: Double): Double

    abstract fun derivativeInto(x: Double, out: DoubleArray)

    abstract fun getKnots(): DoubleArray


    abstract fun copyState(source: i3.g_2, target: i3.g_2)


    abstract fun interruptInto(state: i3.g_2, thread: Thread)

    abstract fun reset()

}
