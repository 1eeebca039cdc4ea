/*
 * FIFO of EventSet objects over an ObjectQueue built with waiting off, so put never blocks even
 * past the high-water mark, while remove blocks until a set is available.
 */
package com.norlabex.common.kdi;

import com.norlabex.common.kdi.events.EventSet;
import com.norlabex.common.kdi.events.IKdiEventQueue;

import java.io.Serializable;

public class KdiEventQueue implements IKdiEventQueue, Serializable {
	private static final long serialVersionUID = -6465274848920723565L;
	private final ObjectQueue eventQueue = new ObjectQueue(false);

	public KdiEventQueue() {
	}

	public EventSet remove() {
		EventSet eventSet = (EventSet) eventQueue.get();
		return eventSet;
	}

	public void put(EventSet eventSet) {
		eventQueue.put(eventSet);
	}

	public void clear() {
		eventQueue.clear();
	}
}
