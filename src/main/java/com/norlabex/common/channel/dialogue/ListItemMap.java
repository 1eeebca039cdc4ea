package com.norlabex.common.channel.dialogue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holder class containing a map for looking up index positions of 
 * list items by the items names.  Also contains a list of 
 * alternative lists to support list manipulation in the grammar
 * (e.g. doubling the number of list entries by adding "previous"
 * to all existing items)
 *
 */
public class ListItemMap implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Keys are always stored lower-cased, so lookups ignore case. Each array keeps indices in the
     * order they were first added, with no duplicates.
     */
    private final Map<String, int[]> listItems = new HashMap<String, int[]>();
    
    // Used to hold "main view" items
    private List<String> mainViewItems;
    
    private final List<List<String>> alternativeItemLists = new ArrayList<List<String>>();
	
	/**
	 * Adding an index the name already has leaves the map unchanged. For example, adding "Hello"
	 * 1, then "hello" 2, then "HELLO" 1 gives [1, 2]. A null name throws.
	 */
	public void addItem(String itemName, int index) {
		int[] indices = getIndices(itemName);
		if (indices == null) {
		    indices = new int[0];
		}
		
		int[] newIndices = new int[indices.length+1];
		boolean foundIndex = false;
		for (int i = 0; i < indices.length; i++) {
            newIndices[i] = indices[i];
			if(indices[i] == index) {
			    foundIndex = true;
			}
        }
		
		if(!foundIndex) {
		    newIndices[indices.length] = index;
		    listItems.put(itemName.toLowerCase(), newIndices);
		}
	}
    
    public int[] getIndices(String itemName) {
        return listItems.get(itemName.toLowerCase());
    }
    
    /**
     * This is the map's live key set, holding lower-cased names.
     */
    public Set<String> getItemNames() {
		return listItems.keySet();
	}
    
    public List<String> getMainViewItems() {
    	return this.mainViewItems;
    }
    
    public void setMainViewItems(List<String> items) {
    	this.mainViewItems = items;
    }
    
    public void addAlternativeItems(List<String> alternativeItems) {
        this.alternativeItemLists.add(alternativeItems);
    }
    
    /**
     * Throws IndexOutOfBoundsException when no list was added at that position.
     */
    public List<String> getAlternativeItemList(int index) {
        return this.alternativeItemLists.get(index);
    }
    
    public List<List<String>> getAlternativeItemLists() {
        return this.alternativeItemLists;
    }

}
