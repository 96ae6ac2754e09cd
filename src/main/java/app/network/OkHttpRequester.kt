/*
 * Sends GET and POST requests over OkHttp. Both public entry points go into execute, which builds
 * a new client for every call with 15-second connect and read timeouts, a hostname verifier taken
 * from the service locator, and certificate pins, then queues the request asynchronously. init
 * must run before any request, because execute dereferences the stored locator with !! and throws
 * otherwise. A JSON body that has a request field gets a Base64-decoded copy of that field added
 * beside it.
 */
package app.network

import android.util.Base64
import androidx.fragment.app.k_2
import app.core.InitializationOptions
import app.core.ServiceLocator
import com.phonepe.intent.sdk.core.ObjectFactoryInitializationStrategy
import network.intercept.PassThroughInterceptor
import okhttp3.CacheControl
import okhttp3.CertificatePinner
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier

class OkHttpRequester : 
    ObjectFactoryInitializationStrategy, HttpRequester {

    /**
     * Stays null until init runs; execute needs it to be non-null.
     */
    var serviceLocator: ServiceLocator? = null

    override fun isCachingAllowed() = false

    override fun init(
        serviceLocator: ServiceLocator, options: InitializationOptions
    ) {
        this.serviceLocator = serviceLocator
    }


    override fun get(
        endPoint: String, headers: Map<String, String>, listener: ResponseListener
    ) {
        execute(
            listener, endPoint, null, headers, false
        )
    }

    override fun post(
        endPoint: String, body: String, headers: Map<String, String>, listener: ResponseListener
    ) {
        execute(listener, endPoint, body, headers, true)
    }

    fun execute(
        listener: ResponseListener, endPoint: String, body: String?,
        headers: Map<String, String>, isPost: Boolean
    ) {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15_000, TimeUnit.MILLISECONDS)
        builder.readTimeout(15_000, TimeUnit.MILLISECONDS)
        // The interceptor is added only when a locator is set and a static context exists, but the
        // next line needs the locator in every case.
        if (serviceLocator != null && ServiceLocator.getContext() != null) {
            builder.addInterceptor(PassThroughInterceptor())
        }
        // Throws NullPointerException if init has not run, and ClassCastException if the
        // registered service is not a HostnameVerifier.
        builder.hostnameVerifier(serviceLocator!!.getService(SdkHostnameVerifier::class.java) as HostnameVerifier)
        // Four pins for the same host: OkHttp accepts a connection if any one of them matches a
        // certificate in the chain.
        val certificatePinner = CertificatePinner.Builder()
            .add(
                "phonepe.com",
                "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU="
            )
            .add(
                "phonepe.com",
                "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA="
            )
            .add(
                "phonepe.com",
                "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="
            )
            .add(
                "phonepe.com",
                "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
            )
             .build()
        builder.certificatePinner(certificatePinner)
        val newClient = builder.build()
        val headerBuilder = Headers.Builder()
        // add appends, so each map key yields one header line, and a missing value becomes an
        // empty string.
        headers.keys.forEach {
            headerBuilder.add(it, headers[it].orEmpty())
        }
        val newHeaders = headerBuilder.build()
        var requestBody: RequestBody
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // A non-null body must parse as a JSON object, or JSONObject throws JSONException. A null
        // body becomes an empty body, which only a GET leaves unused.
        requestBody = if (body != null) {
            val object1 = JSONObject(body)
            // Adds the Base64-decoded "request" payload next to the original one
            if (object1.has("request")) {
                // The field must be Base64 text whose UTF-8 decoding is a JSON object; otherwise
                // decoding or parsing throws out of execute.
                val base64EncodedString = object1.getString("request")
                val decodedString = Base64.decode(base64EncodedString, Base64.DEFAULT).toString(charset("UTF-8"))
                object1.put("xSPNVdecodedRequest", JSONObject(decodedString))
            }
            RequestBody.create(mediaType, object1.toString())
        } else {
            RequestBody.create(mediaType, "")
        }
        val requestBuilder = Request.Builder()
        requestBuilder.url(endPoint)
        requestBuilder.headers(newHeaders)
        // noCache makes OkHttp revalidate with the server instead of answering from a stored
        // response.
        requestBuilder.cacheControl(CacheControl.Builder().noCache().build())
        if (isPost) {
            requestBuilder.post(requestBody)
        } else {
            requestBuilder.get()
        }
        val request = requestBuilder.build()
        // enqueue returns at once, and the call runs later on OkHttp's dispatcher threads.
        newClient.newCall(request)
            .enqueue(k_2(listener, 2))
    }

}
