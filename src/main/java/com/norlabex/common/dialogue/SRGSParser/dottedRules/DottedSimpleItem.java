/*
 * Wraps a single grammar item, such as text, regex, tag or rule-reference items, as a dotted item
 * whose dot is either before it (0) or after it (1). Advancing never mutates: advanceDot,
 * advanceFinalDot and resetDot return new instances that do not carry the matched token. The one
 * piece of mutable state is matchedToken, which matchesTokenAtFinalDot sets and gatherTags reads,
 * so a match must be attempted on the same instance before its tags are gathered. Occurrences and
 * children are not tracked here.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextVarTag;

import java.util.ArrayList;
import java.util.List;

public class DottedSimpleItem implements IDottedRuleItem {
	protected int dotPosition; // 0 for prior to any tokens, 1 for after the first token

	private ISimpleRuleItem theItem;
	private static int HASH_PRIME = 1000003;
	/**
	 * Holds the last token accepted by matchesTokenAtFinalDot; it is null before any match or
	 * after a failed one.
	 */
	private String matchedToken = null;

	public DottedSimpleItem(ISimpleRuleItem ruleItem) {
		theItem = ruleItem;
		dotPosition = 0;
	}

	public int getDotPosition() {
		return dotPosition;
	}

	public int getOccurrences() {
		return 0;
	}

	public IDottedRuleItem getCurrentChild() {
		return null;
	}

	public IGrammarRuleItem getRuleItem() {
		return theItem;
	}

	public IDottedRuleItem advanceDot() {
		DottedSimpleItem newItem = new DottedSimpleItem(theItem);

		// make new instance with advanced dot
		newItem.dotPosition = dotPosition + 1;
		return newItem;
	}

	public IDottedRuleItem resetDot() {
		return new DottedSimpleItem(theItem);
	}

	public boolean dotIsAtEnd() {
		return dotPosition == 1;
	}

	public void setOccurrences(int num) {
		// nothing to do
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;

		// instanceof admits subclasses, so a DottedRulerefItem equals a DottedSimpleItem with the
		// same dot and item.
		if (!(obj instanceof DottedSimpleItem))
			return false;

		DottedSimpleItem other = (DottedSimpleItem) obj;
		if (dotPosition != other.dotPosition)
			return false;

		return theItem.equals(other.theItem);
	}

	@Override
	public int hashCode() {
		// Example: dot 0 gives just the item's hash, and dot 1 adds 1000003. Int overflow wraps
		// silently, and the result stays consistent with equals, which also compares dot and item.
		return HASH_PRIME * dotPosition + theItem.hashCode();
	}

	public boolean hasCurrentChild() {
		return false;
	}

	public List<IDottedRuleItem> advanceFinalDot() {
		List<IDottedRuleItem> items = new ArrayList<IDottedRuleItem>();
		items.add(advanceDot());
		return items;
	}

	@Override
	public DottedSimpleItem clone() throws CloneNotSupportedException {
		// Object.clone copies all fields, including matchedToken; the wrapped item is shared, not
		// copied.
		DottedSimpleItem clone = (DottedSimpleItem) super.clone();
		clone.theItem = theItem;
		clone.dotPosition = dotPosition;
		return clone;
	}

	public void setCurrentChild(IDottedRuleItem child) {
		// simple items have no children
	}
	
	public String toString(){
		return theItem.toString();
	}

	public boolean matchesTokenAtFinalDot(String token, boolean ignoreCase) {
		// The token saved is the input as given, so with ignoreCase a match of hellO against hello
		// stores hellO.
		if (theItem.matchesToken(token, ignoreCase)) {
			matchedToken = token; // save this for later gathering.
			return true;
		} else {
			matchedToken = null;
		}
		return false;
	}

	public boolean advanceDotCompletes() {
		return true;
	}

	public boolean canContinueAfterAdvanceDot() {
		return false;
	}

	public boolean canRepeatAfterAdvanceDot() {
		return false;
	}

	public boolean matchesRulerefItemAtFinalDot(String symbol, Grammar grammar) {
		return false;
	}

	public List<IDottedRuleItem> skipFinalItemWhereAllowed() {
		List<IDottedRuleItem> list = new ArrayList<IDottedRuleItem>();
		// Only tag items may be skipped; for them the result is the advanced copy, otherwise an
		// empty list.
		if (theItem.getItemType() == "Tag") {
			list.add(advanceDot());
		}
		return list;
	}

	public boolean skippable() {
		return theItem.skippable();
	}

	public boolean allDotsAtStart() {
		return dotPosition == 0;
	}

	public List<ISimpleRuleItem> getRulerefItemsAtFinalDot() {
		List<ISimpleRuleItem> result = new ArrayList<ISimpleRuleItem>();
		// The item is returned whatever the dot position is.
		if (theItem.getItemType() == "Ruleref")
			result.add(theItem);
		return result;
	}

	public List<List<ISemanticTag>> gatherTags(Grammar grammar) {
		List<ISemanticTag> tagList = new ArrayList<ISemanticTag>();

		// A matched token wins over the tag text. With neither, the result is an empty outer list,
		// not a list holding an empty list. The grammar argument is not used.
		if (matchedToken != null) {
			tagList.add(new TextVarTag(matchedToken));
		} else if (theItem.getItemType() == "Tag") {
			tagList.add(new TextTag(theItem.getText()));
		}

		List<List<ISemanticTag>> result = new ArrayList<List<ISemanticTag>>();
		if (!tagList.isEmpty())
			result.add(tagList);

		return result;
	}

	public String getMatchedToken() {
		return matchedToken;
	}

	public List<IDottedRuleItem> advanceFinalDotOverRuleRef(DottedRule completedRule) {
		return advanceFinalDot();
	}

	public boolean complete() {
		return dotIsAtEnd();
	}


}
