// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.JSWrapper): the JSObject view of a
// script object; Rhino evaluates the scripts.
package FESI.Data;

import FESI.Interpreter.Evaluator;
import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import java.io.Serializable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;

public class JSWrapper implements JSObject, Serializable
{
    private static final long serialVersionUID = 1L;

    protected ESObject object;
    protected Evaluator evaluator;

    public JSWrapper(ESObject object, Evaluator evaluator)
    {
        this.object = object;
        this.evaluator = evaluator;
    }

    public ESObject getESObject()
    {
        return object;
    }

    public Object eval(String text) throws JSException
    {
        Context cx = ESLoader.enter();
        try
        {
            return ESLoader.toJava(cx.evaluateString(object.scriptable, text, "eval", 1, null), evaluator);
        }
        catch (RhinoException e)
        {
            throw new JSException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public Object getMember(String name) throws JSException
    {
        Context.enter();
        try
        {
            return ESLoader.toJava(ScriptableObject.getProperty(object.scriptable, name), evaluator);
        }
        catch (RhinoException e)
        {
            throw new JSException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public void setMember(String name, Object value) throws JSException
    {
        Context.enter();
        try
        {
            ScriptableObject.putProperty(object.scriptable, name, ESLoader.toRhino(value));
        }
        catch (RhinoException e)
        {
            throw new JSException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public Object getSlot(int index) throws JSException
    {
        Context.enter();
        try
        {
            return ESLoader.toJava(ScriptableObject.getProperty(object.scriptable, index), evaluator);
        }
        catch (RhinoException e)
        {
            throw new JSException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public void setSlot(int index, Object value) throws JSException
    {
        Context.enter();
        try
        {
            ScriptableObject.putProperty(object.scriptable, index, ESLoader.toRhino(value));
        }
        catch (RhinoException e)
        {
            throw new JSException(e.getMessage(), e);
        }
        finally
        {
            Context.exit();
        }
    }

    public String toString()
    {
        return object.toString();
    }

    public boolean equals(Object o)
    {
        return (o instanceof JSWrapper) && ((JSWrapper) o).object.equals(object);
    }

    public int hashCode()
    {
        return object.hashCode();
    }
}
