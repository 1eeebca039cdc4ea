package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression RuleItem.
 * 
 *
 */
public final class RegexItem implements ISimpleRuleItem, Cloneable
{
	private static final String TYPE = "RegexItem";

	private String regex;

	private Pattern pattern;

	/**
	 * Kept alongside the main pattern so ignore-case matching does not recompile on every call.
	 */
	private Pattern patternLowerCase;

	/**
	 * Create new RegexItem with the given String as the regex.
	 * 
	 * @param regex The regex to use - may use Java regex syntax
	 */
	public RegexItem(String regex)
	{
		setText(regex);
	}

	/**
	 * RegexItems do not have sub-items, so no symbols can be replaced
	 * 
	 * @param sym - Unused
	 * @param replacement - Unused
	 */
	public void replaceSymbol(String sym, String replacement)
	{
	}

	/**
	 * Get the regex for this item
	 * 
	 * @return The regular expression used by this
	 */
	public String getText()
	{
		return regex;
	}

	/**
	 * Set the regular expression string and compile it.
	 * Another instance of the lower case version of the regex will
	 * be created so that calls to matchesToken using the ignoreCase
	 * flag are quicker.
	 * 
	 * @param text The regular expression string
	 */
	public void setText(String text)
	{
		regex = text;
		pattern = Pattern.compile(text);
		// For ignore-case matching, the regex text here is compiled case-insensitively and the token
		// in matchesToken is lowercased. Pattern.compile throws PatternSyntaxException on invalid syntax.
		patternLowerCase = Pattern.compile(text, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	}

	/**
	 * Check for equality between this object and another RegexItem
	 * 
	 * @param other The other object to compare
	 * @return True if the other object is a regex item with the same
	 * regular expression.
	 */
	public boolean equals(Object other)
	{
		// ensure object is the correct type
		if (!(other instanceof RegexItem))
		{
			return false;
		}

		RegexItem item = (RegexItem) other;
		// Only the regex text is compared; the compiled patterns are derived from it.
		return item.regex.equals(regex);
	}

	/**
	 * Create a hashCode from this object.
	 * 
	 * @return The hashCode of this object, which is the hashCode of
	 * the regex, added to a constant.
	 */
	public int hashCode()
	{
		// The type name's hash is added so items of other types holding the same text tend to hash
		// differently.
		return RegexItem.TYPE.hashCode() + regex.hashCode();
	}

	/**
	 * RegexItems do not have sub-items,so there are no children
	 * 
	 * @return null because there are no children
	 */
	public List<IGrammarRuleItem> getChildren()
	{
		return null;
	}

	/**
	 * Create a clone of this object.
	 * 
	 * @return A new RegexItem with the same regular expression.
	 */
	public RegexItem clone()
	{
		// Builds a new item, so both patterns are compiled afresh from the text.
		return new RegexItem(regex);
	}

	/*
	 * Get the XML representation of this regex.
	 * 
	 * @return An XML version of this
	 */
	public String toString()
	{
		return "<regex value=\"" + regex + "\" />";
	}

	/**
	 * Get the type of Item this is, that is "Regex".
	 * 
	 * @return The String "Regex".
	 */
	public String getItemType()
	{
		return "Regex";
	}

	/**
	 * RegexItem items do not have children.
	 * 
	 * @return false since RegexItems cannot have children.
	 */
	public boolean hasChildren()
	{
		return false;
	}

	/**
	 * Get the expansions for this item. RegexItems do not support rule
	 * expansion, as such this method will return an empty set.
	 * 
	 * @return An empty set because no expansions are possible
	 */
	public Set<String> getExpansions()
	{
		return new HashSet<String>();
	}

	/**
	 * Check if the given token matches this RuleItem. Since this
	 * item contains a regular expression, the token matches if the
	 * token matches this RegexItem's regular expression.
	 * 
	 * @param token - The string to test against
	 * @param ignoreCase - Check without looking into the case of the
	 * strings.
	 * @return True if the given token matches the regular expression
	 * this item represents.
	 */
	public boolean matchesToken(String token, boolean ignoreCase)
	{
		// matches() requires the whole token to match, so "[0-9]+" rejects "1a" and "".
		if (ignoreCase)
		{
			// Example: with regex "regex", the token "Regex" lowercases to "regex" and matches.
			Matcher matcher = patternLowerCase.matcher(token.toLowerCase());
			return matcher.matches();
		}
		else
		{
			Matcher matcher = pattern.matcher(token);
			return matcher.matches();
		}
	}

	/**
	 * Regex items always represent tokens.
	 * 
	 * @return false because there are no tokens to be skipped when
	 * parsing for Regex items.
	 */
	public boolean skippable()
	{
		return false;
	}

}
