package com.norlabex.api.snolist;

/**
 * Raised when a buffer is not in the expected form (escaped NULs, ASCII fields).
 */
public class GtMarshalException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GtMarshalException(String message)
    {
        super(message);
    }
}
