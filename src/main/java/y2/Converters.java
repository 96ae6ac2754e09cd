package y2;

/**
 * The database's shared converters instance (AppDatabase.converters). No column of the cache
 * tables needs converting, so it has no members.
 */
public final class Converters {
}
