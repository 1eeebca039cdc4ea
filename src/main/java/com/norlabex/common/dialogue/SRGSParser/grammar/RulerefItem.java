package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A RuleRef item, that is, a symbol that points to a particular rule.
 * 
 */
public final class RulerefItem implements ISimpleRuleItem, Cloneable
{

	private static final String TYPE = "RulerefItem";

	/**
	 * An XML attribute value that points to a ruleset on this grammar.
	 */
	private String ref;

	/**
	 * A map between grammars, their references (rulesets) and the expansions calculated by this
	 * object. Static since this is shared between all of this type of object
	 */
	private static Map<Grammar, Map<String, Set<String>>> expansionsMap = new WeakHashMap<Grammar, Map<String, Set<String>>>();

	/** The URI of the grammar containing the referenced rule */
	private String grammarURI;
	
	/** The related grammar that can be referred to */
	private Grammar grammar;

	/**
	 * Create a new RuleRef item that is associated with the given
	 * grammar and grammarURI.
	 * @param ruleReference - The rule this item points to
	 * @param grammar - The grammar containing the rule
	 * @param grammarURI - The URI of the grammar
	 */
	public RulerefItem(String ruleReference, Grammar grammar, String grammarURI)
	{
		this.ref = ruleReference;
		this.grammar = grammar;
		this.grammarURI = grammarURI;
	}

	/**
	 * This method replaces the referenced symbol with the given
	 * replacement text if it equals the given symbol.
	 * 
	 * @param sym - The symbol to replace
	 * @param replacement - The String to replace it
	 */
	public void replaceSymbol(String sym, String replacement)
	{
		// Only an exact match is replaced; the grammar and URI are kept.
		if (ref.equals(sym))
		{
			ref = replacement;
		}
	}

	/**
	 * Get the String value of the symbol that this points to.
	 * 
	 * @return The text that this rule reference points to
	 */
	public String getText()
	{
		return ref;
	}

	/**
	 * Set the item that this RuleRef will point towards.
	 * 
	 * @param str - This should point toward a ruleset.
	 */
	public void setText(String str)
	{
		// Changing the ref also changes which cache entry getExpansions uses.
		ref = str;
	}

	public boolean equals(Object other)
	{
		if (other instanceof RulerefItem)
		{
			// Only the ref is compared, not the grammar or URI, which matches hashCode.
			return ref.equals(((RulerefItem) other).getText());
		}
		return false;
	}

	/**
	 * Get a hashCode for this object, which is the hashcode for the
	 * String this RuleRef points to, added to a constant.
	 * 
	 * @return The hashcode of the String this points to plus a constant
	 */
	public int hashCode()
	{
		return RulerefItem.TYPE.hashCode() + ref.hashCode();
	}

	/**
	 * RulerefItems cannot have children,so this always returns null.
	 * 
	 * @return null
	 */
	public List<IGrammarRuleItem> getChildren()
	{
		return null;
	}

	/**
	 * Create a clone of this RulerefItem. This new item is a shallow
	 * clone, that is, it maintains the same grammar, and the string
	 * it points to will be the same, but the two object will not be
	 * the same reference.
	 * 
	 * @return A new RulerefItem that points to the same ruleset
	 */
	public RulerefItem clone()
	{
		// Shallow: the clone shares this item's Grammar instance.
		return new RulerefItem(ref, grammar, grammarURI);
	}
	
	/**
	 * Gets an XML version of this RuleRef
	 * 
	 * @return The RuleRef as an XML ruleref entry
	 */
	public String toString()
	{
		// Example: ref "ruleref" with URI "uri" gives <ruleref uri="uri#ruleref" />.
		return "<ruleref uri=\"" + grammarURI + "#" + ref + "\" />";
	}


	/**
	 * Gets the type of RuleItem this is, which is the String "Ruleref"
	 * 
	 * @return "Ruleref"
	 */
	public String getItemType()
	{
		return "Ruleref";
	}

	/**
	 * Indicates if this rule item has any children. This will always return false as
	 * RulerefItems do not have children.
	 * 
	 * @return false because RulerefItems do not have children.
	 */
	public boolean hasChildren()
	{
		return false;
	}

	/**
	 * This method gets the expansions of the rules this item references.
	 * 
	 * If the expansions have been previously generated then they are returned from a map,
	 * otherwise they are generated, saved in the map (so that future calls don't have to do 
	 * this) and also returned.
	 * 
	 * @return The expansions of the rules this item references.
	 */
	public Set<String> getExpansions()
	{
		// The cache is static and keyed by the grammar and the ref text. Every item with the same
		// grammar and ref gets the first set computed, and later changes to the grammar's rules
		// are not seen.
		Map<String, Set<String>> grammarExpansions = expansionsMap.get(grammar);
		if (grammarExpansions == null)
		{
			grammarExpansions = new HashMap<String, Set<String>>();
			expansionsMap.put(grammar, grammarExpansions);
		}
		Set<String> expansions = grammarExpansions.get(ref);
		//expansion not yet generated
		if (expansions == null)
		{
			// get all referenced rules and add them
			List<GrammarRule> rules = grammar.getRulesWithHead(ref);
			// The grammar must be set when the ref is not yet cached; with a null grammar the call
			// above throws NullPointerException.
			Iterator<GrammarRule> rulesIter = rules.iterator();
			expansions = new HashSet<String>();
			while (rulesIter.hasNext())
			{
				GrammarRule rule = rulesIter.next();
				expansions.addAll(rule.getExpansions());
			}
			// The stored set is also the one returned, so a caller that changes it changes the
			// cache for every item with this grammar and ref.
			grammarExpansions.put(ref, expansions);
		}
		else
		{
			System.out.println("Expansions already generated - recycling");
		}
		return expansions;
	}

	/**
	 * Get the grammar this rule reference is associated with.
	 * 
	 * @return The Grammar this rule item is associated with
	 */
	public Grammar getGrammar()
	{
		return grammar;
	}

	/**
	 * Associate this rule reference with the inputted grammar.
	 * 
	 * @param gram - The grammar to associate this item with
	 */
	public void setGrammar(Grammar gram)
	{
		this.grammar = gram;
	}

	/**
	 * RulerefItems do not represent tokens.
	 * 
	 * @param token - Unused
	 * @param ignoreCase - Unused
	 * @return false since this does not represent tokens
	 */
	public boolean matchesToken(String token, boolean ignoreCase)
	{
		return false;
	}

	/**
	 * RulerefItems are not tokens, so this will return false
	 * 
	 * @return false since no tokens are represented by this
	 */
	public boolean skippable()
	{
		return false;
	}

	/**
	 * Get the Uniform Resource Identifier for the related grammar.
	 * 
	 * @return The URI/URL for the grammar that is associated with this
	 * rule reference.
	 */
	public String getGrammarURI()
	{
		return grammarURI;
	}

}
