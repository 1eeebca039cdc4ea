/*
 * Holds one FORM_OBJECT record of twenty-seven public fields and moves it between a binary row, a
 * JSON object and a readable text dump. write() sends a length prefix taken from size() and then
 * every field in one fixed order, and read() takes the fields back in that same order between
 * begin_row and end_row. toJson() and fromJson() map each field to a lower-camel JSON key. The
 * field order shared by size, write and read, and the key names shared by toJson and fromJson,
 * have to stay in step, so adding or removing a field means editing each of these methods and
 * toString.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Each field is public and also wrapped by a plain getter and setter; serialisation reads and
 * writes the fields directly, so either route changes what goes out.
 */
public class FORM_OBJECT_Transportable extends Transportable implements FormItemTransportable,NavOrderable,Identifiable,Cloneable 
{ 
	public FORM_OBJECT_Transportable()
	{ 
	}
	private static final long serialVersionUID= 1748548416; 

	// transportable message DEFINITION STARTS
	public String ClassName;	 
	/**
	 * The serialisation methods handle the fields in the order they are declared here, ClassName
	 * first and Events last, so this list doubles as a reading of the row layout.
	 */
	public int FormID;	 
	public int ObjectID;	 
	public int LocaleID;	 
	public int ScriptID;	 
	public int X;	 
	public int Y;	 
	public int Height;	 
	public int Width;	 
	public String Name;	 
	public int Flags;	 
	public int NavOrder;	 
	public int OldEvents;	 
	public int Type;	 
	public int TemplateID;	 
	public String Representation;	 
	public String Font;	 
	public String ScriptText;	 
	public String Foreground;	 
	public String Background;	 
	public String HintText;	 
	public int Thickness;	 
	public String CSSClassName;	 
	public char HeadingLevel;	 
	public String LogicalName;	 
	public String WindowID;	 
	public long Events;	 
	/**
	 * Caps for the string fields; size() and write() pass the same cap for the same field, and
	 * that pairing has to be kept when a cap changes.
	 */
	public static final int ClassNameMaxLength = 81 ;	 
	public static final int NameMaxLength = 57 ;	 
	public static final int FontMaxLength = 256 ;	 
	public static final int ForegroundMaxLength = 57 ;	 
	public static final int BackgroundMaxLength = 57 ;	 
	public static final int HintTextMaxLength = 256 ;	 
	public static final int CSSClassNameMaxLength = 57 ;	 
	public static final int HeadingLevelMaxLength = 1 ;	 
	public static final int WindowIDMaxLength = 51 ;	 
	/**
	 * Fixed identifier of this record kind, returned by code() and getTransportCode() and emitted
	 * as transportCode in JSON.
	 */
	public static final int transport_code = 122 ;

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
	 * The transport code is a constant, so the value passed in is discarded.
	 */
	public final void setTransportCode(int val)
	{} 

	/**
	 * Returns the record's type name, the class name without its _Transportable suffix.
	 */
	public final String SNPCString()
	{
		return "FORM_OBJECT";
	}

	/**
	 * Gives the row length that write() sends ahead of the fields: 65 for the sixteen fixed-width
	 * fields (fourteen ints, the long Events and the char HeadingLevel) plus stringLength for each
	 * of the eleven strings, taken in write() order with the same caps.
	 */
	public final int size()
	{
		int row_size = 65;
		row_size+= stringLength(ClassName,ClassNameMaxLength);
		row_size+= stringLength(Name,NameMaxLength);
		// Representation, ScriptText and LogicalName get a cap of 0 both here and in write(); a
		// change to one call needs the matching change in the other.
		row_size+= stringLength(Representation,0);
		row_size+= stringLength(Font,FontMaxLength);
		row_size+= stringLength(ScriptText,0);
		row_size+= stringLength(Foreground,ForegroundMaxLength);
		row_size+= stringLength(Background,BackgroundMaxLength);
		row_size+= stringLength(HintText,HintTextMaxLength);
		row_size+= stringLength(CSSClassName,CSSClassNameMaxLength);
		row_size+= stringLength(LogicalName,0);
		row_size+= stringLength(WindowID,WindowIDMaxLength);
		return row_size;
	}	

	public final void write(DataOutputStream ostream)throws IOException
	{	
		// The prefix is computed by size() from the same field values that follow it, so a field
		// added here also needs its term in size().
		write_integer(ostream,size());
		write_string(ostream, ClassName ,ClassNameMaxLength);
		write_integer(ostream,FormID);
		write_integer(ostream,ObjectID);
		write_integer(ostream,LocaleID);
		write_integer(ostream,ScriptID);
		write_integer(ostream,X);
		write_integer(ostream,Y);
		write_integer(ostream,Height);
		write_integer(ostream,Width);
		write_string(ostream, Name ,NameMaxLength);
		write_integer(ostream,Flags);
		write_integer(ostream,NavOrder);
		write_integer(ostream,OldEvents);
		write_integer(ostream,Type);
		write_integer(ostream,TemplateID);
		write_string(ostream, Representation ,0);
		write_string(ostream, Font ,FontMaxLength);
		write_string(ostream, ScriptText ,0);
		write_string(ostream, Foreground ,ForegroundMaxLength);
		write_string(ostream, Background ,BackgroundMaxLength);
		write_string(ostream, HintText ,HintTextMaxLength);
		// Thickness is an int placed between HintText and CSSClassName, so it sits among the
		// strings in the row rather than with the other ints.
		write_integer(ostream,Thickness);
		write_string(ostream, CSSClassName ,CSSClassNameMaxLength);
		// HeadingLevel goes out as a single char value, not as a string.
		write_char(ostream, HeadingLevel);
		write_string(ostream, LogicalName ,0);
		write_string(ostream, WindowID ,WindowIDMaxLength);
		// Events is the only long and is written last; read() takes it last too.
		write_long(ostream,Events);
	}

	/**
	 * Fills every field from a row in write() order; the row carries no field names, so the order
	 * here is the only thing matching values to fields. The length prefix written first is not
	 * assigned to any field; begin_row and end_row bracket the field reads.
	 */
	public final void read(DataInputStream istream)throws IOException
	{
		begin_row(istream);
		ClassName=read_string(istream,"");
		FormID=read_integer(istream,0);
		ObjectID=read_integer(istream,0);
		LocaleID=read_integer(istream,0);
		ScriptID=read_integer(istream,0);
		X=read_integer(istream,0);
		Y=read_integer(istream,0);
		Height=read_integer(istream,0);
		Width=read_integer(istream,0);
		Name=read_string(istream,"");
		Flags=read_integer(istream,0);
		NavOrder=read_integer(istream,0);
		OldEvents=read_integer(istream,0);
		Type=read_integer(istream,0);
		// TemplateID is the only int read with -1 as the second argument; every other int passes
		// 0.
		TemplateID=read_integer(istream,-1);
		Representation=read_string(istream,"");
		Font=read_string(istream,"");
		ScriptText=read_string(istream,"");
		Foreground=read_string(istream,"");
		Background=read_string(istream,"");
		HintText=read_string(istream,"");
		Thickness=read_integer(istream,0);
		CSSClassName=read_string(istream,"");
		// The char counterpart of the int and string reads, passing '\0' as its second argument.
		HeadingLevel=read_char(istream,'\0');
		LogicalName=read_string(istream,"");
		WindowID=read_string(istream,"");
		Events=read_long(istream,0);
		end_row(istream);
	}

	/**
	 * Builds a multi-line dump: a Code: header with the transport code, then one tab-indented name
	 * = value line per field; a null string field prints as null through string concatenation.
	 */
	public final String toString()
	{	
		StringBuffer result=new StringBuffer("Code:"+transport_code);
		result.append("\n");
		result.append("\tClassName"+" = "+ClassName+"\n");
		result.append("\tFormID"+" = "+FormID+"\n");
		result.append("\tObjectID"+" = "+ObjectID+"\n");
		result.append("\tLocaleID"+" = "+LocaleID+"\n");
		result.append("\tScriptID"+" = "+ScriptID+"\n");
		result.append("\tX"+" = "+X+"\n");
		result.append("\tY"+" = "+Y+"\n");
		result.append("\tHeight"+" = "+Height+"\n");
		result.append("\tWidth"+" = "+Width+"\n");
		result.append("\tName"+" = "+Name+"\n");
		result.append("\tFlags"+" = "+Flags+"\n");
		result.append("\tNavOrder"+" = "+NavOrder+"\n");
		result.append("\tOldEvents"+" = "+OldEvents+"\n");
		result.append("\tType"+" = "+Type+"\n");
		result.append("\tTemplateID"+" = "+TemplateID+"\n");
		result.append("\tRepresentation"+" = "+Representation+"\n");
		result.append("\tFont"+" = "+Font+"\n");
		result.append("\tScriptText"+" = "+ScriptText+"\n");
		result.append("\tForeground"+" = "+Foreground+"\n");
		result.append("\tBackground"+" = "+Background+"\n");
		result.append("\tHintText"+" = "+HintText+"\n");
		result.append("\tThickness"+" = "+Thickness+"\n");
		result.append("\tCSSClassName"+" = "+CSSClassName+"\n");
		result.append("\tHeadingLevel"+" = "+HeadingLevel+"\n");
		result.append("\tLogicalName"+" = "+LogicalName+"\n");
		result.append("\tWindowID"+" = "+WindowID+"\n");
		result.append("\tEvents"+" = "+Events+"\n");
		return result.toString();
	}

	public  void  setClassName(String  val){
		ClassName =val;
	}

	public  String getClassName(){
		return ClassName;
	}

	public  void  setFormID(int  val){
		FormID =val;
	}

	public  int getFormID(){
		return FormID;
	}

	public  void  setObjectID(int  val){
		ObjectID =val;
	}

	public  int getObjectID(){
		return ObjectID;
	}

	public  void  setLocaleID(int  val){
		LocaleID =val;
	}

	public  int getLocaleID(){
		return LocaleID;
	}

	public  void  setScriptID(int  val){
		ScriptID =val;
	}

	public  int getScriptID(){
		return ScriptID;
	}

	public  void  setX(int  val){
		X =val;
	}

	public  int getX(){
		return X;
	}

	public  void  setY(int  val){
		Y =val;
	}

	public  int getY(){
		return Y;
	}

	public  void  setHeight(int  val){
		Height =val;
	}

	public  int getHeight(){
		return Height;
	}

	public  void  setWidth(int  val){
		Width =val;
	}

	public  int getWidth(){
		return Width;
	}

	public  void  setName(String  val){
		Name =val;
	}

	public  String getName(){
		return Name;
	}

	public  void  setFlags(int  val){
		Flags =val;
	}

	public  int getFlags(){
		return Flags;
	}

	public  void  setNavOrder(int  val){
		NavOrder =val;
	}

	public  int getNavOrder(){
		return NavOrder;
	}

	public  void  setOldEvents(int  val){
		OldEvents =val;
	}

	public  int getOldEvents(){
		return OldEvents;
	}

	public  void  setType(int  val){
		Type =val;
	}

	public  int getType(){
		return Type;
	}

	public  void  setTemplateID(int  val){
		TemplateID =val;
	}

	public  int getTemplateID(){
		return TemplateID;
	}

	public  void  setRepresentation(String  val){
		Representation =val;
	}

	public  String getRepresentation(){
		return Representation;
	}

	public  void  setFont(String  val){
		Font =val;
	}

	public  String getFont(){
		return Font;
	}

	public  void  setScriptText(String  val){
		ScriptText =val;
	}

	public  String getScriptText(){
		return ScriptText;
	}

	public  void  setForeground(String  val){
		Foreground =val;
	}

	public  String getForeground(){
		return Foreground;
	}

	public  void  setBackground(String  val){
		Background =val;
	}

	public  String getBackground(){
		return Background;
	}

	public  void  setHintText(String  val){
		HintText =val;
	}

	public  String getHintText(){
		return HintText;
	}

	public  void  setThickness(int  val){
		Thickness =val;
	}

	public  int getThickness(){
		return Thickness;
	}

	public  void  setCSSClassName(String  val){
		CSSClassName =val;
	}

	public  String getCSSClassName(){
		return CSSClassName;
	}

	public  void  setHeadingLevel(char  val){
		HeadingLevel =val;
	}

	public  char getHeadingLevel(){
		return HeadingLevel;
	}

	public  void  setLogicalName(String  val){
		LogicalName =val;
	}

	public  String getLogicalName(){
		return LogicalName;
	}

	public  void  setWindowID(String  val){
		WindowID =val;
	}

	public  String getWindowID(){
		return WindowID;
	}

	public  void  setEvents(long  val){
		Events =val;
	}

	public  long getEvents(){
		return Events;
	}

	/**
	 * Casts the superclass clone to this type; no field is copied or adjusted here beyond what
	 * super.clone() does.
	 */
	public  Object clone()throws CloneNotSupportedException  {
		FORM_OBJECT_Transportable  clone  =(FORM_OBJECT_Transportable)super.clone();
		return  clone  ;
	}

	 /**
	  * Writes one JSON object: clazz, then transportCode, then one member per field under a
	  * lower-camel key. Every field member starts with its own comma, which is valid only because
	  * transportCode is always written before it. With pretty false, nl is empty and everything
	  * lands on one line; with pretty true a newline follows the opening brace and each field.
	  * Ints and the long are written as bare base-10 numbers; strings and the char go through
	  * jsonEncode.
	  */
	 public void toJson(Appendable output, boolean pretty) throws IOException {
    final String nl = pretty ? "\n" : "";
    // The clazz value is a literal, so renaming or moving the class needs this string edited by
    // hand.
    output.append('{').append(nl);output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_OBJECT_Transportable\",");
    output.append("\"transportCode\":").append(String.valueOf(transport_code));
    output.append(',');output.append('"').append("className").append("\":");jsonEncode(output,ClassName);output.append(nl);
        output.append(',');output.append('"').append("formID").append("\":");output.append(Integer.toString(FormID, 10));output.append(nl);
        output.append(',');output.append('"').append("objectID").append("\":");output.append(Integer.toString(ObjectID, 10));output.append(nl);
        output.append(',');output.append('"').append("localeID").append("\":");output.append(Integer.toString(LocaleID, 10));output.append(nl);
        output.append(',');output.append('"').append("scriptID").append("\":");output.append(Integer.toString(ScriptID, 10));output.append(nl);
        output.append(',');output.append('"').append("x").append("\":");output.append(Integer.toString(X, 10));output.append(nl);
        output.append(',');output.append('"').append("y").append("\":");output.append(Integer.toString(Y, 10));output.append(nl);
        output.append(',');output.append('"').append("height").append("\":");output.append(Integer.toString(Height, 10));output.append(nl);
        output.append(',');output.append('"').append("width").append("\":");output.append(Integer.toString(Width, 10));output.append(nl);
        output.append(',');output.append('"').append("name").append("\":");jsonEncode(output,Name);output.append(nl);
        output.append(',');output.append('"').append("flags").append("\":");output.append(Integer.toString(Flags, 10));output.append(nl);
        output.append(',');output.append('"').append("navOrder").append("\":");output.append(Integer.toString(NavOrder, 10));output.append(nl);
        output.append(',');output.append('"').append("oldEvents").append("\":");output.append(Integer.toString(OldEvents, 10));output.append(nl);
        output.append(',');output.append('"').append("type").append("\":");output.append(Integer.toString(Type, 10));output.append(nl);
        output.append(',');output.append('"').append("templateID").append("\":");output.append(Integer.toString(TemplateID, 10));output.append(nl);
        output.append(',');output.append('"').append("representation").append("\":");jsonEncode(output,Representation);output.append(nl);
        output.append(',');output.append('"').append("font").append("\":");jsonEncode(output,Font);output.append(nl);
        output.append(',');output.append('"').append("scriptText").append("\":");jsonEncode(output,ScriptText);output.append(nl);
        output.append(',');output.append('"').append("foreground").append("\":");jsonEncode(output,Foreground);output.append(nl);
        output.append(',');output.append('"').append("background").append("\":");jsonEncode(output,Background);output.append(nl);
        output.append(',');output.append('"').append("hintText").append("\":");jsonEncode(output,HintText);output.append(nl);
        output.append(',');output.append('"').append("thickness").append("\":");output.append(Integer.toString(Thickness, 10));output.append(nl);
        // The key is spelled cSSClassName, and fromJson reads the same spelling.
        output.append(',');output.append('"').append("cSSClassName").append("\":");jsonEncode(output,CSSClassName);output.append(nl);
        output.append(',');output.append('"').append("headingLevel").append("\":");jsonEncode(output,HeadingLevel);output.append(nl);
        output.append(',');output.append('"').append("logicalName").append("\":");jsonEncode(output,LogicalName);output.append(nl);
        output.append(',');output.append('"').append("windowID").append("\":");jsonEncode(output,WindowID);output.append(nl);
        output.append(',');output.append('"').append("events").append("\":");output.append(Long.toString(Events, 10));output.append(nl);
    output.append('}').append(nl);
	}
	
	/**
	 * Sets every field from the key toJson writes for it; clazz and transportCode are not read
	 * back. A key renamed in toJson must be renamed here too, or that field stops round-tripping.
	 */
	@Override
	public void fromJson(JsonNode node) throws IOException {
        ClassName=asText(node,"className");
        FormID=asInt(node,"formID");
        ObjectID=asInt(node,"objectID");
        LocaleID=asInt(node,"localeID");
        ScriptID=asInt(node,"scriptID");
        X=asInt(node,"x");
        Y=asInt(node,"y");
        Height=asInt(node,"height");
        Width=asInt(node,"width");
        Name=asText(node,"name");
        Flags=asInt(node,"flags");
        NavOrder=asInt(node,"navOrder");
        OldEvents=asInt(node,"oldEvents");
        Type=asInt(node,"type");
        TemplateID=asInt(node,"templateID");
        Representation=asText(node,"representation");
        Font=asText(node,"font");
        ScriptText=asText(node,"scriptText");
        Foreground=asText(node,"foreground");
        Background=asText(node,"background");
        HintText=asText(node,"hintText");
        Thickness=asInt(node,"thickness");
        CSSClassName=asText(node,"cSSClassName");
        HeadingLevel=asChar(node,"headingLevel");
        LogicalName=asText(node,"logicalName");
        WindowID=asText(node,"windowID");
        Events=asLong(node,"events");
	} 
	}
