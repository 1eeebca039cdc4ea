/*
 * Holds the full description of one custom form component: identifiers, position and size,
 * colours, font, hint and help texts, flags, navigation order, script and styling text, and an
 * event mask. The component travels either as a length-prefixed binary row, through size(),
 * write() and read(), or as a JSON object, through toJson() and fromJson(). The binary layout is a
 * fixed sequence of 12 ints, 12 strings and one long. read() must consume these in exactly the
 * order write() emits them, or every following field is misread. Each String field that has a
 * MaxLength constant is measured and written with that same limit. There are no nested rows, so
 * copying and encoding stay flat.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_CUSTOM_COMPONENT_Transportable extends Transportable implements DataComponentTransportable,NavOrderable,Identifiable, Cloneable {

	/**
	 * A fixed value for Java serialization; changing it stops previously serialized instances from
	 * being read back.
	 */
	private static final long serialVersionUID = 843247680L;

	public int FormID;
	public int ScriptID;
	public int ObjectID;
	public int LocaleID;
	/**
	 * X, Y, Height and Width follow the four IDs both on the wire and in JSON, as plain ints with
	 * no range check anywhere in this class.
	 */
	public int X;
	public int Y;
	public int Height;
	public int Width;
	/**
	 * The six strings from Name to Font are written right after Width and before Flags, each
	 * limited by its matching MaxLength constant below.
	 */
	public String Name;
	public String Foreground;
	public String Background;
	public String HintText;
	public String HelpContext;
	public String Font;
	/**
	 * Flags, NavOrder, OldEvents and TemplateID form a second block of ints on the wire, placed
	 * between Font and Representation, yet size() counts them in its fixed part.
	 */
	public int Flags;
	public int NavOrder;
	public int OldEvents;
	public int TemplateID;
	/**
	 * Representation, ScriptText and LogicalName have no MaxLength constant and are measured and
	 * written with a limit of 0.
	 */
	public String Representation;
	public String ScriptText;
	public String CSSClassName;
	public String CustomTypeInitFunction;
	public String LogicalName;
	public String WindowID;
	/**
	 * Events is the only 8-byte field and the last one on the wire and in JSON; it is separate
	 * from the int OldEvents.
	 */
	public long Events;

	/**
	 * Each MaxLength constant repeats the literal used for its field in size() and write();
	 * changing one without the other makes the declared limit disagree with the bytes produced.
	 */
	public static final int NameMaxLength = 57;
	public static final int ForegroundMaxLength = 57;
	public static final int BackgroundMaxLength = 57;
	public static final int HintTextMaxLength = 81;
	public static final int HelpContextMaxLength = 256;
	public static final int FontMaxLength = 256;
	public static final int CSSClassNameMaxLength = 57;
	public static final int CustomTypeInitFunctionMaxLength = 57;
	public static final int WindowIDMaxLength = 51;
	/**
	 * The literal 162 is also hard-coded in toString() and toJson(), so those must change with
	 * this constant.
	 */
	public static final int transport_code = 162;

	public FORM_CUSTOM_COMPONENT_Transportable() { }

	public final int code() { return FORM_CUSTOM_COMPONENT_Transportable.transport_code; }
	public final int getTransportCode() { return FORM_CUSTOM_COMPONENT_Transportable.transport_code; }
	public final void setTransportCode( int code ) { } // impossible to change static final class value

	public final String SNPCString() { return "FORM_CUSTOM_COMPONENT"; }

	public final int size() {
		// The fixed part is 56: twelve ints at 4 bytes give 48, and the long Events adds 8. Each
		// string is then added with the same limit write() uses for it.
		int row_size = 56;

		row_size += stringLength(this.Name, 57);
		row_size += stringLength(this.Foreground, 57);
		row_size += stringLength(this.Background, 57);
		row_size += stringLength(this.HintText, 81);
		row_size += stringLength(this.HelpContext, 256);
		row_size += stringLength(this.Font, 256);

		// A limit of 0 is passed for the three strings that have no MaxLength constant.
		row_size += stringLength(this.Representation, 0);
		row_size += stringLength(this.ScriptText, 0);
		row_size += stringLength(this.CSSClassName, 57);
		row_size += stringLength(this.CustomTypeInitFunction, 57);
		row_size += stringLength(this.LogicalName, 0);
		row_size += stringLength(this.WindowID, 51);

		return row_size;
	}

	public final void write(final DataOutputStream ostream) throws IOException {

		// size() must count every field written after this prefix, so adding a field here needs
		// matching changes in size(), read(), toJson() and fromJson().
		write_integer( ostream, this.size() );

		write_integer( ostream, this.FormID );

		write_integer( ostream, this.ScriptID );

		write_integer( ostream, this.ObjectID );

		write_integer( ostream, this.LocaleID );

		write_integer( ostream, this.X );

		write_integer( ostream, this.Y );

		write_integer( ostream, this.Height );

		write_integer( ostream, this.Width );

		write_string( ostream, this.Name, 57 );

		write_string( ostream, this.Foreground, 57 );

		write_string( ostream, this.Background, 57 );

		write_string( ostream, this.HintText, 81 );

		write_string( ostream, this.HelpContext, 256 );

		write_string( ostream, this.Font, 256 );

		// Flags through TemplateID come after Font rather than after Width, and read() mirrors
		// this split.
		write_integer( ostream, this.Flags );

		write_integer( ostream, this.NavOrder );

		write_integer( ostream, this.OldEvents );

		write_integer( ostream, this.TemplateID );

		write_string( ostream, this.Representation, 0 );

		write_string( ostream, this.ScriptText, 0 );

		write_string( ostream, this.CSSClassName, 57 );

		write_string( ostream, this.CustomTypeInitFunction, 57 );

		write_string( ostream, this.LogicalName, 0 );

		write_string( ostream, this.WindowID, 51 );

		// Events is written last, after WindowID, and read() reads it last as well.
		write_long( ostream, this.Events );

	}

	public final void read(final DataInputStream istream) throws IOException {
		// begin_row and end_row bracket the field reads; the reads between them must match write()
		// in both order and type.
		begin_row( istream );

		this.FormID = read_integer( istream, 0 );

		this.ScriptID = read_integer( istream, 0 );

		this.ObjectID = read_integer( istream, 0 );

		this.LocaleID = read_integer( istream, 0 );

		this.X = read_integer( istream, 0 );

		this.Y = read_integer( istream, 0 );

		this.Height = read_integer( istream, 0 );

		this.Width = read_integer( istream, 0 );

		this.Name = read_string( istream, "" );

		this.Foreground = read_string( istream, "" );

		this.Background = read_string( istream, "" );

		this.HintText = read_string( istream, "" );

		this.HelpContext = read_string( istream, "" );

		this.Font = read_string( istream, "" );


		this.Flags = read_integer( istream, 0 );

		this.NavOrder = read_integer( istream, 0 );

		this.OldEvents = read_integer( istream, 0 );

		// TemplateID is the only field read with -1 as the second argument; every other int and
		// the long use 0, and every string uses an empty string.
		this.TemplateID = read_integer( istream, -1 );

		this.Representation = read_string( istream, "" );

		this.ScriptText = read_string( istream, "" );

		this.CSSClassName = read_string( istream, "" );

		this.CustomTypeInitFunction = read_string( istream, "" );

		this.LogicalName = read_string( istream, "" );

		this.WindowID = read_string( istream, "" );

		// read_long pairs with write_long, so this read takes the 8 bytes of Events that size()
		// counts in its fixed part.
		this.Events = read_long( istream, 0 );

		end_row( istream );
	}

	public final String toString() {
		// The output starts with the code, then has one tab-indented name = value line per field
		// in wire order; a null String prints as "null" through string concatenation.
		StringBuffer result = new StringBuffer("Code:162\n");
		result.append( "	" + "FormID" + " = " + this.FormID + "\n" );
		result.append( "	" + "ScriptID" + " = " + this.ScriptID + "\n" );
		result.append( "	" + "ObjectID" + " = " + this.ObjectID + "\n" );
		result.append( "	" + "LocaleID" + " = " + this.LocaleID + "\n" );
		result.append( "	" + "X" + " = " + this.X + "\n" );
		result.append( "	" + "Y" + " = " + this.Y + "\n" );
		result.append( "	" + "Height" + " = " + this.Height + "\n" );
		result.append( "	" + "Width" + " = " + this.Width + "\n" );
		result.append( "	" + "Name" + " = " + this.Name + "\n" );
		result.append( "	" + "Foreground" + " = " + this.Foreground + "\n" );
		result.append( "	" + "Background" + " = " + this.Background + "\n" );
		result.append( "	" + "HintText" + " = " + this.HintText + "\n" );
		result.append( "	" + "HelpContext" + " = " + this.HelpContext + "\n" );
		result.append( "	" + "Font" + " = " + this.Font + "\n" );
		result.append( "	" + "Flags" + " = " + this.Flags + "\n" );
		result.append( "	" + "NavOrder" + " = " + this.NavOrder + "\n" );
		result.append( "	" + "OldEvents" + " = " + this.OldEvents + "\n" );
		result.append( "	" + "TemplateID" + " = " + this.TemplateID + "\n" );
		result.append( "	" + "Representation" + " = " + this.Representation + "\n" );
		result.append( "	" + "ScriptText" + " = " + this.ScriptText + "\n" );
		result.append( "	" + "CSSClassName" + " = " + this.CSSClassName + "\n" );
		result.append( "	" + "CustomTypeInitFunction" + " = " + this.CustomTypeInitFunction + "\n" );
		result.append( "	" + "LogicalName" + " = " + this.LogicalName + "\n" );
		result.append( "	" + "WindowID" + " = " + this.WindowID + "\n" );
		result.append( "	" + "Events" + " = " + this.Events + "\n" );

		return result.toString();
	}

	public void setFormID(int val) { this.FormID = val; }
	public int getFormID() { return this.FormID; }

	public void setScriptID(int val) { this.ScriptID = val; }
	public int getScriptID() { return this.ScriptID; }

	public void setObjectID(int val) { this.ObjectID = val; }
	public int getObjectID() { return this.ObjectID; }

	public void setLocaleID(int val) { this.LocaleID = val; }
	public int getLocaleID() { return this.LocaleID; }

	public void setX(int val) { this.X = val; }
	public int getX() { return this.X; }

	public void setY(int val) { this.Y = val; }
	public int getY() { return this.Y; }

	public void setHeight(int val) { this.Height = val; }
	public int getHeight() { return this.Height; }

	public void setWidth(int val) { this.Width = val; }
	public int getWidth() { return this.Width; }

	public void setName(String val) { this.Name = val; }
	public String getName() { return this.Name; }

	public void setForeground(String val) { this.Foreground = val; }
	public String getForeground() { return this.Foreground; }

	public void setBackground(String val) { this.Background = val; }
	public String getBackground() { return this.Background; }

	public void setHintText(String val) { this.HintText = val; }
	public String getHintText() { return this.HintText; }

	public void setHelpContext(String val) { this.HelpContext = val; }
	public String getHelpContext() { return this.HelpContext; }

	public void setFont(String val) { this.Font = val; }
	public String getFont() { return this.Font; }

	public void setFlags(int val) { this.Flags = val; }
	public int getFlags() { return this.Flags; }

	public void setNavOrder(int val) { this.NavOrder = val; }
	public int getNavOrder() { return this.NavOrder; }

	public void setOldEvents(int val) { this.OldEvents = val; }
	public int getOldEvents() { return this.OldEvents; }

	public void setTemplateID(int val) { this.TemplateID = val; }
	public int getTemplateID() { return this.TemplateID; }

	public void setRepresentation(String val) { this.Representation = val; }
	public String getRepresentation() { return this.Representation; }

	public void setScriptText(String val) { this.ScriptText = val; }
	public String getScriptText() { return this.ScriptText; }

	public void setCSSClassName(String val) { this.CSSClassName = val; }
	public String getCSSClassName() { return this.CSSClassName; }

	public void setCustomTypeInitFunction(String val) { this.CustomTypeInitFunction = val; }
	public String getCustomTypeInitFunction() { return this.CustomTypeInitFunction; }

	public void setLogicalName(String val) { this.LogicalName = val; }
	public String getLogicalName() { return this.LogicalName; }

	public void setWindowID(String val) { this.WindowID = val; }
	public String getWindowID() { return this.WindowID; }

	public void setEvents(long val) { this.Events = val; }
	public long getEvents() { return this.Events; }

	/**
	 * Clone this {@link FORM_CUSTOM_COMPONENT_Transportable} to an identical copy of type {@link FORM_CUSTOM_COMPONENT_Transportable} and then returns the new copy. <br>
	 * 
	 * @return an identical copy of the {@link FORM_CUSTOM_COMPONENT_Transportable} object
	 * @exception a {@link CloneNotSupportedException} if one occurs
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies every field; the ints and the long are values and Strings are
		// immutable, so later changes to the original's fields do not reach the copy.
		final FORM_CUSTOM_COMPONENT_Transportable c = (FORM_CUSTOM_COMPONENT_Transportable) super.clone();

		// nothing to clone
		return c;
	}


	/**
	 * Encode transportable into JSON DOM dialect
	 * 
	 * @param output
	 * @param pretty
	 * @throws IOException
	 */
	@SuppressWarnings("boxing")
	public void toJson(final Appendable output, final boolean pretty) throws IOException {

		// {"name":"value","arrayName":["element0","element1"...]}

		final String nl = pretty ? "\n" : "";

		// begin
		output.append('{').append( nl );

		// clazz attribute
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_Transportable\",");

		// code attribute
		output.append("\"transportCode\":162");
		// After the header, each value is followed by nl and a comma, except Events, the last,
		// which gets only nl; a missing or extra comma makes the output invalid JSON.
		output.append(',');

		// value of FormID
		output.append('"').append( "formID" ).append("\":"); 
		// Ints are written in base 10 without quotes, so a FormID of -7 gives "formID":-7.
		output.append( Integer.toString( this.FormID, 10) );
		output.append(nl).append(',');

		// value of ScriptID
		output.append('"').append( "scriptID" ).append("\":"); 
		output.append( Integer.toString( this.ScriptID, 10) );
		output.append(nl).append(',');

		// value of ObjectID
		output.append('"').append( "objectID" ).append("\":"); 
		output.append( Integer.toString( this.ObjectID, 10) );
		output.append(nl).append(',');

		// value of LocaleID
		output.append('"').append( "localeID" ).append("\":"); 
		output.append( Integer.toString( this.LocaleID, 10) );
		output.append(nl).append(',');

		// value of X
		output.append('"').append( "x" ).append("\":"); 
		output.append( Integer.toString( this.X, 10) );
		output.append(nl).append(',');

		// value of Y
		output.append('"').append( "y" ).append("\":"); 
		output.append( Integer.toString( this.Y, 10) );
		output.append(nl).append(',');

		// value of Height
		output.append('"').append( "height" ).append("\":"); 
		output.append( Integer.toString( this.Height, 10) );
		output.append(nl).append(',');

		// value of Width
		output.append('"').append( "width" ).append("\":"); 
		output.append( Integer.toString( this.Width, 10) );
		output.append(nl).append(',');

		// value of Name
		output.append('"').append( "name" ).append("\":"); 
		jsonEncode( output, this.Name );
		output.append(nl).append(',');

		// value of Foreground
		output.append('"').append( "foreground" ).append("\":"); 
		jsonEncode( output, this.Foreground );
		output.append(nl).append(',');

		// value of Background
		output.append('"').append( "background" ).append("\":"); 
		jsonEncode( output, this.Background );
		output.append(nl).append(',');

		// value of HintText
		output.append('"').append( "hintText" ).append("\":"); 
		jsonEncode( output, this.HintText );
		output.append(nl).append(',');

		// value of HelpContext
		output.append('"').append( "helpContext" ).append("\":"); 
		jsonEncode( output, this.HelpContext );
		output.append(nl).append(',');

		// value of Font
		output.append('"').append( "font" ).append("\":"); 
		jsonEncode( output, this.Font );
		output.append(nl).append(',');

		// value of Flags
		output.append('"').append( "flags" ).append("\":"); 
		output.append( Integer.toString( this.Flags, 10) );
		output.append(nl).append(',');

		// value of NavOrder
		output.append('"').append( "navOrder" ).append("\":"); 
		output.append( Integer.toString( this.NavOrder, 10) );
		output.append(nl).append(',');

		// value of OldEvents
		output.append('"').append( "oldEvents" ).append("\":"); 
		output.append( Integer.toString( this.OldEvents, 10) );
		output.append(nl).append(',');

		// value of TemplateID
		output.append('"').append( "templateID" ).append("\":"); 
		output.append( Integer.toString( this.TemplateID, 10) );
		output.append(nl).append(',');

		// value of Representation
		output.append('"').append( "representation" ).append("\":"); 
		jsonEncode( output, this.Representation );
		output.append(nl).append(',');

		// value of ScriptText
		output.append('"').append( "scriptText" ).append("\":"); 
		jsonEncode( output, this.ScriptText );
		output.append(nl).append(',');

		// value of CSSClassName
		output.append('"').append( "cSSClassName" ).append("\":"); 
		jsonEncode( output, this.CSSClassName );
		output.append(nl).append(',');

		// value of CustomTypeInitFunction
		output.append('"').append( "customTypeInitFunction" ).append("\":"); 
		jsonEncode( output, this.CustomTypeInitFunction );
		output.append(nl).append(',');

		// value of LogicalName
		output.append('"').append( "logicalName" ).append("\":"); 
		jsonEncode( output, this.LogicalName );
		output.append(nl).append(',');

		// value of WindowID
		output.append('"').append( "windowID" ).append("\":"); 
		jsonEncode( output, this.WindowID );
		output.append(nl).append(',');

		// value of Events
		output.append('"').append( "events" ).append("\":"); 
		// Long.toString keeps all 64 bits of Events, so 4294967296 is written as 4294967296 rather
		// than wrapping as an int would.
		output.append( Long.toString( this.Events, 10) );
		output.append(nl);

		// end
		output.append('}').append(nl);
	}

	/**
	 * Decode from Jackson JSON dialect
	 * 
	 * @param node
	 * @throws IOException
	 */
	public void fromJson(final JsonNode node) throws IOException {

		// Each key here must match toJson's spelling exactly, or the field is decoded from a key
		// toJson never writes.
		this.FormID = asInt( node, "formID" );
		this.ScriptID = asInt( node, "scriptID" );
		this.ObjectID = asInt( node, "objectID" );
		this.LocaleID = asInt( node, "localeID" );
		this.X = asInt( node, "x" );
		this.Y = asInt( node, "y" );
		this.Height = asInt( node, "height" );
		this.Width = asInt( node, "width" );
		this.Name = asText( node, "name" );
		this.Foreground = asText( node, "foreground" );
		this.Background = asText( node, "background" );
		this.HintText = asText( node, "hintText" );
		this.HelpContext = asText( node, "helpContext" );
		this.Font = asText( node, "font" );
		this.Flags = asInt( node, "flags" );
		this.NavOrder = asInt( node, "navOrder" );
		this.OldEvents = asInt( node, "oldEvents" );
		this.TemplateID = asInt( node, "templateID" );
		this.Representation = asText( node, "representation" );
		this.ScriptText = asText( node, "scriptText" );
		this.CSSClassName = asText( node, "cSSClassName" );
		this.CustomTypeInitFunction = asText( node, "customTypeInitFunction" );
		this.LogicalName = asText( node, "logicalName" );
		this.WindowID = asText( node, "windowID" );
		// asLong pairs with the Long.toString output, so Events values outside the int range
		// survive the JSON round trip.
		this.Events = asLong( node, "events" );
	}

}
