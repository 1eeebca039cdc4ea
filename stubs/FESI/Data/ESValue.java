// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESValue): a script value; the
// conversions are done by Rhino.
package FESI.Data;

import FESI.Exceptions.EcmaScriptException;

import java.io.Serializable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;

/**
 * Conversions here hand the value to Rhino's ScriptRuntime, entering a Rhino context when a number
 * is needed, unlike FESI itself, whose values convert themselves without Rhino.
 */
public abstract class ESValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static final int EStypeUndefined = 1;
    public static final int EStypeNull = 2;
    public static final int EStypeBoolean = 3;
    public static final int EStypeNumber = 4;
    public static final int EStypeString = 5;
    public static final int EStypeObject = 6;

    public abstract String toDetailString();

    public abstract boolean isComposite();

    public abstract ValueDescription getDescription(String name);

    public abstract Object toJavaObject();

    /** One of the EStype codes. */
    public abstract int getTypeOf();

    /** The name the script operator typeof gives. */
    public abstract String getTypeofString();

    public boolean booleanValue() throws EcmaScriptException
    {
        return ScriptRuntime.toBoolean(ESLoader.toRhino(this));
    }

    public double doubleValue() throws EcmaScriptException
    {
        Context cx = ESLoader.enter();
        try
        {
            return ScriptRuntime.toNumber(ESLoader.toRhino(this));
        }
        catch (RhinoException e)
        {
            throw new EcmaScriptException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public int toInt32() throws EcmaScriptException
    {
        return ScriptRuntime.toInt32(doubleValue());
    }

    public int toUInt16() throws EcmaScriptException
    {
        return ScriptRuntime.toUint16(doubleValue());
    }

    public ESValue callFunction(ESObject thisObject, ESValue[] arguments) throws EcmaScriptException
    {
        throw new EcmaScriptException("Not a function: " + toString());
    }
}
