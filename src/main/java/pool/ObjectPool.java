/*
 * Provides a minimal object pool: release hands an object back, acquire takes one out and destroy
 * empties it. SimplePool keeps objects in a LinkedList, and SynchronizedPool runs the same three
 * operations under one lock.
 */
package pool;

import java.util.LinkedList;

public final class ObjectPool {

    public interface Pool<T> {
        T acquire();
        boolean release(T object);
        void destroy();
    }

    public static class SimplePool<T> implements Pool<T> {

        public final LinkedList<T> items = new LinkedList<>();

        public final boolean isPooled(T object) {
            return items.contains(object);
        }

        @Override
        public T acquire() {
            // Takes from the head while release appends at the tail, so objects come back first
            // in, first out; an empty pool yields null.
            return items.poll();
        }

        @Override
        public boolean release(T object) {
            // contains compares with equals across the whole list, refusing an object already held
            // so it cannot be handed out twice.
            if (isPooled(object)) {
                // 已经被回收过了
                return false;
            }
            return items.add(object);
        }

        @Override
        public void destroy() {
            items.clear();
        }
    }

    // 同步
    public static class SynchronizedPool<T> extends SimplePool<T> {
        public final Object lock = new Object();

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T object) {
            synchronized (lock) {
                return super.release(object);
            }
        }

        @Override
        public void destroy() {
            synchronized (lock) {
                super.destroy();
            }
        }
    }
}
