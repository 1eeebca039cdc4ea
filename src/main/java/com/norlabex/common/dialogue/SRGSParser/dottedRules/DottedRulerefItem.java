/*
 * Wraps a RulerefItem as a one-step dotted item that matches a rule reference by grammar and name
 * rather than by token. advanceDot and clone are overridden to build new DottedRulerefItem
 * instances, so the subclass type survives each step. advanceFinalDotOverRuleRef returns that
 * advanced copy, and gatherTags contributes nothing.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.util.ArrayList;
import java.util.List;

public class DottedRulerefItem extends DottedSimpleItem {

	public DottedRulerefItem(RulerefItem ruleItem) {
		super(ruleItem);
	}

	@Override
	public List<List<ISemanticTag>> gatherTags(Grammar grammar) {
		return new ArrayList<List<ISemanticTag>>();
	}

	@Override
	public boolean matchesRulerefItemAtFinalDot(String symbol, Grammar grammar) {
		// The cast holds because the only constructor takes a RulerefItem.
		RulerefItem rulerefItem = (RulerefItem) getRuleItem();

		// Grammars are compared by identity, so a reference with the same name in another Grammar
		// instance does not match.
		if (grammar != rulerefItem.getGrammar())
			return false;

		if (rulerefItem.getText().equalsIgnoreCase(symbol))
			return true;

		return false;
	}

	@Override
	public IDottedRuleItem advanceDot() {
		DottedRulerefItem item = new DottedRulerefItem((RulerefItem) super.getRuleItem());
		item.dotPosition = dotPosition + 1;
		return item;
	}

	@Override
	public List<IDottedRuleItem> advanceFinalDotOverRuleRef(DottedRule completedRule) {
		DottedRulerefItem newRef = (DottedRulerefItem) advanceDot();
		List<IDottedRuleItem> result = new ArrayList<IDottedRuleItem>();
		result.add(newRef);
		return result;
	}

	@Override
	public DottedRulerefItem clone() {
		DottedRulerefItem clone = new DottedRulerefItem((RulerefItem) super.getRuleItem());
		clone.dotPosition = dotPosition;
		return clone;
	}
}
