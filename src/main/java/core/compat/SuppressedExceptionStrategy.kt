/*
 * Attaches a suppressed exception to its cause, using the inherited routine below SDK 19 and the
 * direct Throwable call otherwise.
 */
package core.compat

import platform.PlatformSupport

internal open class SuppressedExceptionStrategy : PlatformSupport {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {

        // An unknown level (null) does not count as below 19, so a plain JVM takes the direct
        // call.
        if (SdkVersion.sdkInt
                ?.let { it < 19 } == true
        ) {
            super.addSuppressed(cause, exception)
            return
        }

        cause.addSuppressed(exception)
    }
}
