/*
 * Maps triples of request, response and streaming classes to Endpoint objects. register stores an
 * entry under a ProviderKey built from the three classes and uses the shared DEFAULT endpoint when
 * null is passed. Each write holds the map's own lock.
 */
package app.registry;

import defaults.Defaults;
import endpoints.Endpoint;
import endpoints.Operation;
import keys.ProviderKey;
import maps.ProviderMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ProviderRegistry {
    public static final Endpoint DEFAULT;

    static {
        // DEFAULT uses Object for all three classes and has a single Operation with an empty list
        // and fresh Defaults.
        DEFAULT = new Endpoint(Object.class, Object.class, Object.class, Collections.singletonList(new Operation(Object.class, Object.class, Object.class, Collections.emptyList(), new Defaults(), null)), null);
    }

    public final ProviderMap providers = new ProviderMap();
    public final AtomicReference current = new AtomicReference();

    public final void register(Class request, Class response, Class streaming, Endpoint endpoint) {
        synchronized (this.providers) {
            Endpoint target = endpoint;
            if (target == null) {
                target = DEFAULT;
            }
            this.providers.put(new ProviderKey(request, response, streaming), target);
        }
    }
}
