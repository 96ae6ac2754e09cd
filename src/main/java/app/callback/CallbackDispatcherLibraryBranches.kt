// Library branches of the R8-merged CallbackDispatcher (protobuf, uCrop, Paytm, download and in-app-event internals, window-insets and font helpers), as the first commit had them.
// They are left out of the build: they call private or unserved internals of those libraries. The app branches stay in CallbackDispatcher.kt.

import android.graphics.Typeface
import androidx.appcompat.widget.y3_2
import androidx.fragment.app.a_2
import analytics.EventConnector
import app.common.LayoutDirectionUtils
import app.league.LeaderboardFragment2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigationrail.NavigationRailView
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Schema
import com.yalantis.ucrop.view.TransformImageView
import construction.ObjectCallback
import cropscreen.CropTransformListener
import download.DownloadCompletion
import download.DownloadTask
import errors.ErrorReporter
import events.InAppEventsManager
import failure.FailureSource
import java.io.IOException
import json.ApiException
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
import windowinsets.InsetsListener
    : FontCallback,
        ObjectCallback,
        InsetsListener,
        UpdateCallback,
        FinishListener,
        SubscribeCallback,
        FailureSource,
        EventCallback,
        MenuItemClickListener,
        PagingScrollListener,
        ValueCallback,
        TeamDetailClickListener {
    constructor(userMetadata: y3_2) {
        kind = 10
        target = userMetadata
    constructor(output: CodedOutputStream?) {
        kind = 17
        // The null check runs before any state is stored, so a null stream leaves nothing
        // half-linked.
        if (output == null) {
            throw NullPointerException("output")
        target = output
        // Links the stream back to this writer; a stream built this way keeps a reference to the
        // most recently constructed dispatcher for it.
        output.c = this
    // Protobuf field writers delegating to the wrapped output stream.
    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    // For example -1 gives (-1) xor (-2) = 1, 1 gives 0 xor 2 = 2, and -2 gives (-1) xor (-4) = 3,
    // so small negative numbers stay small.
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        // zigzag encoding
        (target as CodedOutputStream).R(fieldNumber, (value shr 31) xor (value shl 1))
    // Same mapping as writeSInt32, with shr 63 spreading the sign bit across all 64 bits.
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        // zigzag encoding
        (target as CodedOutputStream).T(fieldNumber, (value shr 63) xor (value shl 1))
    // Passes the value's bits unchanged, the same call writeSInt32 uses after zigzag.
    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).R(fieldNumber, value)
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).writeBool(fieldNumber, value)
    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (target as CodedOutputStream).writeBytes(fieldNumber, value)
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        // Raw bits keep a NaN's payload as it is; the pattern then goes through the same call as
        // writeFixed64.
        val output = target as CodedOutputStream
        output.I(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).K(fieldNumber, value)
    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        // Raw bits keep a NaN's payload; the pattern then goes through the same call as
        // writeFixed32 and writeSFixed32.
        val output = target as CodedOutputStream
        output.G(fieldNumber, java.lang.Float.floatToRawIntBits(value))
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
    // Same call as writeInt32, so an enum number is written exactly like an int32.
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).K(fieldNumber, value)
    // Same call as writeInt64, so the long's bits are passed on unchanged.
    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        (target as CodedOutputStream).M(fieldNumber, value as com.google.protobuf.b_2, schema)
    // Same call as writeFixed32, since a signed and an unsigned 32-bit value share one bit
    // pattern.
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    override fun onSubscribe(ad: LeaderboardFragment) {
        DebugLog.logDebug("Subscribing to analytics events.")
        val manager = target as InAppEventsManager
        // Each subscription replaces the handle stored on the manager.
        manager.handle = manager.connector.register(
            "fiam",
            RequestCallback(ad, 11)
    fun hideView(view: View) {
        // A detached view is not hidden, but the overlay is told it was dismissed either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        (target as OverlayController).onDismissed(0)
    override fun onEvent(bundle: Bundle) {
        (target as EventConnector).logEvent("clx", "_ae", bundle)
    override fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        PaymentService.getInstance().getTransactionCallback().onTransactionResult(null)
    override fun onValue(aBoolean: Boolean?) {
                    fragmentTransaction = a_2(fragmentManager)
                    val fragment = LeaderboardFragment2()
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
                    fragmentTransaction = a_2(fragmentManager)
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
                    fragmentTransaction = a_2(fragmentManager)
                    fragmentTransaction.k(R.id.frame_layout, fragment, "MY CONTEST")
                    fragmentTransaction.e(false)
                    fragmentTransaction = a_2(fragmentManager)
                    fragmentTransaction.k(R.id.frame_layout, fragment, "Leaderboard")
                    fragmentTransaction.e(false)
    // passed on.
    override fun onListReceived(dataList: ArrayList<String>, token: String) {
        (target as CreateTeamNewAcitvity).runOnUiThread(DispatchRunnable(12, this, dataList))
    override fun refresh() {
                (target as LeagueFragment).loadLeagues()
    override fun getEnumSet(): EnumSet<*> {
            throw ApiException("Invalid EnumSet type: " + (target as Type).toString())
            throw ApiException("Invalid EnumSet type: " + (target as Type).toString())
        }
    }
    }
            }
            }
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
            }
                ErrorReporter.report(result)
                val callback = PaymentService.getInstance().getTransactionCallback()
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
    }
        when (kind) {
                    ErrorReporter.report(task.result)
                }
                )
            }
            else -> {
                    Checks.checkNotNull(recaptchaException)
                            )
                        }
                    }
                }
            }
        }
    }
}
