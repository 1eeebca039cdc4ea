package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Transport code 39: an information text with a prompt and background and foreground colour
 * strings.
 */
public class INFORMATION_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = 1157441248L;

	public String InformationText;
	public String InformationPrompt;
	public String Background;
	public String Foreground;

	/**
	 * size and write both use these constants, so changing one limit keeps the length prefix and
	 * the written row in step.
	 */
	public static final int InformationTextMaxLength = 2049;
	public static final int InformationPromptMaxLength = 256;
	public static final int BackgroundMaxLength = 33;
	public static final int ForegroundMaxLength = 33;
	public static final int transport_code = 39;

	public final int code() { return transport_code; }

	public final int getTransportCode() { return transport_code; }

	public final void setTransportCode( int code ) { }

	public final String SNPCString() { return "INFORMATION"; }

	public final int size( )
	{
		int row_size = 0;

		// Adds up the four strings under the same limits that write uses; the total is sent ahead
		// of the fields as the row length.
		row_size += stringLength( InformationText, InformationTextMaxLength );
		row_size += stringLength( InformationPrompt, InformationPromptMaxLength );
		row_size += stringLength( Background, BackgroundMaxLength );
		row_size += stringLength( Foreground, ForegroundMaxLength );

		return row_size;
	}

	public final void write( DataOutputStream ostream ) throws IOException
	{
		// The fields follow the size prefix in the order read takes them: text, prompt,
		// background, foreground.
		write_integer( ostream, size() );
		write_string( ostream, InformationText, InformationTextMaxLength );
		write_string( ostream, InformationPrompt, InformationPromptMaxLength );
		write_string( ostream, Background, BackgroundMaxLength );
		write_string( ostream, Foreground, ForegroundMaxLength );
	}

	public final void read( DataInputStream istream ) throws IOException
	{
		begin_row( istream );

		InformationText = read_string( istream, "" );
		InformationPrompt = read_string( istream, "" );
		Background = read_string( istream, "" );
		Foreground = read_string( istream, "" );

		end_row( istream );
	}

	public final String toString()
	{
		// The literal "Code:39" must be kept equal to transport_code.
		StringBuffer result = new StringBuffer("Code:39\n");

		result.append("	InformationText = " + InformationText + "\n");
		result.append("	InformationPrompt = " + InformationPrompt + "\n");
		result.append("	Background = " + Background + "\n");
		result.append("	Foreground = " + Foreground + "\n");
		return result.toString( );
	}

	public void setInformationText( String val ) { InformationText = val; }
	public String getInformationText( ) { return InformationText; }
	public void setInformationPrompt( String val ) { InformationPrompt = val; }
	public String getInformationPrompt( ) { return InformationPrompt; }
	public void setBackground( String val ) { Background = val; }
	public String getBackground( ) { return Background; }
	public void setForeground( String val ) { Foreground = val; }
	public String getForeground( ) { return Foreground; }

	public Object clone() throws CloneNotSupportedException
	{ 
		// Shallow copy; the String fields are shared, which needs no deep copy since Strings are
		// immutable.
		INFORMATION_Transportable clone = (INFORMATION_Transportable) super.clone(); 
		return clone;
	}

	/**
	* Encodes this Transportable into the corresponding JSON representation.
	*
	* @param output The output destination
	* @param pretty Should reasonable-looking whitespace be included? Line
	* breaks at each field and correct indentation.
	* @throws IOException If an error occurred while writing
	*/
	public void toJson(Appendable output, boolean pretty) throws IOException{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The object always starts with the class name and transport code; each later field is
		// preceded by a comma and, in pretty mode, followed by a newline.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.INFORMATION_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append('\"').append("informationText").append("\":");
		jsonEncode(output, InformationText);
		output.append(nl);
		output.append(',');
		output.append('\"').append("informationPrompt").append("\":");
		jsonEncode(output, InformationPrompt);
		output.append(nl);
		output.append(',');
		output.append('\"').append("background").append("\":");
		jsonEncode(output, Background);
		output.append(nl);
		output.append(',');
		output.append('\"').append("foreground").append("\":");
		jsonEncode(output, Foreground);
		output.append(nl);
		output.append('}').append(nl);
	}

	/**
	* Loads the fields of this Transportable from a corresponding JSON representation
	* stored in a <code>JsonNode</code>. This does not perform fine-grained logical
	* checking (array size semantics, etc.). It is basically an error to call this
	* unless <code>node</code> came from the corresponding JSON representation
	* stored in an Encoder in the first place.
	*
	* @param node The node to read from
	*/
	public void fromJson(JsonNode node) throws IOException
	{
		// Keys must match the names written by toJson, and the values get no length checks against
		// the MaxLength constants here.
		InformationText = asText(node, "informationText");
		InformationPrompt = asText(node, "informationPrompt");
		Background = asText(node, "background");
		Foreground = asText(node, "foreground");
	}

}
