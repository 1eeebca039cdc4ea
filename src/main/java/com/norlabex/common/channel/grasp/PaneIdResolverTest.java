/*
 * Checks that PaneIdResolver returns the ID registered for each name, whether panes are added one
 * at a time or as an array.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.Pane;

import junit.framework.TestCase;

public class PaneIdResolverTest extends TestCase {

	private PaneIdResolver resolver;

	protected void setUp() throws Exception {
		super.setUp();
		resolver = new PaneIdResolver();
	}

	/**
	 * The IDs are offset from the name suffixes, so a lookup that returned an index instead of the
	 * stored ID would fail.
	 */
	public void testGetPaneId() {
		resolver.addPane(createPane("pane0", 1));
		resolver.addPane(createPane("pane1", 2));
		assertEquals(1, resolver.getPaneIdForName("pane0"));
		assertEquals(2, resolver.getPaneIdForName("pane1"));
	}

	/**
	 * IDs 0 to 3 check that every array element is registered, including the first and the last.
	 */
	public void testAddAllPanes() {
		Pane[] panes = new Pane[4];
		panes[0] = createPane("pane0", 0);
		panes[1] = createPane("pane1", 1);
		panes[2] = createPane("pane2", 2);
		panes[3] = createPane("pane3", 3);
		resolver.addAllPanes(panes);
		assertEquals(0, resolver.getPaneIdForName("pane0"));
		assertEquals(1, resolver.getPaneIdForName("pane1"));
		assertEquals(2, resolver.getPaneIdForName("pane2"));
		assertEquals(3, resolver.getPaneIdForName("pane3"));
	}

	/**
	 * Builds a real Pane with only a name and an ID set, the two values the resolver reads.
	 */
	private Pane createPane(String paneName, int paneId) {
		Pane pane = new Pane();
		pane.setName(paneName);
		pane.setPaneID(paneId);
		return pane;
	}
}
