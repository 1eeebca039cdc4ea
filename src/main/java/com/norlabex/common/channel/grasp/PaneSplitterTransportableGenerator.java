/*
 * Builds the transport object for a pane splitter. The constructor registers all of the form's
 * panes so that the splitter's two adjacent pane names can be turned into pane IDs.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.bpd.interfaces.IPaneSplitter;
import com.norlabex.common.client.grasp.FORM_PANE_SPLITTER_Transportable;
import com.norlabex.common.util.ColourResolver;

public class PaneSplitterTransportableGenerator {

	private PaneIdResolver resolver = new PaneIdResolver();

	/**
	 * The names of both adjacent panes must be among these panes, or generate fails in the
	 * resolver with a NullPointerException.
	 */
	public PaneSplitterTransportableGenerator(IPane[] panes) {
		resolver.addAllPanes(panes);
	}

	public FORM_PANE_SPLITTER_Transportable generate(int formId, String paneName, IPaneSplitter splitter) {
		FORM_PANE_SPLITTER_Transportable t = new FORM_PANE_SPLITTER_Transportable();
		t.FormID = formId;
		t.Pane1ID = resolver.getPaneIdForName(splitter.getAdjacentPane1());
		t.Pane2ID = resolver.getPaneIdForName(splitter.getAdjacentPane2());
		t.Pane1Name = splitter.getAdjacentPane1();
		t.Pane2Name = splitter.getAdjacentPane2();
		// For example, formId 1 and paneName "pane0" give "pnf1_pane0".
		t.AssociatedPaneName = "pnf" + formId + "_" + paneName;
		t.Flags = 0;
		// One bit per option: visible is 0x01, moveable 0x02 and three-D 0x04. For example,
		// visible plus three-D gives 5.
		t.Flags |= splitter.getVisible() ? 0x01 : 0;
		t.Flags |= splitter.getMoveable() ? 0x02 : 0;
		t.Flags |= splitter.getThreeDEffect() ? 0x04 : 0;
		t.staticColour = ColourResolver.get(splitter.getIStaticColour());
		t.onMoveColour = ColourResolver.get(splitter.getIOnMoveColour());
		return t;
	}

}
