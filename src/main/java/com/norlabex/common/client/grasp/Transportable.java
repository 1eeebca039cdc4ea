package com.norlabex.common.client.grasp;

import com.norlabex.common.client.json.JSONUtil;
import com.norlabex.common.client.json.JSONable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Transportables are sized records of data,<BR>
 * written to a DataOutputStream, using ISO8859_1<BR>
 * (or optionally UTF-8) string encoding and big-endian<BR>
 * integer sizing.  A Transportable starts with its<BR>
 * number of data bytes, followed by its field values.<P>
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS,
        include = JsonTypeInfo.As.PROPERTY,
        property = "clazz")
abstract public class Transportable implements JSONable, Serializable {
    private static final long serialVersionUID = -6792774797545268084L;
    private static int baseHash = 1;
    private final int hash = baseHash++;

    /** Specifies a hashcode for the object.<P> */
    public int hashCode() {
        return hash;
    }

    /** Obtain the record size of the object, in bytes.<P> */
    public abstract int size();

    /**
     * Writes the object to an output stream.<P>
     * @param ostream an output stream to write to.
     */
    public abstract void write(DataOutputStream ostream)
            throws IOException;

    /**
     * Reads data from an input stream.<P>
     * @param istream an input stream to read from.
     */
    public abstract void read(DataInputStream istream)
            throws IOException;

    /** Returns the ID of the object's data definition.<P> */
    public abstract int code();

    /** Get a description of the object's SNPC.<P> */
    public abstract String SNPCString();

    // debugging flag available to subclasses
    public static boolean debug = false;

    // state of the row currently being read
    private int bytes_read, row_size;

    // used to encode and decode strings as UTF8
    private static boolean encode_as_utf8_static = false;

    private final boolean encode_as_utf8 =
            encode_as_utf8_static;

    /**
     * Creates a clone of this object.<P>
     * @return cloned object.
     * @exception CloneNotSupportedException returned when the clone is not possible.
     */
    public Object clone() throws CloneNotSupportedException {
        Transportable clone;

        clone = (Transportable) super.clone();
        return clone;
    }

    /**
     * Writes a char value to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param val a char value.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_char(DataOutputStream ostream, char val)
            throws IOException {
        byte bval;

        bval = (byte) val;
        ostream.writeByte(bval);
    }

    /**
     * Writes an integer value to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param val an integer value.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_integer(DataOutputStream ostream, int val)
            throws IOException {
        ostream.writeInt(val);
    }

    /**
     * Writes a long integer value to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param val a long integer value.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_long(DataOutputStream ostream, long val)
            throws IOException {
        ostream.writeLong(val);
    }


    protected final static int limitLength(String val, int maxlen) {
        int len;

        len = val.length();

        return len;
    }


    private void write_string_iso8859(DataOutputStream ostream, String val, int maxlen)
            throws IOException {
        int len, i;
        byte[] byte_array;

        if (val == null) {
            val = "";
        }
        len = limitLength(val, maxlen);

        byte_array = new byte[len];
        for (i = 0; i < len; i++) {
            byte_array[i] = (byte) val.charAt(i);
        }
        writeStringLength(len, ostream);
        ostream.write(byte_array, 0, len);
    }

    private void writeStringLength(int len, DataOutputStream ostream) throws IOException {
        if (len >= 0x8000) {
            short len1, len2;

            len1 = encodeLength(len, 1);
            len2 = encodeLength(len, 2);
            ostream.writeShort(len1);
            ostream.writeShort(len2);
        } else {
            ostream.writeShort((short) len);
        }
    }

    /**
     * Encode the <CODE>len</CODE> parameter as one of the two short words
     * used for lengths of 32768 and more.<BR>
     * Place 1 gives the low 15 bits of the length with the high bit set as
     * a marker; place 2 gives the length divided by 32768.<BR>
     * All writing is big-endian.<BR>
     * @param len the length of the string
     * @param place which word to encode, 1 or 2
     * @see #stringLength
     * @see #write_string
     */
    public short encodeLength(int len, int place) {
        if (place == 1) {
            short s = (short) len;
            return (short) (s | 0x8000);
        } else if (place == 2) {
            short s2 = (short) (len / 32768);
            return s2;
        } else {
            System.err.println("Transportable:encodeLength: Bad place specifier: " + place);
        }
        return (short) 0;
    }


    private void write_string_utf8(DataOutputStream ostream, String val)
            throws IOException {
        byte[] utf8string;

        try {
            utf8string = val.getBytes("UTF-8");
            writeStringLength(utf8string.length, ostream);
            ostream.write(utf8string, 0, utf8string.length);
        } catch (UnsupportedEncodingException e) {
            System.err.println("UTF-8 not supported by VM");

            //
            // Make sure to write 2 bytes so the deserializer
            // has at least a short
            //
            ostream.writeShort(0);
        }
    }

    /**
     * Writes a string value to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param val a string value.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_string(DataOutputStream ostream,
                                      String val,
                                      final int maxlen)
            throws IOException {
        if (val == null) {
            val = "";
        }

        if (encode_as_utf8) {
            write_string_utf8(ostream, val);
        } else {
            write_string_iso8859(ostream, val, maxlen);
        }
    }

    /**
     * Writes an array of bytes to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param bytes an array of bytes.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_bytes(DataOutputStream ostream,
                                     byte[] bytes)
            throws IOException {
        writeStringLength(bytes.length, ostream);
        ostream.write(bytes);
    }

    /**
     * Writes an array of transportables to the stream.<P>
     * @param ostream a DataOutputStream.
     * @param transportables an array of transportables.
     * @exception IOException thrown if an I/O error occurs.
     */
    protected final void write_array(DataOutputStream ostream,
                                     Transportable[] transportables)
            throws IOException {
        int i;

        write_integer(ostream, transportables.length);
        for (i = 0; i < transportables.length; i++) {
            transportables[i].write(ostream);
        }
    }

    /**
     * Returns the length of a character array,
     * including the short value which stores the
     * array length.<P>
     * @param val a string of characters.
     * @param maxlen a maximum length for the array.
     * @return length of the array.
     */
    protected final int char_array_length(String val,
                                          int maxlen) {
        int len;

        if (val == null) {
            val = "";
        }
        len = val.length();
        if ((len > maxlen) && (maxlen != 0)) {
            len = maxlen;
        }
        len += 2;
        return len;
    }

    /**
     * Begin a row and read the row size.<P>
     * @param istream DataInputStream to read from.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final void begin_row(DataInputStream istream)
            throws IOException {
        bytes_read = 0;
        row_size = istream.readInt();
    }

    /**
     * Finish a row and skip any remaining bytes.<P>
     * @param istream an open DataInputStream.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final void end_row(DataInputStream istream)
            throws IOException {
        if (bytes_read < row_size) {
            istream.skipBytes(row_size - bytes_read);
        }
    }

    /**
     * Read a character from the stream.<P>
     * @param istream an open DataInputStream.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final char read_char(DataInputStream istream, char defaultValue)
            throws IOException {
        byte bval;
        char retval;

        if (bytes_read >= row_size) {
            retval = defaultValue;
        } else {
            bval = istream.readByte();
            retval = (char) (bval & 0xff);
            bytes_read++;
        }

        return retval;
    }

    /**
     * Read an integer value from the stream.<P>
     * @param istream an open DataInputStream.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final int read_integer(DataInputStream istream, int defaultValue)
            throws IOException {
        int retval;

        if (bytes_read >= row_size) {

            retval = defaultValue;
        } else {
            retval = istream.readInt();
            bytes_read += 4;
        }

        return retval;
    }

    /**
     * Read a long value from the stream.<P>
     * @param istream an open DataInputStream.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final long read_long(DataInputStream istream, long defaultValue)
            throws IOException {
        long retval;

        if (bytes_read >= row_size) {
            retval = defaultValue;
        } else {
            retval = istream.readLong();
            bytes_read += 8;
        }


        return retval;
    }

    /**
     * Read a string of characters from the stream.<P>
     * @param istream an open DataInputStream.
     * @exception IOException passed along if an I/O error occurs.
     */
    protected final String read_string(DataInputStream istream, String defaultValue)
            throws IOException {
        int real_len, len;
        String result = null;
        byte[] val;

        if (bytes_read >= row_size) {
            result = defaultValue;
        } else {
            len = readEncodedLength(istream);
            if (len > 0) {
                val = new byte[len];
                istream.readFully(val, 0, len);
                bytes_read += len;
                if (encode_as_utf8) {
                    try {
                        result = new String(val, 0, len, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        System.err.println("UTF-8 not supported by VM");
                        result = "";
                    }
                } else {
                    // stop at the first NUL byte
                    for (real_len = 0; real_len < len && val[real_len] != 0; real_len++) ;
                    if (real_len > 0) {
                        result = new String(val, 0, real_len, "ISO8859_1");
                    } else {
                        result = "";
                    }
                }
            } else {
                result = "";
            }
        }
        return result;
    }

    protected final byte[] read_bytes(DataInputStream istream)
            throws IOException {
        int length;
        byte[] result = null;

        if (bytes_read >= row_size) {
            result = new byte[0];
        } else {
            length = readEncodedLength(istream);
            if (length > 0) {
                result = new byte[length];

                istream.readFully(result, 0, length);
                bytes_read += length;
            } else {
                result = new byte[0];
            }
        }
        return result;
    }

    private int readEncodedLength(DataInputStream istream) throws IOException {
        int length = 0;
        short msw, lsw;

        lsw = istream.readShort();

        if ((lsw & 0x8000) != 0) {
            msw = istream.readShort();
            bytes_read += 2;
            length = lsw & 0x7fff;
            length = length | (msw << 15);
        } else {
            length = (int) lsw;
        }
        bytes_read += 2;
        return length;
    }

    /**
     * Return the length of a Transportable string as written to the stream.<P>
     * @param value String that will be written to the stream.
     * @param maxlen the maximum length of the string.
     * @return number of bytes of the string plus 2 for its length prefix.
     */
    public final int stringLength(String value, int maxlen) {
        int len;

        if (value != null) {
            len = limitLength(value, maxlen);
            if (encode_as_utf8) {
                try {
                    byte[] bytes;

                    bytes = value.getBytes("UTF-8");
                    len = bytes.length;
                } catch (UnsupportedEncodingException e) {
                    System.err.println("UTF-8 not supported by VM");
                    len = 0;
                }
            }

            len += 2;
            return len;
        } else {
            return 2;
        }
    }


    /**
     * Set the encoding of strings written to be UTF8
     **/
    public final static void setEncodingAsUTF8(boolean newstate) {
        encode_as_utf8_static = newstate;
    }

    protected final void incrementBytesReadForNested(Transportable t) {
        bytes_read += t.row_size;
    }

    protected void jsonEncode(Appendable output, final String original) throws IOException {
        JSONUtil.escape(output, original);
    }

    protected void jsonEncode(Appendable output, char original) throws IOException {
        JSONUtil.escape(output, Character.toString(original));
    }

    protected void jsonEncode(Appendable output, byte[] original) throws IOException {
        String sep = "";
        int i = 0;
        output.append('[');

        for (i = 0; i < original.length; i++) {
            output.append(sep).append(Byte.toString(original[i]));
            sep = ",";
        }
        output.append(']');
    }

    protected void jsonEncode(Appendable output, Transportable[] transportables,boolean pretty) throws IOException {
        String sep = "";
        output.append('[');
        for (Transportable transportable : transportables) {
            output.append(sep);
            transportable.toJson(output,pretty);
            sep = ",";
        }

        output.append(']');
    }

    public void fromJson(JsonNode node)
            throws IOException {
    }

    protected char asChar(JsonNode root, String fieldName) {

        JsonNode jsonNode = root.get(fieldName);
        if (jsonNode != null) {
            String value = jsonNode.asText();
            if (value != null && value.length() > 0) {
                return value.charAt(0);
            }
        }
        return (char) 0;
    }

    protected byte[] asBytes(JsonNode root, String fieldName) throws IOException {
        throw new IOException("Cannot read bytes");
    }

    protected List<Transportable> asTransportables(JsonNode root,String fieldName,int transportCode) throws IOException {
        throw new IOException("Cannot read arrays");
    }

    protected int asInt(JsonNode root, String fieldName) {
        JsonNode jsonNode = root.get(fieldName);
        if (jsonNode != null)
            return jsonNode.asInt();
        return 0;
    }

    protected String asText(JsonNode root, String fieldName) {
        JsonNode jsonNode = root.get(fieldName);
        if (jsonNode != null)
            return jsonNode.asText();
        return "";
    }

    protected long asLong(JsonNode root, String fieldName) {
        JsonNode jsonNode = root.get(fieldName);
        if (jsonNode != null)
            return jsonNode.asLong();
        return 0;
    }


}
