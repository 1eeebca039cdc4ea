// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESNumber): a script number.
package FESI.Data;

import org.mozilla.javascript.ScriptRuntime;

public final class ESNumber extends ESPrimitive
{
    private static final long serialVersionUID = 1L;

    private double value;

    private ESNumber(double value)
    {
        this.value = value;
    }

    public static ESNumber valueOf(double d)
    {
        return new ESNumber(d);
    }

    public double doubleValue() { return value; }
    public int toInt32() { return ScriptRuntime.toInt32(value); }
    public Object toJavaObject() { return ESLoader.toJavaNumber(value); }
    public int getTypeOf() { return EStypeNumber; }
    public String getTypeofString() { return "number"; }

    /** A whole number prints with no fraction and no exponent while it fits a long. */
    public String toString()
    {
        if (value == (long) value)
            return Long.toString((long) value);
        return ScriptRuntime.numberToString(value, 10);
    }
}
