/*
 * Holds one locale entry, an int ID and a code string, and moves it through a binary row stream,
 * JSON and a readable dump. write sends size() as a prefix and then LocaleID before LocaleCode.
 * read uses the same order between begin_row and end_row.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class LOCALE_LIST_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = 731648448L;

	
	public int	LocaleID;	/* The locale ID. */	 
	
	public String	LocaleCode;	/* The locale code. */	 
	

	public static final int LocaleCodeMaxLength = 31;
	public static final int transport_code = 110;
	
	public final int code() {
		return transport_code ;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The code stays 110 whatever value is passed.
	 */
	public final void setTransportCode( int code ) {
	}
	
    public final String SNPCString() {
    	return "LOCALE_LIST" ;
    }
        
	public final int size()
	{
		int row_size ;

		// The 4 covers the single int field LocaleID. The code string adds its stringLength under
		// LocaleCodeMaxLength, the same limit write passes.
		row_size = 4 ;
		row_size += stringLength( LocaleCode , LocaleCodeMaxLength ) ;

		return row_size ;
	}

	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream , size() ) ;
		
		write_integer( ostream , LocaleID ) ;
		write_string( ostream , LocaleCode , LocaleCodeMaxLength ) ;
	}

	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream ) ;
				
		LocaleID = read_integer( istream , 0 ) ;
		LocaleCode = read_string( istream , "" ) ;

		end_row( istream ) ;
	}
	
	public final String toString() {
		StringBuffer result = new StringBuffer( "Code:110\n" ) ;
		
		result.append( "\tLocaleID = " 			+ LocaleID			+ "\n" ) ;
		result.append( "\tLocaleCode = " 			+ LocaleCode			+ "\n" ) ;

		return result.toString() ;
	}	
	
	public void setLocaleID ( int val ) { LocaleID = val ; return ; }
	public int getLocaleID () { return LocaleID ; }

	public void setLocaleCode ( String val ) { LocaleCode = val ; return ; }
	public String getLocaleCode () { return LocaleCode ; }

	@Override
	public Object clone() throws CloneNotSupportedException {
	   LOCALE_LIST_Transportable clone = (LOCALE_LIST_Transportable)super.clone();
	   
	   return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		String nl = pretty ? "\n" : "" ;
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.LOCALE_LIST_Transportable\",");
		output.append("\"transportCode\":110");
		// The leading comma ends the transportCode entry. localeID is written as a bare decimal
		// and localeCode goes through jsonEncode.
		output.append(',').append('"').append("localeID").append("\":" );
		output.append(Integer.toString(LocaleID,10));
		output.append(nl);
		output.append(',').append('"').append("localeCode").append("\":" );
		jsonEncode(output,LocaleCode);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
			// These keys must match the ones toJson writes. clazz and transportCode are not read.
			LocaleID = asInt(node,"localeID");
						LocaleCode = asText(node,"localeCode");
		}
}
