// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ESPrimitive): a value that is not an object.
package FESI.Data;

public abstract class ESPrimitive extends ESValue
{
    private static final long serialVersionUID = 1L;

    public ESPrimitive()
    {
        super();
    }

    public boolean isComposite()
    {
        return false;
    }

    public String toDetailString()
    {
        return toString();
    }

    public ValueDescription getDescription(String name)
    {
        return new ValueDescription(name, getTypeofString(), toString());
    }
}
