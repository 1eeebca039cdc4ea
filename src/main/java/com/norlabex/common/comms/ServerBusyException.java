package com.norlabex.common.comms;

/**
 * Checked; declared by IUniversalController.reuse alongside UniversalControllerException.
 */
public class ServerBusyException extends Exception
{
	private static final long serialVersionUID = 2021553606645602551L;

	public ServerBusyException(String string)
	{
		super(string);
	}


}
