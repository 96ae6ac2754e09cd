/*
 * Forwards each request unchanged down the OkHttp chain and returns the response it gets back,
 * also unchanged.
 */
package network.intercept

import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        return response
    }
}
