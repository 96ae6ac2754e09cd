/*
 * Suspending two-argument function that logs a fetch failure message at error level under the tag
 * SessionConfigFetcher. Calling invoke builds a fresh instance through create, stores the String
 * argument in message and runs invokeSuspend at once with Unit.
 */
package remoteconfig;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigFetchErrorLogger extends fg.i_2 implements Function2 {
    public Object message;

    public ConfigFetchErrorLogger( int i, dg.e_2 continuationContext) {
        super(i, continuationContext);
    }



    @Override
    public final dg.e_2 create(Object obj, dg.e_2 continuationContext) {
        ConfigFetchErrorLogger logger = new ConfigFetchErrorLogger(2, continuationContext);
        logger.message = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps separate invocations from overwriting each other's
        // message.
        return ((ConfigFetchErrorLogger) create((String) obj, (dg.e_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        eg.a_2 coroutineSuspended = eg.a_2.COROUTINE_SUSPENDED;
        fd.l_2.S(obj);
        // A message of "timeout" logs "Error failing to fetch the remote configs: timeout"; a null
        // message prints as "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) message);
        return Unit.INSTANCE;
    }
}
