// Stand-in for the FESI ECMAScript interpreter API (FESI.Exceptions.EcmaScriptException); the work is done by Rhino.
package FESI.Exceptions;

public class EcmaScriptException extends Exception
{
    private static final long serialVersionUID = 1L;

    public EcmaScriptException(String message)
    {
        super(message);
    }

    public EcmaScriptException(String message, Throwable originatingException)
    {
        super(message, originatingException);
    }

    /** The Java exception that caused this script error, or null. */
    public Throwable getOriginatingException()
    {
        return getCause();
    }
}
