/*
 * Resumption record for RemoteConfigLoader.load: it keeps the resumed value in result, marks state
 * as resumed and calls load again on owner with itself as the continuation.
 */
package remoteconfig;

public final class RemoteConfigLoadContinuation extends fg.c_2 {
    /**
     * Not set in this class, unlike owner, which is the loader that invokeSuspend resumes.
     */
    public RemoteConfigLoader loader;
    public final RemoteConfigLoader owner;
    public Object result;
    public int state;

    public RemoteConfigLoadContinuation(RemoteConfigLoader remoteConfigLoader, dg.e_2 continuationContext) {
        super(continuationContext);
        this.owner = remoteConfigLoader;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend method that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
