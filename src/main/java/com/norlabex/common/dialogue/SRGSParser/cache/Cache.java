package com.norlabex.common.dialogue.SRGSParser.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Least-recently-used cache. The list keeps keys most recent first, so its last element is the
 * next to evict. A max below 1 disables caching.
 */
public class Cache<K, T> {

	protected HashMap<K, T> map;
	protected List<K> list;

	protected int max;

	public Cache(int max) {
		this.map = new HashMap<K, T>();
		this.list = new ArrayList<K>();

		this.max = max;
	}

	public synchronized void put(K key, T object) {
		// With caching disabled, put stores nothing and get always returns null.
		if(max < 1) return;

		// Is the key already cached? Then drop its old position from the list.
		if(this.map.containsKey(key)) {
			this.list.remove(key);
		// Is the hashtable full?
		} else if(this.map.size() == max) {
			// Yes! Get the least recently used object from the list...
			K LRUkey = this.list.remove(max-1);
			// ... and remove it from the hashtable.
			this.map.remove(LRUkey);
		}

		// Log the new object on the hashtable...
		this.map.put(key, object);
		// ... and also on the list, as the most recently used one.
		this.list.add(0, key);
	}

	public synchronized T get(K key) {
		T obj = this.map.get(key);

		// A stored null value is treated as a miss and does not refresh the key's position.
		if(obj != null) {
			// We hit it. Log this object as the most recently used one.
			this.list.remove(key);
			this.list.add(0, key);
		}

		return obj;
	}
}
