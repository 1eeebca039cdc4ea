/*
 * Holds one style-tag row of five strings (Platform, Tag, Font, Colour and Description) under
 * transport code 87, and moves it over a binary stream or JSON. write emits the byte count from
 * size() and then each string with its max length. read consumes the strings in that same order
 * between begin_row and end_row. toJson writes the same fields under lower-camel keys after clazz
 * and transportCode, and fromJson reads them back by those keys. Adding or reordering a field
 * therefore means changing size, write, read, toJson and fromJson together.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public  class DOC_STYLE_TAG_Transportable extends Transportable implements Cloneable {
private static final long serialVersionUID = 930073824L;

	final public int code ()
	{
		return transport_code;
	}

	final public int getTransportCode ()
	{
		return transport_code;
	}

	final public void setTransportCode (int code)
	{
		// The body does nothing: code() and getTransportCode() return the constant 87, so the
		// argument has no effect.
		;
	}

	final public  String SNPCString () { return "DOC_STYLE_TAG"; }
	final public int size ()
	{
		int
			row_size = 0;
		// Sums only the string fields, each measured against its max length; the count that write
		// puts in front of the row is not included.
		row_size += stringLength (Platform, PlatformMaxLength);
		row_size += stringLength (Tag, TagMaxLength);
		row_size += stringLength (Font, FontMaxLength);
		row_size += stringLength (Colour, ColourMaxLength);
		row_size += stringLength (Description, DescriptionMaxLength);
		return row_size;
	}

	final public void write (DataOutputStream ostream ) throws IOException
	{
		// The count goes first and is computed from the current field values, so size() has to
		// cover exactly the strings written below.
		write_integer (ostream, size ());
		write_string (ostream, Platform, PlatformMaxLength);
		write_string (ostream, Tag, TagMaxLength);
		write_string (ostream, Font, FontMaxLength);
		write_string (ostream, Colour, ColourMaxLength);
		write_string (ostream, Description, DescriptionMaxLength);
	}

	final public void read (DataInputStream istream ) throws IOException
	{
		begin_row (istream);
		// Fields come back in the order write sent them, with "" passed to read_string as the
		// default value.
		Platform = read_string (istream, "");
		Tag = read_string (istream, "");
		Font = read_string (istream, "");
		Colour = read_string (istream, "");
		Description = read_string (istream, "");
		end_row (istream);
	}

public String Platform;
public String Tag;
public String Font;
public String Colour;
public String Description;
	/**
	 * Max lengths handed to stringLength and write_string; Platform allows 21 here, while the
	 * environment record allows 31 for its Platform.
	 */
	public static final int PlatformMaxLength = 21;
	public static final int TagMaxLength = 31;
	public static final int FontMaxLength = 256;
	public static final int ColourMaxLength = 31;
	public static final int DescriptionMaxLength = 256;


	final public  String toString ()
	{
		StringBuffer
			result = new StringBuffer ("Code:");
		result.append ("87");
		result.append ("\n");
		result.append ("\tPlatform = " + Platform + "\n");
		result.append ("\tTag = " + Tag + "\n");
		result.append ("\tFont = " + Font + "\n");
		result.append ("\tColour = " + Colour + "\n");
		result.append ("\tDescription = " + Description + "\n");
		return result.toString ();
	}


	public  void setPlatform(String val){Platform = val;}
    public  String getPlatform(){return Platform;}
	public  void setTag(String val){Tag = val;}
    public  String getTag(){return Tag;}
	public  void setFont(String val){Font = val;}
    public  String getFont(){return Font;}
	public  void setColour(String val){Colour = val;}
    public  String getColour(){return Colour;}
	public  void setDescription(String val){Description = val;}
    public  String getDescription(){return Description;}    
	
	@Override
	public Object clone() throws CloneNotSupportedException {
	    // The shallow copy from Object.clone is enough, because every instance field is a String
	    // and Strings cannot change.
	    DOC_STYLE_TAG_Transportable clone = (DOC_STYLE_TAG_Transportable)super.clone();
		return clone;
	}
	public static final int transport_code = 87;
	@Override
	public void toJson( Appendable output,
			boolean prettyPrint) throws IOException {
		// With prettyPrint each value is followed by a newline; otherwise nl is empty and the
		// whole object comes out on one line.
		String nl = prettyPrint?"\n":"";
		output.append('{').append(nl);		output.append("\"clazz\":\"com.norlabex.common.client.grasp.DOC_STYLE_TAG_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append("\"").append("platform").append("\":");		
		jsonEncode(output, Platform);
		output.append(nl);
		output.append(',');
		output.append("\"").append("tag").append("\":");		
		jsonEncode(output, Tag);
		output.append(nl);
		output.append(',');
		output.append("\"").append("font").append("\":");		
		jsonEncode(output, Font);
		output.append(nl);
		output.append(',');
		output.append("\"").append("colour").append("\":");		
		jsonEncode(output, Colour);
		output.append(nl);
		output.append(',');
		output.append("\"").append("description").append("\":");		
		jsonEncode(output, Description);
		output.append(nl);
		output.append('}').append(nl);			
	}
	@Override
	public void fromJson( JsonNode node) throws IOException {
		Platform = asText(node, "platform");
		Tag = asText(node, "tag");
		Font = asText(node, "font");
		Colour = asText(node, "colour");
		Description = asText(node, "description");
	}
}
