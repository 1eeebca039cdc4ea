package com.norlabex.common.security.gtAuth;

/**
 * Reversible password encoding over a fixed character table, keyed by a secret key and the user name.
 */
public class GTAuthCrypt
{	
	public static String gtpMakeEncrypted(String		SourceKey,		// SourceKey must not be empty
											String		UserName,		// UserName must not be empty
											String		Message,
											int			EnCodeMsgLen)
	{
		return gtpMakeEncrypted(SourceKey, UserName, Message, EnCodeMsgLen, false);
	}

	public static String gtpMakeEncrypted(String		SourceKey,		// SourceKey must not be empty
											String		UserName,		// UserName must not be empty
											String		Message,
											int			EnCodeMsgLen,
											boolean		allowSymbols)
	{
		String StdTTable = (allowSymbols ?
				" _*!\"\u00a3$%^&()[]{}@'#~,.<>\\|?/`:;+=-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" :
				 "_abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
		
		return GTAuthCrypt.encrypt(SourceKey, UserName, Message, EnCodeMsgLen,StdTTable);
	}

	public static String gtpUnmakeEncrypted(String		SourceKey,		// SourceKey must not be empty
											  String		UserName,		// UserName must not be empty
											  String		EnCodeMsg,
											  int			MsgLen )
	{
		return gtpUnmakeEncrypted(SourceKey, UserName, EnCodeMsg, MsgLen, false);
	}
	
	public static String gtpUnmakeEncrypted(String		SourceKey,		// SourceKey must not be empty
												  String		UserName,		// UserName must not be empty
												  String		EnCodeMsg,
												  int			MsgLen,
												  boolean		allowSymbols)
	{
		String StdTTable = (allowSymbols ?
				 " _*!\"\u00a3$%^&()[]{}@'#~,.<>\\|?/`:;+=-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" :
				 "_abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
		
		return GTAuthCrypt.decrypt(SourceKey, UserName, EnCodeMsg, MsgLen,StdTTable);
	}

	public static String getValidCharacters(boolean allowSymbols)
	{
		String StdTTable = (allowSymbols ?
				 " _*!\"\u00a3$%^&()[]{}@'#~,.<>\\|?/`:;+=-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" :
				 "_abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
		
		// The first table entry is the padding character and is not valid in a password
		return StdTTable.substring(1);
	}
	
	private static String encrypt(String		SecKey,			// SecurityKey must not be empty
										 String		UserName,		// UserName must not be empty
										 String		SourceMesg,
										 int		EnCodeMsgLen,
										 String		TranslateTable)
	{
		int	e_total = 0 ;
		int	n_t_char = TranslateTable.length();

		if ((SecKey.length() == 0) || (UserName.length() == 0))
		{
			throw new IllegalArgumentException("Key text too short");
		}

		for (int i = 0; i < UserName.length(); i++)
		{
			e_total += (byte)UserName.charAt(i) ;
		}
		e_total %= n_t_char ;
		if (EnCodeMsgLen < SourceMesg.length())
		{
			throw new IllegalArgumentException("Plain text too long");
		}
		char[] result = new char[EnCodeMsgLen];
		for (int i = 0 ; i < EnCodeMsgLen ; ++i)
		{
			int c;
			if(i >= SourceMesg.length())
			{
				c = 0;
			}
			else
			{
				int s = TranslateTable.indexOf(SourceMesg.charAt(i));
				if (s == -1 || s == 0)
					throw new IllegalArgumentException("Invalid character in plain text");
				c = s;
			}

			int offset = (e_total + (((int)UserName.charAt( i % UserName.length()))) + ((int)(SecKey.charAt( i % SecKey.length()))));
			c = (c + offset % n_t_char) % n_t_char;
			e_total = c;
			result[i] = TranslateTable.charAt(c);
		}
		return new String(result);
	}
	
	private static String decrypt(String		SecKey,		/* SecurityKey must not be empty */
		  								 String		UserName, 	/* UserName must not be empty */
		  								 String		EnCodeMsg,
		  								 int		MsgLen,
		  								 String		TranslateTable)
	{
		int	e_total = 0 ;
		int	n_t_char = TranslateTable.length();

		if ((SecKey.length() == 0) || (UserName.length() == 0))
		{
			return "";
		}
		
		for (int i=0; i < UserName.length(); i++)
		  e_total += (byte)UserName.charAt(i) ;
		e_total %= n_t_char ;

		if (MsgLen != EnCodeMsg.length())
		{
			throw new IllegalArgumentException("Text length different from specified");
		}
		char[] result = new char[MsgLen];
		int resultLength = 0;
		for (int i = 0; i < MsgLen; ++i)
		{
			int s = TranslateTable.indexOf(EnCodeMsg.charAt(i));
			if (s == -1)
				throw new IllegalArgumentException("Invalid character in string - " + i);

			int c = s;
			int offset = (e_total + ((int )UserName.charAt(i % UserName.length())) + ((int)(SecKey.charAt(i % SecKey.length()))));
			e_total = c;
			int r = (n_t_char + c - offset  % n_t_char) % n_t_char;
			if (r == 0)
			{
				break;
			}
			result[resultLength++] = TranslateTable.charAt(r);
		}
		return new String(result, 0, resultLength);
	}
}
