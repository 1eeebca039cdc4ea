/*
 * Checks that an MBean built on WeakMBean over an AtomicInteger can be registered with JMXAgent,
 * read back by attribute name and then removed. The Count attribute is answered by getCount, which
 * reads the wrapped counter.
 */
package com.norlabex.common.jmx;

import java.util.concurrent.atomic.AtomicInteger;

import javax.management.NotCompliantMBeanException;

import junit.framework.TestCase;

public class JMXAgentTest extends TestCase {

	public interface CounterMBean {
		int getCount();
	}

	public static class Counter extends WeakMBean<AtomicInteger> implements CounterMBean {
		public Counter(AtomicInteger count) throws NotCompliantMBeanException {
			super(CounterMBean.class, "type=Counter", count);
		}

		public int getCount() {
			return getReference().get();
		}
	}

	/** A WeakMBean registered with the agent answers for its object until it is unregistered. */
	public void testRegisteredWeakMBeanAttributeReadsBack() throws Exception {
		AtomicInteger count = new AtomicInteger(7);
		JMXAgent.registerMBean("type=Counter", new Counter(count));
		try {
			assertTrue(JMXAgent.isRegistered("type=Counter"));
			assertEquals(Integer.valueOf(7), JMXAgent.queryMBeanAttribute("type=Counter", "Count"));
		} finally {
			// Unregistering in finally keeps a failed assertion from leaving the name registered
			// for later tests.
			JMXAgent.unregisterMBean("type=Counter");
		}
		assertFalse(JMXAgent.isRegistered("type=Counter"));
	}
}
