// Stand-in for the FESI ECMAScript interpreter API (FESI.Interpreter.EvaluationSource): describes where script text came from.
package FESI.Interpreter;

import java.io.Serializable;

public abstract class EvaluationSource implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected EvaluationSource previousSource;

    protected EvaluationSource(EvaluationSource previousSource)
    {
        this.previousSource = previousSource;
    }
}
