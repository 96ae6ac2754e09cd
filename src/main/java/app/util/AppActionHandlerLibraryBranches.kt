// Library branches of the R8-merged AppActionHandler (Cashfree checkout tasks and headers, action-bar
// drawer-toggle delegate, GMS measurement service, Firebase installations persistence, Glide
// GroupedLinkedMap/array pool/image-type parsing, Room transaction and preference helpers, CardView
// padding, Crashlytics scheduling and config sources), as the first commit had them. Left out of the
// build: they need private or unserved internals of those libraries. The app branches (RankingActivity
// rows, the forgot-password reply, the UPI client's repository) stay in AppActionHandler.kt.
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.y3_2
import androidx.cardview.widget.CardView

import actionbar.ActionBarConfigurable
import actionbar.ActionBarUtil
import app.adapters.ItemBinder
import checkout.CheckoutTask
import checks.Preconditions
import config.RequestConfig
import core.AppContextHolder
import db.RoomDao
import db.RoomDatabase
import db.RoomStatement
import dbutil.QueryHelper
import errors.ApiException
import events.EventListener
import failure.FailureSource
import headers.HeaderProvider
import imagetype.ImageTypeParser
import indicator.ActionBarOptions
import installation.PersistedInstallation
import installation.RegistrationStatus
import lists.SynchronizedList
import login.LoginContext
import model.ImageData
import app.network2.ResponseListener
import pair.PairHolder
import payment.ApiService
import payment.MerchantService
import pool.ByteArrayPool
import pool.CacheKey
import pool.LinkedEntry
import registry.TypeRegistry
import rows.RowBinder
import scheduling.ScheduledTask
import source.ConfigSource

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.api.utils.CFUtil
import com.cashfree.pg.core.api.utils.ThreadUtil
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.pelrorex.vijayibhawa.activity.OtpActivity
import com.pelrorex.vijayibhawa.activity.RankingActivity
import com.pelrorex.vijayibhawa.models.Profile
import com.vijayibhawa.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

import measurement.NetworkStateProvider
import measurement.ServiceHost
import measurement.ServiceLogger

import org.json.JSONException
import org.json.JSONObject

import stream.RewindableStream


/**
 * The constructor decides what the three slots hold. Kind 5 acts as a pair value, with equals,
 * hashCode and toString over primary and secondary. The no-argument constructor, and the kind
 * constructor for most kinds, build a ring of LinkedEntry nodes with the head in primary and a key
 * map in secondary. putValue, takeValue, removeLast and the kind 8 toString use that ring. Every
 * other method casts the slots to its own types, so calling it on an instance built for another
 * role fails with ClassCastException.
 */
class AppActionHandlerLibraryBranches {
    /**
     * Holds whatever the constructor assigned: a ring head, a database, a registry, a task, a
     * config value or a Boolean. getInstallationFile lazily fills it with a File.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Companion to primary: the key-to-entry map of the ring, a header provider, a DAO, an
     * app-context holder, a future or a pool, depending on the method that reads it.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Read by equals, hashCode and toString, where 5 and 8 change the result, and by the
     * constructors to choose how the slots are filled.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Kind 22 is none of 14, 15 or 21, so this builds an empty ring: a LinkedEntry head with a
     * null key and an empty HashMap.
     */
    constructor() : this(22, null)

    /**
     * Posts a CheckoutTask with 0 to the UI thread, while postCheckoutDismiss posts the same task
     * type with 1. Either way the work runs later, not inside this call.
     */
    override fun postCheckoutUpdate() {
        val b = this.primary as CFDropCheckoutPayment
        ThreadUtil.runOnUIThread(CheckoutTask(this, b, 0))
    }

    /**
     * Without an action bar, both settings are skipped silently.
     */
    override fun applyActionBarConfig(options: ActionBarOptions, description: Int) {
        val actionBar = (this.primary as Activity).getActionBar()
        if (actionBar != null) {
            ActionBarUtil.setIndicator(actionBar, options)
            ActionBarUtil.setIndicatorDescription(actionBar, description)
        }
    }

    /**
     * Tests the bit with value 4 in the display options. Options 14 give 14 and 4 = 4, so true,
     * while options 10 give 0, so false. No action bar yields false.
     */
    override fun isHomeUpEnabled(): Boolean {
        val actionBar = (this.primary as Activity).getActionBar()
        return actionBar != null && (actionBar.getDisplayOptions() and 4) != 0
    }

    override fun onEmpty() {}

    /**
     * Only kind 5 compares by content: other must be a PairHolder whose first and second each
     * match primary and secondary, by identity or by equals, so two null slots match. Every other
     * kind falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        when (this.kind) {
            5 -> {
                var z = false
                if (other is PairHolder<*, *>) {
                    val first = other.first
                    val primary = this.primary
                    if (first === primary || first != null && first == primary) {
                        val secondary = this.secondary
                        val second = other.second
                        if (second === secondary || second != null && second == secondary) {
                            z = true
                        }
                    }
                }
                return z
            }
            else -> return super.equals(other)
        }
    }

    /**
     * Reads homeAsUpIndicator through the action-bar style in getActionBarContext(). The drawable
     * is taken before recycle, because the typed array must not be read after it. An unset
     * attribute gives null.
     */
    override fun getHomeAsUpIndicator(): Drawable? {
        val obtainStyledAttributes = getActionBarContext().obtainStyledAttributes(
            null, intArrayOf(android.R.attr.homeAsUpIndicator), android.R.attr.actionBarStyle, 0
        )
        val drawable = obtainStyledAttributes.getDrawable(0)
        obtainStyledAttributes.recycle()
        return drawable
    }

    override fun postCheckoutDismiss() {
        val b = this.primary as CFDropCheckoutPayment
        ThreadUtil.runOnUIThread(CheckoutTask(this, b, 1))
    }

    /**
     * Builds a new map on each call. The fixed JSON literal is parsed and each of its keys copied
     * in; a JSONException would leave those keys out with no error. x-request-id is added in every
     * case, built from the session token and the environment's enum name.
     */
    override fun getDefaultHeaders(): Map<String, String> {
        val headerProvider = this.secondary as HeaderProvider
        val b = this.primary as CFDropCheckoutPayment
        val hashMap = HashMap<String, String>()
        try {
            val jSONObject = JSONObject("{\"x-api-version\":\"2021-05-21\"}")
            val keys = jSONObject.keys()
            while (keys.hasNext()) {
                val next = keys.next()
                hashMap[next] = jSONObject.getString(next)
            }
        } catch (e: JSONException) {
        }
        hashMap["x-request-id"] =
            CFUtil.getRequestId(b.getCfSession().getToken(), b.getCfSession().getCFEnvironment().name)
        return hashMap
    }

    /**
     * Prefers the action bar's themed context, so styled lookups match the bar's theme; without a
     * bar it returns the activity itself.
     */
    override fun getActionBarContext(): Context {
        val actionBar = (this.primary as Activity).getActionBar()
        return if (actionBar != null) actionBar.getThemedContext() else this.primary as Activity
    }

    /**
     * Kind 5 XORs the two slot hashes, counting null as 0, so hashes 6 and 3 give 5; pairs equal
     * under equals therefore hash alike. Other kinds use identity hashing.
     */
    override fun hashCode(): Int {
        when (this.kind) {
            5 -> {
                val first = this.primary
                val hashCode = if (first == null) 0 else first.hashCode()
                val second = this.secondary
                return hashCode xor (if (second != null) second.hashCode() else 0)
            }
            else -> return super.hashCode()
        }
    }

    /**
     * primary must be a non-empty String: null or "" throws IllegalArgumentException before
     * anything is built. secondary may be null, giving image data with no bitmap.
     */
    fun buildImageData(): ImageData {
        if (TextUtils.isEmpty(this.primary as String?)) {
            throw IllegalArgumentException("ImageData model must have an imageUrl")
        }
        val imageUrl = this.primary as String
        val bitmap = this.secondary as Bitmap?
        return ImageData(bitmap, imageUrl)
    }

    /**
     * Asks the header provider's network details on every call, so the answer reflects the current
     * state.
     */
    override fun isNetworkConnected(): Boolean {
        return (this.secondary as HeaderProvider).networkDetails.isNetworkConnected()
    }

    /**
     * Marks the task cancelled before cancelling the future. cancel(false) does not interrupt a
     * run already in progress, so the flag is what such a run can check.
     */
    fun cancelFuture() {
        (this.primary as ScheduledTask).cancelled = true
        (this.secondary as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Looks up or creates the entry for key; on a hit, the passed key is released because the
     * stored entry keeps its own. The entry then moves to the front, so recently taken entries sit
     * near the head while removeLast works back from the tail. Values come off the end of the
     * list: with [a, b, c] the call returns c and leaves [a, b]. An entry with no values returns
     * null but stays in both the ring and the map.
     */
    fun takeValue(key: CacheKey): Any? {
        var entry = (this.secondary as MutableMap<CacheKey, LinkedEntry>)[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            (this.secondary as MutableMap<CacheKey, LinkedEntry>)[key] = entry
        } else {
            key.release()
        }
        // Unlink the entry and insert it right after the head.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = this.primary as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    /**
     * Synchronized on this instance, so concurrent callers reach the registry one at a time.
     */
    @Synchronized
    fun getAllOfType(type: Class<*>): ArrayList<*> {
        return (this.primary as TypeRegistry).getAll(type)
    }

    /**
     * Builds the file once: primary is checked outside the lock and again inside it, so a thread
     * that lost the race reuses the File already stored. ensureActive runs before the context is
     * read. A persistenceKey of k gives PersistedInstallation.k.json under the files directory.
     */
    fun getInstallationFile(): File {
        if (this.primary as File? == null) {
            synchronized(this) {
                if (this.primary as File? == null) {
                    val holder = this.secondary as AppContextHolder
                    holder.ensureActive()
                    val filesDir = holder.context.getFilesDir()
                    val name = "PersistedInstallation." + (this.secondary as AppContextHolder).persistenceKey() + ".json"
                    this.primary = File(filesDir, name)
                }
            }
        }
        return this.primary as File
    }

    /**
     * Declared to return a value but always throws, with primary, possibly null, as the message.
     */
    override fun throwFailure(): Any? {
        throw ApiException(this.primary as String?)
    }

    /**
     * assertNotMainThread runs before the query. A missing row and a SQL NULL both return null
     * rather than 0. Once the query has returned, the finally block closes the cursor and releases
     * the statement, whether or not reading fails.
     */
    fun queryLongValue(key: String?): Long? {
        val statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        (this.primary as RoomDatabase).assertNotMainThread()
        val cursor = QueryHelper.query(this.primary as RoomDatabase, statement)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Any failure, including one from parsing, releases the stream if it was created, calls a() on
     * primary again and rethrows. The success path does the same release and call before
     * returning, so both paths end alike.
     */
    @Throws(IOException::class)
    fun getImageType(parser: ImageTypeParser): ImageType? {
        var rewindableStream: RewindableStream? = null
        val type: ImageType?
        try {
            rewindableStream = RewindableStream(
                FileInputStream((this.primary as com.bumptech.glide.load.data.n_2).a().getFileDescriptor()),
                this.secondary as ByteArrayPool?
            )
            type = parser.parse(rewindableStream)
        } catch (e: Throwable) {
            rewindableStream?.release()
            (this.primary as com.bumptech.glide.load.data.n_2).a()
            throw e
        }
        rewindableStream!!.release()
        (this.primary as com.bumptech.glide.load.data.n_2).a()
        return type
    }

    /**
     * Status is stored as its ordinal, which readInstallation maps back through
     * RegistrationStatus.values(), so the enum's order fixes what saved files mean. The JSON goes
     * to a temp file in the files directory first and is then renamed onto getInstallationFile(),
     * so a failed write never replaces the existing file. JSON errors, write errors and a failed
     * rename all end silently, because the rename failure throws into the same catch.
     */
    fun saveInstallation(installation: PersistedInstallation) {
        try {
            val jSONObject = JSONObject()
            jSONObject.put("Fid", installation.fid)
            jSONObject.put("Status", installation.status.ordinal)
            jSONObject.put("AuthToken", installation.authToken)
            jSONObject.put("RefreshToken", installation.refreshToken)
            jSONObject.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs)
            jSONObject.put("ExpiresInSecs", installation.expiresInSecs)
            jSONObject.put("FisError", installation.fisError)
            val holder = this.secondary as AppContextHolder
            holder.ensureActive()
            val createTempFile = File.createTempFile("PersistedInstallation", "tmp", holder.context.getFilesDir())
            FileOutputStream(createTempFile).use { fileOutputStream ->
                fileOutputStream.write(jSONObject.toString().toByteArray(Charsets.UTF_8))
            }
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e2: IOException) {
        }
    }

    /**
     * The success mark is set only after insert returns. If insert throws, endTransaction still
     * runs from finally, but without that mark.
     */
    fun runInTransaction(item: TransactionBlock) {
        (this.primary as RoomDatabase).assertNotMainThread()
        (this.primary as RoomDatabase).beginTransaction()
        try {
            (this.secondary as RoomDao).insert(item)
            (this.primary as RoomDatabase).setTransactionSuccessful()
        } finally {
            (this.primary as RoomDatabase).endTransaction()
        }
    }

    /**
     * Only RemoteException is caught. It is logged as an interceptor error when the service's a
     * field is non-null, after checkInitialized on the logger, and is otherwise dropped. Any other
     * exception propagates.
     */
    fun forwardEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (this.primary as zzda).zza(origin, name, params, timestamp)
            return
        } catch (e: RemoteException) {
            val host = (this.secondary as AppMeasurementDynamiteService).a
            if (host != null) {
                val logger: ServiceLogger = host.logger
                ServiceHost.checkInitialized(logger)
                logger.errorLog.log("Event interceptor threw exception", e)
            }
            return
        }
    }

    /**
     * Kind 5 prints both slots. Kind 8 walks the ring from head.next back to the head, printing
     * each key with its value count. Two entries, k1 with two values and k2 with none, give
     * "GroupedLinkedMap( {k1:2}, {k2:0} )". An empty ring gives "GroupedLinkedMap(  )", since the
     * trim runs only after an entry was printed.
     */
    override fun toString(): String {
        when (this.kind) {
            5 -> return "Pair{" + this.primary + " " + this.secondary + "}"
            8 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                var entry = (this.primary as LinkedEntry).next
                var hasEntries = false
                while (entry != (this.primary as LinkedEntry)) {
                    sb.append('{')
                    sb.append(entry.key)
                    sb.append(':')
                    val values = entry.values
                    sb.append(values?.size ?: 0)
                    sb.append("}, ")
                    entry = entry.next
                    hasEntries = true
                }
                if (hasEntries) {
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Without a pool, a fresh array of exactly size bytes is returned; with one, the pool's array
     * is cast and returned.
     */
    fun acquireByteArray(size: Int): ByteArray {
        val pool = this.secondary
        if (pool as ByteArrayPool? == null) {
            return ByteArray(size)
        }
        return (pool as ByteArrayPool).get(size, ByteArray::class.java) as ByteArray
    }

    /**
     * A new entry is self-linked first so its prev and next are valid, then spliced in and mapped.
     * For an existing entry, the passed key is released instead. Values are appended, so takeValue
     * and removeLast hand back the most recently put value first.
     */
    fun putValue(key: CacheKey, value: Any?) {
        var entry = (this.secondary as MutableMap<CacheKey, LinkedEntry>)[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.next = entry
            entry.prev = entry
            // Insert the new entry right before the head, at the tail of the list.
            val head = this.primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            (this.secondary as MutableMap<CacheKey, LinkedEntry>)[key] = entry
        } else {
            key.release()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Reads the whole file in 16384-byte chunks. A missing or unreadable file or invalid JSON
     * yields an empty object, so every field takes its fallback: null strings, status 0 and times
     * 0. The builder's early ATTEMPT_MIGRATION and zeros are overwritten by the read values. A
     * stored status outside the enum's range throws ArrayIndexOutOfBoundsException from
     * values()[status]. For {"Fid":"x","Status":2}, the result has fid x, the third status and
     * null tokens.
     */
    fun readInstallation(): PersistedInstallation {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jSONObject: JSONObject = try {
            FileInputStream(getInstallationFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                JSONObject(outputStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid: String? = jSONObject.optString("Fid", null)
        val status = jSONObject.optInt("Status", 0)
        val authToken: String? = jSONObject.optString("AuthToken", null)
        val refreshToken: String? = jSONObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L)
        val fisError: String? = jSONObject.optString("FisError", null)
        val builder = y3_2(9)
        builder.f = 0L
        builder.k(RegistrationStatus.ATTEMPT_MIGRATION)
        builder.e = 0L
        builder.a = fid
        builder.k(RegistrationStatus.values()[status])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationEpochInSecs
        builder.e = expiresInSecs
        builder.g = fisError
        return builder.h()
    }

    /**
     * Works from the tail back toward the head, taking the last value of the first entry that has
     * one. Unlinking rewires only the neighbours, so entry.prev still points to the previous node
     * and the walk goes on; reaching the head returns null. For example, if the tail entry is
     * empty and the one before it holds [x], the first is dropped and x is returned.
     */
    fun removeLast(): Any? {
        var entry = (this.primary as LinkedEntry).prev
        while (true) {
            val equals = entry == (this.primary as LinkedEntry)
            var value: Any? = null
            if (equals) {
                return null
            }
            val values = entry.values
            var size = values?.size ?: 0
            if (size > 0) {
                size--
                value = entry.values.removeAt(size)
            }
            if (value != null) {
                return value
            }
            // The entry is empty: unlink it and drop its key.
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            val entries = this.secondary as MutableMap<Any?, Any?>
            val key = entry.key
            entries.remove(key)
            (key as CacheKey).release()
            entry = entry.prev
        }
    }

    /**
     * The raw values are stored in d, then CardView.a receives each side plus the matching side of
     * c, so left 4 with c.left 2 passes 6.
     */
    fun applyPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (this.secondary as CardView).d.set(left, top, right, bottom)
        val cardView = this.secondary as CardView
        CardView.a(
            cardView, left + cardView.c.left, top + cardView.c.top, right + cardView.c.right,
            bottom + cardView.c.bottom
        )
    }

    /**
     * Only kind is set; primary and secondary stay null, and source is not kept.
     */
    constructor(kind: Int, source: com.google.android.recaptcha.internal.a_2) {
        this.kind = kind
    }

    /**
     * Kind 14 leaves both slots null, 15 sets primary to FALSE, 21 makes two AtomicInteger
     * counters, and any other kind builds an empty ring. extra does not affect the result.
     */
    constructor(kind: Int, extra: Any?) {
        this.kind = kind
        if (kind != 14) {
            if (kind == 15) {
                this.primary = java.lang.Boolean.FALSE
            } else if (kind != 21) {
                this.primary = LinkedEntry(null)
                this.secondary = HashMap<Any?, Any?>()
            } else {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }
        }
    }

    /**
     * Kind 4 pairs the database with an empty set that compares members by identity, so equal but
     * distinct objects both fit. Every other kind pairs it with a PreferenceAdapter built for this
     * instance.
     */
    constructor(database: RoomDatabase, kind: Int) {
        this.kind = kind
        if (kind != 4) {
            this.primary = database
            this.secondary = PreferenceAdapter(this, database, 1)
            return
        }
        this.primary = database
        val set = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        this.secondary = set
    }

    /**
     * Ends with primary holding source.first; the FALSE assigned first is overwritten at once.
     */
    constructor(source: ConfigSource) {
        this.kind = 15
        this.primary = java.lang.Boolean.FALSE
        this.primary = source.first
        this.secondary = source.second
    }

    /**
     * Kind 9 pairs the registry with a SynchronizedList built with 2.
     */
    constructor(registry: TypeRegistry) {
        this.kind = 9
        this.secondary = SynchronizedList(2)
        this.primary = registry
    }

    /**
     * Builds a fresh TypeRegistry from config for each instance.
     */
    constructor(config: RequestConfig) : this(TypeRegistry(config))

    /**
     * The future passes through Preconditions.checkNotNull before it is stored; cancelFuture later
     * uses both slots.
     */
    constructor(task: ScheduledTask, future: ScheduledFuture<*>?) {
        this.kind = 28
        this.primary = task
        Preconditions.checkNotNull(future, "future")
        this.secondary = future
    }

    /**
     * variant does not change the result, which matches the two-argument constructor.
     */
    constructor(task: ScheduledTask, future: ScheduledFuture<*>?, variant: Int) : this(task, future)
}
