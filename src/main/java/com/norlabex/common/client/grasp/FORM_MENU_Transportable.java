/*
 * Carries one form menu item's description between peers: 29 fields covering position and size,
 * appearance, texts, navigation order, ids, script and an Events long. It supports three
 * encodings: a length-prefixed binary row through size, write and read, JSON through toJson and
 * fromJson, and a text dump through toString. The binary path needs size, write and read to agree.
 * write emits size() followed by every field in one fixed order of mixed ints and strings, and
 * read consumes them in exactly that order. Transport code 136 tags the type in each encoding and
 * is repeated as a literal in every one of them.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_MENU_Transportable extends Transportable 
implements DataComponentTransportable, NavOrderable, Identifiable, Cloneable{

	private static final long serialVersionUID = -1360035584L;

	public int FormID;
	public String Name;
	public int X;
	public int Y;
	public int Width;
	public int Height;
	public String Foreground;
	public String Background;
	public String Label;
	public String Font;
	public int Flags;
	public int ScriptID;
	public int NavOrder;
	public String Mnemonic;
	public String HintText;
	public String HelpContext;
	public int ObjectID;
	public int LocaleID;
	public int OldEvents;
	public int TemplateID;
	public String Representation;
	public String Image;
	public int GraphicalType;
	public String ViewName;
	public String ScriptText;
	public String CSSClassName;
	public String LogicalName;
	public String WindowID;
	/**
	 * Events is the only long field. It is written last with write_long and accounts for the extra
	 * 8 bytes counted in size.
	 */
	public long Events;

	/**
	 * Each limit is passed to stringLength in size and to write_string in write, while read takes
	 * none. Representation, ScriptText and LogicalName have no constant and use the literal 0 in
	 * both places instead.
	 */
	public static final int NameMaxLength = 57;
	public static final int ForegroundMaxLength = 57;
	public static final int BackgroundMaxLength = 57;
	public static final int LabelMaxLength = 113;
	public static final int FontMaxLength = 256;
	public static final int MnemonicMaxLength = 2;
	public static final int HintTextMaxLength = 81;
	public static final int HelpContextMaxLength = 256;
	public static final int ImageMaxLength = 57;
	public static final int ViewNameMaxLength = 41;
	public static final int CSSClassNameMaxLength = 57;
	public static final int WindowIDMaxLength = 51;

    /**
     * The same number is repeated as a literal in code(), getTransportCode(), toString and toJson,
     * so changing it means editing all five places.
     */
    public final static int transport_code = 136;
	public final int code() {
		return 136;
	}

	public final int getTransportCode() {
		return 136;
	}

	/**
	 * Does nothing; the transport code of this class is fixed.
	 * 
	 * @param code the int code
	 */
	public final void setTransportCode(int code) {
		// empty
	}
	/**
	 * This returns the class name without the _Transportable suffix. It is a separate literal from
	 * the fully qualified name written in toJson.
	 */
	public final String SNPCString() {return "FORM_MENU";}
	
	public final int size() {
		// 13 ints plus one long
		int row_size = 13 * 4 + 8;
		// The fixed part comes to 13 × 4 + 8 = 60 bytes. Each of the 15 String fields then adds
		// stringLength with the same limit that write_string later receives for it. The leading
		// size integer emitted by write is not part of this total. Adding or removing a field
		// means changing this count and also write, read, toString, toJson and fromJson.
		row_size+=stringLength(Name,NameMaxLength);
		row_size+=stringLength(Foreground,ForegroundMaxLength);
		row_size+=stringLength(Background,BackgroundMaxLength);
		row_size+=stringLength(Label,LabelMaxLength);
		row_size+=stringLength(Font,FontMaxLength);
		row_size+=stringLength(Mnemonic,MnemonicMaxLength);
		row_size+=stringLength(HintText,HintTextMaxLength);
		row_size+=stringLength(HelpContext,HelpContextMaxLength);
		// Representation, ScriptText and LogicalName pass 0 as their limit, matching the 0 passed
		// for them in write.
		row_size+=stringLength(Representation,0);
		row_size+=stringLength(Image,ImageMaxLength);
		row_size+=stringLength(ViewName,ViewNameMaxLength);
		row_size+=stringLength(ScriptText,0);
		row_size+=stringLength(CSSClassName,CSSClassNameMaxLength);
		row_size+=stringLength(LogicalName,0);
		row_size+=stringLength(WindowID,WindowIDMaxLength);
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		// The row length is emitted first, from the current field values. The field order that
		// follows is mirrored exactly by read, so reordering one side alone misaligns every field
		// after the change.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, Name, NameMaxLength);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_string(ostream, Foreground, ForegroundMaxLength);
		write_string(ostream, Background, BackgroundMaxLength);
		write_string(ostream, Label, LabelMaxLength);
		write_string(ostream, Font, FontMaxLength);
		write_integer(ostream, Flags);
		write_integer(ostream, ScriptID);
		write_integer(ostream, NavOrder);
		write_string(ostream, Mnemonic, MnemonicMaxLength);
		write_string(ostream, HintText, HintTextMaxLength);
		write_string(ostream, HelpContext, HelpContextMaxLength);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_integer(ostream, OldEvents);
		write_integer(ostream, TemplateID);
		write_string(ostream, Representation, 0);
		write_string(ostream, Image, ImageMaxLength);
		write_integer(ostream, GraphicalType);
		write_string(ostream, ViewName, ViewNameMaxLength);
		write_string(ostream, ScriptText, 0);
		write_string(ostream, CSSClassName, CSSClassNameMaxLength);
		write_string(ostream, LogicalName, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);
		// Events goes last as an eight-byte long, and read takes it with read_long just before
		// end_row.
		write_long(ostream, Events);
	}

	public final void read(DataInputStream istream) throws IOException {
		// begin_row and end_row bracket the reads, and there is no explicit read of the size
		// prefix here. Each read must line up with the matching write call in type and position.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		Name = read_string(istream, "");
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Foreground = read_string(istream, "");
		Background = read_string(istream, "");
		Label = read_string(istream, "");
		Font = read_string(istream, "");
		Flags = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		NavOrder = read_integer(istream, 0);
		Mnemonic = read_string(istream, "");
		HintText = read_string(istream, "");
		HelpContext = read_string(istream, "");
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		OldEvents = read_integer(istream, 0);
		// TemplateID alone passes -1 as its second argument, while every other int and the long
		// pass 0.
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		Image = read_string(istream, "");
		GraphicalType = read_integer(istream, 0);
		ViewName = read_string(istream, "");
		ScriptText = read_string(istream, "");
		CSSClassName = read_string(istream, "");
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");
		Events = read_long(istream, 0);
		end_row(istream);
	}

	public final String toString() {
		// Fields print one per line in write's order, after the code. An unset String prints as
		// null through string concatenation.
		StringBuffer result = new StringBuffer("Code:136\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	Name = " + Name + "\n");
		result.append("	X = " + X + "\n");
		result.append("	Y = " + Y + "\n");
		result.append("	Width = " + Width + "\n");
		result.append("	Height = " + Height + "\n");
		result.append("	Foreground = " + Foreground + "\n");
		result.append("	Background = " + Background + "\n");
		result.append("	Label = " + Label + "\n");
		result.append("	Font = " + Font + "\n");
		result.append("	Flags = " + Flags + "\n");
		result.append("	ScriptID = " + ScriptID + "\n");
		result.append("	NavOrder = " + NavOrder + "\n");
		result.append("	Mnemonic = " + Mnemonic + "\n");
		result.append("	HintText = " + HintText + "\n");
		result.append("	HelpContext = " + HelpContext + "\n");
		result.append("	ObjectID = " + ObjectID + "\n");
		result.append("	LocaleID = " + LocaleID + "\n");
		result.append("	OldEvents = " + OldEvents + "\n");
		result.append("	TemplateID = " + TemplateID + "\n");
		result.append("	Representation = " + Representation + "\n");
		result.append("	Image = " + Image + "\n");
		result.append("	GraphicalType = " + GraphicalType + "\n");
		result.append("	ViewName = " + ViewName + "\n");
		result.append("	ScriptText = " + ScriptText + "\n");
		result.append("	CSSClassName = " + CSSClassName + "\n");
		result.append("	LogicalName = " + LogicalName + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		result.append("	Events = " + Events + "\n");
		return result.toString();
	}

	public FORM_MENU_Transportable() {}

	public  void setFormID(int val) {
		FormID = val;
	}

	public  int getFormID() {
		return FormID;
	}

	public  void setName(String val) {
		Name = val;
	}

	public  String getName() {
		return Name;
	}

	public  void setX(int val) {
		X = val;
	}

	public  int getX() {
		return X;
	}

	public  void setY(int val) {
		Y = val;
	}

	public  int getY() {
		return Y;
	}

	public  void setWidth(int val) {
		Width = val;
	}

	public  int getWidth() {
		return Width;
	}

	public  void setHeight(int val) {
		Height = val;
	}

	public  int getHeight() {
		return Height;
	}

	public  void setForeground(String val) {
		Foreground = val;
	}

	public  String getForeground() {
		return Foreground;
	}

	public  void setBackground(String val) {
		Background = val;
	}

	public  String getBackground() {
		return Background;
	}

	public  void setLabel(String val) {
		Label = val;
	}

	public  String getLabel() {
		return Label;
	}

	public  void setFont(String val) {
		Font = val;
	}

	public  String getFont() {
		return Font;
	}

	public  void setFlags(int val) {
		Flags = val;
	}

	public  int getFlags() {
		return Flags;
	}

	public  void setScriptID(int val) {
		ScriptID = val;
	}

	public  int getScriptID() {
		return ScriptID;
	}

	public  void setNavOrder(int val) {
		NavOrder = val;
	}

	public  int getNavOrder() {
		return NavOrder;
	}

	public  void setMnemonic(String val) {
		Mnemonic = val;
	}

	public  String getMnemonic() {
		return Mnemonic;
	}

	public  void setHintText(String val) {
		HintText = val;
	}

	public  String getHintText() {
		return HintText;
	}

	public  void setHelpContext(String val) {
		HelpContext = val;
	}

	public  String getHelpContext() {
		return HelpContext;
	}

	public  void setObjectID(int val) {
		ObjectID = val;
	}

	public  int getObjectID() {
		return ObjectID;
	}

	public  void setLocaleID(int val) {
		LocaleID = val;
	}

	public  int getLocaleID() {
		return LocaleID;
	}

	public  void setOldEvents(int val) {
		OldEvents = val;
	}

	public  int getOldEvents() {
		return OldEvents;
	}

	public  void setTemplateID(int val) {
		TemplateID = val;
	}

	public  int getTemplateID() {
		return TemplateID;
	}

	public  void setRepresentation(String val) {
		Representation = val;
	}

	public  String getRepresentation() {
		return Representation;
	}

	public  void setImage(String val) {
		Image = val;
	}

	public  String getImage() {
		return Image;
	}

	public  void setGraphicalType(int val) {
		GraphicalType = val;
	}

	public  int getGraphicalType() {
		return GraphicalType;
	}

	public  void setViewName(String val) {
		ViewName = val;
	}

	public  String getViewName() {
		return ViewName;
	}

	public  void setScriptText(String val) {
		ScriptText = val;
	}

	public  String getScriptText() {
		return ScriptText;
	}

	public  void setCSSClassName(String val) {
		CSSClassName = val;
	}

	public  String getCSSClassName() {
		return CSSClassName;
	}

	public  void setLogicalName(String val) {
		LogicalName = val;
	}

	public  String getLogicalName() {
		return LogicalName;
	}

	public  void setWindowID(String val) {
		WindowID = val;
	}

	public  String getWindowID() {
		return WindowID;
	}

	public  void setEvents(long val) {
		Events = val;
	}

	public  long getEvents() {
		return Events;
	}

	public Object clone() throws CloneNotSupportedException {
		// super.clone copies each field. The int and long fields are values and the String fields
		// are immutable, so the clone shares nothing either side can change.
		FORM_MENU_Transportable clone = (FORM_MENU_Transportable) super.clone();
		return clone;
	}

	/**
	 * Converts this object to JSON.
	 *
	 * @param output the appendable to write to
	 * @param pretty if true, inserts new lines after key-value pairs
	 * @throws IOException if something goes wrong
	 */
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// Each pair begins with its own comma and ends with nl, so in pretty mode each line starts
		// with a comma. clazz, transportCode and formID share the first line because no nl follows
		// transportCode. With pretty unset, nl is empty and the whole object is written on one
		// line.
		final String nl = (pretty ? "\n" : "");

		output.append('{').append(nl);
		// The fully qualified class name is a literal, so renaming or moving the class requires
		// changing this string too.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_MENU_Transportable\",");
		output.append("\"transportCode\":136");
		output.append(',').append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10)).append(nl);

		output.append(',').append('"').append("name").append("\":");
		jsonEncode(output, Name);
		output.append(nl);

		output.append(',').append('"').append("x").append("\":");
		output.append(Integer.toString(X, 10)).append(nl);

		output.append(',').append('"').append("y").append("\":");
		output.append(Integer.toString(Y, 10)).append(nl);

		output.append(',').append('"').append("width").append("\":");
		output.append(Integer.toString(Width, 10)).append(nl);

		output.append(',').append('"').append("height").append("\":");
		output.append(Integer.toString(Height, 10)).append(nl);

		output.append(',').append('"').append("foreground").append("\":");
		jsonEncode(output, Foreground);
		output.append(nl);

		output.append(',').append('"').append("background").append("\":");
		jsonEncode(output, Background);
		output.append(nl);

		output.append(',').append('"').append("label").append("\":");
		jsonEncode(output, Label);
		output.append(nl);

		output.append(',').append('"').append("font").append("\":");
		jsonEncode(output, Font);
		output.append(nl);

		output.append(',').append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10)).append(nl);

		output.append(',').append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10)).append(nl);

		output.append(',').append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder, 10)).append(nl);

		output.append(',').append('"').append("mnemonic").append("\":");
		jsonEncode(output, Mnemonic);
		output.append(nl);

		output.append(',').append('"').append("hintText").append("\":");
		jsonEncode(output, HintText);
		output.append(nl);

		output.append(',').append('"').append("helpContext").append("\":");
		jsonEncode(output, HelpContext);
		output.append(nl);

		output.append(',').append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10)).append(nl);

		output.append(',').append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID, 10)).append(nl);

		output.append(',').append('"').append("oldEvents").append("\":");
		output.append(Integer.toString(OldEvents, 10)).append(nl);

		output.append(',').append('"').append("templateID").append("\":");
		output.append(Integer.toString(TemplateID, 10)).append(nl);

		output.append(',').append('"').append("representation").append("\":");
		jsonEncode(output, Representation);
		output.append(nl);

		output.append(',').append('"').append("image").append("\":");
		jsonEncode(output, Image);
		output.append(nl);

		output.append(',').append('"').append("graphicalType").append("\":");
		output.append(Integer.toString(GraphicalType, 10)).append(nl);

		output.append(',').append('"').append("viewName").append("\":");
		jsonEncode(output, ViewName);
		output.append(nl);

		output.append(',').append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);

		// The key is spelled cSSClassName here, and fromJson reads the same spelling, so the two
		// must change together.
		output.append(',').append('"').append("cSSClassName").append("\":");
		jsonEncode(output, CSSClassName);
		output.append(nl);

		output.append(',').append('"').append("logicalName").append("\":");
		jsonEncode(output, LogicalName);
		output.append(nl);

		output.append(',').append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);

		output.append(',').append('"').append("events").append("\":");
		// Events is written with Long.toString as a bare base-10 number. It is read back with
		// asLong so the full 64-bit range survives.
		output.append(Long.toString(Events, 10)).append(nl);

		output.append('}').append(nl);
	}


	/**
	 * Sets the class members based on a supplied JSON node.
	 *
	 * @param node the node to read from
	 * @throws IOException if something goes wrong
	 */
	public void fromJson(JsonNode node) throws IOException {
		// This reads back each key that toJson writes: ints via asInt, Strings via asText and
		// Events via asLong. clazz and transportCode are not read, so the transport code stays
		// fixed at 136 regardless of the node.
		this.FormID = asInt(node, "formID");
		this.Name = asText(node, "name");
		this.X = asInt(node, "x");
		this.Y = asInt(node, "y");
		this.Width = asInt(node, "width");
		this.Height = asInt(node, "height");
		this.Foreground = asText(node, "foreground");
		this.Background = asText(node, "background");
		this.Label = asText(node, "label");
		this.Font = asText(node, "font");
		this.Flags = asInt(node, "flags");
		this.ScriptID = asInt(node, "scriptID");
		this.NavOrder = asInt(node, "navOrder");
		this.Mnemonic = asText(node, "mnemonic");
		this.HintText = asText(node, "hintText");
		this.HelpContext = asText(node, "helpContext");
		this.ObjectID = asInt(node, "objectID");
		this.LocaleID = asInt(node, "localeID");
		this.OldEvents = asInt(node, "oldEvents");
		this.TemplateID = asInt(node, "templateID");
		this.Representation = asText(node, "representation");
		this.Image = asText(node, "image");
		this.GraphicalType = asInt(node, "graphicalType");
		this.ViewName = asText(node, "viewName");
		this.ScriptText = asText(node, "scriptText");
		this.CSSClassName = asText(node, "cSSClassName");
		this.LogicalName = asText(node, "logicalName");
		this.WindowID = asText(node, "windowID");
		this.Events = asLong(node, "events");
	}

}
