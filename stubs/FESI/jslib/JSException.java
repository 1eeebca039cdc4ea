// Stand-in for the FESI ECMAScript interpreter API (FESI.jslib.JSException): a script error seen from Java.
package FESI.jslib;

public class JSException extends Exception
{
    private static final long serialVersionUID = 1L;

    public JSException(String message)
    {
        super(message);
    }

    public JSException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
