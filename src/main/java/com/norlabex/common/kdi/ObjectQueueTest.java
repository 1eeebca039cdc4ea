/*
 * JUnit 3 tests of ObjectQueue. Putter and Getter threads drive it concurrently, and a
 * CountDownLatch lets a test wait until a given number of puts has returned. The assertions check
 * how far a putter gets, FIFO order and how long timed gets take. The 10-versus-11 counts rest on
 * the default high-water mark of 10 used by ObjectQueue(boolean).
 */
package com.norlabex.common.kdi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

public class ObjectQueueTest extends TestCase {
	public static class Putter extends Thread {
		private int m_count;

		private ObjectQueue m_queue;

		private int m_inserted = 0;
		private CountDownLatch m_latch;

		public Putter(ObjectQueue q, int count, CountDownLatch latch) {
			m_queue = q;
			m_count = count;
			m_latch = latch;
		}

		public void run() {
			for (int i = 0; i < m_count; ++i) {
				m_queue.put(new Object());
				// Set only after put returns, so a putter blocked inside its eleventh put still
				// reports 10.
				m_inserted = i + 1;
				m_latch.countDown();
			}
		}

		public int getInserted() {
			return m_inserted;
		}
	}

	public static class Getter extends Thread {
		private ObjectQueue m_queue;

		private long m_timeout;

		public Object m_object;

		public long m_duration;

		public Getter(ObjectQueue q, long timeout) {
			m_queue = q;
			m_timeout = timeout;
		}

		public void run() {
			long start = System.currentTimeMillis();
			m_object = m_queue.get(m_timeout);
			long end = System.currentTimeMillis();
			m_duration = end - start;
		}
	}

	/**
	 * One more than the default high-water mark, so with waiting on, the eleventh put is the one
	 * that blocks.
	 */
	private static final int ITEMS_TO_QUEUE = 11;

	public void testPutWithWaitTrue() throws InterruptedException {
		/*
		 * first wait till about 10 items added and check that Putter is waiting,
		 * then get() and check that Putter is done
		 */
		CountDownLatch queuedItemsLatch = new CountDownLatch(10);
		ObjectQueue q = new ObjectQueue(true);
		Putter putter = new Putter(q, ITEMS_TO_QUEUE, queuedItemsLatch);
		putter.start();
		// The tenth put sets isFull, so the latch of 10 opens while the eleventh put waits.
		assertTrue("Latch timed-out before Putter added objects",
				waitOnLatch(queuedItemsLatch));
		assertEquals("should only have put 10 objects", 10, putter
				.getInserted());
		// Taking one item clears isFull and notifyAll wakes the putter; join then guarantees its
		// eleventh put has finished.
		q.get();
		putter.join();
		assertEquals("should now have put 11 objects", 11, putter
				.getInserted());
	}

	public void testPutWithWaitFalse() throws InterruptedException {
		/*
		 * Check that Putter finished due to wait being false
		 */
		CountDownLatch queuedItemsLatch = new CountDownLatch(11);
		// With waiting off, all 11 puts go through even though the queue counts as full after the
		// tenth.
		ObjectQueue q = new ObjectQueue(false);
		Putter putter = new Putter(q, ITEMS_TO_QUEUE, queuedItemsLatch);
		putter.start();
		assertTrue("Latch timed-out before Putter added objects",
				waitOnLatch(queuedItemsLatch));
		assertEquals("should have put 11 objects", 11, putter.getInserted());
		putter.join();
	}

	/**
	 * Retries after an interrupt, and returns false only if a full second passes without the count
	 * reaching zero.
	 */
	private boolean waitOnLatch(CountDownLatch latch) {
		while (true) {
			try {
				return latch.await(1, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
		}
	}

	public void testGet1Item() {
		Object obj1 = new Object();
		ObjectQueue q = new ObjectQueue(true);
		q.put(obj1);
		assertEquals("only element should be one we just put in", obj1, q.get());
	}

	public void testGet3Items() {
		Object obj1 = new Object();
		Object obj2 = new Object();
		Object obj3 = new Object();
		ObjectQueue q = new ObjectQueue(true);
		q.put(obj1);
		q.put(obj2);
		q.put(obj3);
		assertEquals("first element ", obj1, q.get());
		assertEquals("second element ", obj2, q.get());
		assertEquals("third element ", obj3, q.get());
	}

	public void testGetOneHundredAndThirtySevenItems() {
		int TEST_NUMBER = 137;
		// The 137 boxed ints far exceed the mark of 10, which the queue allows with waiting off;
		// the gets must return them in insertion order.
		ObjectQueue q = new ObjectQueue(false);
		for (int index = 0; index < TEST_NUMBER; ++index) {
			q.put(index);
		}
		for (int index = 0; index < TEST_NUMBER; ++index) {
			assertEquals("element " + index, Integer.valueOf(index), q.get());
		}
	}

	public void testGetWithTimeout() {
		ObjectQueue q = new ObjectQueue(true);
		long start = System.currentTimeMillis();
		// On an empty queue, get(100) keeps waiting until the 100 ms budget is used up, then
		// returns null.
		assertNull("after timout should return null", q.get(100));
		long end = System.currentTimeMillis();
		assertTrue("should have waited at least timeout", end - start >= 100);
	}

	public void testGetWithPutWithinTimeout() {
		ObjectQueue q = new ObjectQueue(true);
		Getter getter = new Getter(q, 1000); // waits for 1 second
		getter.start();
		// Whether or not the getter is already waiting, the put's notifyAll or the non-empty queue
		// lets it return well before its one-second timeout.
		q.put(new Object());
		try {
			getter.join();
		} catch (InterruptedException e) {
		}
		assertTrue("duration should be a lot less than 1 second",
				getter.m_duration < 100);
	}
}
