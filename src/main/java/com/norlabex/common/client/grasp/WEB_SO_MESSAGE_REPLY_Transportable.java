/*
 * Carries a reply to a method call on a named object: the form ID, the object and method names,
 * the result as a string and a window identifier. Like the other transportables, it moves these
 * fields through a binary row via size, write and read, and through JSON via toJson and fromJson.
 * Transport code 153 is typed as a literal in each method that reports it, and the field order
 * must stay the same across write, read and size.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class WEB_SO_MESSAGE_REPLY_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = -2066910944L;

	  public int                FormID;

      public String             ObjectName;

      public String             MethodName;

      public String             Result;

      public String             WindowID;


      // Defined constants.
      public static final int   ObjectNameMaxLength = 57;
      /**
       * ObjectName and WindowID have limits that are passed both to stringLength and to
       * write_string; MethodName and Result get 0 in both places.
       */
      public static final int   WindowIDMaxLength = 51;
      public static final int      transport_code = 153;


      @Override
      public final int      code()
      {
         return   153;
      }

      public final int      getTransportCode()
      {
         return   153;
      }

      /**
       * The argument is ignored, so the code stays 153.
       */
      public final void     setTransportCode(int code)
      {
      }


      @Override
      public final String   SNPCString()
      {
         return   "WEB_SO_MESSAGE_REPLY";
      }


      @Override
      public final int      size()
      {
         // 4 matches the one fixed-width field, the int FormID; the four strings add their
         // stringLength, and the leading size integer is not counted.
         int      row_size = 4;

         row_size += stringLength(ObjectName, ObjectNameMaxLength);
         row_size += stringLength(MethodName, 0);
         row_size += stringLength(Result, 0);
         row_size += stringLength(WindowID, WindowIDMaxLength);
         return   row_size;
      }


      @Override
      public final void     write(DataOutputStream ostream) throws IOException
      {
         // The fields follow in the order FormID, ObjectName, MethodName, Result, WindowID, and
         // read must take them in that same order.
         write_integer(ostream, size());

         write_integer(ostream, FormID);
         write_string(ostream, ObjectName, ObjectNameMaxLength);
         write_string(ostream, MethodName, 0);
         write_string(ostream, Result, 0);
         write_string(ostream, WindowID, WindowIDMaxLength);
      }


      @Override
      public final void     read(DataInputStream istream) throws IOException
      {
         // Each field falls back to the supplied default: 0 for FormID and "" for the strings.
         begin_row(istream);

         FormID = read_integer(istream, 0);
         ObjectName = read_string(istream, "");
         MethodName = read_string(istream, "");
         Result = read_string(istream, "");
         WindowID = read_string(istream, "");
         end_row(istream);
      }


      @Override
      public final String   toString()
      {
         StringBuffer   result = new StringBuffer("Code:153\n");

         result.append("\tFormID = " + FormID + "\n");
         result.append("\tObjectName = " + ObjectName + "\n");
         result.append("\tMethodName = " + MethodName + "\n");
         result.append("\tResult = " + Result + "\n");
         result.append("\tWindowID = " + WindowID + "\n");
         return   result.toString();
      }


      
      public void setFormID(int val){ FormID = val; }

      
      public int getFormID(){ return FormID; }



      public void setObjectName(String val){ ObjectName = val; }

      public String getObjectName(){ return ObjectName; }


      public void setMethodName(String val){ MethodName = val; }

      public String getMethodName(){ return MethodName; }


      public void setResult(String val){ Result = val; }

      public String getResult(){ return Result; }


      public void setWindowID(String val){ WindowID = val; }

      public String getWindowID(){ return WindowID; }




	/**
	 * Delegates to the superclass clone and adds no copying of its own.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
    	WEB_SO_MESSAGE_REPLY_Transportable    clone = (WEB_SO_MESSAGE_REPLY_Transportable)super.clone();
   		return   clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty)
			throws IOException {
		// With pretty set, newlines follow the opening brace, each field and the closing brace;
		// without it, the object is written on one line.
		String nl = pretty?"\n":"";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.WEB_SO_MESSAGE_REPLY_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(153));
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);

		output.append(',');
		output.append('"').append("objectName").append("\":");
		jsonEncode(output, ObjectName);
		output.append(nl);

		output.append(',');
		output.append('"').append("methodName").append("\":");
		jsonEncode(output, MethodName);
		output.append(nl);

		output.append(',');
		output.append('"').append("result").append("\":");
		jsonEncode(output, Result);
		output.append(nl);

		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);

		output.append('}').append(nl);
	}

	/**
	 * Reads the five field keys that toJson writes; "clazz" and "transportCode" are not read.
	 */
	@Override
	public void fromJson(JsonNode node) throws IOException {
		FormID = asInt(node, "formID");
		ObjectName = asText(node, "objectName");
		MethodName = asText(node, "methodName");
		Result = asText(node, "result");
		WindowID = asText(node, "windowID");
	}
	
}
