/*
 * Builds on the parent JDBC store so that an agent's groups also include every nested subgroup,
 * found through repeated one-level subgroup lookups on the parent.
 */
package com.norlabex.common.security;

import java.util.List;
import java.util.Vector;

public class ProcessPortalSecurityStore1_8 extends JDBCSecurityStore {
	private static final long serialVersionUID = 4572111682669397793L;

	@Override
	public List<String> listGroupsForAgent(String agname)
			throws SecurityStoreException {
		List<String> groupList = super.listGroupsForAgent(agname);
		List<String> result = new Vector<String>();
		
		for (int i = 0 ; i < groupList.size(); i++) {
			String group = groupList.get(i);
			result.add(group);
			result.addAll(listSubgroupsForGroup(group));
		}
		
		return result;
	}
	@Override
	public List<String> listSubgroupsForGroup(String grname)	throws SecurityStoreException {
		List<String> subNames = super.listSubgroupsForGroup(grname);
		Vector<String> result = new Vector<String>();
		
		// Each subgroup is followed straight away by its own descendants, so group A with child B
		// and grandchild C yields [B, C]; a name reached by two paths appears twice.
		for (int i = 0 ; i < subNames.size(); i++) {
			String sub = subNames.get(i);
			result.add(sub);
			result.addAll(listSubgroupsForGroup(sub));
		}
		
		return result;
	}
}
