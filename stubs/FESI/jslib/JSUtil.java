// Stand-in for the FESI ECMAScript interpreter API (FESI.jslib.JSUtil): makes a Rhino-backed evaluator.
package FESI.jslib;

import FESI.Data.JSWrapper;
import FESI.Interpreter.Evaluator;

public class JSUtil
{
    /** The global object of a fresh evaluator. */
    public static JSObject makeEvaluator()
    {
        Evaluator evaluator = new Evaluator();
        return new JSWrapper(evaluator.getGlobalObject(), evaluator);
    }
}
