// Stand-in for the FESI ECMAScript interpreter API (FESI.Data.DatePrototype): a script date.
package FESI.Data;

import FESI.Interpreter.Evaluator;

import java.util.Date;

public class DatePrototype extends ESObject
{
    private static final long serialVersionUID = 1L;

    private Date date;

    public DatePrototype(Evaluator evaluator, Date date)
    {
        super(null, evaluator, 0);
        this.date = date;
    }

    public Object toJavaObject()
    {
        return date;
    }

    public String toString()
    {
        return String.valueOf(date);
    }
}
