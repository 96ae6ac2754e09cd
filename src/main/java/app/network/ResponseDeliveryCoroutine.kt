/*
 * Passes the response's status code and message to the listener, then closes the separate error
 * response on the IO dispatcher.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

suspend fun ResponseDeliveryCoroutine(listener: ResponseListener, response: Response, msg: String?, errorResponse: Response) {
    listener.onResponse(response.code(), msg)
    withContext(Dispatchers.IO) {
        errorResponse.close()
    }
}
