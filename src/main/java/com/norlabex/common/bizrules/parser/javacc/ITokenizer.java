package com.norlabex.common.bizrules.parser.javacc;

/**
 * Source of tokens, handed out one at a time through getNextToken.
 */
public interface ITokenizer
{
	/** Ask for next available token **/
	public Token getNextToken();
}
