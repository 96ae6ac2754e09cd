/*
 * Runs one UPI payment: it opens a system chooser for the UPI URL passed in its launching intent,
 * parses the chosen app's reply and reports the outcome. The reply is parsed into
 * TransactionDetails and sent through PaymentViewModel.notifyMerchant. When the intent carries a
 * valid merchant URL, a second notification is also launched on the view model's scope. Success
 * paths reach completeAndFinish, which counts replies against expectedResponses. Once the count
 * matches, it delivers errorMessage or releases responseMessage through CallbackStore, depending
 * on notifyState, and then finishes. Every error path goes through finishWithError, which stores
 * the message and sends a notify with no transaction details.
 */
package com.daltemex.sdk.upi.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.CallbackStore
import app.payment.MerchantRequest
import app.payment.NotifyRequest
import app.payment.Payment
import app.payment.TransactionDetails
import app.payment.TransactionStatus
import com.daltemex.sdk.upi.DaltemexUpiPay
import com.daltemex.sdk.upi.R
import com.daltemex.sdk.upi.TransactionBlock
import exceptions.NoUpiAppException
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import payment.upi.ChooserObserver
import payment.upi.FinishActivityRunnable
import payment.upi.NotifyMerchantCoroutine
import payment.upi.PaymentViewModel

class UPIAppChooserActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider on this activity, so the same instance outlives
     * configuration changes.
     */
    private val paymentViewModel: PaymentViewModel by lazy { ViewModelProvider(this).get(PaymentViewModel::class.java) }
    /**
     * The dialog cannot be cancelled, and setLoading only starts or stops the spinner image inside
     * it.
     */
    val loadingDialog by lazy {
        Dialog(this).apply {
            setContentView(R.layout.custom_progress_dialog_layout)
            setCancelable(false)
        }
    }
    /**
     * The image turns once per second around its own centre and keeps turning until setLoading
     * clears the animation.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
        }
    }

    // === Notification coordination ===
    private var responseCount = 0
    /**
     * Holds 1 by default, or 2 when a valid merchant URL adds a second notification. It is reset
     * to 1 after every finish and every error.
     */
    private var expectedResponses = 1
    /**
     * Passed to the callback's deliver when notifyState is 2, and responseMessage goes to release
     * when it is 3.
     */
    private var errorMessage: String? = null
    private var responseMessage: String? = null

    // === UI / Intent Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upipay_transparent)
        // Registered before the try block, so the observers are already attached when a catch path
        // calls finishWithError.
        setupObservers()

        try {
            // require evaluates this lambda only when the extra is missing, and its return exits
            // onCreate at once, with no chooser and no notification.
            require(intent.hasExtra("intentString")) { return }
            val upiUrl = intent.getStringExtra("intentString")
            val intent: Intent? = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(upiUrl)
                // A null package leaves any installed app that handles the URI free to match.
                `package` = null
            }
            val chooser = Intent.createChooser(intent, "Pay using")

            // A null resolveActivity result means nothing handles the URI, so the lambda shows a
            // toast, logs and throws NoUpiAppException for the first catch below.
            require(intent!!.resolveActivity(packageManager) != null) {
                Toast.makeText(this, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_SHORT).show()
                Log.e("PaymentUiActivity", "No UPI app found on device. Upi Intent: ${intent.data}")
                throw NoUpiAppException()
            }
            // The request code 4390 is matched again in onActivityResult.
            startActivityForResult(chooser, 4390)
        } catch (e: NoUpiAppException) {
            val error = buildString {
                append("Error: ${e.message}")
                val schemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
                val packages: List<ResolveInfo> = packageManager.queryIntentActivities(schemeIntent, 0)
                append(" Supported Apps: ")
                for (packageInfo in packages) append("\n" + packageInfo.activityInfo.packageName)
            }
            finishWithError(error)

            // The FinishActivityRunnable is posted on the main looper with a one second delay.
            Handler(Looper.getMainLooper()).postDelayed(FinishActivityRunnable(this, 1), 1000)
        } catch (e: Exception) {
            finishWithError("Error: ${e.message}")

            Handler(Looper.getMainLooper()).postDelayed(FinishActivityRunnable(this, 0), 1000)
        }
    }

    private fun setupObservers() {
        // Each LiveData gets its own ChooserObserver, told apart by an index from 0 to 4.
        paymentViewModel.paymentResult.observe(this, ChooserObserver(this, 0))
        paymentViewModel.notifySuccess.observe(this, ChooserObserver(this, 1))
        paymentViewModel.errorMessage.observe(this, ChooserObserver(this, 2))
        paymentViewModel.merchantError.observe(this, ChooserObserver(this, 3))
        paymentViewModel.loading.observe(this, ChooserObserver(this, 4))
    }

    fun getViewModel(): PaymentViewModel = paymentViewModel

    // === Activity Result Callback ===
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode == 4390) {
            val error: String
            if (data != null) {
                val response = data.getStringExtra("response")
                // A result with data but no "response" extra is reported as a user cancellation.
                if (response == null) {
                    finishWithError("Transaction Cancelled By User. Please contact acmepay for transaction details")
                    Log.d("PaymentUiActivity", "Payment Response is null")
                    return
                }
                // The amount comes from amountKey, then from the parcelled Payment's amount, and
                // otherwise "0". A clean run returns early; any thrown exception becomes the error
                // message.
                val failure = runCatching {
                    val amount = if (intent.hasExtra("amountKey")) intent.getStringExtra("amountKey") ?: "0"
                    else if (intent.hasExtra("paymentObj")) intent.getParcelableExtra<Payment>("paymentObj")?.amount ?: "0"
                    else "0"
                    handleTransactionDetails(parseTransactionResponse(response, amount))
                }.exceptionOrNull() ?: return
                // A null exception message turns into the literal text "null" here.
                error = failure.message.toString()
            } else {
                Log.e("PaymentUiActivity", "Intent Data is null. User cancelled.")
                error = "Transaction Cancelled. Please contact acmepay for transaction details."
            }
            finishWithError(error)
        }
    }

    // === Final Completion Logic ===
    // Finishes only once every expected notification has come back
    @Synchronized
    fun completeAndFinish() {
        // @Synchronized makes the increment and the check atomic per instance. For example, with
        // expectedResponses at 2, the first call sets the count to 1 and returns, and the second
        // reaches 2 and proceeds.
        responseCount++
        if (responseCount != expectedResponses) return

        when (paymentViewModel.notifyState) {
            2 -> CallbackStore.callbackObj?.let {
                it.service.deliver(errorMessage, it.builder)
            }

            3 -> CallbackStore.callbackObj?.release(responseMessage)

            else -> { /* do nothing */
            }
        }

        // The state is reset before finish so that any later call starts from a clean count.
        responseCount = 0
        expectedResponses = 1
        paymentViewModel.notifyState = 2
        finish()
    }

    // === Helpers for Finalization Paths ===
    fun finishWithError(msg: String) {
        // The counters are reset so that the single notify sent next is enough to finish.
        responseCount = 0
        expectedResponses = 1
        errorMessage = msg
        paymentViewModel.notifyMerchant(buildRequest(), null)
    }

    fun handleTransactionDetails(response: TransactionDetails) {
        // A missing extra gives "", which fails the check. Only a non-empty string that URLUtil
        // accepts raises expectedResponses to 2.
        val url = this@UPIAppChooserActivity.intent.getStringExtra("KEY_MERCHANT_URL") ?: ""
        val isValid = url.isNotEmpty() && URLUtil.isValidUrl(url)

        responseCount = 0
        // A valid merchant URL means a second notification has to come back
        expectedResponses = if (isValid) 2 else 1
        val key = this@UPIAppChooserActivity.intent.getStringExtra("clientKey") ?: ""

        // The service is notified with the parsed details first, and the merchant notification
        // follows only when the URL is valid.
        paymentViewModel.notifyMerchant(buildRequest(), response)

        if (isValid) {
            val statusStr = response.transactionStatus.toString()
            val sealedMerchantRequest = MerchantRequest(
                responseDateTime = null,
                responseCode = response.responseCode,
                txnId = response.transactionId,
                mopType = null,
                acqId = null,
                txnType = null,
                currencyCode = null,
                paymentType = null,
                pgTxnMessage = null,
                status = statusStr,
                pgRefNum = response.approvalRefNo,
                payId = null,
                orderId = null,
                amount = response.amount,
                responseMessage = null,
                totalAmount = null,
                custName = null,
                custId = null,
                custPhone = null,
                custEmail = null,
                cardMask = null,
                responseDate = null,
                rrn = null,
                cardHolderName = null,
                productDesc = null,
                internalCustDomain = null,
                returnUrl = null,
                origTxnId = null
            )

            // The request and clientKey go through TransactionBlock.validateRequest before the
            // request is stored on the view model and posted.
            TransactionBlock.validateRequest(sealedMerchantRequest, key)
            paymentViewModel.merchantRequest = sealedMerchantRequest
            paymentViewModel.scope.launch(
                block = NotifyMerchantCoroutine(url, sealedMerchantRequest, paymentViewModel)
            )
        }
    }

    fun setLoading(show: Boolean?) {
        // The !! throws if the dialog layout has no imageView2. A null show is treated the same as
        // false.
        val imgLoader = loadingDialog.findViewById<ImageView>(R.id.imageView2)!!
        if (show == true) {
            imgLoader.startAnimation(rotateAnimation)
        } else {
            imgLoader.clearAnimation()
        }
    }

    /**
     * Missing extras become empty strings, and status is always the literal "STATUS".
     */
    fun buildRequest(): NotifyRequest {
        val key = this@UPIAppChooserActivity.intent.getStringExtra("clientKey") ?: ""
        // The request is built from the same clientKey and intent extras that
        // handleTransactionDetails reads.
        val request = NotifyRequest(
            amount = this@UPIAppChooserActivity.intent.getStringExtra("amountKey") ?: "",
            payId = this@UPIAppChooserActivity.intent.getStringExtra("KEY_PAY_ID") ?: "",
            orderId = this@UPIAppChooserActivity.intent.getStringExtra("KEY_ORDER_ID") ?: "",
            status = "STATUS",
            currencyCode = this@UPIAppChooserActivity.intent.getStringExtra("KEY_CURRENCY_CODE") ?: ""
        )
        TransactionBlock.validateRequest(request, key)
        return request
    }

    // === Companion Object Logic ===
    companion object {

        /**
         * responseMessage is stored before completeAndFinish so that state 3 can release it. The
         * log line runs only while a callback is held.
         */
        fun notifyDaltemexSuccess(activity: UPIAppChooserActivity, responseMessage: String? = null) {
            activity.responseMessage = responseMessage

            if (CallbackStore.callbackObj != null) {
                val request = activity.getViewModel().notifyRequest
                Log.d("DaltemexService: ", "Acmepay Notify Success: ResponseCode: null ResponseMessage: null")
            }

            activity.completeAndFinish()
        }

        /**
         * Counts as the merchant's reply toward expectedResponses, and the log line runs only
         * while a callback is held.
         */
        fun notifyMerchantSuccess(activity: UPIAppChooserActivity) {
            if (CallbackStore.callbackObj != null) {
                val request = activity.getViewModel().merchantRequest
                Log.d("MerchantService: ", "Merchant Notify Success: ResponseCode: null ResponseMessage: null")
            }

            activity.completeAndFinish()
        }

        /**
         * Splits on "&" and then on "=". For example, "txnId=T1&Status=success" yields txnId "T1"
         * and status SUCCESS, while a missing Status defaults to "FAILURE". A segment without "="
         * throws IndexOutOfBoundsException, a value containing "=" keeps only its first part, and
         * a repeated key keeps its last value.
         */
        fun parseTransactionResponse(response: String, amount: String): TransactionDetails {
            val Lines = response.split("&")
            val p: ArrayList<Pair<String, String>> = ArrayList()
            for (str in Lines) {
                val paramPair = str.split("=")
                p.add(Pair(paramPair[0], paramPair[1]))
            }
            val paramMap = p.toMap(LinkedHashMap())
            val transactionId = paramMap["txnId"]
            val responseCode = paramMap["responseCode"]
            val approvalRefNo = paramMap["ApprovalRefNo"]
            val txnRef = paramMap["txnRef"]
            // Uppercasing uses the default locale, and TransactionStatus.valueOf throws for any
            // name it does not define. onActivityResult catches that and reports it as an error.
            val transactionStatusStr = paramMap["Status"]?.uppercase(Locale.getDefault()) ?: "FAILURE"

            return TransactionDetails(
                transactionId,
                responseCode,
                approvalRefNo,
                TransactionStatus.valueOf(transactionStatusStr),
                txnRef,
                amount
            )
        }
    }
}
