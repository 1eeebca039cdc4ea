// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESUndefined): the script value undefined.
package FESI.Data;

public final class ESUndefined extends ESPrimitive
{
    private static final long serialVersionUID = 1L;

    public static final ESUndefined theUndefined = new ESUndefined();

    private ESUndefined()
    {
    }

    private Object readResolve()
    {
        return theUndefined;
    }

    public Object toJavaObject() { return null; }
    public int getTypeOf() { return EStypeUndefined; }
    public String getTypeofString() { return "undefined"; }
    public String toString() { return "undefined"; }
}
