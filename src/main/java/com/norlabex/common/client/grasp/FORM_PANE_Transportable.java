/*
 * Holds one FORM_PANE row as twelve int fields and six String fields, and converts it between Java
 * fields, a binary DataOutputStream/DataInputStream form and JSON. write emits size() first and
 * then every field in a fixed order, and read takes the fields in that same order between
 * begin_row and end_row, so the two sequences and the size() arithmetic must change together.
 * toJson and fromJson pair up through lower-camel-case keys, which differ from the field names.
 * The transport code 137 appears as a literal in code(), getTransportCode(), transport_code,
 * toString and toJson, and all five must agree.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
Transportable row for FORM_PANE (transport code 137).
*/
public class FORM_PANE_Transportable extends com.norlabex.common.client.grasp.Transportable
 implements Cloneable
{
    /**
     * Java serialization checks this value when deserializing, so changing it makes instances
     * serialized before the change unreadable.
     */
    private static final long serialVersionUID = 872189728L;

    public int FormID;
    public int PaneID;
    public int ParentPaneID;
    public String rows;
    public String cols;
    public String resizePolicy;
    public int Flags;
    public int ScriptID;
    public int NavOrder;
    public int ObjectID;
    public int LocaleID;
    public String Layout;
    public int width;
    public int height;
    public String Name;
    public int MinimumWidth;
    public int MinimumHeight;
    public String WindowID;
    
    /**
    	The maximum length allocated to store the WindowID.
    */
    public static final int WindowIDMaxLength = 51;

	final public int code() {
		return 137;
	}

	/**
	 * Static form of the code, usable without an instance.
	 */
	public static final int transport_code = 137;


	final public int getTransportCode()
	{
		return 137;
	}

	/**
	The transport code is fixed; the value is ignored.
	*/
	final public void setTransportCode(int val) {}

    /**
     * Row type name as a fixed string, returned whatever the field values are.
     */
    final public String SNPCString() {
        return "FORM_PANE";
    }

	
	/**
	 * Computes the length value that write emits ahead of the fields. The fixed 48 is the twelve
	 * int fields at four bytes each, and each of the six strings adds stringLength of its current
	 * value. rows, cols, resizePolicy, Layout and Name pass 0 as the limit argument, while
	 * WindowID passes WindowIDMaxLength, which are the same limits write uses for each string.
	 */
	final public int size()
	{
		int row_size = 48;
		row_size += stringLength (rows, 0);
		row_size += stringLength (cols, 0);
		row_size += stringLength (resizePolicy, 0);
		row_size += stringLength (Layout, 0);
		row_size += stringLength (Name, 0);
		row_size += stringLength (WindowID, FORM_PANE_Transportable.WindowIDMaxLength);
		return row_size;
	}

	
	/**  Writes the FORM_PANE row, preceded by its size, to the
	* output stream.
	* @param ostream The output DataStream for which the data will be 
	* written.
	* @exception java.io.IOException If writing to the stream fails.
	*/
	final public void write(DataOutputStream ostream)
		throws IOException
	{
		// size() is recomputed on every call, so the written length reflects the current string
		// values. Fields carry no names in the stream, so moving any line here without the same
		// change in read shifts every later value.
		write_integer (ostream , size ());
		write_integer (ostream , FormID);
		write_integer (ostream , PaneID);
		write_integer (ostream , ParentPaneID);
		write_string (ostream , rows, 0);
		write_string (ostream , cols, 0);
		write_string (ostream , resizePolicy, 0);
		write_integer (ostream , Flags);
		write_integer (ostream , ScriptID);
		write_integer (ostream , NavOrder);
		write_integer (ostream , ObjectID);
		write_integer (ostream , LocaleID);
		write_string (ostream , Layout, 0);
		write_integer (ostream , width);
		write_integer (ostream , height);
		write_string (ostream , Name, 0);
		write_integer (ostream , MinimumWidth);
		write_integer (ostream , MinimumHeight);
		// WindowID is the only string here written with a limit, WindowIDMaxLength (51), the same
		// limit size() counts it with.
		write_string (ostream , WindowID, FORM_PANE_Transportable.WindowIDMaxLength);
	}

	/**
	 * Overwrites every field from the stream in the order write produced them. Ints are read with
	 * 0 and strings with "" as the second argument, and the leading size that write emits is not
	 * assigned to any field.
	 */
	final public void read ( DataInputStream istream )
		throws IOException
	{
		begin_row(istream);
		this.FormID = read_integer (istream , 0);
		this.PaneID = read_integer (istream , 0);
		this.ParentPaneID = read_integer (istream , 0);
		this.rows = read_string (istream, "");
		this.cols = read_string (istream, "");
		this.resizePolicy = read_string (istream, "");
		this.Flags = read_integer (istream , 0);
		this.ScriptID = read_integer (istream , 0);
		this.NavOrder = read_integer (istream , 0);
		this.ObjectID = read_integer (istream , 0);
		this.LocaleID = read_integer (istream , 0);
		this.Layout = read_string (istream, "");
		this.width = read_integer (istream , 0);
		this.height = read_integer (istream , 0);
		this.Name = read_string (istream, "");
		this.MinimumWidth = read_integer (istream , 0);
		this.MinimumHeight = read_integer (istream , 0);
		this.WindowID = read_string (istream, "");
		end_row(istream);
	}

	/**
	Get String of the transport for debugging
	@return The transport information
	*/
	final public String toString()
	{
		// Debug text made of a Code:137 header followed by one tab-indented name = value line per
		// field. Null Strings print as null through string concatenation.
		StringBuffer result = new StringBuffer("Code:137\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	PaneID = " + PaneID + "\n");
		result.append("	ParentPaneID = " + ParentPaneID + "\n");
		result.append("	rows = " + rows + "\n");
		result.append("	cols = " + cols + "\n");
		result.append("	resizePolicy = " + resizePolicy + "\n");
		result.append("	Flags = " + Flags + "\n");
		result.append("	ScriptID = " + ScriptID + "\n");
		result.append("	NavOrder = " + NavOrder + "\n");
		result.append("	ObjectID = " + ObjectID + "\n");
		result.append("	LocaleID = " + LocaleID + "\n");
		result.append("	Layout = " + Layout + "\n");
		result.append("	width = " + width + "\n");
		result.append("	height = " + height + "\n");
		result.append("	Name = " + Name + "\n");
		result.append("	MinimumWidth = " + MinimumWidth + "\n");
		result.append("	MinimumHeight = " + MinimumHeight + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		return result.toString();
	}


	/**
	 * The accessors below read and write the public fields directly with no checks, so they accept
	 * any int and null or overlong Strings.
	 */
	public void setFormID(int val) {
		this.FormID = val;
	}

	public int getFormID() {
		return this.FormID;
	}

	public void setPaneID(int val) {
		this.PaneID = val;
	}

	public int getPaneID() {
		return this.PaneID;
	}

	public void setParentPaneID(int val) {
		this.ParentPaneID = val;
	}

	public int getParentPaneID() {
		return this.ParentPaneID;
	}

	public void setrows(String val) {
		this.rows = val;
	}

	public String getrows() {
		return this.rows;
	}

	public void setcols(String val) {
		this.cols = val;
	}

	public String getcols() {
		return this.cols;
	}

	public void setresizePolicy(String val) {
		this.resizePolicy = val;
	}

	public String getresizePolicy() {
		return this.resizePolicy;
	}

	public void setFlags(int val) {
		this.Flags = val;
	}

	public int getFlags() {
		return this.Flags;
	}

	public void setScriptID(int val) {
		this.ScriptID = val;
	}

	public int getScriptID() {
		return this.ScriptID;
	}

	public void setNavOrder(int val) {
		this.NavOrder = val;
	}

	public int getNavOrder() {
		return this.NavOrder;
	}

	public void setObjectID(int val) {
		this.ObjectID = val;
	}

	public int getObjectID() {
		return this.ObjectID;
	}

	public void setLocaleID(int val) {
		this.LocaleID = val;
	}

	public int getLocaleID() {
		return this.LocaleID;
	}

	public void setLayout(String val) {
		this.Layout = val;
	}

	public String getLayout() {
		return this.Layout;
	}

	public void setwidth(int val) {
		this.width = val;
	}

	public int getwidth() {
		return this.width;
	}

	public void setheight(int val) {
		this.height = val;
	}

	public int getheight() {
		return this.height;
	}

	public void setName(String val) {
		this.Name = val;
	}

	public String getName() {
		return this.Name;
	}

	public void setMinimumWidth(int val) {
		this.MinimumWidth = val;
	}

	public int getMinimumWidth() {
		return this.MinimumWidth;
	}

	public void setMinimumHeight(int val) {
		this.MinimumHeight = val;
	}

	public int getMinimumHeight() {
		return this.MinimumHeight;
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
		// The cast only narrows the type of the result of super.clone. No field is handled here
		// beyond what super.clone does.
		FORM_PANE_Transportable clone =
			(FORM_PANE_Transportable)super.clone();
		return clone;
	}

	

	/**
	Write the object to JSON; pretty adds line breaks.
	*/
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// nl is appended after the opening brace, after each field value and after the closing
		// brace, so pretty output puts each field on its own line with a comma leading the line.
		// With pretty false the output is one line, such as
		// {"clazz":"...","transportCode":137,"formID":5,...}.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// clazz and transportCode are written as fixed text ahead of the fields, and fromJson
		// reads neither of them.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_PANE_Transportable\",");
		output.append("\"transportCode\":137");
		output.append(',');
		output.append('"').append("formID").append("\":");
		// Ints are written as bare base-10 numbers, while Strings go through jsonEncode. Each key
		// is the field name with a lower-case first letter, for example FormID becomes formID.
		output.append(Integer.toString(this.FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("paneID").append("\":");
		output.append(Integer.toString(this.PaneID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("parentPaneID").append("\":");
		output.append(Integer.toString(this.ParentPaneID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("rows").append("\":");
		jsonEncode(output, this.rows);
		output.append(nl);
		output.append(',');
		output.append('"').append("cols").append("\":");
		jsonEncode(output, this.cols);
		output.append(nl);
		output.append(',');
		output.append('"').append("resizePolicy").append("\":");
		jsonEncode(output, this.resizePolicy);
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(this.Flags, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(this.ScriptID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(this.NavOrder, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(this.ObjectID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(this.LocaleID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("layout").append("\":");
		jsonEncode(output, this.Layout);
		output.append(nl);
		output.append(',');
		output.append('"').append("width").append("\":");
		output.append(Integer.toString(this.width, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("height").append("\":");
		output.append(Integer.toString(this.height, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		jsonEncode(output, this.Name);
		output.append(nl);
		output.append(',');
		output.append('"').append("minimumWidth").append("\":");
		output.append(Integer.toString(this.MinimumWidth, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("minimumHeight").append("\":");
		output.append(Integer.toString(this.MinimumHeight, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, this.WindowID);
		output.append(nl);
		// No comma precedes the closing brace, because each field key is prefixed by a comma
		// rather than followed by one.
		output.append('}').append(nl);
	}

	/**
	 * Reads back the keys that toJson writes, one per field. The two methods share no key table,
	 * so a key renamed in toJson must also be renamed here.
	 */
	public void fromJson(JsonNode node) throws IOException {
		this.FormID = asInt(node, "formID");
		this.PaneID = asInt(node, "paneID");
		this.ParentPaneID = asInt(node, "parentPaneID");
		this.rows = asText(node, "rows");
		this.cols = asText(node, "cols");
		this.resizePolicy = asText(node, "resizePolicy");
		this.Flags = asInt(node, "flags");
		this.ScriptID = asInt(node, "scriptID");
		this.NavOrder = asInt(node, "navOrder");
		this.ObjectID = asInt(node, "objectID");
		this.LocaleID = asInt(node, "localeID");
		this.Layout = asText(node, "layout");
		this.width = asInt(node, "width");
		this.height = asInt(node, "height");
		this.Name = asText(node, "name");
		this.MinimumWidth = asInt(node, "minimumWidth");
		this.MinimumHeight = asInt(node, "minimumHeight");
		this.WindowID = asText(node, "windowID");
	}

}
