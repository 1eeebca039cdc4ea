/*
 * Holds a tag, a platform and a font name in a message with the fixed code 96, for binary or JSON
 * transport. size counts the three strings with limits of 31, 21 and 256. write emits size() and
 * then Tag, Platform and FontName in that order, and read restores them in the same order between
 * begin_row and end_row. toJson writes the keys "tag", "platform" and "fontName", which fromJson
 * reads back.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FONT_TABLE_Transportable extends Transportable implements Cloneable
{

  private static final long serialVersionUID = -454734848L;

  public final int code() { return 96; }

  public final int getTransportCode() { return 96; }
  /**
   * The argument is ignored and the code stays 96.
   */
  public final void setTransportCode(int code) { return; }

  public final String SNPCString() 
  {
    return "FONT_TABLE";
  }

  public final int size() 
  {
    int row_size = 0;
    row_size += stringLength(Tag, TagMaxLength);
    row_size += stringLength(Platform, PlatformMaxLength);
    // Each field uses its own limit constant, and write passes that same constant, so the counted
    // size matches what is written.
    row_size += stringLength(FontName, FontNameMaxLength);
    return row_size;
  }

  public final void write(DataOutputStream ostream) throws IOException
  {
    write_integer(ostream, size());
    write_string(ostream, Tag, TagMaxLength);
    write_string(ostream, Platform, PlatformMaxLength);
    write_string(ostream, FontName, FontNameMaxLength);
  }
  
  public final void read(DataInputStream istream) throws IOException
  {
    begin_row(istream);
    // The read order must mirror write, which is Tag, Platform and then FontName; all three are
    // strings, so a mismatch would misplace values without failing.
    Tag = read_string(istream, "");
    Platform = read_string(istream, "");
    FontName = read_string(istream, "");
    end_row(istream);
  }

  public final String toString()
  {
    StringBuffer result = new StringBuffer("Code:96\n");
    result.append("\tTag = "+ Tag + "\n");
    result.append("\tPlatform = "+ Platform + "\n");
    result.append("\tFontName = "+ FontName + "\n");
    return result.toString();
  }

  public static final int TagMaxLength = 31;
  public String Tag;

  public static final int PlatformMaxLength = 21;
  public String Platform;

  public static final int FontNameMaxLength = 256;
  public String FontName;

  public void setTag (String val)
  {
    this.Tag = val;
  }
  public String getTag()
  {
    return(Tag);
  }
  public void setPlatform (String val)
  {
    this.Platform = val;
  }
  public String getPlatform()
  {
    return(Platform);
  }
  public void setFontName (String val)
  {
    this.FontName = val;
  }
  public String getFontName()
  {
    return(FontName);
  }

   public Object clone() throws CloneNotSupportedException 
   {
       FONT_TABLE_Transportable clone = (FONT_TABLE_Transportable)super.clone();
       return clone;
   }

  public static final int transport_code = 96;
  
  // JSON serialization methods
  
  
  @Override
  public void toJson(final Appendable output, boolean pretty) throws IOException {
  	final String nl = pretty ? "\n" : "";
  	output.append( '{' ).append(nl);
    // clazz carries this class's fully qualified name, and fromJson does not read it; fromJson
    // takes only the three field keys.
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FONT_TABLE_Transportable\",");
    output.append("\"transportCode\":"+transport_code);
    output.append(',');
    output.append('\"').append("tag").append("\":");
      jsonEncode(output, Tag);
    output.append(nl);
    output.append(',');
    output.append('\"').append("platform").append("\":");
      jsonEncode(output, Platform);
    output.append(nl);
    output.append(',');
    output.append('\"').append("fontName").append("\":");
      jsonEncode(output, FontName);
    output.append(nl);
    // When pretty is false, nl is empty and the whole object comes out on one line.
    output.append('}').append(nl);
  }

  @Override
  public void fromJson(JsonNode input) throws IOException
  {
      Tag = asText(input, "tag");
      Platform = asText(input, "platform");
      FontName = asText(input, "fontName");
  }

}
