package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class represents text tokens in a grammar.
 * 
 * For example:
 * <grammar>
 *   <rule id="rule1">
 *     <item>Hello</item>
 *     <item>How are you</item>
 *   </rule>
 * </grammar>
 * 
 * In rule1, "Hello" and "How are you" are both TextItems.
 * @see Rule
 *
 */
public final class TextItem implements ISimpleRuleItem, Cloneable
{
	/** The text token that this item represents. */
	private String token;
	
	/**
	 * Constructor. Creates a new TextItem with the specified text token.
	 * @param text The token
	 */
	public TextItem(String text)
	{
		// Null is stored as given; equals, hashCode and matchesToken then throw
		// NullPointerException.
		this.token = text;
	}
	
	/**
	 * gets the text token that this item represents.
	 * @return the token 
	 * @see IGrammarRuleItem#getText()
	 */
	public String getText()
	{
		return this.token;
	}
	
	/**
	 * Sets the text token this item represents. 
	 * @param text the token
	 * @see IGrammarRuleItem#setText(String)
	 */
	public void setText(String text)
	{
		this.token = text;
	}
	
	/**
	 * Doesn't do anything.  TextItems do not have any internal references to other items.
	 * @param oldRuleID the old rule ID
	 * @param newRuleID the new rule ID
	 * @see IGrammarRuleItem#replaceSymbol(String, String)
	 */
	public void replaceSymbol(String oldRuleID, String newRuleID) {}
	
	/**
	 * Tests to see if the other object is a TextItem with the same token as this one.
	 * @see IGrammarRuleItem#equals(Object)
	 */
	public boolean equals(Object other)
	{
		if(other instanceof TextItem)
		{
			// The comparison is case-sensitive: "Hello" and "hello" are different items.
			return this.token.equals(((TextItem)other).getText());
		}
		return false;
	}
	
	/**
	 * Computes the hash code of this object.
	 * @see IGrammarRuleItem#hashCode()
	 */
	public int hashCode()
	{
		// The TYPE hash is added to the token hash, so items with equal tokens still get equal
		// hashes, as equals requires.
		return TYPE.hashCode() + this.token.hashCode();
	}
	
	/**
	 * Generates a clone (deep copy) of this TextItem.
	 * @see IGrammarRuleItem#clone()
	 */
	public TextItem clone()
	{
		// Strings are immutable, so sharing the token gives a copy that is fully independent.
		return new TextItem(this.token);
	}
	
	/**
	 * Always returns null since a TextItem does not have children.
	 * @see IGrammarRuleItem#getChildren()
	 */
	public List<IGrammarRuleItem> getChildren() 
	{
		// Callers must check hasChildren first or handle null; no empty list is returned.
		return null;
	}
	
	/** 
	 * gives just the text of this item in a String.
	 * @return the token
	 * @see IGrammarRuleItem#toString()
	 */
	public String toString()
	{
		return this.token;
	}
	
	/**
	 * The item type of this item.  Is "Text"
	 * @see IGrammarRuleItem#getItemType()
	 */
	public String getItemType()
	{
		return "Text";
	}

	/**
	 * Since TextItems don't have children, this will always be false.
	 * @see IGrammarRuleItem#hasChildren()
	 */
	public boolean hasChildren()
	{
		return false;
	}

	/**
	 * Returns a Set of all the texts in this TextItem.  Since there is only one, this Set 
	 * will have only one element.
	 * @see IGrammarRuleItem#getExpansions()
	 */
	public Set<String> getExpansions() {
		// A new set is built on each call, so callers may change it without affecting this item.
		Set<String> result = new HashSet<String>();
		result.add(this.token);
		return result;
	}
	
	/** 
	 * This will always return one since text items can only be expanded one way.
	 */
	public int getNumExpansions()
	{
		return 1;
	}

	/**
	 * Tests string equality, optionally ignoring case.
	 * @param inputToken the string
	 * @param ignoreCase whether to ignore case
	 * @return whether the string matched this item
	 */
	public boolean matchesToken(String inputToken,boolean ignoreCase)
	{
		if(ignoreCase)
		{
			// A null input returns false here and in equals below rather than throwing.
			return this.token.equalsIgnoreCase(inputToken);
		}
		else
		{
			return this.token.equals(inputToken);
		}
	}

	/**
	 * A text item is never skippable.
	 */
	public boolean skippable()
	{
		return false;
	}

	/**
	 * TYPE is used only to offset hashCode.
	 */
	private static final String TYPE = "TextItem";
}
