/*
 * Passes a failure message to the listener first, then closes the error response on the IO
 * dispatcher.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

suspend fun FailureDeliveryCoroutine(listener: ResponseListener, message: String, errorResponse: Response) {
    listener.onError(message)
    withContext(Dispatchers.IO) {
        errorResponse.close()
    }
}
