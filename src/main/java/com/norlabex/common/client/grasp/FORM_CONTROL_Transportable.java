package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
* Control row holding the number of each component type on a form.
* 
 */
@SuppressWarnings("all")
public class FORM_CONTROL_Transportable extends Transportable implements Cloneable {

	/**
	 * Changing this value makes instances serialized earlier through Java serialization fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -227367424L;

	public int

	/**
	* Database identifier of container form.
	* 
	 */
	FormID,

	/**
	* Number of buttons on the original form.
	* 
	 */
	ButtonCount,

	/**
	* Number of fields on the original form.
	* 
	 */
	FieldsCount,

	/**
	* Number of labels on the original form.
	* 
	 */
	LabelsCount,

	/**
	* Number of Timers on the original form.
	* 
	 */
	TimerCount,

	/**
	* Number of forms on the original form.
	* 
	 */
	FormCount,

	/**
	* Number of graphics on the original form.
	* 
	 */
	GraphicCount;

	/**
	 * Transport code of this row type
	 * 
	 */
	@Override
	public final int code() {
		// 0x30 is 48 in decimal, the value shown in toString() and toJson(). getTransportCode()
		// and transport_code must return the same.
		return 0x30;
	}

	public final int getTransportCode() {
		return 0x30;
	}

	/**
	 * Ignores its argument, so the transport code of this row type stays fixed at 0x30.
	 */
	public final void setTransportCode(int code) {
	}

	/**
	 * SNPC code as string for Control object
	 * 
	 */
	@Override
	public final String SNPCString() {
		return "FORM_CONTROL";
	}

	@Override
	public final int size() {
		// The size is constant because every field is an int: seven fields at 4 bytes each, 7 × 4
		// = 28. The length prefix that write() puts first is not counted. Adding a field means
		// raising this value.
		int row_size = 28;
		return row_size;
	}

	@Override
	public final void write(DataOutputStream ostream) throws IOException {
		// This sequence is the wire order and must be mirrored one for one in read().
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_integer(ostream, ButtonCount);
		write_integer(ostream, FieldsCount);
		write_integer(ostream, LabelsCount);
		write_integer(ostream, TimerCount);
		write_integer(ostream, FormCount);
		write_integer(ostream, GraphicCount);
	}

	@Override
	public final void read(DataInputStream istream) throws IOException {
		// Every count, like FormID, is read with 0 as its second argument.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		ButtonCount = read_integer(istream, 0);
		FieldsCount = read_integer(istream, 0);
		LabelsCount = read_integer(istream, 0);
		TimerCount = read_integer(istream, 0);
		FormCount = read_integer(istream, 0);
		GraphicCount = read_integer(istream, 0);
		end_row(istream);
	}

	@Override
	public final String toString() {
		StringBuffer result = new StringBuffer("Code:48\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	ButtonCount = " + ButtonCount + "\n");
		result.append("	FieldsCount = " + FieldsCount + "\n");
		result.append("	LabelsCount = " + LabelsCount + "\n");
		result.append("	TimerCount = " + TimerCount + "\n");
		result.append("	FormCount = " + FormCount + "\n");
		result.append("	GraphicCount = " + GraphicCount + "\n");
		return result.toString();
	}

	/**
	 * Sets the FormID attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setFormID(int val) {
		FormID = val;
	}

	/**
	 * Gets the FormID attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getFormID() {
		return (FormID);
	}

	/**
	 * Sets the ButtonCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setButtonCount(int val) {
		ButtonCount = val;
	}

	/**
	 * Gets the ButtonCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getButtonCount() {
		return (ButtonCount);
	}

	/**
	 * Sets the FieldsCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setFieldsCount(int val) {
		FieldsCount = val;
	}

	/**
	 * Gets the FieldsCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getFieldsCount() {
		return (FieldsCount);
	}

	/**
	 * Sets the LabelsCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setLabelsCount(int val) {
		LabelsCount = val;
	}

	/**
	 * Gets the LabelsCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getLabelsCount() {
		return (LabelsCount);
	}

	/**
	 * Sets the TimerCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setTimerCount(int val) {
		TimerCount = val;
	}

	/**
	 * Gets the TimerCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getTimerCount() {
		return (TimerCount);
	}

	/**
	 * Sets the FormCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setFormCount(int val) {
		FormCount = val;
	}

	/**
	 * Gets the FormCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getFormCount() {
		return (FormCount);
	}

	/**
	 * Sets the GraphicCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setGraphicCount(int val) {
		GraphicCount = val;
	}

	/**
	 * Gets the GraphicCount attribute of the FORM_CONTROL_Transportable object
	 * 
	 * @return The value
	 */
	public int getGraphicCount() {
		return (GraphicCount);
	}

	@Override
	public Object clone()
	throws java.lang.CloneNotSupportedException
	{
		FORM_CONTROL_Transportable clone = (FORM_CONTROL_Transportable)super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The clazz entry ends with a comma and each later field begins with one, so no comma
		// precedes the closing brace.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_CONTROL_Transportable\",");
		output.append("\"transportCode\":48");
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("buttonCount").append("\":");
		output.append(Integer.toString(ButtonCount, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("fieldsCount").append("\":");
		output.append(Integer.toString(FieldsCount, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("labelsCount").append("\":");
		output.append(Integer.toString(LabelsCount, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("timerCount").append("\":");
		output.append(Integer.toString(TimerCount, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("formCount").append("\":");
		output.append(Integer.toString(FormCount, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("graphicCount").append("\":");
		output.append(Integer.toString(GraphicCount, 10));
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// Keys must match the lower-camel names written by toJson(). Renaming one side only breaks
		// the round trip.
		FormID = asInt(node, "formID");
		ButtonCount = asInt(node, "buttonCount");
		FieldsCount = asInt(node, "fieldsCount");
		LabelsCount = asInt(node, "labelsCount");
		TimerCount = asInt(node, "timerCount");
		FormCount = asInt(node, "formCount");
		GraphicCount = asInt(node, "graphicCount");
	}

	/**
	 * Duplicates the value of code() and getTransportCode(), so all three must change together.
	 */
	public static final int transport_code = 0x30;
}
