/*
 * Keeps one process-wide cache of values keyed by string, each stored with its last-access time
 * and an optional timeout in minutes. put records the current time. get checks that the entry is
 * still within its timeout, measured from the last access; if so it refreshes that time and
 * returns the value, which gives a sliding expiry, and otherwise it removes the entry and returns
 * null. The singleton reads its capacity and default timeout from AppConfig when it is built, and
 * falls back to built-in defaults.
 */
package tv.huan.sdk.uc.cache;

import java.util.Calendar;
import java.util.Date;

import tv.huan.sdk.uc.common.AppConfig;

/**
 * 缓存管理器
 */
public class Cache {
    /**
     * 单例对象
     */
    private static Cache cache = new Cache();
    /**
     * 松散缓存
     */
    private FixedSizeLinkedHashMap<String, CacheObject> cacheMap;
    /**
     * 缓存超时（分钟）
     */
    private int timeout = 6 * 60;
    
    /**
     * 构造函数
     */
    private Cache() {
        // 缓存容量
        int size = 3 * 32 * 1024 - 1;
        // If either setting is missing or not a number, parseInt throws NumberFormatException and
        // the defaults stay: 98303 entries and 360 minutes. A bad cache.size also skips reading
        // cache.timeout, because the exception comes first.
        try {
            size = Integer.parseInt(AppConfig.get("cache.size"));
            // 缓存超时（分钟）
            this.timeout = Integer.parseInt(AppConfig.get("cache.timeout"));
        } catch (NumberFormatException e) {
            
        }
        cacheMap = new FixedSizeLinkedHashMap<String, CacheObject>(size);
    }
    
    /**
     * 获得本类的唯一实例
     * @return
     */
    public static Cache getInstance() {
        return cache;
    }

    /**
     * 存放缓存
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        // 为0时采用后台默认超时
        this.put(key, value, 0);
    }
    
    /**
     * 存放缓存
     * @param key
     * @param value
     * @param timeout
     */
    public void put(String key, Object value, int timeout) {
        // A timeout of zero or less means the cache-wide default is applied when the entry is
        // read.
        CacheObject co = new CacheObject(value, new Date(), timeout);
        this.cacheMap.put(key, co);
    }
    
    /**
     * 读取缓存中的数据
     * @param key
     * @return
     */
    public Object get(String key) {
        CacheObject co = this.cacheMap.get(key);
        if (co != null) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(co.date);
            // 当前时间大于等于缓存时间
            if (date.getTime() >= calendar.getTimeInMillis()) {
                // 若单独设置了缓存超时，则按此判断
                if (co.timeout > 0) 
                    calendar.add(Calendar.MINUTE, co.timeout);
                else
                    calendar.add(Calendar.MINUTE, this.timeout);
                // 当前时间小于等于超时时间
                if (date.getTime() <= calendar.getTimeInMillis()) {
                    // 更新最后被访问的时间
                    co.date = date;
                    return co.value;
                }
            }
            // Reached when the entry has expired or its stored time lies in the future. For
            // example, an entry stored at 10:00 with the 360-minute default can be read at 12:00,
            // which moves its limit to 18:00; a read after that limit drops it.
            this.cacheMap.remove(key);
        }
        else {
            return null;
        }
        
        return null;
    }
    
    /**
     * 缓存对象属性
     */
    private class CacheObject {
        /**
         * 值
         */
        private Object value;
        /**
         * 最后被访问的时间
         */
        private Date date;
        /**
         * 本缓存的过期时间
         */
        private int timeout;
        
        /**
         * 构造函数
         * @param value
         * @param date
         * @param timeout
         */
        private CacheObject(Object value, Date date, int timeout) {
            this.value = value;
            this.date = date;
            this.timeout = timeout;
        }
    }
}
