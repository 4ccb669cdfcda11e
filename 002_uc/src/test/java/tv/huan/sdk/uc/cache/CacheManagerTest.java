/*
 * Checks that CacheManager takes its capacity and its default timeout from the cache.size and
 * cache.timeout system properties.
 */
package tv.huan.sdk.uc.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheManagerTest {
    static {
        // These are set in a static block so they are in place before the test first touches
        // CacheManager.
        System.setProperty("cache.size", "2");
        System.setProperty("cache.timeout", "0");
    }

    @Test
    public void capacityAndTimeoutComeFromTheSettings() throws Exception {
        CacheManager.put("a", "1", 1);
        CacheManager.put("b", "2", 1);
        assertEquals("1", CacheManager.get("a"));
        // a was just read, yet putting c still drops a, so a recent read does not keep an entry.
        CacheManager.put("c", "3", 1);
        assertNull(CacheManager.get("a"));
        assertEquals("2", CacheManager.get("b"));
        assertEquals("3", CacheManager.get("c"));

        // Without the third argument this entry takes the timeout of 0, so it is gone after the
        // sleep. b, put with 1, stays.
        CacheManager.put("c", "4");
        Thread.sleep(5);
        assertNull(CacheManager.get("c"));
        assertEquals("2", CacheManager.get("b"));
    }
}
