// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESObject): a view of a Rhino object.
package FESI.Data;

import FESI.Exceptions.EcmaScriptException;
import FESI.Interpreter.Evaluator;
import FESI.Interpreter.ScopeChain;

import java.util.Enumeration;
import java.util.Hashtable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ESObject extends ESValue
{
    private static final long serialVersionUID = 1L;

    Scriptable scriptable;
    protected Evaluator evaluator;

    /**
     * initialSize is ignored in this stub, which always starts from a fresh Rhino NativeObject,
     * while FESI uses it to size the object's property table.
     */
    protected ESObject(ESObject prototype, Evaluator evaluator, int initialSize)
    {
        this(new NativeObject(), evaluator);
        if (prototype != null)
            scriptable.setPrototype(prototype.scriptable);
    }

    ESObject(Scriptable scriptable, Evaluator evaluator)
    {
        this.scriptable = scriptable;
        this.evaluator = evaluator;
    }

    /**
     * The enumerable property names: a String, or an ESNumber for an index, in the order of a
     * Hashtable keyed by the names.
     */
    public Enumeration getProperties()
    {
        Hashtable<String, Object> names = new Hashtable<String, Object>();
        Object[] ids = scriptable.getIds();
        for (int i = 0; i < ids.length; i++)
        {
            if (ids[i] instanceof Number)
                names.put(ids[i].toString(), ESNumber.valueOf(((Number) ids[i]).doubleValue()));
            else
                names.put(ids[i].toString(), ids[i].toString());
        }
        return names.elements();
    }

    /**
     * The hash is ignored and the lookup goes by name through Rhino, whereas FESI uses the
     * precomputed hash to search its property table.
     */
    public ESValue getProperty(String propertyName, int hash) throws EcmaScriptException
    {
        return ESLoader.toES(ScriptableObject.getProperty(scriptable, propertyName), evaluator);
    }

    public ESValue getProperty(int index) throws EcmaScriptException
    {
        return ESLoader.toES(ScriptableObject.getProperty(scriptable, index), evaluator);
    }

    public void putProperty(String propertyName, ESValue propertyValue, int hash) throws EcmaScriptException
    {
        ScriptableObject.putProperty(scriptable, propertyName, ESLoader.toRhino(propertyValue));
    }

    public ESValue callFunction(ESObject thisObject, ESValue[] arguments) throws EcmaScriptException
    {
        if (!(scriptable instanceof Function))
            return super.callFunction(thisObject, arguments);
        Object[] args = new Object[arguments.length];
        for (int i = 0; i < args.length; i++)
            args[i] = ESLoader.toRhino(arguments[i]);
        Context cx = ESLoader.enter();
        try
        {
            Scriptable scope = ScriptableObject.getTopLevelScope(scriptable);
            Object thisRhino = thisObject == null ? null : ESLoader.toRhino(thisObject);
            Scriptable thisObj = thisRhino instanceof Scriptable ? (Scriptable) thisRhino : scope;
            return ESLoader.toES(((Function) scriptable).call(cx, scope, thisObj, args), evaluator);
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

    public ESValue doIndirectCall(Evaluator evaluator, ESObject thisObject, String functionName, ESValue[] arguments)
        throws EcmaScriptException, NoSuchMethodException
    {
        return getProperty(functionName, functionName.hashCode()).callFunction(thisObject, arguments);
    }

    public ESValue doIndirectCallInScope(Evaluator evaluator, ScopeChain previousScope, ESObject thisObject,
                                         String functionName, int hash, ESValue[] arguments) throws EcmaScriptException
    {
        return getProperty(functionName, hash).callFunction(thisObject, arguments);
    }

    public Object toJavaObject()
    {
        return new JSWrapper(this, evaluator);
    }

    public int getTypeOf()
    {
        return EStypeObject;
    }

    public String getTypeofString()
    {
        return scriptable instanceof Function ? "function" : "object";
    }

    public boolean isComposite()
    {
        return true;
    }

    public String toDetailString()
    {
        return "ES:<" + toString() + ">";
    }

    public ValueDescription getDescription(String name)
    {
        return new ValueDescription(name, "OBJECT", toString());
    }

    public String toString()
    {
        Context.enter();
        try
        {
            return ScriptRuntime.toString(scriptable);
        }
        catch (RhinoException e)
        {
            return "[object " + scriptable.getClassName() + "]";
        }
        finally
        {
            Context.exit();
        }
    }

    /** Two views are equal when they show the same script object. */
    public boolean equals(Object o)
    {
        return (o instanceof ESObject) && ((ESObject) o).scriptable == scriptable;
    }

    public int hashCode()
    {
        return System.identityHashCode(scriptable);
    }
}
