package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This represents a GrammarRule with one or more dots at various positions in the rule's body.
 */
public class DottedRule {
	/**
	 * Returned by getDotPosition when n is negative or deeper than the chain of current children.
	 */
	public final static int	INVALID_DOT = -1;

	private static int		HASH_PRIME = 1000003;

	private GrammarRule		rule;
	// dotted rule should be a DottedComplexItem;
	private DottedComplexItem	dottedBody;
	
	
	/**
	 * Leaves rule and dottedBody null; most methods here then fail, but
	 * matchesRulerefItemAtFinalDot and getRulerefItemsAtFinalDot check for a null body.
	 */
	protected DottedRule () {
	}

	///
	/// Constructors
	///
	
	public DottedRule( GrammarRule rule ) {
		this.rule = rule;
		// The cast requires the rule body to be wrapped as a DottedComplexItem by the factory.
		dottedBody = (DottedComplexItem) DottedRuleItemFactory.createDottedRuleItem( rule.getBody() );
	}

	public DottedRule(GrammarRule gr, DottedComplexItem currentDottedItem) {
		rule = gr;
		dottedBody = currentDottedItem;
	}
	
	///
	/// Methods
	///

	/**
	 * Create the successors of a dotted rule, after advancing the dot
	 * over the last item (if possible).  Several successors may be created,
	 * because the dot may be able to advance over the final dot in several
	 * ways.  E.g. if the dot is in front of ( <a> | <b> ), then there
	 * are two possible successors, one where the dot has advanced over the
	 * first <a>, and another where it has advanced over the <b>.
	 * @return all possible successors of the current state,
	 * or an empty list if there are no successors.
	 */
	public List<DottedRule> advanceFinalDot() {
		// Uses the same successor building as a ruleref advance, with no completed rule given.
		return advanceFinalDotOverRuleRef(null);
	}

	
	public GrammarRule getRule() {
		return rule;
	}


	/**
	 * Level 0 is the body itself; each further level follows getCurrentChild once, so n=2 reads
	 * the dot of the body's current child's current child.
	 */
	public int getDotPosition(int n) {
		if ( n >= 0 ) {
			IDottedRuleItem dottedItem = dottedBody;
			while ( dottedItem.getCurrentChild() != null && n > 0 ) {
				dottedItem = dottedItem.getCurrentChild();
				n--;
			}
			if ( n == 0 ) {
				return dottedItem.getDotPosition();
			}
		}
		return INVALID_DOT;
	}


	public IGrammarRuleItem getItemAtDot(int n) {
		IDottedRuleItem dottedItem = getDottedItemAtDot(n);
		if ( dottedItem == null ) {
			return null;
		}
		return dottedItem.getRuleItem();
	}


	/**
	 * Counting starts one level below getDotPosition: n=0 is the body's current child, which
	 * equals level 1 there. Returns null when the chain ends first or n is negative.
	 */
	public IDottedRuleItem getDottedItemAtDot(int n) {
		IDottedRuleItem dottedItem = dottedBody.getCurrentChild();
		if ( dottedItem == null ) {
			return null;
		}
		while ( dottedItem.getCurrentChild() != null && n > 0 ) {
			dottedItem = dottedItem.getCurrentChild();
			n--;
		}
		if ( n == 0 ) {
			return dottedItem;
		}
		return null;
	}
	
	
	/**
	 * Returns the body itself when it has no current child.
	 */
	public IDottedRuleItem getDottedItemAtFinalDot() {
		IDottedRuleItem dottedItem = (IDottedRuleItem) dottedBody;
		while ( dottedItem.getCurrentChild() != null ) {
			dottedItem = dottedItem.getCurrentChild();
		}
		return dottedItem;
	}
	
	
	public boolean matchesRulerefItemAtFinalDot(String symbol) {
		if ( dottedBody == null ) {
			return false;
		}
		Grammar dummyGrammar = null;	// no grammar is needed here to indicate which ruleref is being matched
		return dottedBody.matchesRulerefItemAtFinalDot( symbol, dummyGrammar );
	}

	
	/*
	 * Follow the current children down to the innermost dotted item
	 * and return the grammar item it wraps.
	 */
	public IGrammarRuleItem getItemAtFinalDot() {
		if ( getDottedItemAtFinalDot() == null ) {
			return null;
		}
		return getDottedItemAtFinalDot().getRuleItem();
	}


	/**
	 * This creates a DottedRule appropriate to use in a chart
	 * as a seed for the category, which is assumed to be a top-level rule in
	 * the Grammar.
	 * @param category A top-level rule.
	 * @return A dotted rule that contains that top-level rule in its body.
	 */
	static public DottedRule genSeed(String category, Grammar grammar) {
		// The seed has an empty head and a body of one ruleref to category, so its dot starts in
		// front of the top-level rule.
		GrammarRule rule = new GrammarRule("", grammar);
		rule.addBodyItem( new RulerefItem(category, grammar, "") );
		DottedRule dRule = new DottedRule(rule);
		return dRule;
	}

	
	/**
	 * @return true if the dot is at the end of the rule body
	 */
	public boolean complete() {
		return dottedBody.dotIsAtEnd();
	}
	
	
	/**
	 * Two dotted rules are equal iff their
	 * rules and their dots are at the same place.
	 */
	@Override
	public boolean equals(Object obj) {
		if ( obj == null ) {
			return false;
		}
		DottedRule other = (DottedRule) obj;

		if ( this == other ) {
			return true;
		}
		if ( ! rule.equals( other.rule ) ) {
			return false;
		}
		if ( dottedBody == null ) {
			return ( other.getDottedBody() == null );
		}
		else {
			return dottedBody.equals( other.getDottedBody() );
		}
	}


	@Override
	public int hashCode() {
		// Built from the same two fields equals compares, so equal dotted rules hash alike.
		int result = HASH_PRIME + rule.hashCode();
		if ( dottedBody != null ) {
			result += HASH_PRIME * result + dottedBody.hashCode();
		}
		return result;
	}

	
	/**
	 * Returns the rule head followed by the dotted body.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder( getRule().getHead() );
		result.append( " --> " );
		result.append( dottedBody.toString() );
		return result.toString();
	}


	/**
	 * @param dotPos
	 * @param tag If the dotted item is a tag and this is not null, its text is set
	 * to the text of the tag item
	 * @return true if the item at dotPos is one of the following:<ul>
	 * <li> a tag </li>
	 * <li> a complex item without children </li>
	 * <li> a complex item whose min allowed occurrences has been met and whose
	 * child dot is at position 0 </li>
	 * </ul>
	 */
	public boolean skippable(int dotPos, TagItem tag) {
		// Item dotPos here sits at level dotPos+1 in getDotPosition counting, so
		// getDotPosition(dotPos+1) below reads the dot inside this same item.
		IDottedRuleItem dottedItem = getDottedItemAtDot( dotPos);
		IGrammarRuleItem item = dottedItem.getRuleItem();
		if ( item.getItemType() == "Complex" ) {
			if ( ! item.hasChildren() ) {
				return true;
			}
			int lower = ((ComplexItem)item).getBounds().getLower();
			int occurrences = dottedItem.getOccurrences();
			// Once the lower bound is met and the inner dot is back at 0, the item may be passed
			// over, e.g. lower 0 with no occurrences yet.
			if ( occurrences >= lower ) {
				// check that the dot of the next level down is at position 0
				int childDotPos = getDotPosition( dotPos+1 );
				if ( childDotPos == 0 ) {
					return true;
				}
			}
		}
		else if ( item.getItemType() == "Tag" ) {
			if ( tag != null ) {
				tag.setText( item.getText() );
			}
			return true;
		}
		return false;
	}


	/**
	 * Each skipped body becomes a new rule sharing this rule; no skippable item gives an empty
	 * list.
	 */
	public List<DottedRule> skipFinalItemWhereAllowed() {
		List<DottedRule> result = new ArrayList<DottedRule>();
		List<IDottedRuleItem> skipped = dottedBody.skipFinalItemWhereAllowed();
		Iterator<IDottedRuleItem> it = skipped.iterator();
		while ( it.hasNext() ) {
			DottedComplexItem dottedItem = (DottedComplexItem) it.next();
			DottedRule dRule = new DottedRule( rule, dottedItem );
			result.add( dRule );
		}
		return result;
	}


	public DottedComplexItem getDottedBody() {
		return dottedBody;
	}


	/**
	 * The body counts as one dot, and counting stops before the first DottedSimpleItem; a body
	 * whose current child is simple, or absent, gives 1.
	 */
	public int getNumDots() {
		int numDots = 0;
		IDottedRuleItem item = dottedBody;
		while ( item != null && ! (item instanceof DottedSimpleItem) ) {
			numDots++;
			item = item.getCurrentChild();
		}
		return numDots;
	}


	/**
	 * An empty list, not null, when there is no body.
	 */
	public List<ISimpleRuleItem> getRulerefItemsAtFinalDot() {
		if ( dottedBody == null ) {
			return new ArrayList<ISimpleRuleItem>();
		}
		return dottedBody.getRulerefItemsAtFinalDot();
	}


	/**
	 * This aggregates tags for each rule ref, for all rule refs at the final dot.
	 * @return A list of entities (one for each ruleref at the final dot), each
	 * entity being a list of the tags after that ruleref.
	 */
	public List<List<ISemanticTag>> gatherTags() {
		return dottedBody.gatherTags( rule.getGrammar() );
	}


	/**
	 * This method converts a dotted rule to any number of new dotted rules, based on
	 * the possible paths through the rule that start at the dot position and advance
	 * over the ruleref argument.
	 * @param completedRule
	 * @return a successor for every possible way to advance the currentDottedRule over
	 * the completedRule.  If no such successor is possible, then an empty list will be returned.
	 */
	public List<DottedRule> advanceFinalDotOverRuleRef(DottedRule completedRule) {
		// Successors share this.rule but each wraps its own new body; an empty list from the body
		// yields an empty result.
		List<IDottedRuleItem> dRules = dottedBody.advanceFinalDotOverRuleRef( completedRule );
		Iterator<IDottedRuleItem> iter = dRules.iterator();
		List<DottedRule> result = new ArrayList<DottedRule>();
		while ( iter.hasNext() ) {
			DottedComplexItem newDottedItem = (DottedComplexItem) iter.next();			
			result.add( new DottedRule( this.rule, newDottedItem) );
		}
		return result;
	}
}
