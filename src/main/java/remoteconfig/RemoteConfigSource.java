/*
 * Remote config provider contract: a suspending fetch, plus a duration, a threshold and a
 * readiness flag.
 */
package remoteconfig;

public interface RemoteConfigSource {

    Object fetchConfigs(kotlin.coroutines.Continuation continuationContext);

    kotlin.time.Duration getEventFlow();

    Double getThreshold();

    Boolean isReady();

}
