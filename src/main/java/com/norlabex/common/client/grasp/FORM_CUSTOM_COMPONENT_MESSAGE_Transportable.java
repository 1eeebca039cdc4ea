/*
 * Carries one message to a custom form component: a form ID, an object ID, a method name, a
 * variable-length array of parameter rows and a window ID. The message moves in two encodings. One
 * is a length-prefixed binary row, written by write() and parsed by read(). The other is a JSON
 * object, built by toJson() and decoded by fromJson(). size() supplies the length prefix, so it
 * must count every field write() emits after it, nested parameter rows included. Parameters is
 * expected to be a non-null array with non-null elements, since size(), toString() and clone() all
 * dereference it.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class FORM_CUSTOM_COMPONENT_MESSAGE_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = -711044320L;

	public int FormID;
	public int ObjectID;
	public String MethodName;

	/**
	 * Nested {@link com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} rows of this message
	 */
	public FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[] Parameters = new FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[0];

	public String WindowID;

	/**
	 * Matches the literal 51 passed as the limit when WindowID is measured in size() and written
	 * in write().
	 */
	public static final int WindowIDMaxLength = 51;
	/**
	 * Distinct from code 168 of the nested parameter rows; fromJson passes that nested code to
	 * build the array elements.
	 */
	public static final int transport_code = 169;

	public FORM_CUSTOM_COMPONENT_MESSAGE_Transportable() { }

	public final int code() { return FORM_CUSTOM_COMPONENT_MESSAGE_Transportable.transport_code; }
	public final int getTransportCode() { return FORM_CUSTOM_COMPONENT_MESSAGE_Transportable.transport_code; }
	public final void setTransportCode( int code ) { } // impossible to change static final class value

	public final String SNPCString() { return "FORM_CUSTOM_COMPONENT_MESSAGE"; }

	public final int size() {
		// The fixed 8 covers FormID and ObjectID at 4 bytes each; the string and array parts are
		// added below.
		int row_size = 8;

		row_size += stringLength(this.MethodName, 0);

    	// The 4 covers the element count that precedes the rows, matching the read_integer count
    	// in read(); with two rows of size 10 and 12, this block adds 4 + 10 + 12 = 26.
    	row_size += 4;
		for ( int i = 0; i < this.Parameters.length; i++) {
			row_size += this.Parameters[i].size();
		}
		row_size += stringLength(this.WindowID, 51);

		return row_size;
	}

	public final void write(final DataOutputStream ostream) throws IOException {

		// The size prefix goes first, and the fields follow in exactly the order read() consumes
		// them.
		write_integer( ostream, this.size() );

		write_integer( ostream, this.FormID );

		write_integer( ostream, this.ObjectID );

		write_string( ostream, this.MethodName, 0 );

		// The parameter array sits between MethodName and WindowID, so read() must parse all its
		// rows before reading WindowID.
		write_array( ostream, this.Parameters );

		write_string( ostream, this.WindowID, 51 );
	}

	public final void read(final DataInputStream istream) throws IOException {
		begin_row( istream );

		this.FormID = read_integer( istream, 0 );

		this.ObjectID = read_integer( istream, 0 );

		this.MethodName = read_string( istream, "" );


		// A negative count is rejected before any row is built; a count of zero yields an empty
		// array, never null.
		int count = read_integer( istream, 0 );
		if ( count < 0 )
			throw new IOException( "Invalid Parameters count: " + count );
		
		final List<com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable> rows = new ArrayList<com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable>();
		for ( int i = 0; i < count; i++ ) {
			final com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable row = new com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable();
			// Each row is parsed from the same stream in sequence, so the rows must lie back to
			// back right after the count.
			row.read( istream );
			incrementBytesReadForNested( row );
			rows.add( row );
		}
		// Replaces the whole array, so any rows held before the call are dropped.
		Parameters = rows.toArray( new com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[ rows.size() ] );


		this.WindowID = read_string( istream, "" );

		end_row( istream );
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:169\n");
		result.append( "	" + "FormID" + " = " + this.FormID + "\n" );
		result.append( "	" + "ObjectID" + " = " + this.ObjectID + "\n" );
		result.append( "	" + "MethodName" + " = " + this.MethodName + "\n" );
		result.append( "     array of FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER" + ", size: " + this.Parameters.length + "\n" );
		// Each nested row prints its own block, starting with its "Code:168" header, under the
		// array line.
		for ( int i = 0; i < Parameters.length; i++ )
			result.append( (this.Parameters[i]).toString() );
		result.append( "	" + "WindowID" + " = " + this.WindowID + "\n" );

		return result.toString();
	}

	public void setFormID(int val) { this.FormID = val; }
	public int getFormID() { return this.FormID; }

	public void setObjectID(int val) { this.ObjectID = val; }
	public int getObjectID() { return this.ObjectID; }

	public void setMethodName(String val) { this.MethodName = val; }
	public String getMethodName() { return this.MethodName; }

	/**
	 * Set the nested {@link com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} rows
	 */
	public void setParameters_Transportables(final FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[] val) {
		this.Parameters = val;
	}

	/**
	 * Get the nested {@link com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable} rows
	 */
	public FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[] getParameters_Transportables() {
		return this.Parameters;
	}

	public void setWindowID(String val) { this.WindowID = val; }
	public String getWindowID() { return this.WindowID; }

	/**
	 * Clone this {@link FORM_CUSTOM_COMPONENT_MESSAGE_Transportable} to an identical copy of type {@link FORM_CUSTOM_COMPONENT_MESSAGE_Transportable} and then returns the new copy. <br>
	 * The nested parameter transportables are cloned one by one into a new array. <br>
	 * 
	 * @return an identical copy of the {@link FORM_CUSTOM_COMPONENT_MESSAGE_Transportable} object
	 * @exception a {@link CloneNotSupportedException} if one occurs
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly; the ints and immutable Strings can be shared, but
		// the array is rebuilt below so the copy's rows are independent. A null element would make
		// x.clone() throw NullPointerException.
		final FORM_CUSTOM_COMPONENT_MESSAGE_Transportable c = (FORM_CUSTOM_COMPONENT_MESSAGE_Transportable) super.clone();

		c.Parameters = new FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[ this.Parameters.length ];
		int i = 0;
		for (FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable x : this.Parameters )
			c.Parameters[i++] = (FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable) x.clone();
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
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_Transportable\",");

		// code attribute
		output.append("\"transportCode\":169");
		// Each value is followed by nl and then a comma, so in pretty output the comma starts the
		// next line; WindowID, the last value, gets no comma.
		output.append(',');

		// value of FormID
		output.append('"').append( "formID" ).append("\":"); 
		output.append( Integer.toString( this.FormID, 10) );
		output.append(nl).append(',');

		// value of ObjectID
		output.append('"').append( "objectID" ).append("\":"); 
		output.append( Integer.toString( this.ObjectID, 10) );
		output.append(nl).append(',');

		// value of MethodName
		output.append('"').append( "methodName" ).append("\":"); 
		jsonEncode( output, this.MethodName );
		output.append(nl).append(',');

		// value of Parameters
		output.append('"').append( "parameters_Transportables" ).append("\":"); 
		// The nested rows are encoded with the same pretty flag, so they follow the outer layout.
		jsonEncode( output, this.Parameters, pretty );
		output.append(nl).append(',');

		// value of WindowID
		output.append('"').append( "windowID" ).append("\":"); 
		jsonEncode( output, this.WindowID );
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

		this.FormID = asInt( node, "formID" );
		this.ObjectID = asInt( node, "objectID" );
		this.MethodName = asText( node, "methodName" );
		// The nested rows come back as Transportable values built for code 168 and are copied into
		// a typed array; an empty list yields an empty array.
		List<Transportable> transportables = asTransportables( node, "parameters", com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable.transport_code );
		this.Parameters = transportables.toArray( new com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable[ transportables.size() ] );
		this.WindowID = asText( node, "windowID" );
	}
}
