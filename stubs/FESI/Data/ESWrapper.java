// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESWrapper): a Java object seen as a
// script object; its properties are the public methods and fields Rhino's wrapping of it gives.
package FESI.Data;

import FESI.Exceptions.EcmaScriptException;
import FESI.Interpreter.Evaluator;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public class ESWrapper extends ESObject
{
    private static final long serialVersionUID = 1L;

    private Object javaObject;

    public ESWrapper(Object javaObject, Evaluator evaluator)
    {
        super(null, evaluator, 0);
        this.javaObject = javaObject;
    }

    /** A public method or field of the Java object, looked up in Rhino's wrapping of it. */
    public ESValue getProperty(String propertyName, int hash) throws EcmaScriptException
    {
        Context cx = ESLoader.enter();
        try
        {
            return ESLoader.toES(ScriptableObject.getProperty(
                cx.getWrapFactory().wrapAsJavaObject(cx, ESLoader.sharedScope(), javaObject, null), propertyName), evaluator);
        }
        finally
        {
            Context.exit();
        }
    }

    public Object toJavaObject()
    {
        return javaObject;
    }

    public String toString()
    {
        return String.valueOf(javaObject);
    }
}
