/*
 * Carries one FORM_SCROLL record, tagged with transport code 47, between a binary stream and JSON
 * text. write() puts a size() prefix first and then thirty fields in a fixed order, and read()
 * takes them back in that same order, so these two methods and size() must change together.
 * toJson() writes a flat object with a class tag, the code and one key per field, and fromJson()
 * reads those same keys back. Fields are public and also have plain getters and setters, so
 * callers may use either.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_SCROLL_Transportable extends Transportable implements
		DataComponentTransportable, NavOrderable, Identifiable, Cloneable {

	/**
	 * Returns whatever super.clone() produces, cast to this type. No field is copied or replaced
	 * here, so how deep the copy goes depends on the superclass, and that includes the DialogueExt
	 * array.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		FORM_SCROLL_Transportable clone = (FORM_SCROLL_Transportable) super
				.clone();
		return clone;
	}


	/**
	 * Fixed serial version for Java serialization; changing it makes instances that were
	 * serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1835374560L;

	/**
	 * Returns 47, the same value as getTransportCode() and the transport_code constant; all three
	 * identify this record type and must stay equal.
	 */
	public final int code() {
		return 47;
	}

	
	public final int getTransportCode() {
		return 47;
	}
	/**
	 * Ignores its argument, so this type's transport code stays 47 and cannot be changed through
	 * this setter.
	 */
	public final void setTransportCode( int code ) {
	}

	/**
	 * Text name of this record type, paired with code 47; none of the serialization methods in
	 * this class use it.
	 */
	public final String SNPCString() {
		return "FORM_SCROLL";
	}

	/**
	 * Computes the byte count that write() sends ahead of the row. It starts from a fixed base of
	 * 68 and adds stringLength() for each string field, using the same limit that write() passes
	 * to write_string() for that field. A string field added to write() needs a matching term
	 * here, or the prefix no longer matches what follows it.
	 */
	public final int size() {
		int row_size = 68;
		row_size += stringLength(Name , 57);
		row_size += stringLength(Foreground , 57);
		row_size += stringLength(Background , 57);
		row_size += stringLength(Font , 256);
		row_size += stringLength(SelectionCB , 57);
		row_size += stringLength(Viewname , 57);
		row_size += stringLength(HintText , 81);
		row_size += stringLength(HelpContext , 256);
		// Representation, ScriptText and LogicalName pass 0 as their limit, both here and in
		// write(), and have no MaxLength constant below.
		row_size += stringLength(Representation , 0);
		row_size += stringLength(ScriptText , 0);
		row_size += stringLength(PromptString , 81);
		row_size += stringLength(CSSClassName , 57);
		row_size += stringLength(LogicalName , 0);
		row_size += stringLength(WindowID , 51);
		return row_size;
	}

	/**
	 * Sends the size() prefix first and then each field in the exact order read() expects.
	 * Reordering or inserting a field here without the same change in read() and size() shifts the
	 * decoding of every later field.
	 */
	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream, size() );
		write_integer( ostream, FormID);
		// Each write_string call gets the same limit as that field's stringLength() term in
		// size(), for example 57 for Name.
		write_string(  ostream, Name , 57);
		write_integer( ostream, X);
		write_integer( ostream, Y);
		write_integer( ostream, Width);
		write_integer( ostream, Height);
		write_string(  ostream, Foreground , 57);
		write_string(  ostream, Background , 57);
		write_string(  ostream, Font , 256);
		write_string(  ostream, SelectionCB , 57);
		write_string(  ostream, Viewname , 57);
		write_integer( ostream, Visible);
		write_integer( ostream, Flags);
		write_integer( ostream, ScriptID);
		write_integer( ostream, NavOrder);
		write_integer( ostream, PreferredGraphType);
		write_string(  ostream, HintText , 81);
		write_string(  ostream, HelpContext , 256);
		write_integer( ostream, ObjectID);
		write_integer( ostream, LocaleID);
		write_integer( ostream, OldEvents);
		write_integer( ostream, TemplateID);
		write_string(  ostream, Representation , 0);
		write_string(  ostream, ScriptText , 0);
		write_string(  ostream, PromptString , 81);
		write_string(  ostream, CSSClassName , 57);
		write_integer( ostream, ShowHtmlContent);
		write_string(  ostream, LogicalName , 0);
		write_string(  ostream, WindowID , 51);
		// Events is the only long field and comes last, after WindowID.
		write_long(    ostream, Events            );
	}

	/**
	 * Sets every serialized field from the stream in write() order; the second argument of each
	 * read call is the default for that field. begin_row() and end_row() bracket the field reads,
	 * and no call in this method reads the size prefix that write() puts first.
	 */
	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream);
		FormID = read_integer(istream, 0);
		Name = read_string(istream, "");
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Foreground = read_string(istream, "");
		Background = read_string(istream, "");
		Font = read_string(istream, "");
		SelectionCB = read_string(istream, "");
		Viewname = read_string(istream, "");
		Visible = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		NavOrder = read_integer(istream, 0);
		PreferredGraphType = read_integer(istream, 0);
		HintText = read_string(istream, "");
		HelpContext = read_string(istream, "");
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		OldEvents = read_integer(istream, 0);
		// TemplateID is the only field that passes -1 as its default instead of 0 or the empty
		// string.
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		ScriptText = read_string(istream, "");
		PromptString = read_string(istream, "");
		CSSClassName = read_string(istream, "");
		ShowHtmlContent = read_integer(istream, 0);
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");
		Events = read_long(istream, 0);
		end_row(istream);
	}

	/**
	 * Builds a debug listing: a Code:47 header line, then one tab-indented "name = value" line per
	 * serialized field in write() order. Null strings print as the text null through string
	 * concatenation, and DialogueExt is not listed.
	 */
	public final String toString() {
		StringBuffer result = new StringBuffer("Code:47\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tName = " + Name + "\n");
		result.append("\tX = " + X + "\n");
		result.append("\tY = " + Y + "\n");
		result.append("\tWidth = " + Width + "\n");
		result.append("\tHeight = " + Height + "\n");
		result.append("\tForeground = " + Foreground + "\n");
		result.append("\tBackground = " + Background + "\n");
		result.append("\tFont = " + Font + "\n");
		result.append("\tSelectionCB = " + SelectionCB + "\n");
		result.append("\tViewname = " + Viewname + "\n");
		result.append("\tVisible = " + Visible + "\n");
		result.append("\tFlags = " + Flags + "\n");
		result.append("\tScriptID = " + ScriptID + "\n");
		result.append("\tNavOrder = " + NavOrder + "\n");
		result.append("\tPreferredGraphType = " + PreferredGraphType + "\n");
		result.append("\tHintText = " + HintText + "\n");
		result.append("\tHelpContext = " + HelpContext + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tLocaleID = " + LocaleID + "\n");
		result.append("\tOldEvents = " + OldEvents + "\n");
		result.append("\tTemplateID = " + TemplateID + "\n");
		result.append("\tRepresentation = " + Representation + "\n");
		result.append("\tScriptText = " + ScriptText + "\n");
		result.append("\tPromptString = " + PromptString + "\n");
		result.append("\tCSSClassName = " + CSSClassName + "\n");
		result.append("\tShowHtmlContent = " + ShowHtmlContent + "\n");
		result.append("\tLogicalName = " + LogicalName + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
		result.append("\tEvents = " + Events + "\n");
		return result.toString();
	}
	// Setter code
	public void setFormID( int val ) {
		this.FormID = val;
	}
	public int getFormID( ) {
		return this.FormID;
	}

	public void setName( String val ) {
		this.Name = val;
	}
	public String getName( ) {
		return this.Name;
	}

	public void setX( int val ) {
		this.X = val;
	}
	public int getX( ) {
		return this.X;
	}

	public void setY( int val ) {
		this.Y = val;
	}
	public int getY( ) {
		return this.Y;
	}

	public void setWidth( int val ) {
		this.Width = val;
	}
	public int getWidth( ) {
		return this.Width;
	}

	public void setHeight( int val ) {
		this.Height = val;
	}
	public int getHeight( ) {
		return this.Height;
	}

	public void setForeground( String val ) {
		this.Foreground = val;
	}
	public String getForeground( ) {
		return this.Foreground;
	}

	public void setBackground( String val ) {
		this.Background = val;
	}
	public String getBackground( ) {
		return this.Background;
	}

	public void setFont( String val ) {
		this.Font = val;
	}
	public String getFont( ) {
		return this.Font;
	}

	public void setSelectionCB( String val ) {
		this.SelectionCB = val;
	}
	public String getSelectionCB( ) {
		return this.SelectionCB;
	}

	public void setViewname( String val ) {
		this.Viewname = val;
	}
	public String getViewname( ) {
		return this.Viewname;
	}

	public void setVisible( int val ) {
		this.Visible = val;
	}
	public int getVisible( ) {
		return this.Visible;
	}

	public void setFlags( int val ) {
		this.Flags = val;
	}
	public int getFlags( ) {
		return this.Flags;
	}

	public void setScriptID( int val ) {
		this.ScriptID = val;
	}
	public int getScriptID( ) {
		return this.ScriptID;
	}

	public void setNavOrder( int val ) {
		this.NavOrder = val;
	}
	public int getNavOrder( ) {
		return this.NavOrder;
	}

	public void setPreferredGraphType( int val ) {
		this.PreferredGraphType = val;
	}
	public int getPreferredGraphType( ) {
		return this.PreferredGraphType;
	}

	public void setHintText( String val ) {
		this.HintText = val;
	}
	public String getHintText( ) {
		return this.HintText;
	}

	public void setHelpContext( String val ) {
		this.HelpContext = val;
	}
	public String getHelpContext( ) {
		return this.HelpContext;
	}

	public void setObjectID( int val ) {
		this.ObjectID = val;
	}
	public int getObjectID( ) {
		return this.ObjectID;
	}

	public void setLocaleID( int val ) {
		this.LocaleID = val;
	}
	public int getLocaleID( ) {
		return this.LocaleID;
	}

	public void setOldEvents( int val ) {
		this.OldEvents = val;
	}
	public int getOldEvents( ) {
		return this.OldEvents;
	}

	public void setTemplateID( int val ) {
		this.TemplateID = val;
	}
	public int getTemplateID( ) {
		return this.TemplateID;
	}

	public void setRepresentation( String val ) {
		this.Representation = val;
	}
	public String getRepresentation( ) {
		return this.Representation;
	}

	public void setScriptText( String val ) {
		this.ScriptText = val;
	}
	public String getScriptText( ) {
		return this.ScriptText;
	}

	public void setPromptString( String val ) {
		this.PromptString = val;
	}
	public String getPromptString( ) {
		return this.PromptString;
	}



	public void setCSSClassName( String val ) {
		this.CSSClassName = val;
	}
	public String getCSSClassName( ) {
		return this.CSSClassName;
	}

	public void setShowHtmlContent( int val ) {
		this.ShowHtmlContent = val;
	}
	public int getShowHtmlContent( ) {
		return this.ShowHtmlContent;
	}

	public void setLogicalName( String val ) {
		this.LogicalName = val;
	}
	public String getLogicalName( ) {
		return this.LogicalName;
	}

	public void setWindowID( String val ) {
		this.WindowID = val;
	}
	public String getWindowID( ) {
		return this.WindowID;
	}

	public void setEvents( long val ) {
		this.Events = val;
	}
	public long getEvents( ) {
		return this.Events;
	}

	// Accessible members
	public int FormID;
	public String Name;
	public int X;
	public int Y;
	public int Width;
	public int Height;
	public String Foreground;
	public String Background;
	public String Font;
	public String SelectionCB;
	public String Viewname;
	public int Visible;
	public int Flags;
	public int ScriptID;
	public int NavOrder;
	public int PreferredGraphType;
	public String HintText;
	public String HelpContext;
	public int ObjectID;
	public int LocaleID;
	public int OldEvents;
	public int TemplateID;
	public String Representation;
	public String ScriptText;
	public String PromptString;
	/**
	 * Starts as an empty array, so it is non-null on a new instance. None of write, read, size,
	 * toString, toJson or fromJson touch it, so it holds only what callers set directly.
	 */
	public DIALOGUE_EXT_Transportable []  DialogueExt = new DIALOGUE_EXT_Transportable[0];
	public String CSSClassName;
	public int ShowHtmlContent;
	public String LogicalName;
	public String WindowID;
	public long Events;

	/**
	 * These limits equal the literals passed to stringLength() and write_string() for the same
	 * fields, but those methods use the literals rather than these constants, so changing a
	 * constant here does not change the wire format.
	 */
	public static final int NameMaxLength = 57;
	public static final int ForegroundMaxLength = 57;
	public static final int BackgroundMaxLength = 57;
	public static final int FontMaxLength = 256;
	public static final int SelectionCBMaxLength = 57;
	public static final int ViewnameMaxLength = 57;
	public static final int HintTextMaxLength = 81;
	public static final int HelpContextMaxLength = 256;
	public static final int PromptStringMaxLength = 81;
	public static final int CSSClassNameMaxLength = 57;
	public static final int WindowIDMaxLength = 51;
	/**
	 * Same value as code(), available without an instance.
	 */
	public static final int transport_code = 47;


	

	/**
	 * Writes one JSON object: a clazz entry naming this class, a transportCode entry, and then
	 * every serialized field under its name with the first letter lowered, so CSSClassName becomes
	 * cSSClassName. Ints and the long are written as base-10 numbers, and strings go through
	 * jsonEncode(). Every field after transportCode has a comma in front of it, so no trailing
	 * comma appears. When pretty is set, a newline follows the opening brace and each value;
	 * otherwise nl is empty and the output is a single line.
	 */
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The clazz entry ends with its own comma, so transportCode needs none in front of it.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_SCROLL_Transportable\",");
		output.append("\"transportCode\":").append(""+47);
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		jsonEncode(output,Name);
		output.append(nl);
		output.append(',');
		output.append('"').append("x").append("\":");
		output.append(Integer.toString(X, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("y").append("\":");
		output.append(Integer.toString(Y, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("width").append("\":");
		output.append(Integer.toString(Width, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("height").append("\":");
		output.append(Integer.toString(Height, 10 ) );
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
		output.append('"').append("font").append("\":");
		jsonEncode(output,Font);
		output.append(nl);
		output.append(',');
		output.append('"').append("selectionCB").append("\":");
		jsonEncode(output,SelectionCB);
		output.append(nl);
		output.append(',');
		output.append('"').append("viewname").append("\":");
		jsonEncode(output,Viewname);
		output.append(nl);
		output.append(',');
		output.append('"').append("visible").append("\":");
		output.append(Integer.toString(Visible, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("preferredGraphType").append("\":");
		output.append(Integer.toString(PreferredGraphType, 10 ) );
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
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("oldEvents").append("\":");
		output.append(Integer.toString(OldEvents, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("templateID").append("\":");
		output.append(Integer.toString(TemplateID, 10 ) );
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
		output.append('"').append("promptString").append("\":");
		jsonEncode(output,PromptString);
		output.append(nl);
		
		
		// A second nl follows promptString, which leaves an empty line in pretty output; JSON
		// parsing ignores the extra whitespace.
		output.append(nl);
		output.append(',');
		output.append('"').append("cSSClassName").append("\":");
		jsonEncode(output,CSSClassName);
		output.append(nl);
		output.append(',');
		output.append('"').append("showHtmlContent").append("\":");
		output.append(Integer.toString(ShowHtmlContent, 10 ) );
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
		output.append(Long.toString(Events, 10 ) );
		output.append(nl);
		output.append('}').append(nl);
	
	}
	/**
	 * Reads back the keys that toJson() writes, with one assignment per field. clazz and
	 * transportCode are not read, and DialogueExt keeps its current value. What a missing or
	 * wrongly typed value yields depends on asInt(), asText() and asLong(), and a key renamed in
	 * toJson() must be renamed here too.
	 */
	public void fromJson(JsonNode node) throws IOException {
		FormID = (asInt( node, "formID"));
		Name = (asText( node, "name"));
		X = (asInt( node, "x"));
		Y = (asInt( node, "y"));
		Width = (asInt( node, "width"));
		Height = (asInt( node, "height"));
		Foreground = (asText( node, "foreground"));
		Background = (asText( node, "background"));
		Font = (asText( node, "font"));
		SelectionCB = (asText( node, "selectionCB"));
		Viewname = (asText( node, "viewname"));
		Visible = (asInt( node, "visible"));
		Flags = (asInt( node, "flags"));
		ScriptID = (asInt( node, "scriptID"));
		NavOrder = (asInt( node, "navOrder"));
		PreferredGraphType = (asInt( node, "preferredGraphType"));
		HintText = (asText( node, "hintText"));
		HelpContext = (asText( node, "helpContext"));
		ObjectID = (asInt( node, "objectID"));
		LocaleID = (asInt( node, "localeID"));
		OldEvents = (asInt( node, "oldEvents"));
		TemplateID = (asInt( node, "templateID"));
		Representation = (asText( node, "representation"));
		ScriptText = (asText( node, "scriptText"));
		PromptString = (asText( node, "promptString"));
		
		CSSClassName = (asText( node, "cSSClassName"));
		ShowHtmlContent = (asInt( node, "showHtmlContent"));
		LogicalName = (asText( node, "logicalName"));
		WindowID = (asText( node, "windowID"));
		// Events is read with asLong(), matching the Long.toString() used in toJson().
		Events = asLong( node, "events" );
	}
}
