package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Single-string row carried inside the Parameters array of
 * FORM_CUSTOM_COMPONENT_MESSAGE_Transportable under transport code 168.
 */
public class FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = 1351697664L;

	public String Parameter;

	public static final int transport_code = 168;

	public FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable() { }

	public final int code() { return FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable.transport_code; }
	public final int getTransportCode() { return FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable.transport_code; }
	public final void setTransportCode( int code ) { } // impossible to change static final class value

	public final String SNPCString() { return "FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER"; }

	/**
	 * Counts only the bytes after the length prefix that write() puts first. The limit 0 given to
	 * stringLength must equal the one given to write_string, or the prefix will not match the
	 * bytes written.
	 */
	public final int size() {
		int row_size = 0;

		row_size += stringLength(this.Parameter, 0);

		return row_size;
	}

	public final void write(final DataOutputStream ostream) throws IOException {

		write_integer( ostream, this.size() );

		write_string( ostream, this.Parameter, 0 );
	}

	/**
	 * Reads the one field between begin_row and end_row, in the order write() emits it, with "" as
	 * the read_string default.
	 */
	public final void read(final DataInputStream istream) throws IOException {
		begin_row( istream );

		this.Parameter = read_string( istream, "" );

		end_row( istream );
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:168\n");
		result.append( "	" + "Parameter" + " = " + this.Parameter + "\n" );

		return result.toString();
	}

	public void setParameter(String val) { this.Parameter = val; }
	public String getParameter() { return this.Parameter; }

	/**
	 * Clone this {@link FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} to an identical copy of type {@link FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} and then returns the new copy. <br>
	 * 
	 * @return an identical copy of the {@link FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} object
	 * @exception a {@link CloneNotSupportedException} if one occurs
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies the field reference, and the only field is an immutable String, so
		// no deeper copy is needed.
		final FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable c = (FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable) super.clone();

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
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable\",");

		// code attribute
		output.append("\"transportCode\":168");
		output.append(',');

		// value of Parameter
		output.append('"').append( "parameter" ).append("\":"); 
		jsonEncode( output, this.Parameter );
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

		// The key "parameter" must match the one toJson writes.
		this.Parameter = asText( node, "parameter" );
	}
}
