// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESBoolean): a script boolean.
package FESI.Data;

public final class ESBoolean extends ESPrimitive
{
    private static final long serialVersionUID = 1L;

    private static final ESBoolean trueValue = new ESBoolean(true);
    private static final ESBoolean falseValue = new ESBoolean(false);

    private boolean value;

    private ESBoolean(boolean value)
    {
        this.value = value;
    }

    public static ESBoolean makeBoolean(boolean b)
    {
        return b ? trueValue : falseValue;
    }

    public boolean booleanValue() { return value; }
    public Object toJavaObject() { return Boolean.valueOf(value); }
    public int getTypeOf() { return EStypeBoolean; }
    public String getTypeofString() { return "boolean"; }
    public String toString() { return String.valueOf(value); }
}
