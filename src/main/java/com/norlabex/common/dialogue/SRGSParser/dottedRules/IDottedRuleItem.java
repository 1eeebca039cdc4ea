package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.util.List;

/**
 * In the implementations here, advanceDot and resetDot return new items and leave this one
 * unchanged.
 */
public interface IDottedRuleItem extends Cloneable{
	/**
	 * Used for traversing back over the chart.  Subclasses may return the 0 instead of
	 * a dot index.
	 * 
	 * @return Dot position, 0=before any tokens, 1= after one token, etc.
	 */
	public int getDotPosition();
	/**
	 * Used for traversing back over the chart.
	 */
	public int getOccurrences();
	/**
	 * Returns the hidden child of the doted Rule item that is being worked on. Used as an option during returning
	 * back over the chart.
	 * @return DottedRuleItem a child item
	 */
	public IDottedRuleItem getCurrentChild();
	/**
	 * Simple items have no children and ignore this call.
	 */
	public void setCurrentChild(IDottedRuleItem child);
	/**
	 * Returns the simple rule item that this dotted item wraps
	 * 
	 *
	 * @return The simple rule item
	 */
	public IGrammarRuleItem getRuleItem();
	/**
	 * @return a new IDottedRuleItem with the dot advanced one.
	 */
	public IDottedRuleItem advanceDot();
	/**
	 * Simple items return a one-element list holding advanceDot()'s result.
	 */
	public List<IDottedRuleItem> advanceFinalDot();
	/**
	 * Advance the dot over a completed rule.
	 * @param completedRule Completed rule to advance the dot over
	 */
	public List<IDottedRuleItem> advanceFinalDotOverRuleRef(DottedRule completedRule);
	public IDottedRuleItem resetDot();
	/**
	 * Returns true when the dot position is greater than the periphery of this item.  I.e. for an expansion item,
	 * this would be true when the dot advances beyond the last item in the expansion.
	 */
	public boolean dotIsAtEnd();
	
	public boolean complete();
	public void setOccurrences(int num);
	public boolean hasCurrentChild();
	/**
	 * Redeclared public because Object.clone is protected, so callers holding the interface can
	 * clone.
	 */
	public Object clone() throws CloneNotSupportedException;
	/**
	 * May store the token on this item for later gatherTags, so a call changes state.
	 */
	public boolean matchesTokenAtFinalDot(String token, boolean ignoreCase);
	public boolean advanceDotCompletes();
	public boolean canContinueAfterAdvanceDot();
	public boolean canRepeatAfterAdvanceDot();
	public boolean matchesRulerefItemAtFinalDot(String symbol,Grammar grammar);
	/**
	 * Empty when nothing at the dot may be skipped without input.
	 */
	public List<IDottedRuleItem> skipFinalItemWhereAllowed();
	
	public boolean skippable();
	public boolean allDotsAtStart();
	public List<ISimpleRuleItem> getRulerefItemsAtFinalDot();
	/**
	 * An empty outer list means the item contributes no tags.
	 */
	public List<List<ISemanticTag>> gatherTags(Grammar grammar);
}
