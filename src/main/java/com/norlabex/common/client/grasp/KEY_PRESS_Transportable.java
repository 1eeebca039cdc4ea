/*
 * Holds one key-press record made of four integers (Ctrl, Alt, Shift and KeyCode) and converts it
 * between fields, a binary stream and JSON. write() sends the fixed length from size() and then
 * the four integers, and read() reads them back in the same order between begin_row and end_row.
 * The same field order is used in toString(), toJson() and fromJson(), so adding a field means
 * updating size() and every one of these methods together.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class KEY_PRESS_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = -33111008L;
    public int Ctrl;
    public int Alt;
    public int Shift;
    public int KeyCode;

    /**
     * Both code accessors return transport_code, and toJson() also reads the constant, so it is
     * defined in a single place.
     */
    @Override
    public final int code() {
        return KEY_PRESS_Transportable.transport_code;
    }

    public final int getTransportCode() {
        return KEY_PRESS_Transportable.transport_code;
    }

    /**
     * The transport code is fixed; this setter ignores its argument.
     */
    public final void setTransportCode(final int code) {
    }

    @Override
    public final String SNPCString() {
        return "KEY_PRESS";
    }

    @Override
    public final int size() {
        // The size is a constant 16 because all four fields are fixed-size integers and there is
        // no string or array field. A new integer field would need this value raised to match what
        // write() emits.
        int row_size = 16;
        return row_size;
    }

    @Override
    public final void write(final DataOutputStream ostream) throws IOException {
        // The length prefix comes before the fields and is not counted in size().
        this.write_integer(ostream, this.size());
        this.write_integer(ostream, this.Ctrl);
        this.write_integer(ostream, this.Alt);
        this.write_integer(ostream, this.Shift);
        this.write_integer(ostream, this.KeyCode);
    }

    @Override
    public final void read(final DataInputStream istream) throws IOException {
        // The four read_integer calls must stay in the order Ctrl, Alt, Shift, KeyCode, matching
        // write(), or the values end up in the wrong fields.
        this.begin_row(istream);
        this.Ctrl = this.read_integer(istream, 0);
        this.Alt = this.read_integer(istream, 0);
        this.Shift = this.read_integer(istream, 0);
        this.KeyCode = this.read_integer(istream, 0);
        this.end_row(istream);
    }

    @Override
    public final String toString() {
        final StringBuffer result = new StringBuffer();
        result.append("Code:" + KEY_PRESS_Transportable.transport_code + "\n");
        result.append("\tCtrl = " + this.Ctrl + "\n");
        result.append("\tAlt = " + this.Alt + "\n");
        result.append("\tShift = " + this.Shift + "\n");
        result.append("\tKeyCode = " + this.KeyCode + "\n");
        return result.toString();
    }

    public void setCtrl(final int val) {
        this.Ctrl = val;
    }

    public int getCtrl() {
        return this.Ctrl;
    }

    public void setAlt(final int val) {
        this.Alt = val;
    }

    public int getAlt() {
        return this.Alt;
    }

    public void setShift(final int val) {
        this.Shift = val;
    }

    public int getShift() {
        return this.Shift;
    }

    public void setKeyCode(final int val) {
        this.KeyCode = val;
    }

    public int getKeyCode() {
        return this.KeyCode;
    }

    public static final int transport_code = 177;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow super.clone() is a full copy here, since every field is a primitive int.
        final KEY_PRESS_Transportable clone = (KEY_PRESS_Transportable) super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, final boolean pretty) throws IOException {
        // A true pretty flag only adds newlines after each value; no indentation is written.
        final String nl = (pretty == true ? "\n" : "");
        output.append('{').append(nl);
        // After clazz and transportCode, every field begins with its own comma, so the closing
        // brace has no trailing comma before it.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.KEY_PRESS_Transportable\",");
        output.append("\"transportCode\":" + KEY_PRESS_Transportable.transport_code);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("ctrl").append("\":");
        output.append(java.lang.Integer.toString(this.Ctrl, 10));
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("alt").append("\":");
        output.append(java.lang.Integer.toString(this.Alt, 10));
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("shift").append("\":");
        output.append(java.lang.Integer.toString(this.Shift, 10));
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("keyCode").append("\":");
        output.append(java.lang.Integer.toString(this.KeyCode, 10));
        output.append(nl);
        output.append('}').append(nl);
    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        // PrimitiveInt
        this.Ctrl = asInt(node, "ctrl");
        // PrimitiveInt
        this.Alt = asInt(node, "alt");
        // PrimitiveInt
        this.Shift = asInt(node, "shift");
        // PrimitiveInt
        this.KeyCode = asInt(node, "keyCode");
    }
}
