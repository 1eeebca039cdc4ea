/*
 * Indexes the table's form items by name in a new HashMap and stores that map on the table.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ComponentTable;
import com.norlabex.common.bpd.base.FormItem;

import java.util.HashMap;
import java.util.Map;

public class ComponentTableInitialiser extends Initialiser
{

	public void initialise(Object object) throws InitialisationException
	{
		ComponentTable componentTable = (ComponentTable) object;
		FormItem[] formItems = componentTable.getFormItems();
		Map<String, FormItem> formItemMap = new HashMap<String, FormItem>();
		
		// When two form items share a name, the one later in the array replaces the earlier one in
		// the map.
		for (FormItem formItem : formItems) {
			formItemMap.put(formItem.getName(), formItem);
		}
		
		componentTable.setFormItemMap(formItemMap);
	}
}
