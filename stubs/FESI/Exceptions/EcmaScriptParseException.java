// Stand-in for the FESI ECMAScript interpreter API (FESI.Exceptions.EcmaScriptParseException); the work is done by Rhino.
package FESI.Exceptions;

import FESI.Interpreter.EvaluationSource;
import FESI.Parser.ParseException;

public class EcmaScriptParseException extends EcmaScriptException
{
    private static final long serialVersionUID = 1L;

    public EcmaScriptParseException(ParseException e, EvaluationSource es)
    {
        super(e.getMessage() + (es == null ? "" : "\n" + es), e);
    }
}
