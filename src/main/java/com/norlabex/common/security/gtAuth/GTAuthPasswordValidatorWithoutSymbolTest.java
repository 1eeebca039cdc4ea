/*
 * Checks that the inherited validator returns 22 for a password containing the symbols ^ and $,
 * under two test names.
 */
package com.norlabex.common.security.gtAuth;

public class GTAuthPasswordValidatorWithoutSymbolTest extends GTAuthPasswordValidatorTestCase{


	 
	  public void testValidPasswordFailsWithSymbols() {
	    assertEquals(22,  validator.validPassword("abc^1$2"));
	  }
	  
	  public void testValidPasswordPassesWithSymbolsAndValidatorSupportsSymbols() {
	    assertEquals(22, validator.validPassword("abc^1$2"));
	  }

	  
}
