/*
 * Reruns every inherited validator test with symbols allowed and adds cases where symbols count
 * toward the non-letter minimum.
 */
package com.norlabex.common.security.gtAuth;

import com.norlabex.common.security.ISecurityArgumentProvider;

import java.util.ArrayList;
import java.util.List;

public class GTAuthPasswordValidatorWithSymbolTest extends GTAuthPasswordValidatorTestCase
{
	@Override
	protected ISecurityArgumentProvider getArguments()
	{
		ISecurityArgumentProvider argProvider = super.getArguments();
		argProvider.setValue("allowSymbols", "true");
		return argProvider;
	}
	
	public void testValidPasswordPassesWithSymbols()
	{
		// Both '^' and '$' appear in the symbol table and count as non-letters.
		assertEquals(1,validator.validPassword("abc^1$2"));
	}
	
	public void testValidPasswordPassesWithMultipleSymbols()
	{
		// The escaped pound sign matches the table's U+00A3 entry.
		assertEquals(1,validator.validPassword("abc^\u00A31$2"));
	}

	public void testValidPasswordWithEmptyHistoryWithSymbols()
	{
		List emptyHistory = new ArrayList();
		// With symbols allowed, the leading characters "!*&^" are accepted.
		assertEquals(1, validator.validPassword("!*&^xyz1234", emptyHistory));
		assertEquals(1, validator.validPassword("abcd145", emptyHistory));
		assertEquals(1, validator.validPassword("abc123", emptyHistory));
	}


}
