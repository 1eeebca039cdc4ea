// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESLoader): converts values between
// Java, these FESI classes and Rhino, which does the script work.
package FESI.Data;

import FESI.Interpreter.Evaluator;

import java.util.Date;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class ESLoader
{
    private static ScriptableObject sharedScope;

    /**
     * Enters a Rhino context (interpreted, ES6, Java strings, numbers and booleans given to scripts
     * as script values, as FESI does); each call must be followed by Context.exit().
     */
    public static Context enter()
    {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setOptimizationLevel(-1);
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }

    /** Rhino's safe standard objects, sealed, shared as the prototype of every global object. */
    static synchronized Scriptable sharedScope()
    {
        if (sharedScope == null)
        {
            Context cx = enter();
            try
            {
                sharedScope = cx.initSafeStandardObjects(null, true);
                sharedScope.sealObject();
            }
            finally
            {
                Context.exit();
            }
        }
        return sharedScope;
    }

    /** Converts a Java object (or a FESI value or wrapper) to a script value. */
    public static ESValue normalizeValue(Object obj, Evaluator evaluator)
    {
        return toES(toRhino(obj), evaluator);
    }

    static Object toRhino(Object v)
    {
        if (v instanceof JSWrapper)
            v = ((JSWrapper) v).getESObject();
        if (v == ESNull.theNull)
            return null;
        if (v == ESUndefined.theUndefined)
            return Undefined.instance;
        if (v instanceof ESNumber)
            return Double.valueOf(((ESNumber) v).doubleValue());
        if (v instanceof ESString || v instanceof ESBoolean || v instanceof ESWrapper || v instanceof DatePrototype)
            v = ((ESValue) v).toJavaObject();
        else if (v instanceof ESObject && (v.getClass() == ESObject.class || v.getClass() == ArrayPrototype.class || v.getClass() == GlobalObject.class))
            return ((ESObject) v).scriptable;
        if (v instanceof Character)
            return v.toString();
        Scriptable scope = sharedScope();
        enter();
        try
        {
            return Context.javaToJS(v, scope);
        }
        finally
        {
            Context.exit();
        }
    }

    static ESValue toES(Object v, Evaluator evaluator)
    {
        if (v == null)
            return ESNull.theNull;
        if (v instanceof Undefined || v == Scriptable.NOT_FOUND)
            return ESUndefined.theUndefined;
        if (v instanceof CharSequence)
            return new ESString(v.toString());
        if (v instanceof Number)
            return ESNumber.valueOf(((Number) v).doubleValue());
        if (v instanceof Boolean)
            return ESBoolean.makeBoolean(((Boolean) v).booleanValue());
        if (v instanceof Wrapper)
        {
            Object o = ((Wrapper) v).unwrap();
            if (o instanceof ESValue)
                return (ESValue) o;
            if (o instanceof Date)
                return new DatePrototype(evaluator, (Date) o);
            return new ESWrapper(o, evaluator);
        }
        if (v instanceof NativeArray)
            return new ArrayPrototype((Scriptable) v, evaluator);
        if (v instanceof Scriptable)
            return new ESObject((Scriptable) v, evaluator);
        return new ESWrapper(v, evaluator);
    }

    /** The Java view of a Rhino value: null, String, Boolean, a number sized to fit, a JSWrapper or the wrapped Java object. */
    static Object toJava(Object v, Evaluator evaluator)
    {
        if (v == null || v instanceof Undefined || v == Scriptable.NOT_FOUND)
            return null;
        if (v instanceof CharSequence)
            return v.toString();
        if (v instanceof Number)
            return toJavaNumber(((Number) v).doubleValue());
        if (v instanceof Boolean)
            return v;
        return toES(v, evaluator).toJavaObject();
    }

    static Object toJavaNumber(double d)
    {
        long l = (long) d;
        if (d != l)
            return Double.valueOf(d);
        if (l == (byte) l)
            return Byte.valueOf((byte) l);
        if (l == (short) l)
            return Short.valueOf((short) l);
        if (l == (int) l)
            return Integer.valueOf((int) l);
        return Long.valueOf(l);
    }
}
