/*
 * Checks new passwords against GTAuthConfiguration. The single-argument check tests length,
 * allowed characters and the number of non-letters. The history check rejects exact reuse and
 * requires a minimum number of differing characters against each earlier password. Results are
 * ISecurityStore codes, which the tests show as 1 for success, 18 for length, 19 for non-letters,
 * 20 for too little difference and 21 for reuse. The symbol setting is fixed at construction,
 * while the other settings are read on each call.
 */
package com.norlabex.common.security.gtAuth;

import java.util.List;

import com.norlabex.common.security.ISecurityStore;

public class GTAuthPasswordValidator
{
	private GTAuthConfiguration configuration;
	private boolean allowSymbols;
	private String validCharacters;
	
	public GTAuthPasswordValidator(GTAuthConfiguration configuration)
	{
		this.configuration = configuration;
		allowSymbols = configuration.getAllowsSymbols();
		// The list leaves out the padding character, so in symbol mode a space is treated as
		// invalid.
		validCharacters = GTAuthCrypt.getValidCharacters(allowSymbols);
	}

	// Returns 1 when the password is acceptable, otherwise a password error code
	public int validPassword(String password)
	{		
		if((password.length() < configuration.getMinimumPasswordLength()) ||
		   (password.length() > GTAuthConfiguration.GT_AUTH_PASSWORD_SIZE))
			return ISecurityStore.FAIL_LEN_RESPONSE;
		int nonAlphaCount = 0;
		for(int i = 0; i < password.length(); ++i)
		{
			char c = password.charAt(i);
			// A letter or digit always passes this test. Any other character passes only in symbol
			// mode and only if it appears in the crypt table, so without symbols even an
			// underscore is rejected.
			if(!Character.isLetterOrDigit(c) &&
					(!allowSymbols || validCharacters.indexOf(c) == -1))
				
				return ISecurityStore.FAIL_INV_CHAR_RESPONSE;
			// Digits and accepted symbols both count toward the non-letter minimum.
			if(!(Character.isLetter(c)))
				nonAlphaCount++;
		}
		if(nonAlphaCount < configuration.getMinimumNonAlphaChars())
			return ISecurityStore.FAIL_ALPHA_RESPONSE;
		return ISecurityStore.SUCCESS_RESPONSE;
	}

	public int validPassword(String newPassword, List<String> passwordHistory)
	{
		// Exact reuse is checked first, so it returns the history code rather than the difference
		// code.
		if(passwordHistory.contains(newPassword))
			return ISecurityStore.FAIL_HIST_RESPONSE;
		
		for(int i = 0; i < passwordHistory.size(); ++i)
		{
			String previousPassword = passwordHistory.get(i);
			if(!validPassword(newPassword, previousPassword))
				return ISecurityStore.FAIL_DIFF_RESPONSE;
		}
		
		return ISecurityStore.SUCCESS_RESPONSE;
	}

	/**
	 * Counts how much longer the new password is, plus each new character within the old
	 * password's length that appears nowhere in the old one. For example, old "abcd123" against
	 * new "abcd124" gives 0 plus 1 for the '4', which is below a minimum of 2.
	 */
	private boolean validPassword(String newPassword, String oldPassword)
	{
		int differenceCount = 0;
		int newPasswordLength = newPassword.length();
		int oldPasswordLength = oldPassword.length();
		if(newPasswordLength > oldPasswordLength)
			differenceCount = newPasswordLength - oldPasswordLength;
		
		for(int i = 0; i < newPasswordLength; ++i) 
		{
			if(i < oldPasswordLength)
			{
				if(oldPassword.indexOf(newPassword.charAt(i)) == -1)
				{
					//The character at index i exists in newPassword but not oldPassword
					differenceCount++;
				}
			}
		}
		
		return differenceCount >= configuration.getMinimumCharDiff();
	}
}
