/*
 * Holds one feedback text in a message with the fixed code 76 and moves it either over a binary
 * stream or as JSON. write emits the size() value and then the text, and read takes the same
 * single field back between begin_row and end_row. toJson and fromJson pair up on the
 * "feedbackText" key.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FEEDBACK_Transportable extends Transportable implements Cloneable
{

  private static final long serialVersionUID = 2145399168L;

  public final int code() { return 76; }

  public final int getTransportCode() { return 76; }
  /**
   * The code is fixed at 76 and the argument is ignored, so code(), getTransportCode() and
   * transport_code always agree.
   */
  public final void setTransportCode(int code) { return; }

  public final String SNPCString() 
  {
    return "FEEDBACK";
  }

  public final int size() 
  {
    int row_size = 0;
    // The limit of 2001 is passed both here and in write, so the counted size and the written
    // string use the same bound.
    row_size += stringLength(FeedbackText, FeedbackTextMaxLength);
    return row_size;
  }

  public final void write(DataOutputStream ostream) throws IOException
  {
    write_integer(ostream, size());
    write_string(ostream, FeedbackText, FeedbackTextMaxLength);
  }
  
  public final void read(DataInputStream istream) throws IOException
  {
    begin_row(istream);
    FeedbackText = read_string(istream, "");
    end_row(istream);
  }

  public final String toString()
  {
    StringBuffer result = new StringBuffer("Code:76\n");
    result.append("\tFeedbackText = "+ FeedbackText + "\n");
    return result.toString();
  }

  public static final int FeedbackTextMaxLength = 2001;
  public String FeedbackText;

  public void setFeedbackText (String val)
  {
    this.FeedbackText = val;
  }

  public String getFeedbackText()
  {
    return(FeedbackText);
  }

   public Object clone() throws CloneNotSupportedException 
   {
       FEEDBACK_Transportable clone = (FEEDBACK_Transportable)super.clone();
       return clone;
   }

  public static final int transport_code = 76;
  
  // JSON serialization methods
  
  
  @Override
  public void toJson(final Appendable output, boolean pretty) throws IOException {
  	final String nl = pretty ? "\n" : "";
  	output.append( '{' ).append(nl);
    // The clazz and transportCode entries come first, and fromJson does not read them back; it
    // looks up only the field key.
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FEEDBACK_Transportable\",");
    output.append("\"transportCode\":"+transport_code);
    output.append(',');
    output.append('\"').append("feedbackText").append("\":");
      jsonEncode(output, FeedbackText);
    output.append(nl);
    output.append('}').append(nl);
  }

  @Override
  public void fromJson(JsonNode input) throws IOException
  {
      FeedbackText = asText(input, "feedbackText");
  }

}
