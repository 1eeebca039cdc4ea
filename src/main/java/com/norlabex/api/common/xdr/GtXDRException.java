package com.norlabex.api.common.xdr;

/**
 * Raised when a marshalled buffer cannot be read: it is null or ends before the value.
 */
public class GtXDRException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GtXDRException(String message)
    {
        super(message);
    }
}
