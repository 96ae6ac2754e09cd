/*
 * Resumption record for ConfigFetcher.fetch: it stores the resumed value in result, marks state as
 * resumed and calls fetch again with itself as the continuation.
 */
package remoteconfig;

public final class ConfigFetchContinuation extends fg.c_2 {
    public dh.a_2 callback;
    public final ConfigFetcher fetcher;
    public Object pendingValue;
    public Object result;
    public int state;

    public ConfigFetchContinuation(ConfigFetcher fetcher, dg.e_2 continuationContext) {
        super(continuationContext);
        this.fetcher = fetcher;
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend method that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
