// Stand-in for the FESI ECMAScript interpreter API (FESI.AST.ASTLiteral): a literal number or string.
package FESI.AST;

import FESI.Data.ESNumber;
import FESI.Data.ESString;
import FESI.Data.ESValue;

public class ASTLiteral
{
    private ESValue value;

    public ASTLiteral(int id)
    {
    }

    public void setDecimalValue(String s)
    {
        try
        {
            value = ESNumber.valueOf(Long.parseLong(s));
        }
        catch (NumberFormatException e)
        {
            value = ESNumber.valueOf(Double.parseDouble(s));
        }
    }

    public void setStringValue(String s)
    {
        value = new ESString(s);
    }

    public ESValue getValue()
    {
        return value;
    }
}
