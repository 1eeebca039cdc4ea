/*
 * Holds thirteen int fields and nine strings for one form item, and moves them as one row through
 * a binary stream and through JSON. write() emits size() and then all twenty-two fields, with ints
 * and strings interleaved in a fixed order that read() repeats between begin_row and end_row.
 * size() adds a constant for the thirteen ints to the stringLength of each string. toJson() writes
 * each field under a lower-camel key after clazz and transportCode, and fromJson() reads those
 * keys back; code() and getTransportCode() report transport_code 102.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_GRAPHIC_Transportable extends Transportable implements FormItemTransportable, Cloneable
{

	private static final long serialVersionUID = 53715136L;

	public int FormID;

	public int ScriptID;

	public int X;

	public int Y;

	public int Width;

	public int Height;

	public int Thickness;

	public String Foreground;

	public String Background;

	public int Depth;

	public String Title;

	public String Font;

	public int Type;

	public int Flags;

	public int ObjectID;

	public int LocaleID;

	public String Name;

	public int TemplateID;

	public String Representation;

	public String CSSClassName;

	public String LogicalName;

	public String WindowID;

	/**
	 * Seven of the nine strings have a MaxLength bound like this one. Representation and
	 * LogicalName pass 0 to stringLength and write_string in its place.
	 */
	public static final int ForegroundMaxLength = 57;

	public static final int BackgroundMaxLength = 57;

	public static final int TitleMaxLength = 81;

	public static final int FontMaxLength = 81;

	public static final int NameMaxLength = 57;

	public static final int CSSClassNameMaxLength = 57;

	public static final int WindowIDMaxLength = 51;


	@Override
	public final int code()
	{
		return transport_code;
	}

	public final int getTransportCode()
	{
		return transport_code;
	}

	public final void setTransportCode(int code)
	{

	}

	@Override
	public final String SNPCString()
	{
		return "FORM_GRAPHIC";
	}

	@Override
	public final int size()
	{
		// 52 is thirteen ints at four bytes each: FormID, ScriptID, X, Y, Width, Height,
		// Thickness, Depth, Type, Flags, ObjectID, LocaleID and TemplateID. The strings are
		// measured below with the same bounds write() uses, and the leading length int is not
		// counted.
		int row_size = 52;
		row_size += stringLength(Foreground, ForegroundMaxLength);
		row_size += stringLength(Background, BackgroundMaxLength);
		row_size += stringLength(Title, TitleMaxLength);
		row_size += stringLength(Font, FontMaxLength);
		row_size += stringLength(Name, NameMaxLength);
		row_size += stringLength(Representation, 0);
		row_size += stringLength(CSSClassName, CSSClassNameMaxLength);
		row_size += stringLength(LogicalName, 0);
		row_size += stringLength(WindowID, WindowIDMaxLength);

		return row_size;
	}

	@Override
	public final void write(DataOutputStream ostream) throws IOException
	{
		// The order below is the wire layout. Strings and ints interleave, for example Depth falls
		// between Background and Title, and read() must take the fields in exactly this sequence.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_integer(ostream, ScriptID);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_integer(ostream, Thickness);
		write_string(ostream, Foreground, ForegroundMaxLength);
		write_string(ostream, Background, BackgroundMaxLength);
		write_integer(ostream, Depth);
		write_string(ostream, Title, TitleMaxLength);
		write_string(ostream, Font, FontMaxLength);
		write_integer(ostream, Type);
		write_integer(ostream, Flags);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_string(ostream, Name, NameMaxLength);
		// TemplateID is written like any other int; only the read side gives it a different second
		// argument.
		write_integer(ostream, TemplateID);
		write_string(ostream, Representation, 0);
		write_string(ostream, CSSClassName, CSSClassNameMaxLength);
		write_string(ostream, LogicalName, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);

	}

	@Override
	public final void read(DataInputStream istream) throws IOException
	{
		// Each read matches the write at the same position. Swapping two same-typed fields, say X
		// and Y, would still parse but would put the values in the wrong fields.
		begin_row(istream);

		FormID = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Thickness = read_integer(istream, 0);
		Foreground = read_string(istream, "");
		Background = read_string(istream, "");
		Depth = read_integer(istream, 0);
		Title = read_string(istream, "");
		Font = read_string(istream, "");
		Type = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		Name = read_string(istream, "");
		// Passes -1 where every other int read in this method passes 0.
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		CSSClassName = read_string(istream, "");
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");

		end_row(istream);
	}

	@Override
	public final String toString()
	{
		// Null strings print as the word null through string concatenation, and the int fields
		// print in decimal.
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tScriptID = " + ScriptID + "\n");
		result.append("\tX = " + X + "\n");
		result.append("\tY = " + Y + "\n");
		result.append("\tWidth = " + Width + "\n");
		result.append("\tHeight = " + Height + "\n");
		result.append("\tThickness = " + Thickness + "\n");
		result.append("\tForeground = " + Foreground + "\n");
		result.append("\tBackground = " + Background + "\n");
		result.append("\tDepth = " + Depth + "\n");
		result.append("\tTitle = " + Title + "\n");
		result.append("\tFont = " + Font + "\n");
		result.append("\tType = " + Type + "\n");
		result.append("\tFlags = " + Flags + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tLocaleID = " + LocaleID + "\n");
		result.append("\tName = " + Name + "\n");
		result.append("\tTemplateID = " + TemplateID + "\n");
		result.append("\tRepresentation = " + Representation + "\n");
		result.append("\tCSSClassName = " + CSSClassName + "\n");
		result.append("\tLogicalName = " + LogicalName + "\n");
		result.append("\tWindowID = " + WindowID + "\n");

		return result.toString();
	}

	/**
	 * The setters below store the value as given, with no range or length check; the MaxLength
	 * bounds take effect only where size() and write() pass them.
	 */
	public void setFormID(int val)
	{
		FormID = val;
	}

	public int getFormID()
	{
		return FormID;
	}


	public void setScriptID(int val)
	{
		ScriptID = val;
	}

	public int getScriptID()
	{
		return ScriptID;
	}


	public void setX(int val)
	{
		X = val;
	}

	public int getX()
	{
		return X;
	}


	public void setY(int val)
	{
		Y = val;
	}

	public int getY()
	{
		return Y;
	}


	public void setWidth(int val)
	{
		Width = val;
	}

	public int getWidth()
	{
		return Width;
	}


	public void setHeight(int val)
	{
		Height = val;
	}

	public int getHeight()
	{
		return Height;
	}


	public void setThickness(int val)
	{
		Thickness = val;
	}

	public int getThickness()
	{
		return Thickness;
	}


	public void setForeground(String val)
	{
		Foreground = val;
	}

	public String getForeground()
	{
		return Foreground;
	}


	public void setBackground(String val)
	{
		Background = val;
	}

	public String getBackground()
	{
		return Background;
	}


	public void setDepth(int val)
	{
		Depth = val;
	}

	public int getDepth()
	{
		return Depth;
	}


	public void setTitle(String val)
	{
		Title = val;
	}

	public String getTitle()
	{
		return Title;
	}


	public void setFont(String val)
	{
		Font = val;
	}

	public String getFont()
	{
		return Font;
	}


	public void setType(int val)
	{
		Type = val;
	}

	public int getType()
	{
		return Type;
	}


	public void setFlags(int val)
	{
		Flags = val;
	}

	public int getFlags()
	{
		return Flags;
	}


	public void setObjectID(int val)
	{
		ObjectID = val;
	}

	public int getObjectID()
	{
		return ObjectID;
	}


	public void setLocaleID(int val)
	{
		LocaleID = val;
	}

	public int getLocaleID()
	{
		return LocaleID;
	}


	public void setName(String val)
	{
		Name = val;
	}

	public String getName()
	{
		return Name;
	}


	public void setTemplateID(int val)
	{
		TemplateID = val;
	}

	public int getTemplateID()
	{
		return TemplateID;
	}


	public void setRepresentation(String val)
	{
		Representation = val;
	}

	public String getRepresentation()
	{
		return Representation;
	}


	public void setCSSClassName(String val)
	{
		CSSClassName = val;
	}

	public String getCSSClassName()
	{
		return CSSClassName;
	}


	public void setLogicalName(String val)
	{
		LogicalName = val;
	}

	public String getLogicalName()
	{
		return LogicalName;
	}


	public void setWindowID(String val)
	{
		WindowID = val;
	}

	public String getWindowID()
	{
		return WindowID;
	}


	public static final int transport_code = 102;


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Only casts the result of super.clone(). All fields are ints or Strings, so no field is
		// copied separately here.
		FORM_GRAPHIC_Transportable clone = (FORM_GRAPHIC_Transportable) super.clone();

		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		final String nl = pretty ? "\n" : "";
		// After the opening brace, each field's newline is appended before its trailing comma, so
		// in pretty mode each comma begins a line.
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_GRAPHIC_Transportable\",");
		output.append("\"transportCode\":" + transport_code);
		output.append(',');

		// The keys follow the order of write(), but fromJson() looks each one up by name, so the
		// order of the JSON text does not matter when reading.
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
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

		output.append('"').append("thickness").append("\":");
		output.append(Integer.toString(Thickness, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("foreground").append("\":");
		this.jsonEncode(output, Foreground);
		output.append(nl);
		output.append(',');

		output.append('"').append("background").append("\":");
		this.jsonEncode(output, Background);
		output.append(nl);
		output.append(',');

		output.append('"').append("depth").append("\":");
		output.append(Integer.toString(Depth, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("title").append("\":");
		this.jsonEncode(output, Title);
		output.append(nl);
		output.append(',');

		output.append('"').append("font").append("\":");
		this.jsonEncode(output, Font);
		output.append(nl);
		output.append(',');

		output.append('"').append("type").append("\":");
		output.append(Integer.toString(Type, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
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

		output.append('"').append("name").append("\":");
		this.jsonEncode(output, Name);
		output.append(nl);
		output.append(',');

		output.append('"').append("templateID").append("\":");
		// TemplateID is emitted as a plain decimal int, so a value of -1 appears as -1 in the
		// JSON.
		output.append(Integer.toString(TemplateID, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("representation").append("\":");
		this.jsonEncode(output, Representation);
		output.append(nl);
		output.append(',');

		// The key lowercases only the first letter of CSSClassName, which gives cSSClassName;
		// fromJson() looks up that exact spelling.
		output.append('"').append("cSSClassName").append("\":");
		this.jsonEncode(output, CSSClassName);
		output.append(nl);
		output.append(',');

		output.append('"').append("logicalName").append("\":");
		this.jsonEncode(output, LogicalName);
		output.append(nl);
		output.append(',');

		output.append('"').append("windowID").append("\":");
		// WindowID is the last field, so no comma follows it. A field added after it needs a comma
		// appended first.
		this.jsonEncode(output, WindowID);
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// Each key matches what toJson() writes. clazz and transportCode are not read here, and no
		// assignment depends on another, so their order does not matter.
		FormID = asInt(node, "formID");
		ScriptID = asInt(node, "scriptID");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Thickness = asInt(node, "thickness");
		Foreground = asText(node, "foreground");
		Background = asText(node, "background");
		Depth = asInt(node, "depth");
		Title = asText(node, "title");
		Font = asText(node, "font");
		Type = asInt(node, "type");
		Flags = asInt(node, "flags");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		Name = asText(node, "name");
		// TemplateID comes from asInt like the other ints; nothing here applies the -1 that read()
		// passes for this field.
		TemplateID = asInt(node, "templateID");
		Representation = asText(node, "representation");
		CSSClassName = asText(node, "cSSClassName");
		LogicalName = asText(node, "logicalName");
		WindowID = asText(node, "windowID");

	}
}
