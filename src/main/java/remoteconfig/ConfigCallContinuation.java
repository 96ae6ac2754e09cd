/*
 * Resumption record for a suspending call on ConfigCallHandler: it keeps the value it is resumed
 * with and re-enters handle, passing itself so the call can continue from its saved step.
 */
package remoteconfig;

public final class ConfigCallContinuation extends fg.c_2 {
    public final ConfigCallHandler handler;
    public Object result;
    /**
     * Holds the step reached inside handle; invokeSuspend marks it as resumed before re-entry.
     */
    public int state;

    public ConfigCallContinuation(ConfigCallHandler configCallHandler, dg.e_2 continuationContext) {
        super(continuationContext);
        this.handler = configCallHandler;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend method that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.handler.handle(null, null, this);
    }
}
