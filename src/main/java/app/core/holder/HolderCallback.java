package app.core.holder;

/**
 * Told when a task of the local team and player cache fails.
 */
public interface HolderCallback {
    void onError(Exception e);
}
