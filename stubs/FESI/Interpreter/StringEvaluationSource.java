// Stand-in for the FESI ECMAScript interpreter API (FESI.Interpreter.StringEvaluationSource).
package FESI.Interpreter;

public class StringEvaluationSource extends EvaluationSource
{
    private static final long serialVersionUID = 1L;

    private String theString;

    public StringEvaluationSource(String theString, EvaluationSource previousSource)
    {
        super(previousSource);
        this.theString = theString;
    }

    public String toString()
    {
        return "in string: '" + theString + "'" + (previousSource == null ? "" : "\n" + previousSource);
    }
}
