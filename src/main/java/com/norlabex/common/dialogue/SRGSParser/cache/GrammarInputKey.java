/*
 * Cache key that pairs a grammar with an input. The grammar is kept only as the hash of its
 * lowercased text, and inputs are compared with equalsIgnoreCase.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

public class GrammarInputKey {

	private int grammarTextHashCode;

	private String inputString;

	public GrammarInputKey(String grammarText, String inputString) {
		this.inputString = inputString;
		this.grammarTextHashCode = grammarText.toLowerCase().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof GrammarInputKey)) return false;
		GrammarInputKey other = (GrammarInputKey) obj;

		return other.inputString.equalsIgnoreCase(this.inputString) &&
		    other.grammarTextHashCode == this.grammarTextHashCode; 
	}

	/**
	 * Both factors come from lowercased text, so keys that are equal under equals also hash alike.
	 */
	@Override
	public int hashCode() {
		return this.inputString.toLowerCase().hashCode() * this.grammarTextHashCode;
	}
}
