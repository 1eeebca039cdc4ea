/*
 * Builds a three-level ThreadIdentifier tree and checks that isOwnerOf follows parent links
 * upward. The root uses the main ids (1, 1), its two children use group 11, and their four
 * children use group 12. Each ancestor must own every descendant below it, and no descendant may
 * own an ancestor.
 */
package com.norlabex.common.channel.dialogue;

import junit.framework.TestCase;

/**
 * This class will test the functionality of the ThreadIdentifier class
 *
 */
public class ThreadIdentifierTest extends TestCase {
	
	private final int THREAD_GROUP_1_ID = 11;
	private final int THREAD_GROUP_2_ID = 12;
	private final int THREAD_1_ID = 111;
	private final int THREAD_2_ID = 112;

	/* (non-Javadoc)
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/* (non-Javadoc)
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public void testIsOwnerOf() {
		ThreadIdentifier rootThread = 	new ThreadIdentifier(null, null, ThreadIdentifier.MAIN_THREAD_GROUP_ID, ThreadIdentifier.MAIN_THREAD_ID);
		ThreadIdentifier g1_t1 = 		rootThread.addThread(null, THREAD_GROUP_1_ID, THREAD_1_ID);
		ThreadIdentifier g1_t2 = 		rootThread.addThread(null, THREAD_GROUP_1_ID, THREAD_2_ID);
		// Both g1_t1 and g1_t2 get children with group 12 and thread ids 111 and 112, so g2_t1 and
		// g3_t1 are equal by ids and differ only in their parent. addThread searches just the
		// receiver's own children, so both are created.
		ThreadIdentifier g2_t1 = 		g1_t1.addThread(null, THREAD_GROUP_2_ID, THREAD_1_ID);
		ThreadIdentifier g2_t2 = 		g1_t1.addThread(null, THREAD_GROUP_2_ID, THREAD_2_ID);
		ThreadIdentifier g3_t1 = 		g1_t2.addThread(null, THREAD_GROUP_2_ID, THREAD_1_ID);
		ThreadIdentifier g3_t2 = 		g1_t2.addThread(null, THREAD_GROUP_2_ID, THREAD_2_ID);
		
		// isOwnerOf starts at the argument and climbs through getParent, comparing ids at each
		// step, so the root is reached after one or two steps.
		assertTrue(rootThread.isOwnerOf(g1_t1));
		assertTrue(rootThread.isOwnerOf(g1_t2));
		assertTrue(rootThread.isOwnerOf(g2_t1));
		assertTrue(rootThread.isOwnerOf(g2_t2));
		assertTrue(rootThread.isOwnerOf(g3_t1));
		assertTrue(rootThread.isOwnerOf(g3_t2));
		
		// From the root the walk hits a null parent at once without a match, so no child owns its
		// ancestor.
		assertFalse(g1_t1.isOwnerOf(rootThread));
		assertFalse(g1_t2.isOwnerOf(rootThread));
		assertFalse(g2_t1.isOwnerOf(rootThread));
		assertFalse(g2_t2.isOwnerOf(rootThread));
		assertFalse(g3_t1.isOwnerOf(rootThread));
		assertFalse(g3_t2.isOwnerOf(rootThread));
		
		assertTrue(g1_t1.isOwnerOf(g2_t1));
		assertTrue(g1_t1.isOwnerOf(g2_t2));
		assertFalse(g2_t1.isOwnerOf(g1_t1));
		assertFalse(g2_t2.isOwnerOf(g1_t1));
		
		assertTrue(g1_t2.isOwnerOf(g3_t1));
		assertTrue(g1_t2.isOwnerOf(g3_t2));
		assertFalse(g3_t1.isOwnerOf(g1_t2));
		assertFalse(g3_t2.isOwnerOf(g1_t2));
	}

}
