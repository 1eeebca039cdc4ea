/*
 * Holds a popup form's ID, its HTML and a window ID, and carries them through a binary row stream,
 * JSON and a readable dump. write sends size() as a prefix, then FormID, PopupFormHTML and
 * WindowID. read takes them back in that order between begin_row and end_row.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class POPUP_FORM_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = -1558460960L;

	
	public int	FormID;	/* The ID of the form. */	 
	
	public String	PopupFormHTML;	/* The HTML of the popup. */	 
	
	public String	WindowID;	/* The ID of the window. */	 
	

	public static final int WindowIDMaxLength = 51;
	public static final int transport_code = 159;
	
	public final int code() {
		return transport_code ;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The argument is ignored, and the code stays 159.
	 */
	public final void setTransportCode( int code ) {
	}
	
    public final String SNPCString() {
    	return "POPUP_FORM" ;
    }
        
	public final int size()
	{
		int row_size ;

		// The 4 is for the one int field, FormID. PopupFormHTML is measured with 0 as its limit,
		// the same value write passes, while WindowID uses WindowIDMaxLength. Each string must use
		// matching limits in size and write.
		row_size = 4 ;
		row_size += stringLength( PopupFormHTML , 0 ) ;
		row_size += stringLength( WindowID , WindowIDMaxLength ) ;

		return row_size ;
	}

	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream , size() ) ;
		
		write_integer( ostream , FormID ) ;
		// This passes 0 as the limit, exactly as size does, keeping the prefix in step with what
		// is written.
		write_string( ostream , PopupFormHTML , 0 ) ;
		write_string( ostream , WindowID , WindowIDMaxLength ) ;
	}

	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream ) ;
				
		FormID = read_integer( istream , 0 ) ;
		PopupFormHTML = read_string( istream , "" ) ;
		WindowID = read_string( istream , "" ) ;

		end_row( istream ) ;
	}
	
	public final String toString() {
		StringBuffer result = new StringBuffer( "Code:159\n" ) ;
		
		result.append( "\tFormID = " 			+ FormID			+ "\n" ) ;
		// The HTML is printed in full on one labelled line, so any newlines inside it break the
		// one-line-per-field layout.
		result.append( "\tPopupFormHTML = " 			+ PopupFormHTML			+ "\n" ) ;
		result.append( "\tWindowID = " 			+ WindowID			+ "\n" ) ;

		return result.toString() ;
	}	
	
	public void setFormID ( int val ) { FormID = val ; return ; }
	public int getFormID () { return FormID ; }

	public void setPopupFormHTML ( String val ) { PopupFormHTML = val ; return ; }
	public String getPopupFormHTML () { return PopupFormHTML ; }

	public void setWindowID ( String val ) { WindowID = val ; return ; }
	public String getWindowID () { return WindowID ; }

	@Override
	public Object clone() throws CloneNotSupportedException {
	   POPUP_FORM_Transportable clone = (POPUP_FORM_Transportable)super.clone();
	   
	   return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		String nl = pretty ? "\n" : "" ;
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.POPUP_FORM_Transportable\",");
		output.append("\"transportCode\":159");
		// Each entry starts with a comma, which also closes the transportCode entry. FormID is a
		// bare decimal, and the HTML goes through jsonEncode like the window ID.
		output.append(',').append('"').append("formID").append("\":" );
		output.append(Integer.toString(FormID,10));
		output.append(nl);
		output.append(',').append('"').append("popupFormHTML").append("\":" );
		jsonEncode(output,PopupFormHTML);
		output.append(nl);
		output.append(',').append('"').append("windowID").append("\":" );
		jsonEncode(output,WindowID);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
			// These keys must match toJson's spelling. clazz and transportCode are not read back.
			FormID = asInt(node,"formID");
						PopupFormHTML = asText(node,"popupFormHTML");
						WindowID = asText(node,"windowID");
		}
}
