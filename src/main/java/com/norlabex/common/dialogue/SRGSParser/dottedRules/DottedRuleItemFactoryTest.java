package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RegexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;

import junit.framework.TestCase;

/**
 * Each test checks both the wrapper class the factory picks and, with assertSame, that the wrapper
 * holds the very same grammar item rather than a copy.
 */
public class DottedRuleItemFactoryTest extends TestCase {
	/**
	 * Create a RulerefItem and see what its dotted mirror is
	 */	
	public void testCreateDottedRuleItemRulerefItem() {
		// A null grammar is passed because only the factory's dispatch on item type is exercised.
		IGrammarRuleItem item = new RulerefItem( "hello", null, "" );
		IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem( item );
		assertTrue( dottedItem instanceof DottedRulerefItem );
		assertSame( item, dottedItem.getRuleItem() );
	}


	/**
	 * Create a TextItem and see what its dotted mirror is
	 */	
	public void testCreateDottedRuleItemTextItem() {
		IGrammarRuleItem item = new TextItem( "hello" );
		IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem( item );
		assertTrue( dottedItem instanceof DottedSimpleItem );
		assertSame( item, dottedItem.getRuleItem() );
	}


	/**
	 * Create a RegexItem and see what its dotted mirror is
	 */	
	public void testCreateDottedRuleItemRegexItem() {
		// Regex items have no wrapper of their own and must come out as DottedSimpleItem, like
		// text items.
		IGrammarRuleItem item = new RegexItem( "hello" );
		IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem( item );
		assertTrue( dottedItem instanceof DottedSimpleItem );
		assertSame( item, dottedItem.getRuleItem() );
	}


	/**
	 * Create a ComplexItem and see what its dotted mirror is
	 */	
	public void testCreateDottedRuleItemComplexItem() {
		// A ComplexItem without children is still wrapped as DottedComplexItem.
		ComplexItem complexItem = new ComplexItem();
		IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem( complexItem );
		assertTrue( dottedItem instanceof DottedComplexItem );
		assertSame( complexItem, dottedItem.getRuleItem() );
	}
	
	
	/**
	 * Create a OneOfItem and see what its dotted mirror is
	 */	
	public void testCreateDottedRuleItemOneOfItem() {
		OneOfItem oneOfItem = new OneOfItem();
		IDottedRuleItem dottedItem = DottedRuleItemFactory.createDottedRuleItem( oneOfItem );
		assertTrue( dottedItem instanceof DottedOneOfItem );
		assertSame( oneOfItem, dottedItem.getRuleItem() );
	}
}
