/*
 * Holds one FORM_RULE row, made of three int fields and three String fields, and converts it
 * between fields, a binary stream form and JSON. write emits size() and then the fields in one
 * fixed order, and read must follow that order between begin_row and end_row. toJson and fromJson
 * share camel-case keys such as componentName. The transport code 125 is repeated as a literal in
 * code(), getTransportCode(), transport_code, toString and toJson.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
Transportable row for FORM_RULE (transport code 125).
*/
public class FORM_RULE_Transportable extends com.norlabex.common.client.grasp.Transportable
 implements Cloneable
{
    /**
     * This is the serialization stream identifier, so changing it breaks deserialization of
     * instances written before the change.
     */
    private static final long serialVersionUID = -144710240L;

    public int FormID;
    public String ComponentName;
    public int EventID;
    public int ActionType;
    public String ActionParameters;
    public String WindowID;
    
    /**
    	The maximum length allocated to store the ComponentName.
    */
    public static final int ComponentNameMaxLength = 57;
    
    /**
    	The maximum length allocated to store the WindowID.
    */
    public static final int WindowIDMaxLength = 51;

	final public int code() {
		return 125;
	}

	/**
	 * Static form of the code for use without an instance, and it must equal the literal 125 used
	 * elsewhere in the class.
	 */
	public static final int transport_code = 125;


	final public int getTransportCode()
	{
		return 125;
	}

	/**
	The transport code is fixed; the value is ignored.
	*/
	final public void setTransportCode(int val) {}

    final public String SNPCString() {
        return "FORM_RULE";
    }

	
	/**
	 * The fixed 12 is the three int fields (FormID, EventID, ActionType) at four bytes each.
	 * ComponentName and WindowID are counted with their declared maximums, 57 and 51, and
	 * ActionParameters with 0. These match the limits write passes, so the announced size is
	 * computed with the same limits as the written strings.
	 */
	final public int size()
	{
		int row_size = 12;
		row_size += stringLength (ComponentName, FORM_RULE_Transportable.ComponentNameMaxLength);
		row_size += stringLength (ActionParameters, 0);
		row_size += stringLength (WindowID, FORM_RULE_Transportable.WindowIDMaxLength);
		return row_size;
	}

	
	/**  Writes the FORM_RULE row, preceded by its size, to the
	* output stream.
	* @param ostream The output DataStream for which the data will be 
	* written.
	* @exception java.io.IOException If writing to the stream fails.
	*/
	final public void write(DataOutputStream ostream)
		throws IOException
	{
		// Strings and ints are interleaved, so read must take FormID, ComponentName, EventID,
		// ActionType, ActionParameters and WindowID in exactly this order.
		write_integer (ostream , size ());
		write_integer (ostream , FormID);
		write_string (ostream , ComponentName, FORM_RULE_Transportable.ComponentNameMaxLength);
		write_integer (ostream , EventID);
		write_integer (ostream , ActionType);
		write_string (ostream , ActionParameters, 0);
		write_string (ostream , WindowID, FORM_RULE_Transportable.WindowIDMaxLength);
	}

	/**
	 * Overwrites the six fields in write's order, and the size written first is not assigned to
	 * any field.
	 */
	final public void read ( DataInputStream istream )
		throws IOException
	{
		begin_row(istream);
		this.FormID = read_integer (istream , 0);
		this.ComponentName = read_string (istream, "");
		this.EventID = read_integer (istream , 0);
		this.ActionType = read_integer (istream , 0);
		this.ActionParameters = read_string (istream, "");
		this.WindowID = read_string (istream, "");
		end_row(istream);
	}

	/**
	Get String of the transport for debugging
	@return The transport information
	*/
	final public String toString()
	{
		// Debug-only listing in which null Strings appear as the text null.
		StringBuffer result = new StringBuffer("Code:125\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	ComponentName = " + ComponentName + "\n");
		result.append("	EventID = " + EventID + "\n");
		result.append("	ActionType = " + ActionType + "\n");
		result.append("	ActionParameters = " + ActionParameters + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		return result.toString();
	}


	/**
	 * The accessors below set and return the public fields directly. They do no length checks
	 * against ComponentNameMaxLength or WindowIDMaxLength.
	 */
	public void setFormID(int val) {
		this.FormID = val;
	}

	public int getFormID() {
		return this.FormID;
	}

	public void setComponentName(String val) {
		this.ComponentName = val;
	}

	public String getComponentName() {
		return this.ComponentName;
	}

	public void setEventID(int val) {
		this.EventID = val;
	}

	public int getEventID() {
		return this.EventID;
	}

	public void setActionType(int val) {
		this.ActionType = val;
	}

	public int getActionType() {
		return this.ActionType;
	}

	public void setActionParameters(String val) {
		this.ActionParameters = val;
	}

	public String getActionParameters() {
		return this.ActionParameters;
	}

	public void setWindowID(String val) {
		this.WindowID = val;
	}

	public String getWindowID() {
		return this.WindowID;
	}


	/**
	A clone utility method for this transportable object
	*/
	public Object clone()
		throws CloneNotSupportedException
	{
		// Narrows the result of super.clone, and no field is touched here.
		FORM_RULE_Transportable clone =
			(FORM_RULE_Transportable)super.clone();
		return clone;
	}

	

	/**
	Write the object to JSON; pretty adds line breaks.
	*/
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// After the fixed clazz and transportCode entries, each field is written as a leading
		// comma, a quoted key, the value and then nl. As a result, pretty output starts each field
		// line with a comma, and no trailing comma comes before the closing brace.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_RULE_Transportable\",");
		output.append("\"transportCode\":125");
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(this.FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("componentName").append("\":");
		jsonEncode(output, this.ComponentName);
		output.append(nl);
		output.append(',');
		output.append('"').append("eventID").append("\":");
		output.append(Integer.toString(this.EventID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("actionType").append("\":");
		output.append(Integer.toString(this.ActionType, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("actionParameters").append("\":");
		jsonEncode(output, this.ActionParameters);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, this.WindowID);
		output.append(nl);
		output.append('}').append(nl);
	}

	/**
	 * Reads the same six keys that toJson writes and ignores clazz and transportCode. Renaming a
	 * key in only one of the two methods breaks the round trip for that field.
	 */
	public void fromJson(JsonNode node) throws IOException {
		this.FormID = asInt(node, "formID");
		this.ComponentName = asText(node, "componentName");
		this.EventID = asInt(node, "eventID");
		this.ActionType = asInt(node, "actionType");
		this.ActionParameters = asText(node, "actionParameters");
		this.WindowID = asText(node, "windowID");
	}

}
