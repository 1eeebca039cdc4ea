package com.norlabex.common.capabilities;

/**
 * Thrown when trying to load model capabilities.  The contained
 * exception should be examined for further information on the 
 * cause of the exception.
 *
 */
public class ModelCapabilityLoadException extends Exception 
{
    private static final long serialVersionUID = -5599631294866844555L;

    /**
     * Wraps an IOException raised while reading or closing the capabilities stream.
     */
    public ModelCapabilityLoadException(Exception cause)
    {
        super(cause);
    }

    /**
     * Used for a null stream or a malformed capability line.
     */
    public ModelCapabilityLoadException(String message)
    {
        super(message);
    }
}
