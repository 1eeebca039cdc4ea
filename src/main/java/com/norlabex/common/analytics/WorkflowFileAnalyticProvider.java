/*
 * Matches a node against process navigation URLs by case-insensitive string equality, returning
 * true at the first equal entry and false for an empty collection.
 */
package com.norlabex.common.analytics;

import java.util.Collection;
import java.util.Iterator;

public class WorkflowFileAnalyticProvider extends FileAnalyticProvider {

	@Override
	protected boolean isContainedIn(Collection<String> processNavigationUrls, String node) {
		Iterator<String> iter = processNavigationUrls.iterator();
		while (iter.hasNext()) {
			String stringUrl = iter.next();
			if (node.equalsIgnoreCase(stringUrl)) {
				return true;
			}
		}
		return false;
	}
}
