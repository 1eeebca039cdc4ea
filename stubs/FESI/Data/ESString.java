// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESString): a script string.
package FESI.Data;

public final class ESString extends ESPrimitive
{
    private static final long serialVersionUID = 1L;

    private String string;

    public ESString(String string)
    {
        this.string = string;
    }

    public Object toJavaObject() { return string; }
    public int getTypeOf() { return EStypeString; }
    public String getTypeofString() { return "string"; }
    public String toString() { return string; }
}
