/*
 * Lets the user pick a payment method for a given amount, starts that method's payment flow, and
 * reports a successful payment to the server so the amount is credited. onCreate reads the amount
 * and promo code from the launching intent, sets up the PhonePe SDK and its list of installed UPI
 * apps, and requests the gateway list. onResponse fills the shared gateways list, which bindItem
 * renders as clickable rows. The companion's starters each launch one provider's flow, and the
 * success paths of the Paytm, Cashfree, PhonePe and UPI intent flows end in addCash. The amount,
 * promoCode and orderId fields are read when a result arrives rather than passed along with it.
 */
package com.pelrorex.vijayibhawa.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.cashfree.pg.ui.api.CashfreeService
import com.daltemex.sdk.upi.DaltemexUpiPay
import com.daltemex.sdk.upi.TransactionBlock
import com.paytm.pgsdk.AioMatchUserActivity
import com.paytm.pgsdk.EventListener
import com.paytm.pgsdk.PaytmPaymentRequest
import com.paytm.pgsdk.SynchronizedList
import com.phonepe.intent.sdk.api.B2BPGRequest
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.phonepe.intent.sdk.api.UPIApplicationInfo
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment
import com.pelrorex.vijayibhawa.models.Gateway
import com.pelrorex.vijayibhawa.models.Profile
import com.vijayibhawa.R

import app.adapters.ItemBinder
import app.adapters.RecyclerItemAdapter

import payment.ApiService
import payment.MerchantService
import payment.PaymentClient

import app.listeners.PaymentCallbackHandler
import app.listeners.PaymentCloseClickListener
import app.listeners.PaymentGatewayClickListener
import app.listeners.PaymentResponseCallback

import app.network2.ApiHelper
import app.network2.ResponseListener

import app.payment.IntentStringRequest

import app.common.AppHelper as PrefManager

import upi.IntentResponseCallback

import app.util.AppActionHandler

import org.json.JSONException
import org.json.JSONObject

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLEncoder

/**
 * Implements the Paytm event listener, the Cashfree checkout callback, the network response
 * listener and the adapter's row binder, so this one activity receives every reply below and the
 * adapter calls back into it for each row.
 */
class PaymentActivity : AppCompatActivity(), EventListener, CFCheckoutResponseCallback, ResponseListener,
    ItemBinder {
    lateinit var recyclerView: RecyclerView
    /**
     * Backing list shared with gatewayAdapter: onResponse appends to it without clearing, and
     * bindItem indexes it by adapter position, so a second gateway response would list every entry
     * twice.
     */
    val gateways: MutableList<Gateway> = ArrayList()
    lateinit var gatewayAdapter: RecyclerItemAdapter
    /**
     * Holds the icon address of the row most recently bound; it is one field shared by all rows
     * rather than kept per row.
     */
    lateinit var iconUri: URI
    /**
     * Set by load to "OP" plus the current time in units of ten seconds: at 1,700,000,000,000 ms
     * it becomes "OP170000000", so loads within the same ten-second window get the same value.
     */
    var generatedOrderId = ""

    /**
     * From the "promocode" extra; sent with both the order request in load and the credit request
     * in addCash, where a null value is concatenated as the text "null".
     */
    var promoCode: String? = null
    /**
     * Read by the PhonePe result path in onActivityResult as the order to credit.
     */
    var orderId: String? = null
    /**
     * Amount text from the "amount" extra, shown with a rupee sign, sent as the order amount in
     * load and reused as the credited amount by the Cashfree and PhonePe result paths.
     */
    var amount: String? = null
    var amountView: TextView? = null
    /**
     * Installed UPI apps reported by the PhonePe SDK, filled in onCreate and used to decide which
     * quick-payment entries appear.
     */
    lateinit var upiApps: List<UPIApplicationInfo>

    /**
     * Linear, case-insensitive match of packageName against each entry's package, logging every
     * name it passes and stopping at the first match, so "com.Example.App" and "com.example.app"
     * count as the same app.
     */
    fun isUpiAppInstalled(packageName: String): Boolean {
        var found = false
        for (i in upiApps.indices) {
            val upi = upiApps[i]
            Log.d("MyApplication", ":::UPI Apps name " + upi.packageName)
            if (upi.packageName.equals(packageName, ignoreCase = true)) {
                found = true
                break
            }
        }
        return found
    }

    /**
     * Starts the Cashfree drop-in checkout in production for the given order and token, offering
     * card, UPI, net banking and wallet under a fixed colour theme. The activity, which implements
     * CFCheckoutResponseCallback, is handed to doPayment, and its onPaymentVerify and
     * onPaymentFailure handle the outcome. Any exception, including the CFException raised when no
     * service instance exists, is caught and discarded, so the method then returns without showing
     * any checkout.
     */
    fun startCashfreeCheckout(orderId: String?, orderToken: String?) {
        try {
            val session = CFSession.CFSessionBuilder()
                .setEnvironment(CFSession.Environment.PRODUCTION)
                .setOrderToken(orderToken)
                .setOrderId(orderId)
                .build()
            val component = CFPaymentComponent.CFPaymentComponentBuilder()
                .add(CFPaymentComponent.CFPaymentModes.CARD)
                .add(CFPaymentComponent.CFPaymentModes.UPI)
                .add(CFPaymentComponent.CFPaymentModes.NB)
                .add(CFPaymentComponent.CFPaymentModes.WALLET)
                .build()
            val theme = CFTheme.CFThemeBuilder()
                .setNavigationBarBackgroundColor("#2B0143")
                .setNavigationBarTextColor("#ffffff")
                .setButtonBackgroundColor("#2B0143")
                .setButtonTextColor("#ffffff")
                .setPrimaryTextColor("#000000")
                .setSecondaryTextColor("#000000")
                .build()
            val payment = CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                .setSession(session)
                .setCFUIPaymentModes(component)
                .setCFNativeCheckoutUITheme(theme)
                .build()
            // The gateway service must have been initialized before a checkout can start
            val service = synchronized(CashfreeService::class.java) {
                CashfreeService.instance
                    ?: throw CFException("CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK.")
            }
            service.doPayment(this, payment)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24)
        // The close listener is attached to the whole toolbar, not only to its navigation icon, so
        // a tap anywhere on the bar reaches it.
        toolbar.setOnClickListener(PaymentCloseClickListener(this))
        amount = intent.getStringExtra("amount")
        promoCode = intent.getStringExtra("promocode")
        amountView = findViewById(R.id.amount_tv)
        try {
            // This lookup runs before PhonePe.init; if it throws, the exception is only printed
            // and the lookup after init below assigns the list again.
            upiApps = PhonePe.getUpiApps()
        } catch (e: PhonePeInitException) {
            e.printStackTrace()
        }
        // A missing extra shows as "₹null", since string templates print null as text.
        amountView?.text = "₹$amount"
        recyclerView = findViewById(R.id.cust_list_query)!!
        // The adapter starts with the still-empty gateways list and this activity as binder; rows
        // appear only after onResponse adds to the list and notifies.
        gatewayAdapter = RecyclerItemAdapter(gateways, R.layout.view_list_gatewaye, this, 1)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = gatewayAdapter
        // Initializes the PhonePe SDK in its release environment; the UPI-app lookup that follows
        // repeats the earlier one now that the SDK is set up.
        PhonePe.init(this, PhonePeEnvironment.RELEASE, "YOUR_MERCHANT_ID", "null")
        try {
            upiApps = PhonePe.getUpiApps()
        } catch (e: PhonePeInitException) {
            e.printStackTrace()
        }
        try {
            // A failure to read the package signature is rethrown unchecked, which ends onCreate
            // with a crash before the gateway list is requested.
            PhonePe.getPackageSignature()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // Requests the gateway configuration with no parameters; the last argument is this
        // activity, whose ResponseListener methods onResponse, onNetworkError, onErrorMessage and
        // onFailureMessage handle the outcome.
        val helper = ApiHelper(
            this,
            "payment_gateway_details_v1.php",
            1,
            "",
            true,
            this
        )
        helper.execute()
    }

    /**
     * Builds the rows from two arrays in order: enabled quick payments whose upi_packagename
     * matches an installed UPI app, then every enabled entry of gateway_details, so quick payments
     * come first. Every field, including the discarded gateway_id, is read with a throwing getter,
     * so one missing or mistyped field aborts the parse at that entry; rows added before it stay
     * in the list but the adapter is not notified. Example: a quick payment with enable true for
     * an app that is not installed yields no row.
     */
    override fun onResponse(response: JSONObject, sCode: Int) {
        try {
            val quickPaymentsArray = response.getJSONArray("quick_payments")
            // Quick payments are listed only when their UPI app is installed
            for (i in 0 until quickPaymentsArray.length()) {
                val quickPaymentObject = quickPaymentsArray.getJSONObject(i)
                quickPaymentObject.getInt("gateway_id")
                val paymentType = quickPaymentObject.getString("payment_type")
                val successRate = quickPaymentObject.getString("success_rate")
                val gatewayName = quickPaymentObject.getString("gateway_name")
                val upiPackage = quickPaymentObject.getString("upi_packagename")
                val enable = quickPaymentObject.getBoolean("enable")
                val iconUrl = quickPaymentObject.getString("icon")
                if (enable && isUpiAppInstalled(upiPackage)) {
                    val gateway = Gateway(
                        gatewayName,
                        iconUrl,
                        paymentType,
                        successRate
                    )
                    // Quick-payment rows carry their UPI app package; regular gateway rows below
                    // get an empty one.
                    gateway.upiPackage = upiPackage
                    gateways.add(gateway)
                }
            }
            val gatewayArray = response.getJSONArray("gateway_details")
            for (i in 0 until gatewayArray.length()) {
                val gatewayObject = gatewayArray.getJSONObject(i)
                gatewayObject.getInt("gateway_id")
                val paymentType = gatewayObject.getString("payment_type")
                val successRate = gatewayObject.getString("success_rate")
                val gatewayName = gatewayObject.getString("gateway_name")
                val enable = gatewayObject.getBoolean("enable")
                val iconUrl = gatewayObject.getString("icon")
                if (enable) {
                    val gateway = Gateway(
                        gatewayName,
                        iconUrl,
                        paymentType,
                        successRate
                    )
                    gateway.upiPackage = ""
                    gateways.add(gateway)
                }
            }
            gatewayAdapter.notifyDataSetChanged()
        } catch (e: JSONException) {
        }
    }

    override fun onNetworkError() {
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show()
    }

    override fun onErrorMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun onCancelled() {}
    override fun onFailureMessage(error: String) {
        StringBuilder().append(error)
        throw NullPointerException()
    }

    /**
     * Takes the row from the gateways field by position rather than from itemList, which matches
     * because the adapter was built on that same list in onCreate. The icon URL is parsed into
     * iconUri before loading, and Glide shows the placeholder while loading and again if the load
     * fails.
     */
    override fun bindItem(holder: View, itemList: List<*>, position: Int, uId: Int) {
        val gateway = gateways[position]
        val gatewayTitle: TextView = holder.findViewById(R.id.gatewaye_name)!!
        val gatewaySubtext: TextView = holder.findViewById(R.id.gatewaye_subtext)!!
        val gatewayIcon: ImageView = holder.findViewById(R.id.gateway_icon)!!
        val cardView: CardView = holder.findViewById(R.id.view_list_item)!!
        gatewayTitle.text = gateway.name
        gatewaySubtext.text = gateway.subtext
        try {
            iconUri = URL(gateway.iconUrl).toURI()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        Glide.with(this).load(iconUri.toString()).placeholder(R.drawable.place_holder_icon)
            .error(R.drawable.place_holder_icon).into(gatewayIcon)
        // The listener receives this row's position, an index into gateways.
        cardView.setOnClickListener(PaymentGatewayClickListener(this, position))
    }

    /**
     * Credits only a TXN_SUCCESS status, compared ignoring case; any other status, or a missing
     * one (equals on a null string gives false), is ignored without a message. The credit uses the
     * amount and order id reported by Paytm, not the activity's fields.
     */
    override fun onPaytmResponse(bundle: Bundle) {
        if (bundle.getString("STATUS").equals("TXN_SUCCESS", ignoreCase = true)) {
            Toast.makeText(this, "" + bundle.getString("RESPMSG"), Toast.LENGTH_LONG).show()
            val amount = bundle.getString("TXNAMOUNT")
            addCash(bundle.getString("ORDERID"), "", amount, "PAYTM_WALLET")
        }
    }

    /**
     * Reports a successful payment to add_cash_v11.php as a query string: rid becomes txn_id, the
     * user id comes from stored preferences, message is always empty and status is always SUCCESS.
     * Values are concatenated as they are, so a null orderId, amount or promoCode appears as the
     * text "null". Example: addCash("A1", "", "100", "CASHFREE") sends
     * txn_id=&order_id=A1&user_id=…&amount=100&message=&from=CASHFREE&status=SUCCESS&promocode=….
     * The reply goes to a PaymentCallbackHandler wrapping this activity.
     */
    fun addCash(orderId: String?, rid: String?, amount: String?, from: String?) {
        Profile.getInstance()
        val params = "txn_id=" + rid + "&order_id=" + orderId +
                "&user_id=" + PrefManager.getString("user_id")
        val message = ""
        val getParms = "$params&amount=" + amount +
                "&message=" + message + "&from=" + from +
                "&status=SUCCESS&promocode=" + promoCode
        val helper = ApiHelper(
            this,
            "add_cash_v11.php",
            0,
            getParms,
            true,
            PaymentCallbackHandler(this)
        )
        helper.execute()
    }

    /**
     * Cashfree success callback; the credit uses this activity's amount field, not a value
     * reported by the checkout.
     */
    override fun onPaymentVerify(orderID: String) {
        Log.e("onPaymentVerify", "verifyPayment triggered")
        addCash(orderID, "", amount, "CASHFREE")
    }

    /**
     * Failures are only logged; the user sees no message and nothing is credited.
     */
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse, s: String) {
        Log.e("onPaymentFailure ", cfErrorResponse.message)
    }

    override fun onUiInitError() {
        Toast.makeText(
            this,
            "Some error occured while initializing UI of Payment Gateway Activity",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Request code 777 comes from startPhonePePayment and triggers a credit for any resultCode,
     * using the orderId and amount fields. Request code 1003 comes from startFreeChargePayment:
     * when it returns data, this activity hands RESULT_OK with its own launching intent back to
     * its caller and closes, while null data leaves it open.
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777) {
            addCash(orderId, "", amount, "PHONEPAY")
        }
        if (requestCode == 1003) {
            if (data != null) {
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Creates a payment order on the server for the chosen gateway before a provider flow
         * starts. It sets generatedOrderId, reads user id, phone and email from preferences, and
         * sends them with the amount, promo code and UPI package to create_payment_order_v6.php;
         * only the email is URL-encoded. A null promo code or package name becomes the text "null"
         * through the "" + prefix. The reply goes to a PaymentResponseCallback given the gateway
         * name and package.
         */
        fun load(
            activity: PaymentActivity,
            gatewayName: String?,
            pgPackageName: String?
        ) {
            activity.generatedOrderId = "OP" + (System.currentTimeMillis() / 10000L)
            Profile.getInstance()
            val user_id = PrefManager.getString("user_id")
            val amount = activity.amount
            Profile.getInstance()
            val phone = PrefManager.getString("phone")
            Profile.getInstance()
            val email = PrefManager.getString("email")
            val promocode = "" + activity.promoCode
            var package_name = "" + pgPackageName
            var getParms: String = "user_id=" + user_id +
                    "&amount=" + amount +
                    "&userPhone=" + phone + "&userEmailId=" +
                    URLEncoder.encode(email, "UTF-8") +
                    "&gateway_name=" + gatewayName +
                    "&promocode=" + promocode +
                    "&pay_type=PAY_PAGE&upi_package_name=" + package_name
            val helper = ApiHelper(
                activity,
                "create_payment_order_v6.php",
                1,
                getParms,
                true,
                PaymentResponseCallback(activity, gatewayName, pgPackageName)
            )
            helper.execute()
        }

        /**
         * Starts a Paytm payment against the staging endpoints with request code 103, reporting
         * results to a PaymentCallbackHandler for the activity. An empty orderId or txnToken
         * throws IllegalArgumentException before the request is built. The parameter map is
         * attached to params before it is filled.
         */
        fun startPaytmPayment(activity: PaymentActivity, orderId: String?, txnToken: String?, amount: String?) {
            val callbackUrl = "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=$orderId"

            val params: SynchronizedList = SynchronizedList()
            if (TextUtils.isEmpty(orderId)) {
                throw IllegalArgumentException("Invalid orderId")
            }
            if (TextUtils.isEmpty("YOUR_PAYTM_MID")) {
                throw IllegalArgumentException("Invalid mid")
            }
            if (TextUtils.isEmpty(txnToken)) {
                throw IllegalArgumentException("Invalid txnToken")
            }
            if (TextUtils.isEmpty(callbackUrl)) {
                throw IllegalArgumentException("Invalid callbackurl")
            }
            val requestParams: MutableMap<String?, String?> = HashMap<String?, String?>()
            params.params = requestParams
            requestParams.put("ORDER_ID", orderId)
            requestParams.put("TXN_AMOUNT", amount)
            requestParams.put("MID", "YOUR_PAYTM_MID")
            requestParams.put("TXN_TOKEN", txnToken)
            requestParams.put("CALLBACK_URL", callbackUrl)

            val paytmPaymentRequest = PaytmPaymentRequest(params, PaymentCallbackHandler(activity))
            paytmPaymentRequest.loginRequired = true
            paytmPaymentRequest.url = "https://securegw-stage.paytm.in/theia/api/v1/showPaymentPage"
            // Checks the Paytm login first and waits for its broadcast before paying
            if (PaytmPaymentRequest.isUserLoggedIn(activity) && paytmPaymentRequest.loginRequired) {
                paytmPaymentRequest.activity = activity
                paytmPaymentRequest.requestCode = 103
                paytmPaymentRequest.paymentMode = "WAP"

                // Because loginRequired is set true just above, this branch turns on whether a
                // Paytm user is logged in. The receiver listens for user_login_status_action on
                // the application-wide local broadcast manager, and AioMatchUserActivity is opened
                // only to check login, with mode and request code already set on the request.
                val intentFilter = IntentFilter()
                intentFilter.addAction("user_login_status_action")
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(paytmPaymentRequest.receiver, intentFilter)
                val intent: Intent = Intent(activity, AioMatchUserActivity::class.java)
                intent.putExtra("check_user_login_only", true)
                activity.startActivity(intent)
            } else {
                // Without a logged-in user the request starts directly with request code 103.
                paytmPaymentRequest.start(activity, 103)
            }
        }

        /**
         * Builds a PhonePe pay request from the given data and checksum for the /pg/v1/pay path
         * and opens the given UPI app through an implicit intent with request code 777, whose
         * result onActivityResult turns into a credit. If the SDK reports it is not initialized,
         * the message is only toasted.
         */
        fun startPhonePePayment(
            accountSync: PaymentActivity,
            data: String?,
            checksum: String?,
            packageName: String?
        ) {
            val request: B2BPGRequest = B2BPGRequestBuilder()
                .setData(data)
                .setChecksum(checksum)
                .setUrl("/pg/v1/pay")
                .build()

            try {
                val intent =
                    PhonePe.getImplicitIntent(accountSync, request, packageName)
                accountSync.startActivityForResult(intent, 777)
            } catch (e: PhonePeInitException) {
                Toast.makeText(
                    accountSync.applicationContext,
                    "Message " + e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Starts a UPI intent payment through PaymentClient and DaltemexUpiPay.
         */
        fun startCashfreePayment(accountSync: PaymentActivity, orderId: String, amount: String) {
            // Amount in the smallest currency unit
            val finalAmount = Math.round(amount.toDouble() * 100.0).toString()
            Profile.getInstance()
            val email = PrefManager.getString("email")
            Profile.getInstance()
            val phone = PrefManager.getString("phone")
            val requestModel = IntentStringRequest(amount = finalAmount, custEmail = email, custPhone = phone, orderId = orderId)
            // Initialize the SDK
            PaymentClient.environment = "ENV_PROD"
            PaymentClient.restClient = PaymentClient.createRestClient()
            PaymentClient.transactionService = PaymentClient.restClient.create(ApiService::class.java)
            PaymentClient.merchantService = PaymentClient.restClient.create(MerchantService::class.java)
            PaymentClient.repository = AppActionHandler(PaymentClient.merchantService, PaymentClient.transactionService)
            // On success the credit uses the original amount string, not finalAmount; errors are
            // only toasted.
            val responseCallback = object : DaltemexUpiPay.ResponseCallback {
                override fun deliverSuccess(message: String?) {
                    accountSync.addCash(orderId, "", amount, "DALTEMEX")
                }

                override fun deliverError(message: String) {
                    Toast.makeText(accountSync, message, Toast.LENGTH_LONG).show()
                }
            }
            val phonePeAction = DaltemexUpiPay(accountSync)
            // Call the API
            val result =
                if (finalAmount.isEmpty()) "Error: required Amount" else if (email.isEmpty()) "Error: required Customer Email" else if (phone.isEmpty()) "Error: required Customer Phone" else if (orderId.isEmpty()) "Error: required OrderId" else "SUCCESS"
            if (result == "SUCCESS") {
                // The request is validated with the client secret, then sent asynchronously;
                // IntentResponseCallback receives the UPI action, this callback and the request
                // for the reply.
                TransactionBlock.validateRequest(requestModel, "YOUR_CLIENT_SECRET")
                PaymentClient.transactionService.requestUpiIntent(requestModel)
                    .enqueue(IntentResponseCallback(phonePeAction, responseCallback, requestModel))
            } else {
                responseCallback.deliverError("Error: $result")
            }
        }

        /**
         * Opens the in-app BrowsePageActivity on a FreeCharge checkout page for orderId with
         * request code 1003; onActivityResult closes this screen when that page returns data, and
         * this path makes no credit.
         */
        fun startFreeChargePayment(accountSync: PaymentActivity, orderId: String) {
            val intent = Intent(accountSync, BrowsePageActivity::class.java)
            intent.putExtra("title", "Pay By Free-charge")
            intent.putExtra(
                "url",
                "https://apiservice.fantasyapp.example/apiservicesv1/freecharge/checkout.php?order_id=$orderId"
            )
            accountSync.startActivityForResult(intent, 1003)
        }
    }
}
