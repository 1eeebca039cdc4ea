// Stand-in for the FESI ECMAScript interpreter API (FESI.Util.IAppendable): a string builder interface.
package FESI.Util;

public interface IAppendable
{
    IAppendable append(boolean b);
    IAppendable append(char c);
    IAppendable append(char[] str);
    IAppendable append(char[] str, int offset, int len);
    IAppendable append(CharSequence s);
    IAppendable append(CharSequence s, int start, int end);
    IAppendable append(double d);
    IAppendable append(float f);
    IAppendable append(int i);
    IAppendable append(long lng);
    IAppendable append(Object obj);
    IAppendable append(String str);
    IAppendable append(IAppendable app);
    IAppendable append(String... strings);
    IAppendable cloneAppendable();
    IAppendable clear();
    IAppendable insertAtStart(IAppendable app);
    IAppendable insertAtStart(String str);
    boolean isEmpty();
    int length();
    String toString();
}
