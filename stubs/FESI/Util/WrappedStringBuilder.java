// Stand-in for the FESI ECMAScript interpreter API (FESI.Util.WrappedStringBuilder): IAppendable over a StringBuilder.
package FESI.Util;

public class WrappedStringBuilder implements IAppendable
{
    private StringBuilder sb;

    public WrappedStringBuilder(String str)
    {
        sb = new StringBuilder(str);
    }

    public WrappedStringBuilder append(boolean b) { sb.append(b); return this; }
    public WrappedStringBuilder append(char c) { sb.append(c); return this; }
    public WrappedStringBuilder append(char[] str) { sb.append(str); return this; }
    public WrappedStringBuilder append(char[] str, int offset, int len) { sb.append(str, offset, len); return this; }
    public WrappedStringBuilder append(CharSequence s) { sb.append(s); return this; }
    public WrappedStringBuilder append(CharSequence s, int start, int end) { sb.append(s, start, end); return this; }
    public WrappedStringBuilder append(double d) { sb.append(d); return this; }
    public WrappedStringBuilder append(float f) { sb.append(f); return this; }
    public WrappedStringBuilder append(int i) { sb.append(i); return this; }
    public WrappedStringBuilder append(long lng) { sb.append(lng); return this; }
    public WrappedStringBuilder append(Object obj) { sb.append(obj); return this; }
    public WrappedStringBuilder append(String str) { sb.append(str); return this; }
    public WrappedStringBuilder append(IAppendable app) { sb.append(app.toString()); return this; }

    public WrappedStringBuilder append(String... strings)
    {
        for (String s : strings)
            sb.append(s);
        return this;
    }

    public WrappedStringBuilder cloneAppendable() { return new WrappedStringBuilder(sb.toString()); }
    public WrappedStringBuilder clear() { sb.setLength(0); return this; }
    public WrappedStringBuilder insertAtStart(IAppendable app) { sb.insert(0, app.toString()); return this; }
    public WrappedStringBuilder insertAtStart(String str) { sb.insert(0, str); return this; }
    public boolean isEmpty() { return sb.length() == 0; }
    public int length() { return sb.length(); }
    public String toString() { return sb.toString(); }
}
