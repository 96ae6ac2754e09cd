/*
 * A single shared instance that returns the version reported by PlatformVersion.current.
 */
package device;

import platform.PlatformVersion;

public final class SystemVersion {
    public static final SystemVersion INSTANCE = new SystemVersion();

    public final int getVersion() {
        return PlatformVersion.current();
    }
}
