/*
 * Holds one field entry of a list view (file and field names, type, width, flags, label, order,
 * position, script, locale, format and selection procedure) and moves it between objects, a binary
 * row stream and JSON. write sends a length prefix from size() and then every field in a fixed
 * order. read takes the fields back in that same order between begin_row and end_row, so size,
 * write and read must name the same fields, in the same order, with the same limits. toJson and
 * fromJson work by key names, apart from the binary layout. toString gives a tab-indented dump
 * headed by the transport code.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class LIST_VIEW_DET_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = 987957920L;

	
	public String	Filename;	/* Name of the field database block. */	 
	
	public String	Fieldname;	/* Name of the field for this view. */	 
	
	public int	Fieldtype;	/* The field type. */	 
	
	public int	Width;	/* The visual width of the field when viewed in list view. */	 
	
	public int	Flags;	/* Bit flags. */	 
	
	public String	FieldLabel;	/* The label can be used instead of the field name if this is not intuitive. */	 
	
	public int	ViewOrder;	/* Order in which the fields appear in the view. */	 
	
	public int	ViewNumber;	/* Which view is this field for. */	 
	
	public int	LinePos;	/* The position of this field on the line. */	 
	
	public int	ScriptID;	/* The script allocation ID. */	 
	
	public int	LocaleID;	/* The locale of the field. */	 
	
	public String	Format;	/* Display/edit masks for strings. */	 
	
	public String	CellSelectProcedure;	/* Name of the procedure which is called when the cell or line is selected/deselected. */	 
	

	/**
	 * Each MaxLength constant is the limit passed with its string both to stringLength in size and
	 * to write_string in write. Both uses must stay identical so that the size prefix is computed
	 * with the limit the string is written with.
	 */
	public static final int FilenameMaxLength = 31;
	public static final int FieldnameMaxLength = 31;
	public static final int FieldLabelMaxLength = 129;
	public static final int FormatMaxLength = 65;
	public static final int CellSelectProcedureMaxLength = 31;
	/**
	 * Fixed type number returned by code and getTransportCode. It is also written out as 37 in
	 * toString's header and in toJson's transportCode entry, so a change here has to be repeated
	 * in those literals.
	 */
	public static final int transport_code = 37;
	
	public final int code() {
		return transport_code ;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The transport code is a constant, so the argument is ignored and the type keeps reporting
	 * 37.
	 */
	public final void setTransportCode( int code ) {
	}
	
    public final String SNPCString() {
    	return "LIST_VIEW_DET" ;
    }
        
	/**
	 * The row length written as write's prefix is a fixed 32, which is 4 for each of the eight int
	 * fields (8 x 4 = 32), plus stringLength of each of the five strings under its own limit.
	 * Adding an int field means raising 32 by 4. Adding a string means another stringLength line
	 * using the same limit as that string's write_string call.
	 */
	public final int size()
	{
		int row_size ;

		row_size = 32 ;
		row_size += stringLength( Filename , FilenameMaxLength ) ;
		row_size += stringLength( Fieldname , FieldnameMaxLength ) ;
		row_size += stringLength( FieldLabel , FieldLabelMaxLength ) ;
		row_size += stringLength( Format , FormatMaxLength ) ;
		row_size += stringLength( CellSelectProcedure , CellSelectProcedureMaxLength ) ;

		return row_size ;
	}

	public final void write( DataOutputStream ostream ) throws IOException {
		// The prefix is computed from the current field values before any field is written, so the
		// fields must not change while write runs.
		write_integer( ostream , size() ) ;
		
		// This sequence is the wire layout, with strings and ints interleaved. read consumes
		// values by position in exactly this order, so reordering only one of the two methods
		// shifts every later field.
		write_string( ostream , Filename , FilenameMaxLength ) ;
		write_string( ostream , Fieldname , FieldnameMaxLength ) ;

		write_integer( ostream , Fieldtype ) ;
		write_integer( ostream , Width ) ;
		write_integer( ostream , Flags ) ;
		write_string( ostream , FieldLabel , FieldLabelMaxLength ) ;
		write_integer( ostream , ViewOrder ) ;
		write_integer( ostream , ViewNumber ) ;
		write_integer( ostream , LinePos ) ;
		write_integer( ostream , ScriptID ) ;
		write_integer( ostream , LocaleID ) ;
		write_string( ostream , Format , FormatMaxLength ) ;
		write_string( ostream , CellSelectProcedure , CellSelectProcedureMaxLength ) ;
	}

	public final void read( DataInputStream istream ) throws IOException {
		// begin_row and end_row bracket the row. The reads between them must follow write's order
		// one for one.
		begin_row( istream ) ;
				
		Filename = read_string( istream , "" ) ;
		Fieldname = read_string( istream , "" ) ;

		Fieldtype = read_integer( istream , 0 ) ;
		Width = read_integer( istream , 0 ) ;
		Flags = read_integer( istream , 0 ) ;
		FieldLabel = read_string( istream , "" ) ;
		ViewOrder = read_integer( istream , 0 ) ;
		ViewNumber = read_integer( istream , 0 ) ;
		LinePos = read_integer( istream , 0 ) ;
		ScriptID = read_integer( istream , 0 ) ;
		LocaleID = read_integer( istream , 0 ) ;
		Format = read_string( istream , "" ) ;
		CellSelectProcedure = read_string( istream , "" ) ;

		end_row( istream ) ;
	}
	
	public final String toString() {
		// The header literal repeats transport_code. String concatenation prints any null String
		// field as the text null.
		StringBuffer result = new StringBuffer( "Code:37\n" ) ;
		
		result.append( "\tFilename = " 			+ Filename			+ "\n" ) ;
		result.append( "\tFieldname = " 			+ Fieldname			+ "\n" ) ;
		result.append( "\tFieldtype = " 			+ Fieldtype			+ "\n" ) ;
		result.append( "\tWidth = " 			+ Width			+ "\n" ) ;
		result.append( "\tFlags = " 			+ Flags			+ "\n" ) ;
		result.append( "\tFieldLabel = " 			+ FieldLabel			+ "\n" ) ;
		result.append( "\tViewOrder = " 			+ ViewOrder			+ "\n" ) ;
		result.append( "\tViewNumber = " 			+ ViewNumber			+ "\n" ) ;
		result.append( "\tLinePos = " 			+ LinePos			+ "\n" ) ;
		result.append( "\tScriptID = " 			+ ScriptID			+ "\n" ) ;
		result.append( "\tLocaleID = " 			+ LocaleID			+ "\n" ) ;
		result.append( "\tFormat = " 			+ Format			+ "\n" ) ;
		result.append( "\tCellSelectProcedure = " 			+ CellSelectProcedure			+ "\n" ) ;

		return result.toString() ;
	}	
	
	/**
	 * Setters store values as given, with no check against the MaxLength constants.
	 */
	public void setFilename ( String val ) { Filename = val ; return ; }
	public String getFilename () { return Filename ; }

	public void setFieldname ( String val ) { Fieldname = val ; return ; }
	public String getFieldname () { return Fieldname ; }

	public void setFieldtype ( int val ) { Fieldtype = val ; return ; }
	public int getFieldtype () { return Fieldtype ; }

	public void setWidth ( int val ) { Width = val ; return ; }
	public int getWidth () { return Width ; }

	public void setFlags ( int val ) { Flags = val ; return ; }
	public int getFlags () { return Flags ; }

	public void setFieldLabel ( String val ) { FieldLabel = val ; return ; }
	public String getFieldLabel () { return FieldLabel ; }

	public void setViewOrder ( int val ) { ViewOrder = val ; return ; }
	public int getViewOrder () { return ViewOrder ; }

	public void setViewNumber ( int val ) { ViewNumber = val ; return ; }
	public int getViewNumber () { return ViewNumber ; }

	public void setLinePos ( int val ) { LinePos = val ; return ; }
	public int getLinePos () { return LinePos ; }

	public void setScriptID ( int val ) { ScriptID = val ; return ; }
	public int getScriptID () { return ScriptID ; }

	public void setLocaleID ( int val ) { LocaleID = val ; return ; }
	public int getLocaleID () { return LocaleID ; }

	public void setFormat ( String val ) { Format = val ; return ; }
	public String getFormat () { return Format ; }

	public void setCellSelectProcedure ( String val ) { CellSelectProcedure = val ; return ; }
	public String getCellSelectProcedure () { return CellSelectProcedure ; }

	@Override
	public Object clone() throws CloneNotSupportedException {
	   // Every field is an int or an immutable String, so a copy that shares the original's String
	   // references still changes independently when its fields are reassigned.
	   LIST_VIEW_DET_Transportable clone = (LIST_VIEW_DET_Transportable)super.clone();
	   
	   return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		// pretty only adds a newline after the opening brace, after each field and after the
		// closing brace, with no indentation. Compact output has no whitespace.
		String nl = pretty ? "\n" : "" ;
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.LIST_VIEW_DET_Transportable\",");
		// No comma follows this value, because each field entry below starts with its own leading
		// comma. That keeps the separators correct through the last field.
		output.append("\"transportCode\":37");
		// Keys are the field names with a lowercase first letter, and fromJson looks up the same
		// spelling. Renaming a key means changing both methods.
		output.append(',').append('"').append("filename").append("\":" );
		jsonEncode(output,Filename);
		output.append(nl);
		output.append(',').append('"').append("fieldname").append("\":" );
		jsonEncode(output,Fieldname);
		output.append(nl);
		output.append(',').append('"').append("fieldtype").append("\":" );
		// Int fields are written as bare decimal numbers, for example -5 as -5, while strings go
		// through jsonEncode.
		output.append(Integer.toString(Fieldtype,10));
		output.append(nl);
		output.append(',').append('"').append("width").append("\":" );
		output.append(Integer.toString(Width,10));
		output.append(nl);
		output.append(',').append('"').append("flags").append("\":" );
		output.append(Integer.toString(Flags,10));
		output.append(nl);
		output.append(',').append('"').append("fieldLabel").append("\":" );
		jsonEncode(output,FieldLabel);
		output.append(nl);
		output.append(',').append('"').append("viewOrder").append("\":" );
		output.append(Integer.toString(ViewOrder,10));
		output.append(nl);
		output.append(',').append('"').append("viewNumber").append("\":" );
		output.append(Integer.toString(ViewNumber,10));
		output.append(nl);
		output.append(',').append('"').append("linePos").append("\":" );
		output.append(Integer.toString(LinePos,10));
		output.append(nl);
		output.append(',').append('"').append("scriptID").append("\":" );
		output.append(Integer.toString(ScriptID,10));
		output.append(nl);
		output.append(',').append('"').append("localeID").append("\":" );
		output.append(Integer.toString(LocaleID,10));
		output.append(nl);
		output.append(',').append('"').append("format").append("\":" );
		jsonEncode(output,Format);
		output.append(nl);
		output.append(',').append('"').append("cellSelectProcedure").append("\":" );
		jsonEncode(output,CellSelectProcedure);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
			// Fields are looked up by key, so the order here does not matter. The clazz and
			// transportCode entries written by toJson are not read back.
			Filename = asText(node,"filename");
						Fieldname = asText(node,"fieldname");
						Fieldtype = asInt(node,"fieldtype");
						Width = asInt(node,"width");
						Flags = asInt(node,"flags");
						FieldLabel = asText(node,"fieldLabel");
						ViewOrder = asInt(node,"viewOrder");
						ViewNumber = asInt(node,"viewNumber");
						LinePos = asInt(node,"linePos");
						ScriptID = asInt(node,"scriptID");
						LocaleID = asInt(node,"localeID");
						Format = asText(node,"format");
						CellSelectProcedure = asText(node,"cellSelectProcedure");
		}
}
