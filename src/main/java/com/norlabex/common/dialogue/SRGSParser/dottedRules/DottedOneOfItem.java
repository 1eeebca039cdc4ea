/*
 * Represents a one-of choice during chart-style parsing as a dotted item whose dot is either
 * before the choice (0) or after it (1). It holds one dotted alternative for each child of the
 * wrapped OneOfItem in selection. Matching takes two steps: matchesTokenAtFinalDot or
 * matchesRulerefItemAtFinalDot filters selection into the newSelection field, then advanceFinalDot
 * or advanceFinalDotOverRuleRef advances only those filtered alternatives, so a match call must
 * come before each advance. Advancing and skipping build new copies instead of moving this item's
 * dot, and they split the alternatives into a finished copy with the dot at 1 and an unfinished
 * copy.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DottedOneOfItem implements IDottedRuleItem {
    
    /**
     * Multiplies the dot position in hashCode to separate the two dot states of one item; for dot
     * 1 and item hash h the result is 1000003 + h.
     */
    private static int HASH_PRIME = 1000003;
    /**
     * 0 while the choice is still open and 1 once it has been passed; dotIsAtEnd tests for exactly
     * 1.
     */
    private int dotPosition;
	private OneOfItem theItem;
    /**
     * Most methods below cast each entry to DottedComplexItem, so entries of any other kind would
     * raise ClassCastException.
     */
    private List<IDottedRuleItem> selection;
    /**
     * Result of the last match call, read by generateNextSelection; it stays null until a match
     * method runs.
     */
    private List<IDottedRuleItem> newSelection;
    
    /**
     * Builds a new dotted alternative for each child, in child order, so a new instance starts
     * with every alternative at its own start.
     */
    private List<IDottedRuleItem> generateDottedSelection() {
        List<IGrammarRuleItem> oneOfItems = theItem.getChildren();
        List<IDottedRuleItem> dottedItems = new ArrayList<IDottedRuleItem>(oneOfItems.size());
        Iterator<IGrammarRuleItem> iter = oneOfItems.iterator();
        while (iter.hasNext()) {
            IGrammarRuleItem item = iter.next();
            IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem(item);
            dottedItems.add(dottedItem);
        }
        return dottedItems;
    }

	/**
	 * The selection is always rebuilt from the children here, even when the caller replaces it
	 * right after with setSelection.
	 */
	public DottedOneOfItem(OneOfItem item,int pos) {
		dotPosition=pos;
		theItem = item;
        selection=generateDottedSelection();
	}
	
	public DottedOneOfItem(OneOfItem item) {
        this(item,0);
    }
	
    public int getDotPosition() {
        return dotPosition;
    }

    /**
     * A one-of has no repeat count, so this reports 0 and setOccurrences ignores its argument.
     */
    public int getOccurrences() {
        return 0;
    }

    /**
     * No single current child is tracked because the alternatives live in selection, so this
     * returns null, hasCurrentChild returns false and setCurrentChild does nothing.
     */
    public IDottedRuleItem getCurrentChild() {
        return null;
    }

    public IGrammarRuleItem getRuleItem() {
        return theItem;
    }

    /**
     * Returns a new item with the dot one step further and a regenerated selection; the callers
     * here overwrite that selection with the alternatives that actually advanced.
     */
    public IDottedRuleItem advanceDot() {
        return new DottedOneOfItem(theItem, dotPosition+1);
    }

    public IDottedRuleItem resetDot() {
        return new DottedOneOfItem(theItem);
    }

    public boolean dotIsAtEnd() {
        return (dotPosition == 1);
    }

    public void setOccurrences(int num) {
    }
    
    /**
     * Equal items need the same dot, the same alternatives in the same order and an equal
     * OneOfItem; hashCode uses only the dot and the item, which equal objects share.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DottedOneOfItem)) {
            return false;
        }
        DottedOneOfItem other = (DottedOneOfItem) obj;
        if (dotPosition != other.dotPosition) {
            return false;
        }
        if (selection.size() != other.selection.size() ) {
            return false;
        }
        if (!selection.equals(other.selection)) {
            return false;
        }
        return theItem.equals(other.theItem);
    }
    
    public int hashCode() {
        int result=DottedOneOfItem.HASH_PRIME*this.dotPosition+this.theItem.hashCode();
        return result;
    }

    public boolean hasCurrentChild() {
        return false;
    }

    public void setCurrentChild(IDottedRuleItem currentChild) {
        return;
    }

    /**
     * Advances the alternatives picked by the last match, passing no completed rule on.
     */
    public List<IDottedRuleItem> advanceFinalDot() {
        return this.advanceFinalDotOverRuleRef(null);
    }
    
    // Advances every matched alternative and returns how many of the results are complete.
    private int generateNextSelection(List<IDottedRuleItem>nextSelection, DottedRule completedRule) {
        // Reads newSelection, so a match method must have set it first; because of the cast below,
        // nextSelection must be an ArrayList.
        Iterator<IDottedRuleItem> iter = newSelection.iterator();
        ((ArrayList)nextSelection).ensureCapacity(nextSelection.size()+newSelection.size());
        int numComplete = 0;
        while (iter.hasNext()) {
            IDottedRuleItem item = iter.next();
            List<IDottedRuleItem> newItems = item.advanceFinalDotOverRuleRef(completedRule);
            Iterator<IDottedRuleItem> newItemsIter = newItems.iterator();
            while (newItemsIter.hasNext()) {
                IDottedRuleItem newItem = newItemsIter.next();
                // One alternative may yield several successors, and each finished successor is
                // counted.
                if (newItem.dotIsAtEnd()) {
                    numComplete++;
                }
                nextSelection.add(newItem);
            }
        }
        return numComplete;
    }
    
    public Object clone() {
        // The item, the dot and the selection are copied, and newSelection is left unset.
        DottedOneOfItem clone = new DottedOneOfItem(theItem, dotPosition);
        clone.setSelection(new ArrayList<IDottedRuleItem>(selection));
        return clone;
    }
    
    public String toString() {
        StringBuilder result = new StringBuilder("<oneof>");
        // With dot 0 a dot goes before every alternative, so alternatives A and B print as
        // <oneof>.A|.B</oneof>; with dot 1 a single dot follows all of them.
        for (int i=0; i<selection.size(); i++) {
            DottedComplexItem item = (DottedComplexItem)selection.get(i);
            if (dotPosition == 0) {
                result.append(".");
            }
            result.append(item);
            if (i<selection.size()-1) {
                result.append("|");
            }
        }
        if (dotPosition == 1) {
            result.append(".");
        }
        result.append("</oneof>");
        return result.toString();
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public List<IDottedRuleItem> getSelection() {
        return this.selection;
    }
    
    public void setSelection(List<IDottedRuleItem> selection) {
        this.selection=selection;
    }
    
    /**
     * Keeps only the alternatives that accept the token at their dot and stores them in
     * newSelection, replacing any earlier filter; selection itself is unchanged.
     */
    public boolean matchesTokenAtFinalDot(String token, boolean ignoreCase) {
        Iterator<IDottedRuleItem> iter = this.getSelection().iterator();
        newSelection = new ArrayList<IDottedRuleItem>();
        while (iter.hasNext()) {
            DottedComplexItem item = (DottedComplexItem)iter.next();
            if (item.matchesTokenAtFinalDot(token, ignoreCase)) {
                newSelection.add(item);
            }
        }
        return !newSelection.isEmpty();
    }
    
    public List<IDottedRuleItem> getNewSelection() {
        return this.newSelection;
    }

    public void setNewSelection(List<IDottedRuleItem>newSelection) {
        this.newSelection = newSelection;
    }

    /**
     * The end is dot 1, so one advance from dot 0 finishes the choice, and afterwards the item can
     * neither continue nor repeat.
     */
    public boolean advanceDotCompletes() {
        return true;
    }

    public boolean canContinueAfterAdvanceDot() {
        return false;
    }

    public boolean canRepeatAfterAdvanceDot() {
        return false;
    }

    public boolean matchesRulerefItemAtFinalDot(String symbol,Grammar grammar) {
        // With no alternatives this returns before touching newSelection, so a list from an
        // earlier match stays in place.
        if (selection.isEmpty()) {
            return false;
        }
        Iterator<IDottedRuleItem> iter = this.getSelection().iterator();
        newSelection = new ArrayList<IDottedRuleItem>();
        while (iter.hasNext()) {
            DottedComplexItem item = (DottedComplexItem)iter.next();
            if (item.matchesRulerefItemAtFinalDot(symbol,grammar)) {
                newSelection.add(item);
            }
        }
        return !newSelection.isEmpty();
    }

    /**
     * Sorts each alternative's skip results into unfinished ones, placed in a copy at dot 0, and
     * finished ones, placed in a copy at dot 1; for example, one alternative that finishes and one
     * that does not yield both copies.
     */
    public List<IDottedRuleItem> skipFinalItemWhereAllowed() {
        List<IDottedRuleItem> result = new ArrayList<IDottedRuleItem>();
        List<IDottedRuleItem> nextSelection=new ArrayList<IDottedRuleItem>();
        List<IDottedRuleItem> completedSelection=new ArrayList<IDottedRuleItem>();
        Iterator<IDottedRuleItem> iter = selection.iterator();
        boolean advanceDot = false;
        while (iter.hasNext()) {
            DottedComplexItem item = (DottedComplexItem)iter.next();
            if (item.skippable()) {
                advanceDot = true;
            }
            List<IDottedRuleItem> items = item.skipFinalItemWhereAllowed();
            Iterator<IDottedRuleItem> itemsIter = items.iterator();
            while (itemsIter.hasNext()) {
                DottedComplexItem itemAfterFinalDotSkipped = (DottedComplexItem)itemsIter.next();
                if (itemAfterFinalDotSkipped.dotIsAtEnd()) {
                    advanceDot = true;
                    completedSelection.add(itemAfterFinalDotSkipped);
                } else {
                    nextSelection.add(itemAfterFinalDotSkipped);
                }
            }
        }
        if (!nextSelection.isEmpty()) {
            // The unfinished copy is built at dot 0 whatever this item's own dot is.
            DottedOneOfItem newItem = new DottedOneOfItem(theItem);
            newItem.setSelection(nextSelection);
            result.add(newItem);
        }
        // A skippable alternative on its own also adds the advanced copy, even when
        // completedSelection is empty.
        if (advanceDot) {
            DottedOneOfItem advanced = (DottedOneOfItem)this.advanceDot();
            advanced.setSelection(completedSelection);
            result.add(advanced);
        }
        return result;
    }

    /**
     * The choice itself is never reported as skippable; skipFinalItemWhereAllowed asks its
     * alternatives instead.
     */
    public boolean skippable() {
        return false;
    }

    /**
     * Returns true only when the dot is 0 and at least one alternative reports all its dots at
     * start; an empty selection gives false.
     */
    public boolean allDotsAtStart() {
        Iterator<IDottedRuleItem> iter = selection.iterator();
        if (dotPosition > 0) {
            return false;
        }
        while (iter.hasNext()) {
            IDottedRuleItem item = iter.next();
            if (item.allDotsAtStart()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins each alternative's rule references in selection order and keeps duplicates across
     * alternatives.
     */
    public List<ISimpleRuleItem> getRulerefItemsAtFinalDot() {
        List<ISimpleRuleItem> result = new ArrayList<ISimpleRuleItem>();
        Iterator<IDottedRuleItem> iter = selection.iterator();
        while (iter.hasNext()) {
            DottedComplexItem item = (DottedComplexItem)iter.next();
            result.addAll(item.getRulerefItemsAtFinalDot());
        }
        return result;
    }

    /**
     * Only alternatives whose dot is at the end contribute tag lists, so an item with none
     * finished returns an empty list.
     */
    public List<List<ISemanticTag>> gatherTags(Grammar grammar) {
        List<List<ISemanticTag>> result = new ArrayList<List<ISemanticTag>>();
        Iterator<IDottedRuleItem> it = selection.iterator();
        while (it.hasNext()) {
            DottedComplexItem selectedItem = (DottedComplexItem)it.next();
            if (selectedItem.dotIsAtEnd()) {
                result.addAll(selectedItem.gatherTags(grammar));
            }
        }
        return result;
    }

    /**
     * Advances the filtered alternatives through generateNextSelection and splits the results by
     * completion count: if any is complete a copy at dot+1 is added, and if any is not a copy at
     * the current dot follows. Both copies hold the same nextSelection list, with complete and
     * incomplete entries together.
     */
    public List<IDottedRuleItem> advanceFinalDotOverRuleRef(DottedRule completedRule) {
        List<IDottedRuleItem> nextSelection=new ArrayList<IDottedRuleItem>();
        List<IDottedRuleItem> result = new ArrayList<IDottedRuleItem>();
        int numComplete;
        numComplete=this.generateNextSelection(nextSelection,completedRule);
        if (0<numComplete) {
            DottedOneOfItem advanceDot = (DottedOneOfItem)this.advanceDot();
            advanceDot.setSelection(nextSelection);
            result.add(advanceDot);
        }
        // The count is compared with the results. For example, 2 results of which 1 is complete
        // yield both copies.
        if (numComplete < nextSelection.size()) {
            DottedOneOfItem newDottedOneOfItem = new DottedOneOfItem(theItem,dotPosition);
            newDottedOneOfItem.setSelection(nextSelection);
            result.add(newDottedOneOfItem);
        }
        return result;
    }

    /**
     * Complete means the dot has passed the choice.
     */
    public boolean complete() {
        return dotIsAtEnd();
    }
}
