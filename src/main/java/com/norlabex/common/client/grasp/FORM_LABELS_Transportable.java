/*
 * Holds one FORM_LABELS row, a form label's geometry, colours, text, script, help and navigation
 * data, and converts it between a binary stream and JSON under the fixed transport code 44. size
 * totals the row length from a base of twelve integers plus each string's stringLength. write
 * sends that size and then interleaves integers and strings in a fixed order that read must mirror
 * between begin_row and end_row. toJson and fromJson share a set of lower-camel keys. DialogueExt
 * takes no part in size, write, read, toString or the JSON methods.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * The public fields, plus the accessors below, are the whole state of the object; nothing is
 * computed from them except in size and the output methods.
 */
public class FORM_LABELS_Transportable extends Transportable implements FormComponentTransportable, NavOrderable, Identifiable, Cloneable
{
	
	private static final long serialVersionUID = -566334080L;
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
	public String HintText;
	public String HelpContext;
	public int ObjectID;
	public int LocaleID;
	public int TemplateID;
	public String Representation;
	public String ScriptText;
	public int TextAlignment;
	public String LabelExt;
	/**
	 * The constructor sets this to an empty array, so a newly built instance never holds null
	 * here; no method in this class reads or writes its elements.
	 */
	public DIALOGUE_EXT_Transportable DialogueExt [];
	public int NavOrder;
	public String CSSClassName;
	public String LabelFor;
	public String Mnemonic;
	public String LogicalName;
	public String WindowID;
	/**
	 * Each limit equals the literal passed for that field in size and write, e.g. 2 for Mnemonic
	 * and 256 for Font and HelpContext.
	 */
	public final static int NameMaxLength = 57;
	public final static int ForegroundMaxLength = 57;
	public final static int BackgroundMaxLength = 57;
	public final static int LabelMaxLength = 57;
	public final static int FontMaxLength = 256;
	public final static int HintTextMaxLength = 81;
	public final static int HelpContextMaxLength = 256;
	public final static int CSSClassNameMaxLength = 57;
	public final static int LabelForMaxLength = 57;
	public final static int MnemonicMaxLength = 2;
	public final static int WindowIDMaxLength = 51;
	/**
	 * Static and final, so code, getTransportCode, toString and toJson all report 44 for every
	 * instance.
	 */
	public final static int transport_code = 44;

	public FORM_LABELS_Transportable()
	{
		// A zero-length array, not null, so callers can iterate it without a null check.
		DialogueExt = new DIALOGUE_EXT_Transportable[0];
	}

	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The body is empty, so the argument is discarded and the code stays 44.
	 */
	public final void setTransportCode(final int code) {
	}

	public final String SNPCString() {
		return "FORM_LABELS";
	}

	public final int size()
	{
		// The base of 48 equals the twelve int fields at four bytes each, from FormID through
		// NavOrder.
		int row_size = 48;
		row_size += stringLength(Name, 57);
		row_size += stringLength(Foreground, 57);
		row_size += stringLength(Background, 57);
		row_size += stringLength(Label, 57);
		row_size += stringLength(Font, 256);
		row_size += stringLength(HintText, 81);
		row_size += stringLength(HelpContext, 256);
		// Representation, ScriptText, LabelExt and LogicalName have no MaxLength constant and are
		// passed 0 here and in write alike.
		row_size += stringLength(Representation, 0);
		row_size += stringLength(ScriptText, 0);
		row_size += stringLength(LabelExt, 0);
		row_size += stringLength(CSSClassName, 57);
		row_size += stringLength(LabelFor, 57);
		row_size += stringLength(Mnemonic, 2);
		row_size += stringLength(LogicalName, 0);
		row_size += stringLength(WindowID, 51);
		return row_size;
	}
	public final void write(DataOutputStream ostream) throws IOException {
		// Unlike the hotspot row, integers and strings are interleaved, so the exact sequence from
		// here to WindowID is the layout read must follow.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, Name, 57);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_string(ostream, Foreground, 57);
		write_string(ostream, Background, 57);
		write_string(ostream, Label, 57);
		write_string(ostream, Font, 256);
		write_integer(ostream, Flags);
		write_integer(ostream, ScriptID);
		write_string(ostream, HintText, 81);
		write_string(ostream, HelpContext, 256);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_integer(ostream, TemplateID);
		// Each limit here must stay identical to the one used in size for the same field, or the
		// announced size and the written strings would be computed from different arguments.
		write_string(ostream, Representation, 0);
		write_string(ostream, ScriptText, 0);
		write_integer(ostream, TextAlignment);
		write_string(ostream, LabelExt, 0);
		write_integer(ostream, NavOrder);
		write_string(ostream, CSSClassName, 57);
		write_string(ostream, LabelFor, 57);
		write_string(ostream, Mnemonic, 2);
		write_string(ostream, LogicalName, 0);
		write_string(ostream, WindowID, 51);
	}

	public final void read(DataInputStream istream) throws IOException {
		// Reads run in exactly the write order; inserting, dropping or moving one field in only
		// one of the two methods misaligns every field after it.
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
		HintText = read_string(istream, "");
		HelpContext = read_string(istream, "");
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		// TemplateID is the only integer read with -1 as its second argument; all the others pass
		// 0 and all strings pass "".
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		ScriptText = read_string(istream, "");
		TextAlignment = read_integer(istream, 0);
		LabelExt = read_string(istream, "");
		NavOrder = read_integer(istream, 0);
		CSSClassName = read_string(istream, "");
		LabelFor = read_string(istream, "");
		Mnemonic = read_string(istream, "");
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString() {
		// Gives e.g. "Code:44\n\tFormID = 3\n\tName = ...\n" with one tab-indented line per field
		// in write order; a null string prints as null and DialogueExt is left out.
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append((new StringBuilder("\tFormID = ")).append(FormID).append("\n").toString());
		result.append((new StringBuilder("\tName = ")).append(Name).append("\n").toString());
		result.append((new StringBuilder("\tX = ")).append(X).append("\n").toString());
		result.append((new StringBuilder("\tY = ")).append(Y).append("\n").toString());
		result.append((new StringBuilder("\tWidth = ")).append(Width).append("\n").toString());
		result.append((new StringBuilder("\tHeight = ")).append(Height).append("\n").toString());
		result.append((new StringBuilder("\tForeground = ")).append(Foreground).append("\n").toString());
		result.append((new StringBuilder("\tBackground = ")).append(Background).append("\n").toString());
		result.append((new StringBuilder("\tLabel = ")).append(Label).append("\n").toString());
		result.append((new StringBuilder("\tFont = ")).append(Font).append("\n").toString());
		result.append((new StringBuilder("\tFlags = ")).append(Flags).append("\n").toString());
		result.append((new StringBuilder("\tScriptID = ")).append(ScriptID).append("\n").toString());
		result.append((new StringBuilder("\tHintText = ")).append(HintText).append("\n").toString());
		result.append((new StringBuilder("\tHelpContext = ")).append(HelpContext).append("\n").toString());
		result.append((new StringBuilder("\tObjectID = ")).append(ObjectID).append("\n").toString());
		result.append((new StringBuilder("\tLocaleID = ")).append(LocaleID).append("\n").toString());
		result.append((new StringBuilder("\tTemplateID = ")).append(TemplateID).append("\n").toString());
		result.append((new StringBuilder("\tRepresentation = ")).append(Representation).append("\n").toString());
		result.append((new StringBuilder("\tScriptText = ")).append(ScriptText).append("\n").toString());
		result.append((new StringBuilder("\tTextAlignment = ")).append(TextAlignment).append("\n").toString());
		result.append((new StringBuilder("\tLabelExt = ")).append(LabelExt).append("\n").toString());
		result.append((new StringBuilder("\tNavOrder = ")).append(NavOrder).append("\n").toString());
		result.append((new StringBuilder("\tCSSClassName = ")).append(CSSClassName).append("\n").toString());
		result.append((new StringBuilder("\tLabelFor = ")).append(LabelFor).append("\n").toString());
		result.append((new StringBuilder("\tMnemonic = ")).append(Mnemonic).append("\n").toString());
		result.append((new StringBuilder("\tLogicalName = ")).append(LogicalName).append("\n").toString());
		result.append((new StringBuilder("\tWindowID = ")).append(WindowID).append("\n").toString());
		return result.toString();
	}

	public void setFormID(final int val) {
		FormID = val;
	}

	public int getFormID() {
		return FormID;
	}

	public void setName(final String val) {
		Name = val;
	}

	public String getName() {
		return Name;
	}

	public void setX(final int val) {
		X = val;
	}

	public int getX() {
		return X;
	}

	public void setY(final int val) {
		Y = val;
	}

	public int getY() {
		return Y;
	}

	public void setWidth(final int val) {
		Width = val;
	}

	public int getWidth() {
		return Width;
	}

	public void setHeight(final int val) {
		Height = val;
	}

	public int getHeight() {
		return Height;
	}

	public void setForeground(final String val) {
		Foreground = val;
	}

	public String getForeground() {
		return Foreground;
	}

	public void setBackground(final String val) {
		Background = val;
	}

	public String getBackground() {
		return Background;
	}

	public void setLabel(final String val) {
		Label = val;
	}

	public String getLabel() {
		return Label;
	}

	public void setFont(final String val) {
		Font = val;
	}

	public String getFont() {
		return Font;
	}

	public void setFlags(final int val) {
		Flags = val;
	}

	public int getFlags() {
		return Flags;
	}

	public void setScriptID(final int val) {
		ScriptID = val;
	}

	public int getScriptID() {
		return ScriptID;
	}

	public void setHintText(final String val) {
		HintText = val;
	}

	public String getHintText() {
		return HintText;
	}

	public void setHelpContext(final String val) {
		HelpContext = val;
	}

	public String getHelpContext() {
		return HelpContext;
	}

	public void setObjectID(final int val) {
		ObjectID = val;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public void setLocaleID(final int val) {
		LocaleID = val;
	}

	public int getLocaleID() {
		return LocaleID;
	}

	public void setTemplateID(final int val) {
		// The value set here goes out unchanged in write and toJson, including a negative one such
		// as -1.
		TemplateID = val;
	}

	public int getTemplateID() {
		return TemplateID;
	}

	public void setRepresentation(final String val) {
		Representation = val;
	}

	public String getRepresentation() {
		return Representation;
	}

	public void setScriptText(final String val) {
		ScriptText = val;
	}

	public String getScriptText() {
		return ScriptText;
	}

	public void setTextAlignment(final int val) {
		TextAlignment = val;
	}

	public int getTextAlignment() {
		return TextAlignment;
	}

	public void setLabelExt(final String val) {
		LabelExt = val;
	}

	public String getLabelExt() {
		return LabelExt;
	}

	public void setNavOrder(final int val) {
		// NavOrder is carried in both the binary row and in JSON under the key navOrder.
		NavOrder = val;
	}

	public int getNavOrder() {
		return NavOrder;
	}

	public void setCSSClassName(final String val) {
		CSSClassName = val;
	}

	public String getCSSClassName() {
		return CSSClassName;
	}

	public void setLabelFor(final String val) {
		LabelFor = val;
	}

	public String getLabelFor() {
		return LabelFor;
	}

	public void setMnemonic(final String val) {
		Mnemonic = val;
	}

	public String getMnemonic() {
		return Mnemonic;
	}

	public void setLogicalName(final String val) {
		LogicalName = val;
	}

	public String getLogicalName() {
		return LogicalName;
	}

	public void setWindowID(final String val) {
		WindowID = val;
	}

	public String getWindowID() {
		return WindowID;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Only super.clone is relied on; this method neither copies DialogueExt nor touches any
		// other field.
		FORM_LABELS_Transportable clone = (FORM_LABELS_Transportable)super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws java.io.IOException {
		// With pretty false every nl append adds nothing, so the object comes out on a single
		// line.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// clazz and transportCode lead the object, but fromJson reads neither key back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LABELS_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		// Each field is preceded by a comma, so nothing trails the last value; pretty output puts
		// a newline after each value, before the next comma.
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		jsonEncode(output, Name);
		output.append(nl);
		output.append(',');
		output.append('"').append("x").append("\":");
		output.append(Integer.toString(X, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("y").append("\":");
		output.append(Integer.toString(Y, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("width").append("\":");
		output.append(Integer.toString(Width, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("height").append("\":");
		output.append(Integer.toString(Height, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("foreground").append("\":");
		jsonEncode(output, Foreground);
		output.append(nl);
		output.append(',');
		output.append('"').append("background").append("\":");
		jsonEncode(output, Background);
		output.append(nl);
		output.append(',');
		output.append('"').append("label").append("\":");
		jsonEncode(output, Label);
		output.append(nl);
		output.append(',');
		output.append('"').append("font").append("\":");
		jsonEncode(output, Font);
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("hintText").append("\":");
		jsonEncode(output, HintText);
		output.append(nl);
		output.append(',');
		output.append('"').append("helpContext").append("\":");
		jsonEncode(output, HelpContext);
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("templateID").append("\":");
		// Written as plain base-10 digits, so a TemplateID of -1 appears as -1.
		output.append(Integer.toString(TemplateID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("representation").append("\":");
		jsonEncode(output, Representation);
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);
		output.append(',');
		output.append('"').append("textAlignment").append("\":");
		output.append(Integer.toString(TextAlignment, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("labelExt").append("\":");
		jsonEncode(output, LabelExt);
		output.append(nl);
		// With pretty true two newlines follow the labelExt value, leaving an empty line before
		// the comma; with pretty false both appends add nothing.
		output.append(nl);
		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder, 10));
		output.append(nl);
		output.append(',');
		// The key keeps a lower-case c followed by SSClassName, and fromJson looks up the same
		// spelling.
		output.append('"').append("cSSClassName").append("\":");
		jsonEncode(output, CSSClassName);
		output.append(nl);
		output.append(',');
		output.append('"').append("labelFor").append("\":");
		jsonEncode(output, LabelFor);
		output.append(nl);
		output.append(',');
		output.append('"').append("mnemonic").append("\":");
		jsonEncode(output, Mnemonic);
		output.append(nl);
		output.append(',');
		output.append('"').append("logicalName").append("\":");
		jsonEncode(output, LogicalName);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		// The closing brace gets the same optional newline as the opening one.
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws java.io.IOException {
		// Keys match toJson one for one, and the fields are assigned in the same order as the
		// binary read.
		FormID = asInt(node, "formID");
		Name = asText(node, "name");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Foreground = asText(node, "foreground");
		Background = asText(node, "background");
		Label = asText(node, "label");
		Font = asText(node, "font");
		Flags = asInt(node, "flags");
		ScriptID = asInt(node, "scriptID");
		HintText = asText(node, "hintText");
		HelpContext = asText(node, "helpContext");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		// Unlike read, no -1 fallback is passed here; the value comes from asInt alone.
		TemplateID = asInt(node, "templateID");
		Representation = asText(node, "representation");
		ScriptText = asText(node, "scriptText");
		TextAlignment = asInt(node, "textAlignment");
		LabelExt = asText(node, "labelExt");
		NavOrder = asInt(node, "navOrder");
		// The key must keep this exact spelling, which toJson writes, for CSSClassName to survive
		// a JSON round trip.
		CSSClassName = asText(node, "cSSClassName");
		LabelFor = asText(node, "labelFor");
		Mnemonic = asText(node, "mnemonic");
		LogicalName = asText(node, "logicalName");
		WindowID = asText(node, "windowID");
	}
}
