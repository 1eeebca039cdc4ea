// Stand-in for the FESI ECMAScript interpreter API (FESI.Interpreter.Evaluator): owns a global
// object; Rhino runs the scripts.
package FESI.Interpreter;

import FESI.Data.GlobalObject;
import FESI.Util.IAppendable;
import FESI.Util.IAppendableFactory;
import FESI.Util.WrappedStringBuilder;

import java.io.Serializable;

public class Evaluator implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected IAppendableFactory appendableFactory;

    private GlobalObject globalObject;

    public Evaluator()
    {
        globalObject = GlobalObject.makeGlobalObject(this);
    }

    public Evaluator(boolean useRepresentationOptimisation)
    {
        this();
    }

    public GlobalObject getGlobalObject()
    {
        return globalObject;
    }

    public IAppendable createAppendable(int estimatedNumberOfAppends, int estimatedNumberOfCharacters)
    {
        if (appendableFactory != null)
            return appendableFactory.create(estimatedNumberOfAppends, estimatedNumberOfCharacters);
        return new WrappedStringBuilder("");
    }
}
