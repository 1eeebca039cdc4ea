package com.norlabex.common.util;

import FESI.Util.IAppendable;

/**
 * This abstract class implements all the IAppendable methods except append(String). Each of the other overloaded
 * append(...) methods converts its argument to a string and passes it to the concrete implementation of
 * append(String), so that subclasses only need to implement that one method.
 */
public abstract class AbstractAppendable implements IAppendable
{
    /**
     * Every overload converts its argument and calls append(String), so null and empty handling is
     * decided only by the subclass.
     */
    @Override
    public AbstractAppendable append(boolean b)
    {
        return append(String.valueOf(b));
    }

    @Override
    public AbstractAppendable append(char c)
    {
        return append(String.valueOf(c));
    }

    @Override
    public AbstractAppendable append(char[] str)
    {
        // Unlike the Object overload, String.valueOf(char[]) throws a NullPointerException for a
        // null array instead of producing "null".
        return append(String.valueOf(str));
    }

    @Override
    public AbstractAppendable append(char[] str,
                                     int offset,
                                     int len)
    {
        return append(String.valueOf(str, offset, len));
    }

    @Override
    public AbstractAppendable append(CharSequence s)
    {
        // A null CharSequence throws a NullPointerException here.
        return append(s.toString());
    }

    @Override
    public AbstractAppendable append(CharSequence s,
                                     int start,
                                     int end)
    {
        // end is exclusive: for "abcdef" with start 1 and end 4, "bcd" is appended.
        return append(s.subSequence(start, end).toString());
    }

    @Override
    public AbstractAppendable append(double d)
    {
        return append(String.valueOf(d));
    }

    @Override
    public AbstractAppendable append(float f)
    {
        return append(String.valueOf(f));
    }

    @Override
    public AbstractAppendable append(int i)
    {
        return append(String.valueOf(i));
    }

    @Override
    public AbstractAppendable append(long lng)
    {
        return append(String.valueOf(lng));
    }

    @Override
    public AbstractAppendable append(Object obj)
    {
        return append(String.valueOf(obj));
    }

    @Override
    public abstract AbstractAppendable append(String str);
}
