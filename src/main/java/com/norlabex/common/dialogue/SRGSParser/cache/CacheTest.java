/*
 * Exercises the size-bounded LRU Cache by reading its protected map and list directly, which
 * sharing the package allows. Each test builds a fresh cache, so no state carries over between
 * tests. The list assertions check recency order, with the newest key at index 0 and the eviction
 * candidate at the end.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import junit.framework.TestCase;

public class CacheTest extends TestCase {

    private static final String OBJECT1 = "object1";
    private static final String KEY1 = "key1";
    private static final String OBJECT2 = "object2";
    private static final String KEY2 = "key2";
    private static final String OBJECT3 = "object3";
    private static final String KEY3 = "key3";

    public void testPut() {

        // Capacity 3 leaves room for both puts, so nothing is evicted here and only the ordering
        // is checked.
        Cache<String, String> cache= new Cache<String, String>(3);

        cache.put(KEY1, OBJECT1);

        assertEquals(1, cache.map.size());
        assertTrue(cache.map.containsKey(KEY1));
        assertTrue(cache.map.containsValue(OBJECT1));
        assertEquals(1, cache.list.size());
        assertEquals(KEY1, cache.list.get(0));

        cache.put(KEY2, OBJECT2);

        assertEquals(2, cache.map.size());
        assertTrue(cache.map.containsKey(KEY1));
        assertTrue(cache.map.containsValue(OBJECT1));
        assertTrue(cache.map.containsKey(KEY2));
        assertTrue(cache.map.containsValue(OBJECT2));
        assertEquals(2, cache.list.size());
        assertEquals(KEY2, cache.list.get(0));
        assertEquals(KEY1, cache.list.get(1));
    }

    public void testGet() {
        Cache<String, String> cache= new Cache<String, String>(3);

        cache.put(KEY1, OBJECT1);
        cache.put(KEY2, OBJECT2);

        // A hit moves KEY1 ahead of KEY2 without changing the count, because get re-files the key
        // rather than adding a second entry.
        String object1 = cache.get(KEY1);
        assertEquals(object1, OBJECT1);
        assertEquals(2, cache.list.size());
        assertEquals(KEY1, cache.list.get(0));
        assertEquals(KEY2, cache.list.get(1));
    }

    public void testFillCache() {
        // With capacity 2 the third put must evict, and KEY1 is the least recently used key, so
        // the list ends as [KEY3, KEY2].
        Cache<String, String> cache= new Cache<String, String>(2);

        cache.put(KEY1, OBJECT1);
        cache.put(KEY2, OBJECT2);
        cache.put(KEY3, OBJECT3);

        assertTrue(cache.map.containsKey(KEY3));
        assertTrue(cache.map.containsValue(OBJECT3));
        assertFalse(cache.map.containsKey(KEY1));
        assertFalse(cache.map.containsValue(OBJECT1));
        assertEquals(2, cache.list.size());
        assertEquals(2, cache.map.size());
        assertEquals(KEY3, cache.list.get(0));
        assertEquals(KEY2, cache.list.get(1));

        // Touching KEY2 makes KEY3 the oldest key, so re-adding KEY1 evicts KEY3 and leaves [KEY1,
        // KEY2].
        cache.get(KEY2);
        cache.put(KEY1, OBJECT1);
        assertTrue(cache.map.containsKey(KEY1));
        assertTrue(cache.map.containsValue(OBJECT1));
        assertFalse(cache.map.containsKey(KEY3));
        assertFalse(cache.map.containsValue(OBJECT3));
        assertEquals(2, cache.list.size());
        assertEquals(2, cache.map.size());
        assertEquals(KEY1, cache.list.get(0));
        assertEquals(KEY2, cache.list.get(1));

    }

    public void testGetNotFound() {
        Cache<String, String> cache= new Cache<String, String>(3);

        // A miss returns null and must not leave a key behind in either structure.
        assertNull(cache.get(KEY1));
        assertEquals(0, cache.map.size());
        assertEquals(0, cache.list.size());
    }
}
