/*
 * Reads the platform SDK level by reflection, giving null off Android, on any failure, or for
 * non-positive values.
 */
package core.compat

internal object SdkVersion {
    val sdkInt: Int? = try {
        val buildVersionClass = Class.forName("android.os.Build\$VERSION")
        val sdkIntField = buildVersionClass.getField("SDK_INT")
        val raw = sdkIntField.get(null)
        (raw as? Int)
    } catch (e: Throwable) {
        null
    }?.takeIf { it > 0 }
}
