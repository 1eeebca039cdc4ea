/*
 * Tests the rule expression parser. A truncated expression must fail with a ParseException listing
 * the tokens that may start an operand. A full expression with a call, unary minus, a comparison,
 * logical operators and null must parse to an ExpressionSemicolon root node.
 */
package com.norlabex.common.bizrules.parser.javacc;

import java.io.StringReader;

import junit.framework.TestCase;

public class ParserTest extends TestCase {

	public void testCompletionsAfterOperator() throws Exception {
		try {
			new Parser(new StringReader("a.b + ")).ExpressionSemicolon();
			fail("Expected a ParseException");
		} catch (ParseException e) {
			// after "+" an operand is expected: a field, a literal, "(" or a unary operator
			StringBuilder expected = new StringBuilder();
			for (int i = 0; i < e.expectedTokenSequences.length; i++) {
				// Only the first token of each expected sequence is taken, by its printable image,
				// in the order of expectedTokenSequences.
				expected.append(e.tokenImage[e.expectedTokenSequences[i][0]]).append(' ');
			}
			assertEquals("\"true\" \"false\" \"null\" <INTEGER_LITERAL> <FLOATING_POINT_LITERAL> <STRING_LITERAL> <IDENTIFIER> \"(\" \"+\" \"-\" \"!\" ",
					expected.toString());
		}
	}

	public void testCompleteExpression() throws Exception {
		Parser parser = new Parser(new StringReader("f(a.b, 2) * -3 >= 1.5 && !(x == \"y\") || null;"));
		parser.ExpressionSemicolon();
		assertEquals(ParserTreeConstants.JJTEXPRESSIONSEMICOLON, ((SimpleNode) parser.jjtree.rootNode()).getId());
	}
}
