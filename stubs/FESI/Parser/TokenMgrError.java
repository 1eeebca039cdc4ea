// Stand-in for the FESI ECMAScript interpreter API (FESI.Parser.TokenMgrError): a lexical error
// (illegal character, unterminated string or comment) reported by Rhino's parser.
package FESI.Parser;

public class TokenMgrError extends Error
{
    private static final long serialVersionUID = 1L;

    public TokenMgrError(String message)
    {
        super(message);
    }
}
