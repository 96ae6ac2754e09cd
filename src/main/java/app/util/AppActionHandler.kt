/*
 * Binds ranking rows, handles a phone-lookup response and runs a deferred Callable, keeping its
 * collaborators in the untyped primary and secondary fields. Each method casts those fields to
 * what it expects: a list of row maps and RankingActivity for binding, a phone string and
 * LoginContext for responses, a Callable for the continuation. Pick the constructor that fills the
 * fields the method you use will read.
 */
package app.util

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import app.adapters.ItemBinder
import login.LoginContext
import app.network2.ResponseListener
import payment.ApiService
import payment.MerchantService

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.pelrorex.vijayibhawa.activity.OtpActivity
import com.pelrorex.vijayibhawa.activity.RankingActivity
import com.pelrorex.vijayibhawa.models.Profile
import com.vijayibhawa.R

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Each interface method reads primary and secondary under its own cast, so an instance built for
 * one role throws ClassCastException if used for another.
 */
class AppActionHandler : Continuation<Any?, Any?>, ItemBinder, ResponseListener {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    var kind: Int = 0

    /**
     * Rows are read from primary, not from the list argument, so primary must hold the same rows
     * in the same order.
     */
    override fun bindItem(view: View, list: List<*>, position: Int, itemType: Int) {
        val row = view.findViewById<LinearLayout>(R.id.row)!!
        val resources: Resources
        val colorRes: Int
        // Even rows get window_background and odd rows get white, so position 0 is tinted and
        // position 3 is white.
        if (position % 2 == 0) {
            resources = (this.secondary as RankingActivity).getResources()
            colorRes = R.color.window_background
        } else {
            resources = (this.secondary as RankingActivity).getResources()
            colorRes = R.color.white
        }
        row.setBackgroundColor(resources.getColor(colorRes))
        // Each row is a map with the keys rank, gift_url, type and prize.
        val map = (this.primary as ArrayList<*>)[position] as HashMap<String, Any?>
        view.findViewById<TextView>(R.id.item_rank_rank)!!.setText(map["rank"] as CharSequence?)
        val priceView = view.findViewById<TextView>(R.id.item_rank_price)!!
        val giftImage = view.findViewById<ImageView>(R.id.gifImage)!!
        try {
            // A row with an empty gift_url has its image hidden but still takes its space in the
            // layout.
            if ((map["gift_url"] as String?).equals("", ignoreCase = true)) {
                giftImage.setVisibility(View.INVISIBLE)
            } else {
                giftImage.setVisibility(View.VISIBLE)
                // The URL is also kept on the activity as shareUri, so after binding it holds the
                // last gift row's link.
                val url = URL(map["gift_url"] as String?)
                (this.secondary as RankingActivity).shareUri = url.toURI()
                Glide.with(this.secondary as RankingActivity)
                    .load((this.secondary as RankingActivity).shareUri.toString()).error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon).into(giftImage)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        // Gift rows show the bare prize and other rows get a rupee sign: prize 500 with type gift
        // shows 500, and with type cash it shows ₹500.
        priceView.setText(
            (if ((map["type"] as String).equals("gift", ignoreCase = true)) StringBuilder("") else StringBuilder("\u20b9"))
                .append(map["prize"] as String?)
        )
        // An empty type also shows the rupee form.
        if ((map["type"] as String).equals("", ignoreCase = true)) {
            priceView.setText(StringBuilder("\u20b9").append(map["prize"] as String?))
        }
    }

    /**
     * A status of 200 or 302 saves the user id and opens OtpActivity for the phone number in
     * primary, with from set to forgot or forgotButNotActiveUser; any other status shows the
     * server msg as a toast.
     */
    override fun onResponse(response: JSONObject, code: Int) {
        try {
            val status = response.getString("status")
            val message = response.getString("msg")
            val intent: Intent
            if (status.equals("200", ignoreCase = true)) {
                // Status 200 reads the id from details, while 302 reads user_id at the top level.
                val userId = response.getJSONObject("details").getString("id")
                Profile.getInstance()
                Profile.saveUserId(userId)
                intent = Intent((this.secondary as LoginContext).activity.getApplicationContext(), OtpActivity::class.java)
                intent.putExtra("phone", this.primary as String?)
                intent.putExtra("from", "forgot")
                intent.putExtra("type", "PHONE")
                (this.secondary as LoginContext).activity.startActivity(intent)
            } else if (status.equals("302", ignoreCase = true)) {
                val userId = response.getString("user_id")
                Profile.getInstance()
                Profile.saveUserId(userId)
                intent = Intent((this.secondary as LoginContext).activity.getApplicationContext(), OtpActivity::class.java)
                intent.putExtra("phone", this.primary as String?)
                intent.putExtra("userId", userId)
                intent.putExtra("type", "PHONE")
                intent.putExtra("from", "forgotButNotActiveUser")
                (this.secondary as LoginContext).activity.startActivity(intent)
            } else {
                // A JSON key missing from the response throws JSONException, which the catch below
                // prints, so no screen or toast appears.
                Toast.makeText((this.secondary as LoginContext).activity.getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The previous task's result is ignored, and whatever the Callable in primary returns or
     * throws becomes the continuation's result.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (this.primary as Callable<*>).call()
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 13 pairs a merchant service with a transaction service, read back through the two
     * properties below.
     */
    constructor(merchantService: MerchantService, apiService: ApiService) {
        this.kind = 13
        this.primary = merchantService
        this.secondary = apiService
    }

    /** Kind 13: the UPI gateway's merchant service given to the constructor above. */
    val merchantService: MerchantService
        get() = this.primary as MerchantService

    /** Kind 13: the UPI gateway's transaction service given to the constructor above. */
    val transactionService: ApiService
        get() = this.secondary as ApiService

    /**
     * Only primary is set, so methods that read secondary would fail.
     */
    constructor(primary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * The variant argument is not stored, and primary stays null.
     */
    constructor(secondary: Any?, kind: Int, variant: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(secondary: Any?, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }
}
