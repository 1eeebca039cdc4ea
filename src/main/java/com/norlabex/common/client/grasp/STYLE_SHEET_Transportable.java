package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * This is an object of StyleType Data.<P>
 * <P>
 * The StyleType will give the client the additional information they may need about the associated Short Code<P>
 * This would be the LookUpID for a type of control like a DServerControl Information<P>
 * or a value of 'S' for an option under the System type return<P>
 * The IncomingType can reflect an options return example the IDs associated with the option of Server IDs<P>
 * <P>
 * The SCS Object association will return the following Information<P>
 * <P>
 * @see SCSTINFO  Is the IncomingType not of System..<P>
 * @see DSERVERCONTROLTYPE  If the IncomingType is System....<P>
 * @see DSERVERCONTROLS  If the IncomingType is DServerControlType...<P>
 * @see CustomCFGData  For anything else<P>
 * @see DSERVER_ALARM  if looking at the Alarm Engine<P>
 *
 * This return value is most likely sent when a user looks at the SCS Screen Reference Data.<P>
 * SCSCFGDATAVALS Is always returned along with CategoryInfo and StyleSheet Information<P>
 * <P>
 * SCSCFGDATAVALS:  In is to find out values outside of prior orders, system items, Let's find out what the Custom Taxes are in the system<P>
 */

public class STYLE_SHEET_Transportable extends com.norlabex.common.client.grasp.Transportable implements Cloneable {
   private static final long serialVersionUID = 1806432512L;
	
	public int ShortCode;	//The Short Code Represents the Unique Code the Server Dashboard utilizes to deliver reference data and control mechanisms.                         Also Note that the Description in SCSTInfo is in Method Form for the control not the user friendly form,                         as is the LongName for the style sheet.<P> 

//This is the possible return Values for the Incoming Type.<P> 
//<P> 
//<P>
//<UL>
//<LI> IncomingType can be equal to 0|s   -  This does not exist in the MessageTypeReplacement<P>
//<LI> IncomingType can be equal to IncomingMessageTypeReplacement<P>
//</UL> 
//<P> 
//<P> 
//<P>
//<UL>
//<LI> 31001  :  DServerControlType   :  Control<P>
//<LI> 31003  :  DServerControls            :  Commands<P>
//<LI> 31005  :  CustomCFGDATA              :  Data 
//</UL> 
//<P>
	public String LongName;	//This represents the Name associated with The Reference Data or Controls<P> 

//Style Type is not a value it will be one of the types from the enumeration<P> 
//<P> 
//DServerStyle<P> 
//<P>
//<UL>
//<LI> 1111  :  DServerFormControl 
//<LI> 1112  :  DServerStringControl 
//<LI> 1113  :  DServerBoolControl 
//<LI> 1114  :  DServerGridControl 
//<LI> 1115  :  DServerTabControl 
//<LI> 1116  :  DServerListControl 
//<LI> 1117  :  DServerStartControl 
//<LI> 1118  :  DServerStopControl 
//<LI> 1119  :  SPOSFrameWorkAlarm 
//<LI> 1120  :  SPOSFrameWorkAlarmResult 
//</UL> 
//<P>
	public int StyleType;	
	

	public static final int LongNameMaxLength = 257;

	public static final int transport_code = 0x48;

	public final int code() { return transport_code; }
	
	public final int getTransportCode() { return transport_code; }

	public final void setTransportCode(int code) { ; }
	
	public final String SNPCString() { return "STYLE_SHEET"; }

	public final int size()
	{
		int row_size=8;

		row_size += stringLength(LongName, LongNameMaxLength);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		write_integer(ostream, size());

		write_integer(ostream, ShortCode);
		write_string(ostream, LongName, LongNameMaxLength);
		write_integer(ostream, StyleType);

	}

	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);
		ShortCode = read_integer(istream, 0);
		LongName = read_string(istream, "");
		StyleType = read_integer(istream, 0);
		end_row(istream);
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:72\n");

		result.append("\tShortCode = "+ShortCode+"\n");
		result.append("\tLongName = "+LongName+"\n");
		result.append("\tStyleType = "+StyleType+"\n");

		return result.toString();
	}

	public void setShortCode(int val) { ShortCode = val; }
	public int getShortCode() { return ShortCode; }

	public void setLongName(String val) { LongName = val; }
	public String getLongName() { return LongName; }

	public void setStyleType(int val) { StyleType = val; }
	public int getStyleType() { return StyleType; }
	public Object  clone( )
        throws CloneNotSupportedException
    {
        STYLE_SHEET_Transportable  clone;	

        clone = (STYLE_SHEET_Transportable)super.clone();
        return clone;
    }


	public void toJson(Appendable output, boolean pretty)
	throws IOException
	{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);

		output.append("\"clazz\":\"com.norlabex.common.client.grasp.STYLE_SHEET_Transportable\",");

		output.append("\"transportCode\":" + STYLE_SHEET_Transportable.transport_code);
		output.append(',');
		output.append('\"').append("shortCode").append("\":");
		output.append(Integer.toString(ShortCode, 10));
		

		output.append(nl);
		output.append(',');
		output.append('\"').append("longName").append("\":");
		jsonEncode(output, LongName);
		
		output.append(nl);
		output.append(',');
		output.append('\"').append("styleType").append("\":");
		output.append(Integer.toString(StyleType, 10));
		

		output.append(nl);
		output.append('}').append(nl);

	}
	
	public void fromJson(JsonNode node)
	throws IOException
	{

		ShortCode = asInt(node, "shortCode");
		LongName = asText(node, "longName");
		StyleType = asInt(node, "styleType");
		
	}
}
