package app.callback

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.y3_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.a_2
import analytics.EventConnector
import app.common.LayoutDirectionUtils
import app.league.LeaderboardFragment2
import app.league.LeagueFragment
import app.league.TransactionHistoryFragment
import auth.RecaptchaConfigException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.navigationrail.NavigationRailView
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Schema
import com.paytm.pgsdk.PaytmPGActivity
import com.pelrorex.vijayibhawa.activity.AddCashActivity
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity
import com.pelrorex.vijayibhawa.activity.MainActivity
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity
import com.vijayibhawa.R
import com.yalantis.ucrop.view.TransformImageView
import construction.ObjectCallback
import cropscreen.CropTransformListener
import download.DownloadCompletion
import download.DownloadTask
import errors.ErrorReporter
import events.InAppEventsManager
import failure.FailureSource
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import json.ApiException
import app.network2.KeyboardVisibilityListener
import app.ui2.FinishListener
import logging.DebugLog
import navigation.MenuItemClickListener
import overlay.OverlayController
import paging.PagingScrollListener
import payment.PaymentService
import reactive.LeaderboardFragment
import refresh.UpdateCallback
import reporting.EventCallback
import reporting.ValueCallback
import runnable.DispatchRunnable
import shared.FontCallback
import shared.RequestCallback
import shared.TypefaceTextHelper
import spacing.PaddingState
import subscription.SubscribeCallback
import sync.SyncMode
import syncstate.SyncModeHandler
import team.TeamDetailClickListener
import validation.Checks
import viewsupport.ViewPaddingCompat
import viewsupport.ViewWindowCompat
import viewsupport.WindowInsetsHolder
import wallet.ContestJoinedFragment
import wallet.ReferralFragment
import wallet.UpcomingMatchFragment
import wallet.WalletTabsFragment
import windowinsets.InsetsListener

/**
 * One object serving many listener roles; [kind] selects the behaviour and [target] holds the
 * object the callbacks act on.
 */
class CallbackDispatcher
    : FontCallback,
        ObjectCallback,
        InsetsListener,
        Continuation<Any?, Any?>,
        UpdateCallback,
        SuccessContinuation<Any?, Any?>,
        FinishListener,
        SubscribeCallback,
        OnSuccessListener<Any?>,
        OnFailureListener,
        OnCanceledListener,
        FailureSource,
        KeyboardVisibilityListener,
        EventCallback,
        MenuItemClickListener,
        PagingScrollListener,
        ValueCallback,
        TeamDetailClickListener {

    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    // Default kind 15 gets a latch of count 1; the first success, failure or cancel releases
    // waiters, and later countdowns do nothing.
    constructor() : this(15)

    // kind picks the branch in every callback that serves several roles; only kind 15 gets a
    // target here, so other kinds need the (target, kind) constructor.
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 15) {
            target = CountDownLatch(1)
        }
    }

    constructor(userMetadata: y3_2) {
        kind = 10
        target = userMetadata
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 1)

    // Kind 9 falls into the else branch of then(task), which runs this action on the recaptcha
    // client.
    constructor(action: RecaptchaAction) {
        kind = 9
        target = action
    }

    constructor(output: CodedOutputStream?) {
        kind = 17
        // The null check runs before any state is stored, so a null stream leaves nothing
        // half-linked.
        if (output == null) {
            throw NullPointerException("output")
        }
        target = output
        // Links the stream back to this writer; a stream built this way keeps a reference to the
        // most recently constructed dispatcher for it.
        output.c = this
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Protobuf field writers delegating to the wrapped output stream.

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    }

    // For example -1 gives (-1) xor (-2) = 1, 1 gives 0 xor 2 = 2, and -2 gives (-1) xor (-4) = 3,
    // so small negative numbers stay small.
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        // zigzag encoding
        (target as CodedOutputStream).R(fieldNumber, (value shr 31) xor (value shl 1))
    }

    // Same mapping as writeSInt32, with shr 63 spreading the sign bit across all 64 bits.
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        // zigzag encoding
        (target as CodedOutputStream).T(fieldNumber, (value shr 63) xor (value shl 1))
    }

    // Passes the value's bits unchanged, the same call writeSInt32 uses after zigzag.
    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).R(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).writeBool(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (target as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        // Raw bits keep a NaN's payload as it is; the pattern then goes through the same call as
        // writeFixed64.
        val output = target as CodedOutputStream
        output.I(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).K(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        // Raw bits keep a NaN's payload; the pattern then goes through the same call as
        // writeFixed32 and writeSFixed32.
        val output = target as CodedOutputStream
        output.G(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        val output = target as CodedOutputStream
        // A value that is not a b_2 fails here with ClassCastException before anything is written.
        val message = value as com.google.protobuf.b_2
        // wire types 3 and 4 open and close the group
        output.Q(fieldNumber, 3)
        // schema writes the nested fields through output.c, which the CodedOutputStream
        // constructor set to this object, so nested fields come back through these same writers.
        schema.h(message, output.c)
        // The closing call repeats the same fieldNumber as the opening one, with 4 instead of 3.
        output.Q(fieldNumber, 4)
    }

    // Same call as writeInt32, so an enum number is written exactly like an int32.
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).K(fieldNumber, value)
    }

    // Same call as writeInt64, so the long's bits are passed on unchanged.
    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        (target as CodedOutputStream).M(fieldNumber, value as com.google.protobuf.b_2, schema)
    }

    // Same call as writeFixed32, since a signed and an unsigned 32-bit value share one bit
    // pattern.
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    }

    // Kind 20 swallows the error; every other kind prints the stack trace.
    override fun onError(e: Exception) {
        when (kind) {
            20 -> {
            }
            else -> {
                e.printStackTrace()
            }
        }
    }

    override fun onSubscribe(ad: LeaderboardFragment) {
        DebugLog.logDebug("Subscribing to analytics events.")
        val manager = target as InAppEventsManager
        // Each subscription replaces the handle stored on the manager.
        manager.handle = manager.connector.register(
            "fiam",
            RequestCallback(ad, 11)
        )
    }

    fun hideView(view: View) {
        // A detached view is not hidden, but the overlay is told it was dismissed either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as OverlayController).onDismissed(0)
    }

    override fun onEvent(bundle: Bundle) {
        (target as EventConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        // Loads only when scrolled exactly to the bottom: a 2400 child in an 800 viewport triggers
        // at scrollY 1600.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            (target as TransactionHistoryFragment).let {
                // pageNo rises before the request so the load asks for the next page.
                it.pageNo++
                it.progressBar.visibility = View.VISIBLE
                it.loadTransactions(it.pageNo, it.transactionType)
            }
        }
    }

    fun finishActivity() {
        // The transaction callback receives a null result before the activity closes.
        PaymentService.getInstance().getTransactionCallback().onTransactionResult(null)
        (target as PaytmPGActivity).finish()
    }

    override fun onValue(aBoolean: Boolean?) {
    }

    // Home only clears extra fragments; the other tabs replace frame_layout content, and ids not
    // listed return false.
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.navigation_asli_vijay -> {
                val main = target as MainActivity
                with(main) {
                    titleIcon.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                    titleText.setText(R.string.label_asli)
                    val fragmentManager = supportFragmentManager
                    // Each selection builds a new transaction and stores it on the activity,
                    // replacing the previous one.
                    fragmentTransaction = a_2(fragmentManager)
                    val fragment = LeaderboardFragment2()
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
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
                    fragmentTransaction = a_2(fragmentManager)
                    val fragment = ReferralFragment()
                    // This tag is also used by the leaderboard and wallet tabs, so a lookup by
                    // "Leaderboard" can return any of the three.
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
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
                    fragmentTransaction = a_2(fragmentManager)
                    val fragment = ContestJoinedFragment()
                    fragmentTransaction.k(R.id.frame_layout, fragment, "MY CONTEST")
                    fragmentTransaction.e(false)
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
                    fragmentTransaction = a_2(fragmentManager)
                    val fragment = WalletTabsFragment()
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    // Work is posted with runOnUiThread so view updates happen on the main thread; token is not
    // passed on.
    override fun onListReceived(dataList: ArrayList<String>, token: String) {
        (target as CreateTeamNewAcitvity).runOnUiThread(DispatchRunnable(12, this, dataList))
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        (target as AddCashActivity).isProcessing = isVisible
    }

    // Kind 23 refreshes ViewMoreLeagueActivity, 24 LeagueFragment, and any other kind
    // UpcomingMatchFragment.
    override fun refresh() {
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

    // target must be a ParameterizedType whose first argument is a Class; for EnumSet<Color> this
    // returns an empty set of Color.
    override fun getEnumSet(): EnumSet<*> {
        val type = target
        // A target that is not a Type fails with ClassCastException while building the message,
        // not ApiException.
        if (type !is ParameterizedType) {
            throw ApiException("Invalid EnumSet type: " + (target as Type).toString())
        }
        val elementType = type.actualTypeArguments[0]
        // A type variable or wildcard argument, as in EnumSet<T>, is rejected here.
        if (elementType !is Class<*>) {
            throw ApiException("Invalid EnumSet type: " + (target as Type).toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    // Casts regardless of kind, so only a latch-holding dispatcher may be registered for
    // cancellation.
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    // Kind 15 releases the latch, kind 22 ignores the error, and any other kind expects a
    // TransformImageView.
    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> {
                (target as CountDownLatch).countDown()
            }
            22 -> {
                e.toString()
            }
            else -> {
                Log.e("TransformImageView", "onFailure: setImageUri", e)
                val listener = (target as TransformImageView).i
                // With no listener set, the error is only logged and the screen stays open.
                if (listener != null) {
                    val activity = (listener as CropTransformListener).activity
                    activity.G(e)
                    activity.finish()
                }
            }
        }
    }

    override fun onFinish() {
        val task = target as DownloadTask
        // Mode switches to AUTO only when both request and listener exist; completion runs either
        // way.
        if (task.session.request != null && task.session.modeListener != null) {
            val listener = task.session.modeListener
            (listener as SyncModeHandler).setMode(SyncMode.AUTO)
        }
        DownloadCompletion.finish(task.session, task.result)
    }

    // Kind 15 releases the latch; every other kind ends the payment screen with a null transaction
    // result.
    override fun onSuccess(result: Any?) {
        when (kind) {
            15 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                ErrorReporter.report(result)
                val callback = PaymentService.getInstance().getTransactionCallback()
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    callback.onTransactionResult(null)
                    (target as PaytmPGActivity).finish()
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsHolder,
        padding: PaddingState
    ): WindowInsetsHolder {
        // Kind 0 handles a BottomAppBar; any other kind handles a NavigationRailView.
        when (kind) {
            0 -> {
                val bottomAppBar = target as BottomAppBar
                if (bottomAppBar.r0) {
                    bottomAppBar.y0 = insets.getSystemWindowInsetBottom()
                }
                var paddingChanged = false
                var rtlChange = false
                if (bottomAppBar.s0) {
                    paddingChanged = bottomAppBar.A0 != insets.getSystemWindowInsetLeft()
                    bottomAppBar.A0 = insets.getSystemWindowInsetLeft()
                }
                if (bottomAppBar.t0) {
                    rtlChange = bottomAppBar.z0 != insets.getSystemWindowInsetRight()
                    bottomAppBar.z0 = insets.getSystemWindowInsetRight()
                }
                // Animations are cancelled and the bar re-laid out only when the left or right
                // inset changed; a bottom-only change skips this, as when the left inset goes from
                // 0 to 48.
                if (paddingChanged || rtlChange) {
                    bottomAppBar.i0?.cancel()
                    bottomAppBar.h0?.cancel()
                    bottomAppBar.K()
                    bottomAppBar.J()
                }
                return insets
            }
            else -> {
                val systemInsets = insets.impl.getInsets(7)
                val navigationRailView = target as NavigationRailView
                // Each edge uses its own flag when set and falls back to the view's
                // fitsSystemWindows when it is null.
                if (navigationRailView.q ?: ViewWindowCompat.getFitsSystemWindows(navigationRailView)) {
                    // Insets are added to the padding state passed in, not assigned.
                    padding.top += systemInsets.top
                }
                if (navigationRailView.r ?: ViewWindowCompat.getFitsSystemWindows(navigationRailView)) {
                    padding.bottom += systemInsets.bottom
                }
                if (navigationRailView.s ?: ViewWindowCompat.getFitsSystemWindows(navigationRailView)) {
                    // In right-to-left layout the start edge is the right side, so it takes the
                    // right inset; the end padding never receives an inset.
                    padding.start += if (LayoutDirectionUtils.isLayoutRtl(v)) systemInsets.right else systemInsets.left
                }
                ViewPaddingCompat.setPaddingRelative(
                    v,
                    padding.start,
                    padding.top,
                    padding.end,
                    padding.bottom
                )
                return insets
            }
        }
    }

    override fun onFontLoaded(typeface: Typeface?) {
        val textHelper = target as TypefaceTextHelper
        // Text is recalculated only when setTypeface reports that the typeface was applied.
        if (textHelper.setTypeface(typeface)) {
            textHelper.recalculate(false)
        }
    }

    // Ignores its input and always returns a completed task holding true.
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(true)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            8 -> {
                val loadingIntent: Uri = target as Uri
                val builder = loadingIntent.buildUpon()
                if (task.isSuccessful) {
                    ErrorReporter.report(task.result)
                    throw NullPointerException()
                }
                Log.e(
                    "GenericIdpActivity",
                    "Unexpected error getting App Check token: " + task.exception!!.message
                )
                // On failure the Uri is returned rebuilt with no parameters added.
                return builder.build()
            }
            else -> {
                val resultTask: Task<*>
                if (task.isSuccessful) {
                    resultTask = (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val recaptchaException = task.exception
                    Checks.checkNotNull(recaptchaException)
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
                        // Any other error fails the returned task with that same exception.
                        resultTask = Tasks.forException<Any?>(recaptchaException!!)
                    }
                }
                return resultTask
            }
        }
    }
}
