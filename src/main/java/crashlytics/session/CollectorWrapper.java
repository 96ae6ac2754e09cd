/*
 * Wraps another yg.h_2, and b hands that delegate a wrapping collector chosen by kind. Kind 0
 * builds a SuspendBlock around the collector and a SessionAction payload. Any other kind builds a
 * yg.s_2 from a fresh ng.n_2(0), the collector and a Function2 payload. The payload's type must
 * match kind, or the cast throws ClassCastException.
 */
package crashlytics.session;

import flows.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectorWrapper implements yg.h_2 {
    // 0 maps each value through the session action, any other value wraps the block in a collector
    public final int kind;
    public final yg.h_2 delegate;
    public final Object payload;

    public CollectorWrapper(yg.h_2 flow, Object block, int kind) {
        this.kind = kind;
        this.delegate = flow;
        this.payload = block;
    }

    @Override
    public final Object b(yg.i_2 flowCollector, dg.e_2 continuation) {
        int i = this.kind;
        yg.h_2 flow = this.delegate;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Object result = flow.b(new SuspendBlock(1, flowCollector, (SessionAction) obj), continuation);
                // The suspension marker is passed back unchanged so the caller suspends too; any
                // other result is reported as Unit.a.
                return result == eg.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            default:
                ng.n_2 ref = new ng.n_2(0);
                Object wrappedResult = flow.b(new yg.s_2(ref, flowCollector, (Function2) obj), continuation);
                return wrappedResult == eg.a_2.COROUTINE_SUSPENDED ? wrappedResult : Unit.a;
        }
    }
}
