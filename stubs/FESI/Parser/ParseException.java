// Stand-in for the FESI ECMAScript interpreter API (FESI.Parser.ParseException): a syntax error reported by Rhino's parser.
package FESI.Parser;

public class ParseException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ParseException(String message)
    {
        super(message);
    }
}
