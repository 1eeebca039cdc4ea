package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Wire and JSON form of a history button: three length-limited strings, tagged with transport code
 * 117.
 */
public class HISTORY_BUTTON_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = -822643552L;

	public String Label;
	public String ForegroundColour;
	public String BackgroundColour;

	public static final int LabelMaxLength = 33;
	public static final int ForegroundColourMaxLength = 33;
	public static final int BackgroundColourMaxLength = 33;
	public static final int transport_code = 117;

	public final int code() { return transport_code; }

	public final int getTransportCode() { return transport_code; }

	/**
	 * The code is fixed for this class, so this setter ignores its argument.
	 */
	public final void setTransportCode( int code ) { }

	public final String SNPCString() { return "HISTORY_BUTTON"; }

	/**
	 * Byte count that write sends as the row's length prefix; it must cover the same fields, with
	 * the same limits, that write emits.
	 */
	public final int size( )
	{
		int row_size = 0;

		row_size += stringLength( Label, LabelMaxLength );
		row_size += stringLength( ForegroundColour, ForegroundColourMaxLength );
		row_size += stringLength( BackgroundColour, BackgroundColourMaxLength );

		return row_size;
	}

	public final void write( DataOutputStream ostream ) throws IOException
	{
		// The size prefix goes first, then the fields in declaration order; read must consume them
		// in exactly this order.
		write_integer( ostream, size() );
		write_string( ostream, Label, LabelMaxLength );
		write_string( ostream, ForegroundColour, ForegroundColourMaxLength );
		write_string( ostream, BackgroundColour, BackgroundColourMaxLength );
	}

	public final void read( DataInputStream istream ) throws IOException
	{
		begin_row( istream );

		Label = read_string( istream, "" );
		ForegroundColour = read_string( istream, "" );
		BackgroundColour = read_string( istream, "" );

		end_row( istream );
	}

	public final String toString()
	{
		// This literal code must be kept equal to transport_code.
		StringBuffer result = new StringBuffer("Code:117\n");

		result.append("	Label = " + Label + "\n");
		result.append("	ForegroundColour = " + ForegroundColour + "\n");
		result.append("	BackgroundColour = " + BackgroundColour + "\n");
		return result.toString( );
	}

	public void setLabel( String val ) { Label = val; }
	public String getLabel( ) { return Label; }
	public void setForegroundColour( String val ) { ForegroundColour = val; }
	public String getForegroundColour( ) { return ForegroundColour; }
	public void setBackgroundColour( String val ) { BackgroundColour = val; }
	public String getBackgroundColour( ) { return BackgroundColour; }

	public Object clone() throws CloneNotSupportedException
	{ 
		// Object.clone gives a shallow copy, so the String fields are shared; Strings are
		// immutable, so no deep copy is needed.
		HISTORY_BUTTON_Transportable clone = (HISTORY_BUTTON_Transportable) super.clone(); 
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
		// "clazz" and "transportCode" always come first, and every later field is preceded by a
		// comma, so no trailing comma is written.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HISTORY_BUTTON_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append('\"').append("label").append("\":");
		jsonEncode(output, Label);
		output.append(nl);
		output.append(',');
		output.append('\"').append("foregroundColour").append("\":");
		jsonEncode(output, ForegroundColour);
		output.append(nl);
		output.append(',');
		output.append('\"').append("backgroundColour").append("\":");
		jsonEncode(output, BackgroundColour);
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
		// Keys must match the names written by toJson.
		Label = asText(node, "label");
		ForegroundColour = asText(node, "foregroundColour");
		BackgroundColour = asText(node, "backgroundColour");
	}

}
