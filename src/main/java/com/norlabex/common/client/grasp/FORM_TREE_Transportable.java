/*
 * Carries one FORM_TREE row (transport code 135) of form ids, position, size, colour, text and
 * script fields, converting it to and from a binary stream, a debug string and JSON. write() emits
 * a size prefix and then each field in a fixed order, and read() takes the same fields back in
 * that order between begin_row and end_row, so write(), read() and size() must change together.
 * toJson() writes the fields under lower-camel keys that fromJson() reads back by the same names.
 * Every field also has a plain getter and setter.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Declaration of the FORM_TREE transport class.
 */
public class FORM_TREE_Transportable extends Transportable implements DataComponentTransportable, NavOrderable, Identifiable, Cloneable {
	private static final long serialVersionUID = 702706400L;

	/**
	 * Public fields are the row's columns; read(), write(), toJson() and fromJson() use them
	 * directly, and the accessors below expose the same values.
	 */
	public int FormID;
	public int ScriptID;
	public int ObjectID;
	public int LocaleID;
	public int X;
	public int Y;
	public int Height;
	public int Width;
	public String Name;
	public String Foreground;
	public String Background;
	public String HintText;
	public String HelpContext;
	public String Font;
	public int Flags;
	public int NavOrder;
	public int OldEvents;
	/**
	 * TemplateID is the only int whose read fallback is -1 rather than 0.
	 */
	public int TemplateID;
	/**
	 * Representation, ScriptText, ExpandedNodes and LogicalName have no MaxLength constant and are
	 * given a cap of 0 in both size() and write().
	 */
	public String Representation;
	public String ScriptText;
	public String ExpandedNodes;
	public String CSSClassName;
	public String LogicalName;
	public String WindowID;
	/**
	 * Events is the only 64-bit field; it is written last with write_long and read last with
	 * read_long.
	 */
	public long Events;
	/**
	 * Caps for the bounded string fields; size() and write() pass the same numbers as literals
	 * rather than these constants, so changing a cap here means changing it there too.
	 */
	public final static int NameMaxLength = 57;
	public final static int ForegroundMaxLength = 57;
	public final static int BackgroundMaxLength = 57;
	public final static int HintTextMaxLength = 81;
	public final static int HelpContextMaxLength = 256;
	public final static int FontMaxLength = 256;
	public final static int CSSClassNameMaxLength = 57;
	public final static int WindowIDMaxLength = 51;

	/**
	 * Same value that code() and getTransportCode() return and that toString() and toJson() embed,
	 * so all of them must agree.
	 */
	public final static int transport_code = 135;

	@Override
	public final int code()
	{
		return 135;
	}
	public final int getTransportCode()
	{
		return 135;
	}
	/**
	 * The code is fixed at 135, so the argument is ignored.
	 */
	public final void setTransportCode(int code) {
	}

	@Override
	public final String SNPCString()
	{
		return "FORM_TREE";
	}
	@Override
	public final int size()
	{
		// The fixed part is the literal 7*8 = 56, and each string adds stringLength(value, cap)
		// with the same cap write() uses. A field added to write() needs a matching term here.
		int row_size = (7*8) + stringLength(Name,57) + stringLength(Foreground,57) + stringLength(Background,57) + stringLength(HintText,81) + stringLength(HelpContext,256) + stringLength(Font,256) + stringLength(Representation,0) + stringLength(ScriptText,0) + stringLength(ExpandedNodes,0) + stringLength(CSSClassName,57) + stringLength(LogicalName,0) + stringLength(WindowID,51);
		return row_size;
	}
	@Override
	public final void write(DataOutputStream ostream) throws IOException
	{
		// The row opens with its own size() as a length prefix, computed from the current field
		// values. The fields then follow in exactly the order read() expects.
		write_integer(ostream,size());
		write_integer(ostream,FormID);
		write_integer(ostream,ScriptID);
		write_integer(ostream,ObjectID);
		write_integer(ostream,LocaleID);
		write_integer(ostream,X);
		write_integer(ostream,Y);
		write_integer(ostream,Height);
		write_integer(ostream,Width);
		write_string(ostream,Name,57);
		write_string(ostream,Foreground,57);
		write_string(ostream,Background,57);
		write_string(ostream,HintText,81);
		write_string(ostream,HelpContext,256);
		write_string(ostream,Font,256);
		write_integer(ostream,Flags);
		write_integer(ostream,NavOrder);
		write_integer(ostream,OldEvents);
		write_integer(ostream,TemplateID);
		// The cap of 0 here matches the 0 that size() uses for these text fields.
		write_string(ostream,Representation,0);
		write_string(ostream,ScriptText,0);
		write_string(ostream,ExpandedNodes,0);
		write_string(ostream,CSSClassName,57);
		write_string(ostream,LogicalName,0);
		write_string(ostream,WindowID,51);
		// Events is written last; read() also takes it last, just before end_row.
		write_long(ostream,Events);
	}

	@Override
	public final void read(DataInputStream istream) throws IOException
	{
		// begin_row and end_row bracket the row. Nothing in the stream names the fields, so the
		// reads between them must keep write()'s order.
		begin_row(istream);
		// The second argument of each read helper is the fallback value passed to it: 0 for every
		// int except TemplateID, "" for the strings and 0 for Events.
		FormID = read_integer(istream,0);
		ScriptID = read_integer(istream,0);
		ObjectID = read_integer(istream,0);
		LocaleID = read_integer(istream,0);
		X = read_integer(istream,0);
		Y = read_integer(istream,0);
		Height = read_integer(istream,0);
		Width = read_integer(istream,0);
		Name = read_string(istream,"");
		Foreground = read_string(istream,"");
		Background = read_string(istream,"");
		HintText = read_string(istream,"");
		HelpContext = read_string(istream,"");
		Font = read_string(istream,"");
		Flags = read_integer(istream,0);
		NavOrder = read_integer(istream,0);
		OldEvents = read_integer(istream,0);
		TemplateID = read_integer(istream,-1);
		Representation = read_string(istream,"");
		ScriptText = read_string(istream,"");
		ExpandedNodes = read_string(istream,"");
		CSSClassName = read_string(istream,"");
		LogicalName = read_string(istream,"");
		WindowID = read_string(istream,"");
		Events = read_long(istream,(long)0);
		end_row(istream);
	}

	@Override
	public final String toString()
	{
		// The header carries the transport code, followed by one tab-indented "name = value" line
		// per field in write() order. Java string concatenation prints null strings as "null".
		StringBuffer result = new StringBuffer("Code:135\n");
		result.append("\tFormID"+" = "+FormID+"\n");
		result.append("\tScriptID"+" = "+ScriptID+"\n");
		result.append("\tObjectID"+" = "+ObjectID+"\n");
		result.append("\tLocaleID"+" = "+LocaleID+"\n");
		result.append("\tX"+" = "+X+"\n");
		result.append("\tY"+" = "+Y+"\n");
		result.append("\tHeight"+" = "+Height+"\n");
		result.append("\tWidth"+" = "+Width+"\n");
		result.append("\tName"+" = "+Name+"\n");
		result.append("\tForeground"+" = "+Foreground+"\n");
		result.append("\tBackground"+" = "+Background+"\n");
		result.append("\tHintText"+" = "+HintText+"\n");
		result.append("\tHelpContext"+" = "+HelpContext+"\n");
		result.append("\tFont"+" = "+Font+"\n");
		result.append("\tFlags"+" = "+Flags+"\n");
		result.append("\tNavOrder"+" = "+NavOrder+"\n");
		result.append("\tOldEvents"+" = "+OldEvents+"\n");
		result.append("\tTemplateID"+" = "+TemplateID+"\n");
		result.append("\tRepresentation"+" = "+Representation+"\n");
		result.append("\tScriptText"+" = "+ScriptText+"\n");
		result.append("\tExpandedNodes"+" = "+ExpandedNodes+"\n");
		result.append("\tCSSClassName"+" = "+CSSClassName+"\n");
		result.append("\tLogicalName"+" = "+LogicalName+"\n");
		result.append("\tWindowID"+" = "+WindowID+"\n");
		result.append("\tEvents"+" = "+Events+"\n");
		return result.toString();
	}

	public void setFormID(int val) {
		FormID = val;
	}
	public int getFormID() {
		return FormID;
	}
	public void setScriptID(int val) {
		ScriptID = val;
	}
	public int getScriptID() {
		return ScriptID;
	}
	public void setObjectID(int val) {
		ObjectID = val;
	}
	public int getObjectID() {
		return ObjectID;
	}
	public void setLocaleID(int val) {
		LocaleID = val;
	}
	public int getLocaleID() {
		return LocaleID;
	}
	public void setX(int val) {
		X = val;
	}
	public int getX() {
		return X;
	}
	public void setY(int val) {
		Y = val;
	}
	public int getY() {
		return Y;
	}
	public void setHeight(int val) {
		Height = val;
	}
	public int getHeight() {
		return Height;
	}
	public void setWidth(int val) {
		Width = val;
	}
	public int getWidth() {
		return Width;
	}
	public void setName(String val) {
		Name = val;
	}
	public String getName() {
		return Name;
	}
	public void setForeground(String val) {
		Foreground = val;
	}
	public String getForeground() {
		return Foreground;
	}
	public void setBackground(String val) {
		Background = val;
	}
	public String getBackground() {
		return Background;
	}
	public void setHintText(String val) {
		HintText = val;
	}
	public String getHintText() {
		return HintText;
	}
	public void setHelpContext(String val) {
		HelpContext = val;
	}
	public String getHelpContext() {
		return HelpContext;
	}
	public void setFont(String val) {
		Font = val;
	}
	public String getFont() {
		return Font;
	}
	public void setFlags(int val) {
		Flags = val;
	}
	public int getFlags() {
		return Flags;
	}
	public void setNavOrder(int val) {
		NavOrder = val;
	}
	public int getNavOrder() {
		return NavOrder;
	}
	public void setOldEvents(int val) {
		OldEvents = val;
	}
	public int getOldEvents() {
		return OldEvents;
	}
	public void setTemplateID(int val) {
		TemplateID = val;
	}
	public int getTemplateID() {
		return TemplateID;
	}
	public void setRepresentation(String val) {
		Representation = val;
	}
	public String getRepresentation() {
		return Representation;
	}
	public void setScriptText(String val) {
		ScriptText = val;
	}
	public String getScriptText() {
		return ScriptText;
	}
	public void setExpandedNodes(String val) {
		ExpandedNodes = val;
	}
	public String getExpandedNodes() {
		return ExpandedNodes;
	}
	public void setCSSClassName(String val) {
		CSSClassName = val;
	}
	public String getCSSClassName() {
		return CSSClassName;
	}
	public void setLogicalName(String val) {
		LogicalName = val;
	}
	public String getLogicalName() {
		return LogicalName;
	}
	public void setWindowID(String val) {
		WindowID = val;
	}
	public String getWindowID() {
		return WindowID;
	}
	public void setEvents(long val) {
		Events = val;
	}
	public long getEvents() {
		return Events;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// super.clone() copies the fields. Every field is a primitive or an immutable String, so
		// the copy needs no deeper copying.
		FORM_TREE_Transportable clone = (FORM_TREE_Transportable)super.clone();
		return clone;
	}

	public void toJson(Appendable output, boolean pretty) throws IOException {
		// Pretty mode only adds newlines after the opening brace and after each value; it adds no
		// indentation.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// clazz and transportCode lead every object, and fromJson() does not read them back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_TREE_Transportable\",");
		output.append("\"transportCode\":135");
		// From here on a comma precedes each field, so none is left before the closing brace.
		// Non-pretty output begins {"clazz":"…","transportCode":135,"formID":0,…
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("x").append("\":");
		output.append(Integer.toString(X,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("y").append("\":");
		output.append(Integer.toString(Y,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("height").append("\":");
		output.append(Integer.toString(Height,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("width").append("\":");
		output.append(Integer.toString(Width,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		// Strings go through jsonEncode, while ints and the long are written unquoted as base-10
		// digits.
		jsonEncode(output,Name);
		output.append(nl);
		output.append(',');
		output.append('"').append("foreground").append("\":");
		jsonEncode(output,Foreground);
		output.append(nl);
		output.append(',');
		output.append('"').append("background").append("\":");
		jsonEncode(output,Background);
		output.append(nl);
		output.append(',');
		output.append('"').append("hintText").append("\":");
		jsonEncode(output,HintText);
		output.append(nl);
		output.append(',');
		output.append('"').append("helpContext").append("\":");
		jsonEncode(output,HelpContext);
		output.append(nl);
		output.append(',');
		output.append('"').append("font").append("\":");
		jsonEncode(output,Font);
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("oldEvents").append("\":");
		output.append(Integer.toString(OldEvents,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("templateID").append("\":");
		output.append(Integer.toString(TemplateID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("representation").append("\":");
		jsonEncode(output,Representation);
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output,ScriptText);
		output.append(nl);
		output.append(',');
		output.append('"').append("expandedNodes").append("\":");
		jsonEncode(output,ExpandedNodes);
		output.append(nl);
		output.append(',');
		// The key is spelled cSSClassName, with only the first letter lowered. fromJson() uses the
		// same spelling, so the two must change together.
		output.append('"').append("cSSClassName").append("\":");
		jsonEncode(output,CSSClassName);
		output.append(nl);
		output.append(',');
		output.append('"').append("logicalName").append("\":");
		jsonEncode(output,LogicalName);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output,WindowID);
		output.append(nl);
		output.append(',');
		output.append('"').append("events").append("\":");
		output.append(Long.toString(Events,10));
		output.append(nl);
		// In pretty mode a newline follows the closing brace as well.
		output.append('}').append(nl);
	}

	public void fromJson(JsonNode node) throws IOException {
		// Keys mirror those written by toJson(), and each asInt, asText or asLong call looks up
		// one key in node.
		FormID = asInt(node,"formID");
		ScriptID = asInt(node,"scriptID");
		ObjectID = asInt(node,"objectID");
		LocaleID = asInt(node,"localeID");
		X = asInt(node,"x");
		Y = asInt(node,"y");
		Height = asInt(node,"height");
		Width = asInt(node,"width");
		Name = asText(node,"name");
		Foreground = asText(node,"foreground");
		Background = asText(node,"background");
		HintText = asText(node,"hintText");
		HelpContext = asText(node,"helpContext");
		Font = asText(node,"font");
		Flags = asInt(node,"flags");
		NavOrder = asInt(node,"navOrder");
		OldEvents = asInt(node,"oldEvents");
		TemplateID = asInt(node,"templateID");
		Representation = asText(node,"representation");
		ScriptText = asText(node,"scriptText");
		ExpandedNodes = asText(node,"expandedNodes");
		CSSClassName = asText(node,"cSSClassName");
		LogicalName = asText(node,"logicalName");
		WindowID = asText(node,"windowID");
		Events = asLong(node,"events");
	}

}
