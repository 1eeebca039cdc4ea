// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.ValueDescription): describes a value for a debugger.
package FESI.Data;

public class ValueDescription
{
    public String name;
    public String type;
    public String value;

    public ValueDescription(String name, String type, String value)
    {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String toString()
    {
        return (name == null ? "" : name + ": ") + type + " = " + value;
    }
}
