// Stand-in for the FESI ECMAScript interpreter API (FESI.jslib.JSObject): a script object seen from Java.
package FESI.jslib;

public interface JSObject
{
    Object eval(String text) throws JSException;

    Object getMember(String name) throws JSException;

    void setMember(String name, Object value) throws JSException;

    Object getSlot(int index) throws JSException;

    void setSlot(int index, Object value) throws JSException;
}
