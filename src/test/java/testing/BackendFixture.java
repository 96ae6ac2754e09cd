package testing;

import org.junit.After;
import org.junit.Before;

import standin.BackendStandIn;

/** The job tests' shared fixture: a fresh backend stand-in, seeded from seed.json, for each test, stopped after it. */
public abstract class BackendFixture {
    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
