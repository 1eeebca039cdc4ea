/*
 * Builds a map from each of the table's colour definitions to itself and sets it on the table, so
 * an equal definition finds the stored instance.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.ColourTable;

import java.util.HashMap;
import java.util.Map;

public class ColourTableInitialiser extends Initialiser
{
	public void initialise(Object object) throws InitialisationException
	{
		ColourTable obj = (ColourTable) object;
		int ncol = obj.getNumberColourDefinitions();
		Map<ColourDefinition, ColourDefinition> colourMap = new HashMap<ColourDefinition, ColourDefinition>(ncol);
		obj.setColourMap(colourMap);
		for (int i = 0; i < ncol; i++) {
			ColourDefinition cd = obj.getColourDefinition(i);
			// Definitions that compare equal share one entry whose value is the last one put.
			colourMap.put(cd, cd);
		}
	}
}
