// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESNull): the script value null.
package FESI.Data;

public final class ESNull extends ESPrimitive
{
    private static final long serialVersionUID = 1L;

    public static final ESNull theNull = new ESNull();

    private ESNull()
    {
    }

    private Object readResolve()
    {
        return theNull;
    }

    public Object toJavaObject() { return null; }
    public int getTypeOf() { return EStypeNull; }
    public String getTypeofString() { return "object"; }
    public String toString() { return "null"; }
}
