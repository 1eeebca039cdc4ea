// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESWrapper): a Java object seen as a script object.
package FESI.Data;

import FESI.Interpreter.Evaluator;

public class ESWrapper extends ESObject
{
    private static final long serialVersionUID = 1L;

    private Object javaObject;

    public ESWrapper(Object javaObject, Evaluator evaluator)
    {
        super(null, evaluator, 0);
        this.javaObject = javaObject;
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
