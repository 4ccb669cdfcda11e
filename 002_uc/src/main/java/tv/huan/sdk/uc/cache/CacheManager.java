package tv.huan.sdk.uc.cache;

/**
 * 缓存管理器
 */
public class CacheManager {
    /**
     * 存放缓存
     * @param key
     * @param value
     */
    public static void put(String key, Object value) {
        // Static shortcut to the single Cache instance; calls go straight through.
        Cache.getInstance().put(key, value);
    }
    
    /**
     * 存放缓存
     * @param key
     * @param value
     * @param timeout
     */
    public static void put(String key, Object value, int timeout) {
        // A timeout of 0 or less falls back to the cache-wide timeout.
        Cache.getInstance().put(key, value, timeout);
    }
    
    /**
     * 读取缓存中的数据
     * @param key
     * @return
     */
    public static Object get(String key) {
        return Cache.getInstance().get(key);
    }
}
