package remoteconfig;

public interface RemoteConfigSource {

    Object fetchConfigs(dg.e_2 continuationContext);

    ug.a_2 getEventFlow();

    /**
     * Boxed return types leave room for null from getThreshold and isReady.
     */
    Double getThreshold();

    Boolean isReady();

}
