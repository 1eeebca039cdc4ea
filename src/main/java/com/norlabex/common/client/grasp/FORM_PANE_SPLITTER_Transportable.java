/*
 * Holds one FORM_PANE_SPLITTER record of eleven public fields, five ints then six strings, and
 * moves it between a binary row, a JSON object and a text dump. write() sends a length prefix from
 * size() followed by the fields in declaration order, and read() consumes them in that same order
 * between begin_row and end_row. toJson() and fromJson() share one lower-camel key per field, so a
 * field change has to be carried through each method.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_PANE_SPLITTER_Transportable extends Transportable implements Cloneable 
{ 
	public FORM_PANE_SPLITTER_Transportable()
	{ 
	}
	private static final long serialVersionUID= -343135616; 

	// transportable message DEFINITION STARTS
	public int FormID;	 
	public int Pane1ID;	 
	public int Pane2ID;	 
	public int Thickness;	 
	public int Flags;	 
	public String staticColour;	 
	public String onMoveColour;	 
	public String Pane1Name;	 
	public String Pane2Name;	 
	public String AssociatedPaneName;	 
	public String WindowID;	 
	/**
	 * Caps passed for these strings in both size() and write(); Pane1Name, Pane2Name and
	 * AssociatedPaneName have none declared and pass 0 in both places.
	 */
	public static final int staticColourMaxLength = 57 ;	 
	public static final int onMoveColourMaxLength = 57 ;	 
	public static final int WindowIDMaxLength = 51 ;	 
	/**
	 * Fixed identifier of this record kind, returned by code() and getTransportCode() and written
	 * as transportCode in JSON.
	 */
	public static final int transport_code = 148 ;

	public final int code()
	{ 
		return transport_code ; 
	}	

	// transportable message DEFINITION ENDS
	public final int getTransportCode()
	{		
		return transport_code;	
	} 

	/**
	 * The code is a constant, so the argument is discarded.
	 */
	public final void setTransportCode(int val)
	{} 

	public final String SNPCString()
	{
		return "FORM_PANE_SPLITTER";
	}

	/**
	 * Gives the length prefix write() sends: 20 for the five int fields plus stringLength for each
	 * of the six strings, with the same caps write() passes.
	 */
	public final int size()
	{
		int row_size = 20;
		row_size+= stringLength(staticColour,staticColourMaxLength);
		row_size+= stringLength(onMoveColour,onMoveColourMaxLength);
		row_size+= stringLength(Pane1Name,0);
		row_size+= stringLength(Pane2Name,0);
		row_size+= stringLength(AssociatedPaneName,0);
		row_size+= stringLength(WindowID,WindowIDMaxLength);
		return row_size;
	}	

	public final void write(DataOutputStream ostream)throws IOException
	{	
		// The prefix comes from size() on the same field values that follow, so a field added to
		// write() also needs its term in size().
		write_integer(ostream,size());
		write_integer(ostream,FormID);
		write_integer(ostream,Pane1ID);
		write_integer(ostream,Pane2ID);
		write_integer(ostream,Thickness);
		write_integer(ostream,Flags);
		write_string(ostream, staticColour ,staticColourMaxLength);
		write_string(ostream, onMoveColour ,onMoveColourMaxLength);
		write_string(ostream, Pane1Name ,0);
		write_string(ostream, Pane2Name ,0);
		write_string(ostream, AssociatedPaneName ,0);
		write_string(ostream, WindowID ,WindowIDMaxLength);
	}

	/**
	 * Fills each field in write() order; with no names in the row, the order alone matches values
	 * to fields. All five ints pass 0 and all six strings pass "" as the second argument.
	 */
	public final void read(DataInputStream istream)throws IOException
	{
		begin_row(istream);
		FormID=read_integer(istream,0);
		Pane1ID=read_integer(istream,0);
		Pane2ID=read_integer(istream,0);
		Thickness=read_integer(istream,0);
		Flags=read_integer(istream,0);
		staticColour=read_string(istream,"");
		onMoveColour=read_string(istream,"");
		Pane1Name=read_string(istream,"");
		Pane2Name=read_string(istream,"");
		AssociatedPaneName=read_string(istream,"");
		WindowID=read_string(istream,"");
		end_row(istream);
	}

	/**
	 * One tab-indented name = value line per field under a Code: header; null strings show as
	 * null.
	 */
	public final String toString()
	{	
		StringBuffer result=new StringBuffer("Code:"+transport_code);
		result.append("\n");
		result.append("\tFormID"+" = "+FormID+"\n");
		result.append("\tPane1ID"+" = "+Pane1ID+"\n");
		result.append("\tPane2ID"+" = "+Pane2ID+"\n");
		result.append("\tThickness"+" = "+Thickness+"\n");
		result.append("\tFlags"+" = "+Flags+"\n");
		result.append("\tstaticColour"+" = "+staticColour+"\n");
		result.append("\tonMoveColour"+" = "+onMoveColour+"\n");
		result.append("\tPane1Name"+" = "+Pane1Name+"\n");
		result.append("\tPane2Name"+" = "+Pane2Name+"\n");
		result.append("\tAssociatedPaneName"+" = "+AssociatedPaneName+"\n");
		result.append("\tWindowID"+" = "+WindowID+"\n");
		return result.toString();
	}

	public  void  setFormID(int  val){
		FormID =val;
	}

	public  int getFormID(){
		return FormID;
	}

	public  void  setPane1ID(int  val){
		Pane1ID =val;
	}

	public  int getPane1ID(){
		return Pane1ID;
	}

	public  void  setPane2ID(int  val){
		Pane2ID =val;
	}

	public  int getPane2ID(){
		return Pane2ID;
	}

	public  void  setThickness(int  val){
		Thickness =val;
	}

	public  int getThickness(){
		return Thickness;
	}

	public  void  setFlags(int  val){
		Flags =val;
	}

	public  int getFlags(){
		return Flags;
	}

	public  void  setstaticColour(String  val){
		staticColour =val;
	}

	public  String getstaticColour(){
		return staticColour;
	}

	public  void  setonMoveColour(String  val){
		onMoveColour =val;
	}

	public  String getonMoveColour(){
		return onMoveColour;
	}

	public  void  setPane1Name(String  val){
		Pane1Name =val;
	}

	public  String getPane1Name(){
		return Pane1Name;
	}

	public  void  setPane2Name(String  val){
		Pane2Name =val;
	}

	public  String getPane2Name(){
		return Pane2Name;
	}

	public  void  setAssociatedPaneName(String  val){
		AssociatedPaneName =val;
	}

	public  String getAssociatedPaneName(){
		return AssociatedPaneName;
	}

	public  void  setWindowID(String  val){
		WindowID =val;
	}

	public  String getWindowID(){
		return WindowID;
	}

	/**
	 * Casts the superclass clone to this type; nothing is adjusted after super.clone().
	 */
	public  Object clone()throws CloneNotSupportedException  {
		FORM_PANE_SPLITTER_Transportable  clone  =(FORM_PANE_SPLITTER_Transportable)super.clone();
		return  clone  ;
	}

	 /**
	  * Writes clazz and transportCode, then one member per field, each starting with its own
	  * comma, which relies on transportCode always coming first. nl is empty unless pretty is
	  * true, when a newline follows the opening brace and each field. Ints are bare base-10
	  * numbers; strings go through jsonEncode.
	  */
	 public void toJson(Appendable output, boolean pretty) throws IOException {
    final String nl = pretty ? "\n" : "";
    // The clazz value is a literal and must be edited by hand if the class is renamed or moved.
    output.append('{').append(nl);output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_PANE_SPLITTER_Transportable\",");
    output.append("\"transportCode\":").append(String.valueOf(transport_code));
        output.append(',');output.append('"').append("formID").append("\":");output.append(Integer.toString(FormID, 10));output.append(nl);
        output.append(',');output.append('"').append("pane1ID").append("\":");output.append(Integer.toString(Pane1ID, 10));output.append(nl);
        output.append(',');output.append('"').append("pane2ID").append("\":");output.append(Integer.toString(Pane2ID, 10));output.append(nl);
        output.append(',');output.append('"').append("thickness").append("\":");output.append(Integer.toString(Thickness, 10));output.append(nl);
        output.append(',');output.append('"').append("flags").append("\":");output.append(Integer.toString(Flags, 10));output.append(nl);
        output.append(',');output.append('"').append("staticColour").append("\":");jsonEncode(output,staticColour);output.append(nl);
        output.append(',');output.append('"').append("onMoveColour").append("\":");jsonEncode(output,onMoveColour);output.append(nl);
        output.append(',');output.append('"').append("pane1Name").append("\":");jsonEncode(output,Pane1Name);output.append(nl);
        output.append(',');output.append('"').append("pane2Name").append("\":");jsonEncode(output,Pane2Name);output.append(nl);
        output.append(',');output.append('"').append("associatedPaneName").append("\":");jsonEncode(output,AssociatedPaneName);output.append(nl);
        output.append(',');output.append('"').append("windowID").append("\":");jsonEncode(output,WindowID);output.append(nl);
    output.append('}').append(nl);
	}
	
	/**
	 * Sets each field from the key toJson writes for it, such as pane1ID for Pane1ID; clazz and
	 * transportCode are not read, and a key renamed in one method must be renamed in the other.
	 */
	@Override
	public void fromJson(JsonNode node) throws IOException {
        FormID=asInt(node,"formID");
        Pane1ID=asInt(node,"pane1ID");
        Pane2ID=asInt(node,"pane2ID");
        Thickness=asInt(node,"thickness");
        Flags=asInt(node,"flags");
        staticColour=asText(node,"staticColour");
        onMoveColour=asText(node,"onMoveColour");
        Pane1Name=asText(node,"pane1Name");
        Pane2Name=asText(node,"pane2Name");
        AssociatedPaneName=asText(node,"associatedPaneName");
        WindowID=asText(node,"windowID");
	} 
	}
