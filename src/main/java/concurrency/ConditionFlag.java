/*
 * A gate that blocks threads in await until open is called. reset closes it again, and
 * ensureNotReleased throws once it is open.
 */
package concurrency;

public final class ConditionFlag {
    public volatile boolean opened;

    public final synchronized void await() throws InterruptedException {
        // The loop rechecks the flag after each wakeup, so a spurious wakeup or a reset makes the
        // thread wait again.
        while (!this.opened) {
            wait();
        }
    }

    public final synchronized void reset() {
        this.opened = false;
    }

    public final synchronized void open() {
        boolean wasOpened = this.opened;
        this.opened = true;
        // Only the change from closed to open wakes the waiters.
        if (!wasOpened) {
            notifyAll();
        }
    }

    public final void ensureNotReleased() {
        if (this.opened) {
            throw new IllegalStateException("Already released");
        }
    }
}
