/*
 * Packs a file upload into a message with the fixed code 149 for binary or JSON transport: an
 * upload type, a content type, a path, raw bytes, two integer IDs and a window ID. write emits
 * size() and then the seven fields in a fixed order, and read takes them back in that same order
 * between begin_row and end_row. Adding or moving a field therefore means changing size, write,
 * read, toJson and fromJson together. FileContents must be non-null before size, write or toString
 * runs, because each of them reads its length.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FILE_UPLOAD_Transportable extends Transportable implements Cloneable
{

  private static final long serialVersionUID = 1889089696L;

  public final int code() { return 149; }

  public final int getTransportCode() { return 149; }
  /**
   * The argument is ignored and the code stays 149 whatever is passed.
   */
  public final void setTransportCode(int code) { return; }

  public final String SNPCString() 
  {
    return "FILE_UPLOAD";
  }

  public final int size() 
  {
    // The count starts at 8 to cover FormID and ObjectID, which get no term of their own below.
    int row_size = 8;
    row_size += stringLength(UploadType, 0);
    row_size += stringLength(ContentType, 0);
    row_size += stringLength(FilePath, 0);
    // The byte array adds its raw length with no maximum, and a null array throws
    // NullPointerException here.
    row_size += FileContents.length;
    row_size += stringLength(WindowID, WindowIDMaxLength);
    return row_size;
  }

  public final void write(DataOutputStream ostream) throws IOException
  {
    write_integer(ostream, size());
    write_string(ostream, UploadType, 0);
    write_string(ostream, ContentType, 0);
    write_string(ostream, FilePath, 0);
    // The bytes sit between the path and the two integers, so read must call read_bytes at the
    // same point or every later field is misread.
    write_bytes(ostream, FileContents);
    write_integer(ostream, FormID);
    write_integer(ostream, ObjectID);
    write_string(ostream, WindowID, WindowIDMaxLength);
  }
  
  public final void read(DataInputStream istream) throws IOException
  {
    begin_row(istream);
    UploadType = read_string(istream, "");
    ContentType = read_string(istream, "");
    FilePath = read_string(istream, "");
    FileContents = read_bytes(istream);
    // Both IDs default to 0 and are read in write's order, FormID before ObjectID; swapping the
    // calls would swap their values.
    FormID = read_integer(istream, 0);
    ObjectID = read_integer(istream, 0);
    WindowID = read_string(istream, "");
    end_row(istream);
  }

  public final String toString()
  {
    StringBuffer result = new StringBuffer("Code:149\n");
    result.append("\tUploadType = "+ UploadType + "\n");
    result.append("\tContentType = "+ ContentType + "\n");
    result.append("\tFilePath = "+ FilePath + "\n");
    // Only the array's length is printed, not its bytes.
    result.append("        byte_array, size:" + FileContents.length + "\n");
    result.append("\tFormID = "+ FormID + "\n");
    result.append("\tObjectID = "+ ObjectID + "\n");
    result.append("\tWindowID = "+ WindowID + "\n");
    return result.toString();
  }

  public String UploadType;

  public String ContentType;

  public String FilePath;

  public byte[] FileContents;

  public int FormID;
  public int ObjectID;

  public static final int WindowIDMaxLength = 51;
  public String WindowID;

  public void setUploadType (String val)
  {
    this.UploadType = val;
  }
  public String getUploadType()
  {
    return(UploadType);
  }
  public void setContentType (String val)
  {
    this.ContentType = val;
  }
  public String getContentType()
  {
    return(ContentType);
  }
  public void setFilePath (String val)
  {
    this.FilePath = val;
  }
  public String getFilePath()
  {
    return(FilePath);
  }
  public void setFileContents (byte[] val)
  {
    this.FileContents = val;
  }
  public byte[] getFileContents()
  {
    return(FileContents);
  }
  public void setFormID (int val)
  {
    this.FormID = val;
  }
  public int getFormID()
  {
    return(FormID);
  }
  public void setObjectID (int val)
  {
    this.ObjectID = val;
  }
  public int getObjectID()
  {
    return(ObjectID);
  }
  public void setWindowID (String val)
  {
    this.WindowID = val;
  }
  public String getWindowID()
  {
    return(WindowID);
  }

   public Object clone() throws CloneNotSupportedException 
   {
       FILE_UPLOAD_Transportable clone = (FILE_UPLOAD_Transportable)super.clone();
       return clone;
   }

  public static final int transport_code = 149;
  
  // JSON serialization methods
  
  
  @Override
  public void toJson(final Appendable output, boolean pretty) throws IOException {
  	final String nl = pretty ? "\n" : "";
  	output.append( '{' ).append(nl);
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FILE_UPLOAD_Transportable\",");
    output.append("\"transportCode\":"+transport_code);
    output.append(',');
    output.append('\"').append("uploadType").append("\":");
    jsonEncode(output, UploadType);
    output.append(nl);
    output.append(',');
    output.append('\"').append("contentType").append("\":");
    jsonEncode(output, ContentType);
    output.append(nl);
    output.append(',');
    output.append('\"').append("filePath").append("\":");
    jsonEncode(output, FilePath);
    output.append(nl);
    output.append(',');
    output.append('\"').append("fileContents").append("\":");
    // The byte array goes through the byte[] form of jsonEncode, and fromJson reads it back with
    // asBytes under the same key.
    jsonEncode(output, FileContents);
    output.append(nl);
    output.append(',');
    output.append('\"').append("formID").append("\":");
    // The IDs are written as bare decimal numbers, which matches asInt in fromJson.
    output.append( Integer.toString( FormID, 10 ) );
    output.append(nl);
    output.append(',');
    output.append('\"').append("objectID").append("\":");
    output.append( Integer.toString( ObjectID, 10 ) );
    output.append(nl);
    output.append(',');
    output.append('\"').append("windowID").append("\":");
	jsonEncode(output, WindowID);
    output.append(nl);
    output.append('}').append(nl);
  }

  @Override
  public void fromJson(JsonNode input) throws IOException
  {
      UploadType = asText(input, "uploadType");
      ContentType = asText(input, "contentType");
      FilePath = asText(input, "filePath");
      // Each field is assigned from its camel-case key, and clazz and transportCode are not
      // consulted.
      FileContents = asBytes(input, "fileContents");
      FormID = asInt(input, "formID");
      ObjectID = asInt(input, "objectID");
      WindowID = asText(input, "windowID");
  }

}
