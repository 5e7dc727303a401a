package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void releasedObjectIsReusedOnceAndNotPooledTwice() {
        ObjectPool.Pool<StringBuilder> pool = new ObjectPool.SynchronizedPool<>();
        assertNull(pool.acquire());
        StringBuilder item = new StringBuilder();
        assertTrue(pool.release(item));
        assertFalse(pool.release(item));
        assertSame(item, pool.acquire());
        assertNull(pool.acquire());
    }
}
