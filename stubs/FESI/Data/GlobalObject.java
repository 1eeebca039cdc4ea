// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.GlobalObject): the global scope of an
// evaluator, a Rhino object whose prototype holds Rhino's safe standard objects.
package FESI.Data;

import FESI.Interpreter.Evaluator;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class GlobalObject extends ESObject
{
    private static final long serialVersionUID = 1L;

    private GlobalObject(Scriptable scope, Evaluator evaluator)
    {
        super(scope, evaluator);
    }

    public static GlobalObject makeGlobalObject(Evaluator evaluator)
    {
        Scriptable scope = new NativeObject();
        scope.setPrototype(ESLoader.sharedScope());
        scope.setParentScope(null);
        return new GlobalObject(scope, evaluator);
    }
}
