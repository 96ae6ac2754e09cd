/*
 * Holds the saved locals and resume point of a suspend function driven by CoroutineSource.process,
 * as a Kotlin ContinuationImpl. Each resume arrives through invokeSuspend, which records the
 * result and calls process again with this same object.
 */
package app.coroutines;

import app.requests.RequestHolder;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Map cache;
    public Iterator entries;
    public TransactionBlock sourceFragment;
    public RequestHolder requestBuilder;
    public Map headers;
    public Object value;
    public Object result;
    /**
     * Resume point index, with the sign bit used as a resume flag; for example 1 |
     * Integer.MIN_VALUE still refers to point 1.
     */
    public int label;
    public final CoroutineSource owner;

    public SuspendStateMachine(CoroutineSource owner, Continuation continuationContext) {
        super(continuationContext);
        this.owner = owner;
    }

    // Stores the resumed result, flags the state machine as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
