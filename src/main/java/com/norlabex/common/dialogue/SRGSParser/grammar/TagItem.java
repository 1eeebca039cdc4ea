package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This item represents a dialogue tag.
 * 
 *
 */
public final class TagItem implements ISimpleRuleItem, Cloneable {

	

	private static final String TYPE = "TagItem";

	private String tag;

	public TagItem(String tag) {
		this.tag = tag;
	}

	public String getText() {
		return tag;
	}

	public void setText(String text) {
		this.tag = text;
	}

	public boolean equals(Object other) {
		if (other instanceof TagItem) {
			// Only the tag text is compared; hashCode uses the same text plus the type name's
			// hash.
			return this.tag.equals(((TagItem) other).getText());
		} else {
			return false;
		}
	}

	public int hashCode() {
		return TagItem.TYPE.hashCode() + this.tag.hashCode();
	}

	public List<IGrammarRuleItem> getChildren() {
		// Returns null rather than an empty list, as the regex and ruleref items do.
		return null;
	}

	public TagItem clone() {
		return new TagItem(this.tag);
	}

	public void replaceSymbol(String sym, String replacement) {

	}

	public String toString() {
		// The tag text is inserted as is, without XML escaping.
		return "<dialoguetag>" + this.tag + "</dialoguetag>";
	}

	public String getItemType() {
		return "Tag";
	}

	public boolean hasChildren() {
		return false;
	}

	public Set<String> getExpansions() {
		return new HashSet<String>();
	}

	/**
	 * Tag items have no expansions, so this always returns 0.
	 */
	public int getNumExpansions() {
		// Consistent with getExpansions, which returns an empty set.
		return 0;
	}

	/**
	 * Whether this item matches the given token.
	 * 
	 * @param token - the token to compare to this item's text
	 * @param ignoreCase - whether to perform the match case insensitive
	 * 
	 * @return boolean set to true if this item matches the given token, false otherwise
	 */
	// this always returns false as TagItems never match tokens
	public boolean matchesToken(String token, boolean ignoreCase) {
		return false;
	}

	/*
	 * For tag items it is always false, so they are never
	 * automatically skipped.
	 */
	public boolean skippable() {
		return false;
	}

}
