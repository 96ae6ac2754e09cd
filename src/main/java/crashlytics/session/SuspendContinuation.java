/*
 * Holds the suspended state of a SuspendBlock. invokeSuspend stores the resumed value and calls
 * the block's invoke with a null first argument and this object to continue it.
 */
package crashlytics.session;

import flows.SuspendBlock;

public final class SuspendContinuation extends fg.c_2 {
    public Object result;
    public int label;
    public final SuspendBlock owner;

    public SuspendContinuation(SuspendBlock suspendBlock, dg.e_2 continuation) {
        super(continuation);
        this.owner = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
