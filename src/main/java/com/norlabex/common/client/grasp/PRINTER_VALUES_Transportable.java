package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.codehaus.jackson.JsonNode;

/**
* ~(message (NAME "PRINTER_VALUES") (DESCRIPTION Transportable))
*
*/
public class PRINTER_VALUES_Transportable extends com.norlabex.common.client.grasp.Transportable
  implements java.lang.Cloneable
{
  private static final long serialVersionUID = -2120626080L;

public int Width;

public int Height;

public String Printer;

public static final int PrinterMaxLength = 65;

public String File;

public static final int FileMaxLength = 73;

public int FileFormat;

public int Copies;

public static final int transport_code = 51;

/**
 * Returns the same fixed code as getTransportCode. toString and toJson also spell it as the
 * literal 51, so all four must change together.
 */
public final int code()
{
    return transport_code;
}

public final int getTransportCode()
{
  return 51;
}

/**
 * The transport code is fixed for this class, so the argument is ignored.
 */
public final void setTransportCode(int code)
{
}

public final String SNPCString()
{
    return "PRINTER_VALUES";
}

/**
 * Byte count of the body that follows the length word. The four int fields at 4 bytes each give
 * 16, and each string adds stringLength under the same limit write uses. The length word itself is
 * not counted.
 */
public final int size()
{
  int row_size = 4 * 4;
  row_size += stringLength(Printer, PrinterMaxLength);
  row_size += stringLength(File, FileMaxLength);
  return row_size;
}

/**
* write the object out.
*
* @param ostream the DataOutputStream to write to.
* @exception java.io.IOException if an error occurs.
*/
public final void write(DataOutputStream ostream) throws java.io.IOException
{
  // The length word is written first and comes from size(), so any field added below must also be
  // counted there.
  write_integer(ostream, size());
  write_integer(ostream, Width);
  write_integer(ostream, Height);
  write_string(ostream, Printer, PrinterMaxLength);
  write_string(ostream, File, FileMaxLength);
  write_integer(ostream, FileFormat);
  write_integer(ostream, Copies);
}

/**
* read the object in.
*
* @param istream the DataInputStream to read from.
* @exception java.io.IOException if an error occurs.
*/
public final void read(DataInputStream istream) throws java.io.IOException
{
  // Fields are taken in exactly the order write sends them. The stream carries no field names, so
  // the two methods must change together.
  begin_row(istream);
  Width = read_integer(istream, 0);
  Height = read_integer(istream, 0);
  Printer = read_string(istream, "");
  File = read_string(istream, "");
  FileFormat = read_integer(istream, 0);
  Copies = read_integer(istream, 0);
  end_row(istream);
}

/**
* @return a string representation of the data.
*/
public final String toString()
{
   StringBuffer result = new StringBuffer("Code:" + 51 + "\n");
   result.append("\tWidth = " + Width + "\n");
   result.append("\tHeight = " + Height + "\n");
   result.append("\tPrinter = " + Printer + "\n");
   result.append("\tFile = " + File + "\n");
   result.append("\tFileFormat = " + FileFormat + "\n");
   result.append("\tCopies = " + Copies + "\n");
   return result.toString();
}

/**
* Sets Width to val
*
* @param val the new value
*/
public void setWidth(final int val)
{
  Width = val;
}

/**
* @return the current value of Width
*/
public int getWidth()
{
  return Width;
}

/**
* Sets Height to val
*
* @param val the new value
*/
public void setHeight(final int val)
{
  Height = val;
}

/**
* @return the current value of Height
*/
public int getHeight()
{
  return Height;
}

/**
* Sets Printer to val
*
* @param val the new value
*/
public void setPrinter(final String val)
{
  Printer = val;
}

/**
* @return the current value of Printer
*/
public String getPrinter()
{
  return Printer;
}

/**
* Sets File to val
*
* @param val the new value
*/
public void setFile(final String val)
{
  File = val;
}

/**
* @return the current value of File
*/
public String getFile()
{
  return File;
}

/**
* Sets FileFormat to val
*
* @param val the new value
*/
public void setFileFormat(final int val)
{
  FileFormat = val;
}

/**
* @return the current value of FileFormat
*/
public int getFileFormat()
{
  return FileFormat;
}

/**
* Sets Copies to val
*
* @param val the new value
*/
public void setCopies(final int val)
{
  Copies = val;
}

/**
* @return the current value of Copies
*/
public int getCopies()
{
  return Copies;
}

  /**
    Clones this object using shallow copying. 
  */
  public Object clone() throws java.lang.CloneNotSupportedException
  {
    // Every field is an int or a String, so the shallow copy shares only String objects, which
    // cannot be changed in place.
    return (PRINTER_VALUES_Transportable) super.clone();
  }
  
  /**
   * After transportCode each field opens with its own comma, so a new field must too. With format
   * true, a newline follows each value.
   */
  public void toJson(Appendable buf, boolean format) throws java.io.IOException {
    String nl = format ? "\n" : ""; 
    buf.append('{').append(nl);     
    buf.append("\"clazz\":\"com.norlabex.common.client.grasp.PRINTER_VALUES_Transportable\",");
    buf.append("\"transportCode\":51");
    buf.append(',').append('"').append("width").append("\":");
    buf.append(Integer.toString(Width,10)).append(nl);
    buf.append(',').append('"').append("height").append("\":");
    buf.append(Integer.toString(Height,10)).append(nl);
    buf.append(',').append('"').append("printer").append("\":");
    jsonEncode(buf, this.Printer);
    buf.append(nl);
    buf.append(',').append('"').append("file").append("\":");
    jsonEncode(buf, this.File);
    buf.append(nl);
    buf.append(',').append('"').append("fileFormat").append("\":");
    buf.append(Integer.toString(FileFormat,10)).append(nl);
    buf.append(',').append('"').append("copies").append("\":");
    buf.append(Integer.toString(Copies,10)).append(nl);
    buf.append('}').append(nl);     
  }
  

  /**
   * Reads back the keys toJson writes. clazz and transportCode are not read.
   */
  public void fromJson(JsonNode n) throws java.io.IOException {
    Width = asInt(n,"width");
    Height = asInt(n,"height");
    Printer = asText(n,"printer");
    File = asText(n,"file");
    FileFormat = asInt(n,"fileFormat");
    Copies = asInt(n,"copies");
  }
  
}
