/*
 * Exposes one shared ConfigSource instance through INSTANCE; the class adds no members.
 */
package crashlytics.session;

public final class DefaultConfig implements ConfigSource {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
