package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Wire record for transport code 63: ten strings and one int. The int, Priviledge, travels third,
 * between FullName and PhoneNumber.
 */
public class WFM_USER_Transportable extends Transportable implements Cloneable
{

    private static final long serialVersionUID = -1103726112L;
    /**
     * UserCode (s+ c self.META.columnMap[name].gc_size)
     */
    public String UserCode;
    /**
     * FullName (s+ c self.META.columnMap[name].gc_size)
     */
    public String FullName;
    /**
     * Priviledge (i)
     */
    public int Priviledge;
    /**
     * PhoneNumber (s+ c self.META.columnMap[name].gc_size)
     */
    public String PhoneNumber;
    /**
     * FaxNumber (s+ c self.META.columnMap[name].gc_size)
     */
    public String FaxNumber;
    /**
     * Email (s+ c self.META.columnMap[name].gc_size)
     */
    public String Email;
    /**
     * Add1 (s+ c self.META.columnMap[name].gc_size)
     */
    public String Add1;
    /**
     * Add2 (s+ c self.META.columnMap[name].gc_size)
     */
    public String Add2;
    /**
     * Add3 (s+ c self.META.columnMap[name].gc_size)
     */
    public String Add3;
    /**
     * Add4 (s+ c self.META.columnMap[name].gc_size)
     */
    public String Add4;
    /**
     * Printer (s+ c self.META.columnMap[name].gc_size)
     */
    public String Printer;
    //  -----------------------------------------------
    /**
     * Max length in bytes for UserCode (use with caution)
     */
    public static final int UserCodeMaxLength = 21;
    /**
     * Max length in bytes for FullName (use with caution)
     */
    public static final int FullNameMaxLength = 41;
    /**
     * Max length in bytes for PhoneNumber (use with caution)
     */
    public static final int PhoneNumberMaxLength = 21;
    /**
     * Max length in bytes for FaxNumber (use with caution)
     */
    public static final int FaxNumberMaxLength = 21;
    /**
     * Max length in bytes for Email (use with caution)
     */
    public static final int EmailMaxLength = 61;
    /**
     * Max length in bytes for Add1 (use with caution)
     */
    public static final int Add1MaxLength = 41;
    /**
     * Max length in bytes for Add2 (use with caution)
     */
    public static final int Add2MaxLength = 41;
    /**
     * Max length in bytes for Add3 (use with caution)
     */
    public static final int Add3MaxLength = 41;
    /**
     * Max length in bytes for Add4 (use with caution)
     */
    public static final int Add4MaxLength = 41;
    /**
     * Max length in bytes for Printer (use with caution)
     */
    public static final int PrinterMaxLength = 41;
    /**
     * Transport code for WFM_USER
     */
    public final static int transport_code = 63;
    @Override
    public final int code()
    {
        return transport_code;
    }
    public final int getTransportCode()
    {
        return transport_code;
    }
    /**
     * The transport code is fixed at 63, so this setter ignores tcode.
     */
    public final void setTransportCode(int tcode)
    {
    }
    /**
     * @return The name of this object as a SNPC identifier
     */
    public final String SNPCString()
    {
        return "WFM_USER";
    }

    /**
     * @return The size for fixed size non-array types
     */
    public final int size()
    {
        // The 4 covers Priviledge, the only int. Each of the ten strings adds stringLength with
        // the same MaxLength constant that write passes for it. Any mismatch makes the prefixed
        // size disagree with the bytes actually written.
        int row_size = 4;
        row_size += stringLength(UserCode, UserCodeMaxLength);
        row_size += stringLength(FullName, FullNameMaxLength);
        row_size += stringLength(PhoneNumber, PhoneNumberMaxLength);
        row_size += stringLength(FaxNumber, FaxNumberMaxLength);
        row_size += stringLength(Email, EmailMaxLength);
        row_size += stringLength(Add1, Add1MaxLength);
        row_size += stringLength(Add2, Add2MaxLength);
        row_size += stringLength(Add3, Add3MaxLength);
        row_size += stringLength(Add4, Add4MaxLength);
        row_size += stringLength(Printer, PrinterMaxLength);
        return row_size;
    }
    /**
     * Write the object to the stream
     * @param ostream The stream to write to
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void write(DataOutputStream ostream) throws java.io.IOException
    {
        // The size value is written first, computed from the field values at this moment. A field
        // changed between size() and the string writes would make the two disagree.
        write_integer(ostream, size());
        write_string(ostream, UserCode, UserCodeMaxLength);
        write_string(ostream, FullName, FullNameMaxLength);
        // Priviledge sits between FullName and PhoneNumber, not at the end. read takes it at the
        // same position, and moving it on one side only shifts every later field.
        write_integer(ostream, Priviledge);
        write_string(ostream, PhoneNumber, PhoneNumberMaxLength);
        write_string(ostream, FaxNumber, FaxNumberMaxLength);
        write_string(ostream, Email, EmailMaxLength);
        write_string(ostream, Add1, Add1MaxLength);
        write_string(ostream, Add2, Add2MaxLength);
        write_string(ostream, Add3, Add3MaxLength);
        write_string(ostream, Add4, Add4MaxLength);
        write_string(ostream, Printer, PrinterMaxLength);
    }
    /**
     * Read the object from the stream
     * @param istream The stream to read from
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void read(DataInputStream istream) throws java.io.IOException
    {
        // Mirrors the field order in write exactly, with the int read third.
        begin_row(istream);
        UserCode = read_string(istream, "");
        FullName = read_string(istream, "");
        Priviledge = read_integer(istream, 0);
        PhoneNumber = read_string(istream, "");
        FaxNumber = read_string(istream, "");
        Email = read_string(istream, "");
        Add1 = read_string(istream, "");
        Add2 = read_string(istream, "");
        Add3 = read_string(istream, "");
        Add4 = read_string(istream, "");
        Printer = read_string(istream, "");
        end_row(istream);
    }
    /**
     * The toString creates the human readable dump of this record
     * @return The semantic of this record dumped into a string
     */
    public final String toString()
    {
        // The literal 63 here and in toJson repeats transport_code and must follow it if that
        // constant changes.
        StringBuffer result = new StringBuffer("Code:63\n");
        result.append("\tUserCode = "+UserCode+"\n");
        result.append("\tFullName = "+FullName+"\n");
        result.append("\tPriviledge = "+Priviledge+"\n");
        result.append("\tPhoneNumber = "+PhoneNumber+"\n");
        result.append("\tFaxNumber = "+FaxNumber+"\n");
        result.append("\tEmail = "+Email+"\n");
        result.append("\tAdd1 = "+Add1+"\n");
        result.append("\tAdd2 = "+Add2+"\n");
        result.append("\tAdd3 = "+Add3+"\n");
        result.append("\tAdd4 = "+Add4+"\n");
        result.append("\tPrinter = "+Printer+"\n");
        return result.toString();
    }
    /**
     * Set the UserCode field
     * @param val field value to set
     */
    public void setUserCode(String val)
    {
        this.UserCode = val;
    }
    /**
     * @return the UserCode field value
     */
    public String getUserCode()
    {
        return UserCode;
    }
    /**
     * Set the FullName field
     * @param val field value to set
     */
    public void setFullName(String val)
    {
        this.FullName = val;
    }
    /**
     * @return the FullName field value
     */
    public String getFullName()
    {
        return FullName;
    }
    /**
     * Set the Priviledge field
     * @param val field value to set
     */
    public void setPriviledge(int val)
    {
        this.Priviledge = val;
    }
    /**
     * @return the Priviledge field value
     */
    public int getPriviledge()
    {
        return Priviledge;
    }
    /**
     * Set the PhoneNumber field
     * @param val field value to set
     */
    public void setPhoneNumber(String val)
    {
        this.PhoneNumber = val;
    }
    /**
     * @return the PhoneNumber field value
     */
    public String getPhoneNumber()
    {
        return PhoneNumber;
    }
    /**
     * Set the FaxNumber field
     * @param val field value to set
     */
    public void setFaxNumber(String val)
    {
        this.FaxNumber = val;
    }
    /**
     * @return the FaxNumber field value
     */
    public String getFaxNumber()
    {
        return FaxNumber;
    }
    /**
     * Set the Email field
     * @param val field value to set
     */
    public void setEmail(String val)
    {
        this.Email = val;
    }
    /**
     * @return the Email field value
     */
    public String getEmail()
    {
        return Email;
    }
    /**
     * Set the Add1 field
     * @param val field value to set
     */
    public void setAdd1(String val)
    {
        this.Add1 = val;
    }
    /**
     * @return the Add1 field value
     */
    public String getAdd1()
    {
        return Add1;
    }
    /**
     * Set the Add2 field
     * @param val field value to set
     */
    public void setAdd2(String val)
    {
        this.Add2 = val;
    }
    /**
     * @return the Add2 field value
     */
    public String getAdd2()
    {
        return Add2;
    }
    /**
     * Set the Add3 field
     * @param val field value to set
     */
    public void setAdd3(String val)
    {
        this.Add3 = val;
    }
    /**
     * @return the Add3 field value
     */
    public String getAdd3()
    {
        return Add3;
    }
    /**
     * Set the Add4 field
     * @param val field value to set
     */
    public void setAdd4(String val)
    {
        this.Add4 = val;
    }
    /**
     * @return the Add4 field value
     */
    public String getAdd4()
    {
        return Add4;
    }
    /**
     * Set the Printer field
     * @param val field value to set
     */
    public void setPrinter(String val)
    {
        this.Printer = val;
    }
    /**
     * @return the Printer field value
     */
    public String getPrinter()
    {
        return Printer;
    }
    /**
     * @return the clone of the object
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException
    {
        // All fields are ints or immutable Strings, so the copy from super.clone needs no deeper
        // copying.
        WFM_USER_Transportable clone = (WFM_USER_Transportable) super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // When pretty is set, a newline goes before each comma and after each brace. The output is
        // valid JSON either way.
        String nl = pretty ? "\n" : "";

        output.append('{').append(nl);

        // The class name is written as fixed text and must match this class.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.WFM_USER_Transportable\",");
        output.append("\"transportCode\":63");
        output.append(',');
        output.append('"').append("userCode").append("\":");

        jsonEncode(output, UserCode);

        output.append(nl);
        output.append(',');
        output.append('"').append("fullName").append("\":");

        jsonEncode(output, FullName);

        output.append(nl);
        output.append(',');
        // The key keeps the spelling priviledge, the same one fromJson reads. Renaming it on one
        // side only breaks the round trip.
        output.append('"').append("priviledge").append("\":");
        // Written unquoted in base 10, unlike the string fields, which go through jsonEncode.
        output.append(Integer.toString(Priviledge, 10));


        output.append(nl);
        output.append(',');
        output.append('"').append("phoneNumber").append("\":");

        jsonEncode(output, PhoneNumber);

        output.append(nl);
        output.append(',');
        output.append('"').append("faxNumber").append("\":");

        jsonEncode(output, FaxNumber);

        output.append(nl);
        output.append(',');
        output.append('"').append("email").append("\":");

        jsonEncode(output, Email);

        output.append(nl);
        output.append(',');
        output.append('"').append("add1").append("\":");

        jsonEncode(output, Add1);

        output.append(nl);
        output.append(',');
        output.append('"').append("add2").append("\":");

        jsonEncode(output, Add2);

        output.append(nl);
        output.append(',');
        output.append('"').append("add3").append("\":");

        jsonEncode(output, Add3);

        output.append(nl);
        output.append(',');
        output.append('"').append("add4").append("\":");

        jsonEncode(output, Add4);

        output.append(nl);
        output.append(',');
        output.append('"').append("printer").append("\":");

        jsonEncode(output, Printer);


        output.append(nl);

        output.append('}').append(nl);
    }

    /**
     * @param node the JsonNode which has the values to assign
     */
    @Override
    public void fromJson(JsonNode node) throws IOException {

        // These keys must match the ones toJson writes, so that a round trip restores all eleven
        // fields.
        UserCode = asText(node, "userCode");
        FullName = asText(node, "fullName");
        Priviledge = asInt(node, "priviledge");
        PhoneNumber = asText(node, "phoneNumber");
        FaxNumber = asText(node, "faxNumber");
        Email = asText(node, "email");
        Add1 = asText(node, "add1");
        Add2 = asText(node, "add2");
        Add3 = asText(node, "add3");
        Add4 = asText(node, "add4");
        Printer = asText(node, "printer");
    }
}
