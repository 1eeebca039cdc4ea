/*
 * Maps pane names to pane IDs, filled from IPane objects and read back by name.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.interfaces.IPane;

import java.util.HashMap;

public class PaneIdResolver {

	private final HashMap<String, Integer> paneIdMap = new HashMap<String, Integer>();

	/**
	 * An unregistered name makes get return null, so intValue throws a NullPointerException. A
	 * repeated name keeps the ID of the last pane added.
	 */
	public int getPaneIdForName(String paneName) {
		return paneIdMap.get(paneName).intValue();
	}

	public void addPane(IPane pane) {
		paneIdMap.put(pane.getName(), pane.getPaneID());
	}

	public void addAllPanes(IPane[] panes) {
        for (int i = 0; i < panes.length; i++) {
            addPane(panes[i]);
        }
	}

}
