package com.norlabex.common.bizrules.parser.javacc;

import java.io.StringReader;
import java.util.Iterator;
import java.util.Vector;

/**
 * testing ground for combinations of produced grammars
 * 
 */
public class TestCompletions
{

	/**
	 * Needs at least one argument, since args[0] is read without a check.
	 */
	public static void main(String[] args)
	{
		String[] tokenImages = null;
		StringReader reader = new StringReader(args[0]);
		Parser parser = new Parser(reader);
		Vector<String> completionListItems = new Vector<String>();

		try
		{
			// A successful parse throws nothing, so nothing is printed. Only a ParseException
			// yields the expected token images.
			parser.ExpressionSemicolon();
		} catch (ParseException e)
		{
			// collect the images of all tokens the parser expected next
			int[][] exp = e.expectedTokenSequences;
			tokenImages = e.tokenImage;

			for (int i = 0; i < exp.length; i++)
			{
				for (int j = 0; j < exp[i].length; j++)
				{
					completionListItems.add(tokenImages[exp[i][j]]);
				}
			}
		} catch (TokenMgrError tme)
		{
			// lexical errors yield no completions
		}
		
		Iterator<String> iter = completionListItems.iterator();
		while (iter.hasNext())
		{
			System.out.println(iter.next());
		}
	}
}
