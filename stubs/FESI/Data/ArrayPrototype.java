// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ArrayPrototype): a view of a Rhino array.
package FESI.Data;

import FESI.Exceptions.EcmaScriptException;
import FESI.Interpreter.Evaluator;

import java.lang.reflect.Array;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;

public class ArrayPrototype extends ESObject
{
    private static final long serialVersionUID = 1L;

    ArrayPrototype(Scriptable array, Evaluator evaluator)
    {
        super(array, evaluator);
    }

    public int size()
    {
        return (int) ((NativeArray) scriptable).getLength();
    }

    /** A Java array of the given component type holding the elements' Java values. */
    public Object toJavaArray(Class componentType) throws EcmaScriptException
    {
        int size = size();
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++)
        {
            ESValue value = getProperty(i);
            Object element = value.toJavaObject();
            if (componentType == String.class && element != null)
                element = value.toString();
            Array.set(array, i, element);
        }
        return array;
    }
}
