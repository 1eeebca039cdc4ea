/*
 * Checks that a generated splitter transportable carries the right pane IDs and names and the
 * right flag bits.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.Pane;
import com.norlabex.common.bpd.base.PaneSplitter;
import com.norlabex.common.client.grasp.FORM_PANE_SPLITTER_Transportable;

import junit.framework.TestCase;

public class PaneSplitterTransportableGeneratorTest extends TestCase {

	private static final String PANE1 = "pane1";
	private static final String PANE0 = "pane0";

	public void testGenerateTransportable() {
		Pane[] panes = new Pane[2];
		panes[0] = createPane(PANE0, 0);
		panes[1] = createPane(PANE1, 1);
		PaneSplitterTransportableGenerator generator = new PaneSplitterTransportableGenerator(panes);
		PaneSplitter splitter = new PaneSplitter();
		splitter.setVisible(true);
		splitter.setMoveable(false);
		splitter.setAdjacentPane1(PANE0);
		splitter.setAdjacentPane2(PANE1);
		// The splitter sits between pane0 (ID 0) and pane1 (ID 1), so the IDs here must come from
		// the registered panes.
		FORM_PANE_SPLITTER_Transportable t = generator.generate(1, PANE0, splitter);
		// Visible sets 0x01, moveable false adds nothing, and the three-D bit is expected to be
		// clear, so the total is 1.
		assertEquals(1, t.Flags);
		assertEquals(0, t.getPane1ID());
		assertEquals(1, t.getPane2ID());
		assertEquals(PANE0, t.getPane1Name());
		assertEquals(PANE1, t.getPane2Name());
	}

	private Pane createPane(String paneName, int paneId) {
		Pane pane = new Pane();
		pane.setName(paneName);
		pane.setPaneID(paneId);
		return pane;
	}

}
