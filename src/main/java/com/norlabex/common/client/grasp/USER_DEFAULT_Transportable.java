/*
 * Record for transport code 15 holding three strings, UserName, ScriptCode and ScriptVers, carried
 * both as bytes and as JSON. write emits size() as an integer prefix and then each string with its
 * length limit; read takes the strings back in the same order between begin_row and end_row.
 * Because of that, the field order in size, write and read must stay the same. toJson emits the
 * class name and transport code and then the three fields under lower-camel keys, and fromJson
 * reads the fields back by those keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class USER_DEFAULT_Transportable extends Transportable implements Cloneable
{
 private static final long serialVersionUID = -876358688L;

 public String UserName;
 public String ScriptCode;
 public String ScriptVers;
 /**
  * size and write pass the literals 15, 33 and 11 rather than these constants, so changing a
  * constant here alone does not change the encoding.
  */
 public static final int UserNameMaxLength = 15;
 public static final int ScriptCodeMaxLength = 33;
 public static final int ScriptVersMaxLength = 11;
 /**
  * The same value is returned by code() and getTransportCode() and is written into toJson;
  * toString has its own literal "Code:15".
  */
 public static final int transport_code = 15;

 /**
  * @see com.norlabex.common.client.grasp.Transportable#code()
  */
 public final int code()
 {
  return transport_code;
 }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norlabex.common.client.grasp.Transportable#getTransportCode()
	 */
	public final int getTransportCode()
	{
		return transport_code;
	}

 /**
  * @see com.norlabex.common.client.grasp.Transportable#setTransportCode(int)
  */
	public final void setTransportCode( int transportCode )
	{
		// do nothing
	}

	/**
	 * @see com.norlabex.common.client.grasp.Transportable#SNPCString()
	 */
	public final String SNPCString()
	{
		return "USER_DEFAULT";
	}

	/**
	 * Compute the total bytes required to represent this object.
	 */
	public final int size()
	{
		// Sums stringLength for each field with the same limits write uses; the total is written
		// ahead of the fields, so it must match the bytes that follow.
		int row_size = 0;

		row_size += stringLength(UserName,15);
		row_size += stringLength(ScriptCode,33);
		row_size += stringLength(ScriptVers,11);

		return row_size;
	} 

	/**
	 * @see com.norlabex.common.client.grasp.Transportable#write(java.io.DataOutputStream)
	 */
  public final void write( DataOutputStream ostream ) throws java.io.IOException
 {
  // The size prefix comes first, then the strings in the fixed order UserName, ScriptCode,
  // ScriptVers.
  write_integer(ostream,size());
  write_string(ostream,UserName,15);
  write_string(ostream,ScriptCode,33);
  write_string(ostream,ScriptVers,11);
 }

 /**
  * @see com.norlabex.common.client.grasp.Transportable#read(java.io.DataInputStream)
  */
  public final void read( DataInputStream istream ) throws java.io.IOException
 {
  begin_row(istream);
  // Strings are read in the order write emits them; reordering either side would put values into
  // the wrong fields.
  UserName = read_string(istream,"");
  ScriptCode = read_string(istream,"");
  ScriptVers = read_string(istream,"");
  end_row(istream);
 }

 /**
  * @see com.norlabex.common.client.grasp.Transportable#toString()
  */
  public final String toString()
 {
  // Transportables.equals and hashCode compare this text, so each field must appear here for
  // records to be told apart.
  StringBuffer result = new StringBuffer("Code:15\n");
  result.append("\tUserName = " + UserName + "\n");
  result.append("\tScriptCode = " + ScriptCode + "\n");
  result.append("\tScriptVers = " + ScriptVers + "\n");

  return result.toString();
 }

 /**
  *
  * @param val New value for field UserName
  */
 public void setUserName(String val){ UserName = val; }

 /**
  *
  * @return Value of field UserName
  */
 public String getUserName(){ return UserName; }

 /**
  *
  * @param val New value for field ScriptCode
  */
 public void setScriptCode(String val){ ScriptCode = val; }

 /**
  *
  * @return Value of field ScriptCode
  */
 public String getScriptCode(){ return ScriptCode; }

 /**
  *
  * @param val New value for field ScriptVers
  */
 public void setScriptVers(String val){ ScriptVers = val; }

 /**
  *
  * @return Value of field ScriptVers
  */
 public String getScriptVers(){ return ScriptVers; }

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies the field references; sharing them is harmless here because all three
		// fields are immutable Strings.
		USER_DEFAULT_Transportable clone = (USER_DEFAULT_Transportable)super.clone();
		return clone;
	}
	
	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		// pretty only adds newlines after values; it does not indent.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		
		// The trailing comma leads into userName; the last field, scriptVers, is followed by no
		// comma before the closing brace.
		output.append("\"clazz\"").append(":").append("\"com.norlabex.common.client.grasp.USER_DEFAULT_Transportable\"").append(',');
		output.append("\"transportCode\"").append(":").append(Integer.toString(transport_code)).append(',');

		output.append('"').append("userName").append("\":");
		jsonEncode(output, this.UserName);
		output.append(nl).append(',');
		output.append('"').append("scriptCode").append("\":");
		jsonEncode(output, this.ScriptCode);
		output.append(nl).append(',');
		output.append('"').append("scriptVers").append("\":");
		jsonEncode(output, this.ScriptVers);
		output.append(nl);
		
		output.append('}').append(nl);

	}
	

	
	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// These keys must match the ones toJson writes, or the field reads back through asText
		// under a key that toJson never wrote.
		this.UserName = asText(node, "userName");
		this.ScriptCode = asText(node, "scriptCode");
		this.ScriptVers = asText(node, "scriptVers");
	}


}
