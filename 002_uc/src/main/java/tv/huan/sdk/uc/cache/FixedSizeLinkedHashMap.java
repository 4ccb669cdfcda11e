/*
 * Caps a LinkedHashMap at a fixed number of entries by evicting one after an insertion goes over
 * the cap. The map keeps insertion order, so the entry put in first leaves first, and re-putting
 * an existing key keeps its place.
 */
package tv.huan.sdk.uc.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定长Map：超出容量时丢弃最早放入的项
 */
public class FixedSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;
    private final int size;

    public FixedSizeLinkedHashMap(int size) {
        this.size = size;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each put. With size 2, putting a, b, c drops a; with size 0, every new
        // entry is dropped at once.
        return size() > size;
    }
}
