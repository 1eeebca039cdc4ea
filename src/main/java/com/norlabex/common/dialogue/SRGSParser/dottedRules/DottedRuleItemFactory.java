package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;

/**
 * Utility class for creating DottedRuleItems.
 */
public class DottedRuleItemFactory {

	///
	/// Methods
	///
	
	
	/**
	* Create an IDottedRuleItem, for the specified GrammarRuleItem.
	* @return an IDottedRuleItem of the appropriate type---ComplexItem,
	*         OneOfItem, RulerefItem or SimpleItem.
	*/
	public static IDottedRuleItem createDottedRuleItem( IGrammarRuleItem item ) {
		// Dispatch is on the getItemType() string; every other type, such as text and regex items,
		// falls to DottedSimpleItem and must implement ISimpleRuleItem.
		if ( item.getItemType() == "OneOf" ) {
			return new DottedOneOfItem( (OneOfItem) item );
		}
		else if ( item.getItemType() == "Complex" ) {
			return new DottedComplexItem( (ComplexItem) item );
		}
		else if ( item.getItemType() == "Ruleref" ) {
			return new DottedRulerefItem( (RulerefItem) item );
		}
		else {
			return new DottedSimpleItem( (ISimpleRuleItem) item );
		}
	}


}
