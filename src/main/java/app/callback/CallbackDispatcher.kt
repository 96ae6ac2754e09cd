/*
 * One class implements many callback interfaces from Android views, Play services Tasks, Gson and
 * the app's own listeners. The integer kind picks which branch a shared callback takes, and target
 * holds the object that branch acts on. The branches that use target cast it without checking, so
 * each instance's kind must match a target of the right type, or a ClassCastException follows.
 * With the no-argument constructor, target is a one-count CountDownLatch; onSuccess, onFailure and
 * onCanceled count it down so a thread waiting on it resumes once a Task settles. Other roles page
 * a list on scroll, swap fragments from the bottom navigation, refresh lists, build empty EnumSets
 * for Gson and chain a reCAPTCHA action onto a client task.
 */
package app.callback

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.holder.TeamFetchTask
import app.league.PointsFragment
import app.league.LeagueFragment
import app.league.TransactionHistoryFragment
import auth.RecaptchaConfigException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.paytm.pgsdk.PaytmPGActivity
import com.paytm.pgsdk.PaytmPGService
import com.pelrorex.vijayibhawa.activity.AddCashActivity
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity
import com.pelrorex.vijayibhawa.activity.MainActivity
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity
import com.vijayibhawa.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import app.network2.KeyboardVisibilityListener
import wallet.ContestJoinedFragment
import wallet.ReferralFragment
import wallet.UpcomingMatchFragment
import wallet.WalletTabsFragment

/**
 * One object serving many listener roles; [kind] selects the behaviour and [target] holds the
 * object the callbacks act on.
 */
class CallbackDispatcher
    : ObjectConstructor<Any?>,
        Continuation<Any?, Any?>,
        SwipeRefreshLayout.OnRefreshListener,
        SuccessContinuation<Any?, Any?>,
        OnSuccessListener<Any?>,
        OnFailureListener,
        OnCanceledListener,
        KeyboardVisibilityListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        NestedScrollView.OnScrollChangeListener,
        ValueCallback<Boolean?>,
        TeamFetchTask.ListListener {

    // Read by onError, onRefresh, onFailure, onSuccess and then(task): 15 selects the latch, 8 the
    // URI path, 20 silent errors, and 23 and 24 pick refresh targets.
    @JvmField
    var kind: Int = 0

    // Its expected type depends on kind and on which interface method is called.
    @JvmField
    var target: Any? = null

    // Defaults to kind 15, so the next constructor creates the latch as target.
    constructor() : this(15)

    constructor(kind: Int) {
        this.kind = kind
        // With a count of 1, a single countDown releases every waiting thread; other kinds leave
        // target null here.
        if (kind == 15) {
            target = CountDownLatch(1)
        }
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 1)

    // Kind 9 is not one of the matched kinds in then(task), so that call takes its else branch,
    // which executes this action on the client from the incoming task.
    constructor(action: RecaptchaAction) {
        kind = 9
        target = action
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onError(e: Exception) {
        when (kind) {
            // Kind 20 drops the exception without output; every other kind prints its stack trace.
            20 -> {
            }
            else -> {
                e.printStackTrace()
            }
        }
    }

    // Hands the bundle to the analytics connector held in target, using the literal origin and
    // event name given here.
    fun onEvent(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The bottom is reached when scrollY equals the child's height minus the viewport's
        // height; with a 2400 px child in an 1800 px view this fires only at scrollY 600.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            (target as TransactionHistoryFragment).let {
                // The page number is advanced before loading, so the following page is requested
                // with the fragment's current transaction type.
                it.pageNo++
                it.progressBar.visibility = View.VISIBLE
                it.loadTransactions(it.pageNo, it.transactionType)
            }
        }
    }

    fun finishActivity() {
        // Reports a null transaction result to the service's callback before the payment activity
        // closes.
        PaytmPGService.getInstance().getTransactionCallback().onTransactionResult(null)
        (target as PaytmPGActivity).finish()
    }

    override fun onReceiveValue(aBoolean: Boolean?) {
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Each handled item sets the title, replaces the fragment in frame_layout and returns
        // true, so the item is shown as selected; any other id returns false and leaves the
        // selection unchanged.
        when (menuItem.itemId) {
            R.id.navigation_asli_vijay -> {
                val main = target as MainActivity
                with(main) {
                    titleIcon.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                    titleText.setText(R.string.label_asli)
                    val fragmentManager = supportFragmentManager
                    // The transaction is kept in the activity's fragmentTransaction field; replace
                    // removes whichever fragment frame_layout holds before adding the new one.
                    fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = PointsFragment()
                    fragmentTransaction.replace(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.commit()
                }
                return true
            }
            R.id.navigation_home -> {
                (target as MainActivity).removeNonTabFragments()
                return true
            }
            R.id.navigation_invite -> {
                val main = target as MainActivity
                with(main) {
                    titleIcon.visibility = View.GONE
                    titleText.setText(R.string.label_invite_friends)
                    titleText.visibility = View.VISIBLE
                    val fragmentManager = supportFragmentManager
                    fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = ReferralFragment()
                    fragmentTransaction.replace(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.commit()
                }
                return true
            }
            R.id.navigation_mycontest -> {
                val main = target as MainActivity
                with(main) {
                    titleIcon.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                    titleText.setText(R.string.label_my_contest)
                    val fragmentManager = supportFragmentManager
                    fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = ContestJoinedFragment()
                    // This tab alone uses the "MY CONTEST" tag; the other fragment tabs share
                    // "Leaderboard".
                    fragmentTransaction.replace(R.id.frame_layout, fragment, "MY CONTEST")
                    fragmentTransaction.commit()
                }
                return true
            }
            R.id.navigation_wallet -> {
                val main = target as MainActivity
                with(main) {
                    titleIcon.visibility = View.GONE
                    titleText.setText(R.string.label_wallet)
                    titleText.visibility = View.VISIBLE
                    val fragmentManager = supportFragmentManager
                    fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = WalletTabsFragment()
                    fragmentTransaction.replace(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.commit()
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    // Work is posted with runOnUiThread so view updates happen on the main thread; token is not
    // passed on. Once the cached teams are read, the players are fetched.
    override fun onListReceived(dataList: java.util.ArrayList<*>?, token: String?) {
        val activity = target as CreateTeamNewAcitvity
        activity.runOnUiThread { CreateTeamNewAcitvity.fetchPlayers(activity) }
    }

    // While the keyboard is visible, isProcessing is true; it returns to false once the keyboard
    // hides.
    override fun onVisibilityChanged(isVisible: Boolean) {
        (target as AddCashActivity).isProcessing = isVisible
    }

    override fun onRefresh() {
        // Kind 23 refreshes ViewMoreLeagueActivity and 24 LeagueFragment; any other kind treats
        // target as UpcomingMatchFragment.
        when (kind) {
            23 -> {
                (target as ViewMoreLeagueActivity).apply {
                    fetchLeagueCategories()
                }
            }
            24 -> {
                (target as LeagueFragment).fetchLeagues()
            }
            else -> {
                (target as UpcomingMatchFragment).loadMatches()
            }
        }
    }

    // For a target of EnumSet<Color> this returns EnumSet.noneOf(Color::class.java). A raw EnumSet
    // is not a ParameterizedType, and EnumSet<?> has a wildcard argument instead of a Class, so
    // both throw JsonIOException.
    override fun construct(): EnumSet<*> {
        val type = target
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + (target as Type).toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + (target as Type).toString())
        }
        // The cast to Class<Nothing> only meets the generic bound of noneOf; at run time the
        // element class is used as it is.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    // Cancellation releases the latch just as success and failure do, so a waiter is not blocked
    // when the task never completes.
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        // Kind 15 releases the latch; kinds other than 15 and 22 log the exception under the given
        // tag.
        when (kind) {
            15 -> {
                (target as CountDownLatch).countDown()
            }
            22 -> {
                e.toString()
            }
            else -> {
                Log.e("TransformImageView", "onFailure: setImageUri", e)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 15 releases the latch; any other kind ends the payment flow.
            15 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                // A null result throws here, before the callback is fetched or the activity
                // finished.
                Objects.requireNonNull(result)
                val callback = PaytmPGService.getInstance().getTransactionCallback()
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    // The catch path reports a null result and closes the activity, as
                    // finishActivity does.
                    callback.onTransactionResult(null)
                    (target as PaytmPGActivity).finish()
                }
            }
        }
    }

    // The incoming result is ignored; the chain continues with an already completed task holding
    // true.
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(true)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            8 -> {
                val loadingIntent: Uri = target as Uri
                val builder = loadingIntent.buildUpon()
                if (task.isSuccessful) {
                    Objects.requireNonNull(task.result)
                    throw NullPointerException()
                }
                // On a failed task the error message is logged and the URI from target is rebuilt
                // with no changes.
                Log.e(
                    "GenericIdpActivity",
                    "Unexpected error getting App Check token: " + task.exception!!.message
                )
                return builder.build()
            }
            else -> {
                val resultTask: Task<*>
                if (task.isSuccessful) {
                    // On success the task's result is the reCAPTCHA client, and executing the
                    // stored action on it gives a task for the token.
                    resultTask = (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val recaptchaException = task.exception
                    // Throws if a failed task carries no exception.
                    Preconditions.checkNotNull(recaptchaException)
                    if (recaptchaException is RecaptchaConfigException) {
                        // A failed recaptcha config fetch yields an empty token instead of an error
                        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - " + recaptchaException.message
                            )
                        }
                        resultTask = Tasks.forResult("")
                    } else {
                        // Any other error is passed on as a failed task, so continuations further
                        // down see the original exception.
                        resultTask = Tasks.forException<Any?>(recaptchaException!!)
                    }
                }
                return resultTask
            }
        }
    }
}
