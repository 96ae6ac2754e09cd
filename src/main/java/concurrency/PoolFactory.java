/*
 * Creates RequestConfig pools, each with its own BoundedQueue of the given size and an
 * ItemFactory, all sharing one static BufferPool built with 20.
 */
package concurrency;

import buffers.BufferPool;

import pooling.RequestConfig;

import queues.BoundedQueue;

public abstract class PoolFactory {
    public static final BufferPool arrayPool = new BufferPool(20);

    public static RequestConfig createPool(int size, ItemFactory constructor) {
        BoundedQueue queue = new BoundedQueue(size);
        return new RequestConfig(queue, constructor, arrayPool);
    }
}
