package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

//
//Form Timer control
//

public class FORM_TIMER_Transportable extends Transportable implements EventComponentTransportable, Cloneable {
	private static final long serialVersionUID = -1302151488L;

    //
    //ID of the Form
    //
	public int FormID;

    //
    //ID of the Script on which this control is defined
    //
	public int ScriptID;

    //
    //Idendifier tag for the control.  This name is used when programmatically referencing the control.
    //
	public String Name;

    //
    //Vertical position of the control from the top of the window form in pixels
    //
	public int X;

    //
    //Horizontal position of the control from the left of the window form in pixels
    //
	public int Y;

    //
    //Width of the control in pixels including the scroll bar if specified
    //
	public int Width;

    //
    //Height of the control in pixels
    //
	public int Height;

    //
    //Defines the foreground color of the text.  If MsgDispatcher or string names for
    //colors are specified, the color names must begin with an @ character.  BGR
    //values are in the format H'BBGGRR' leading H' and trailing ' are mandatory.
    //
	public String Foreground;

    //
    //Defines the background color of the text.  If MsgDispatcher or string names for
    //colors are specified, the color names must begin with an @ character.  BGR
    //values are in the format H'BBGGRR' leading H' and trailing ' are mandatory.
    //
	public String Background;

    //
    //Defines the color of the text when it is highlighted.  If MsgDispatcher or
    //string names for colors are specified, the color names must begin with an
    //@ character.  BGR values are in the format H'BBGGRR' leading H' and
    //trailing ' are mandatory.
    //
	public String Highlight;

    //
    //Font class name that must be assign to this control by grasp dispatcher.The class is defined in CSS style sheets  (style definition file for current layout)
    //
	public String Font;

    //
    //format, example mm:ss
    //
	public String Format;

    //
    //Procedure or operation code that is executed once the limit of the timer is reached
    //
	public String LimitProcedure;

    //
    //Limit for the timer in seconds e.g. if the timer reaches beyond this value it can trigger an action
    //
	public int LimitSeconds;

    //
    //List of status flags for the control e.g. visible, locked etc.  Each flag is represented as a single bit which includes any combination. See GRASP concept document for more details.
    //
	public int Flags;

    //
    //Text that is displayed for this control if the control is displayed as a tooltip
    //
	public String HintText;

    //
    //This field defines the help context or id that must be sent to grasp dispatcher on each request for help on this control
    //
	public String HelpContext;

    //
    //Actual control object id (if available)
    //
	public int ObjectID;

    //
    //Locale ID - reference to the document-metadata.messages table
    //
	public int LocaleID;

    //
    //Old Form_Object.EventsSupported control to specify which events must be report to client part
    //
	public int OldEvents;

    //
    //Reference to the Datawindow_template table to specify what predefined template is used for client part windows
    //
	public int TemplateID;

    //
    //Used when generating representation of control from Controls by GRASP server
    //
	public String Representation;

    //
    //Script text includes " leading character in each row and it is used only for
    //represent controls using PowerScript script language
    //
	public String ScriptText;

    //
    //CSS class name that must be assginto this control by grasp dispacther
    //
	public String CSSClassName;

    //
    //Client part LogicalName
    //
	public String LogicalName;

    //
    //Client part WindowID
    //
	public String WindowID;

    //
    //Bitmask each bit is a switch that enables or disables a corresponding bit number from Events Mask (all events that are required by client part)
    //
	public long Events;

	/**
	 * Each limit is passed both to stringLength in size() and to write_string in write(). A field
	 * must get the same limit in both places, or the declared row size will not match what is
	 * written. Font and HelpContext allow 256, more than any other field here.
	 */
	public final static int NameMaxLength = 57;
	public final static int ForegroundMaxLength = 57;
	public final static int BackgroundMaxLength = 57;
	public final static int HighlightMaxLength = 57;
	public final static int FontMaxLength = 256;
	public final static int FormatMaxLength = 81;
	public final static int LimitProcedureMaxLength = 57;
	public final static int HintTextMaxLength = 81;
	public final static int HelpContextMaxLength = 256;
	public final static int CSSClassNameMaxLength = 57;
	public final static int WindowIDMaxLength = 51;
	public final static int transport_code = 86;
	
	public final int code(){
		return transport_code;
	}
		
	public final int getTransportCode(){
		return transport_code;
	}

	public final void setTransportCode(int code){
		// do nothing since transport code is constant
	}
	
	public final String SNPCString(){
		return "FORM_TIMER";
	}

	/**
	 * The fixed 56 counts the twelve int fields at 4 bytes each and the long Events at 8: FormID,
	 * ScriptID, X, Y, Width, Height, LimitSeconds, Flags, ObjectID, LocaleID, OldEvents and
	 * TemplateID give 12*4 + 8 = 56. Adding or dropping a numeric field means changing this
	 * constant as well. Strings are added one at a time below, and the leading length integer that
	 * write() puts out is not part of the total.
	 */
	public final int size(){
		int row_size = 56;
		row_size += stringLength(Name, NameMaxLength);
		row_size += stringLength(Foreground, ForegroundMaxLength);
		row_size += stringLength(Background, BackgroundMaxLength);
		row_size += stringLength(Highlight, HighlightMaxLength);
		row_size += stringLength(Font, FontMaxLength);
		row_size += stringLength(Format, FormatMaxLength);
		row_size += stringLength(LimitProcedure, LimitProcedureMaxLength);
		row_size += stringLength(HintText, HintTextMaxLength);
		row_size += stringLength(HelpContext, HelpContextMaxLength);
		// Representation, ScriptText and LogicalName are passed 0 instead of a named limit, and
		// write() passes the same 0 for each of them.
		row_size += stringLength(Representation, 0);
		row_size += stringLength(ScriptText, 0);
		row_size += stringLength(CSSClassName, CSSClassNameMaxLength);
		row_size += stringLength(LogicalName, 0);
		row_size += stringLength(WindowID, WindowIDMaxLength);
		return row_size;
	}
	
	/**
	 * Fields go out in declaration order, with numbers and strings interleaved, and nothing on the
	 * wire names a field. read() must consume them in exactly this order, so a field moved on one
	 * side only shifts every field after it. Events comes last and is the only 8-byte value.
	 */
	public final void write(DataOutputStream ostream) throws IOException {
        // The prefix is computed from the current field values. No field may change between this
        // call and the writes below, or the declared size will not match the bytes that follow.
        write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_integer(ostream, ScriptID);
		write_string(ostream, Name, NameMaxLength);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_string(ostream, Foreground, ForegroundMaxLength);
		write_string(ostream, Background, BackgroundMaxLength);
		write_string(ostream, Highlight, HighlightMaxLength);
		write_string(ostream, Font, FontMaxLength);
		write_string(ostream, Format, FormatMaxLength);
		write_string(ostream, LimitProcedure, LimitProcedureMaxLength);
		write_integer(ostream, LimitSeconds);
		write_integer(ostream, Flags);
		write_string(ostream, HintText, HintTextMaxLength);
		write_string(ostream, HelpContext, HelpContextMaxLength);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_integer(ostream, OldEvents);
		write_integer(ostream, TemplateID);
		write_string(ostream, Representation, 0);
		write_string(ostream, ScriptText, 0);
		write_string(ostream, CSSClassName, CSSClassNameMaxLength);
		write_string(ostream, LogicalName, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);
		// Events is a long throughout: write_long and read_long on the wire, Long.toString and
		// asLong in JSON. Narrowing it to int anywhere would drop its upper 32 bits.
		write_long(ostream, Events);
	}
	
	public final void read(DataInputStream istream) throws IOException{
		begin_row(istream);
		FormID = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		Name = read_string(istream, "");
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Foreground = read_string(istream, "");
		Background = read_string(istream, "");
		Highlight = read_string(istream, "");
		Font = read_string(istream, "");
		Format = read_string(istream, "");
		LimitProcedure = read_string(istream, "");
		LimitSeconds = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		HintText = read_string(istream, "");
		HelpContext = read_string(istream, "");
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		OldEvents = read_integer(istream, 0);
		// TemplateID gets -1 as its default, unlike every other integer in this row. That includes
		// ObjectID, which gets -1 in FORM_TEXT_VALUE_Transportable but 0 here.
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		ScriptText = read_string(istream, "");
		CSSClassName = read_string(istream, "");
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");
		Events = read_long(istream, 0);
		end_row(istream);
	}
	
	public final String toString(){
		// The 86 here and in toJson's transportCode is a literal, separate from transport_code, so
		// all three must change together.
		StringBuffer result = new StringBuffer("Code:86\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tScriptID = " + ScriptID + "\n");
		result.append("\tName = " + Name + "\n");
		result.append("\tX = " + X + "\n");
		result.append("\tY = " + Y + "\n");
		result.append("\tWidth = " + Width + "\n");
		result.append("\tHeight = " + Height + "\n");
		result.append("\tForeground = " + Foreground + "\n");
		result.append("\tBackground = " + Background + "\n");
		result.append("\tHighlight = " + Highlight + "\n");
		result.append("\tFont = " + Font + "\n");
		result.append("\tFormat = " + Format + "\n");
		result.append("\tLimitProcedure = " + LimitProcedure + "\n");
		result.append("\tLimitSeconds = " + LimitSeconds + "\n");
		result.append("\tFlags = " + Flags + "\n");
		result.append("\tHintText = " + HintText + "\n");
		result.append("\tHelpContext = " + HelpContext + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tLocaleID = " + LocaleID + "\n");
		result.append("\tOldEvents = " + OldEvents + "\n");
		result.append("\tTemplateID = " + TemplateID + "\n");
		result.append("\tRepresentation = " + Representation + "\n");
		result.append("\tScriptText = " + ScriptText + "\n");
		result.append("\tCSSClassName = " + CSSClassName + "\n");
		result.append("\tLogicalName = " + LogicalName + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
		result.append("\tEvents = " + Events + "\n");
		return result.toString();
	}
	
    //
    //ID of the Form
    //
	public void setFormID(int val){
	  FormID = val;
	}
	
	public int getFormID(){
	  return FormID;
	}
	
    //
    //ID of the Script on which this control is defined
    //
	public void setScriptID(int val){
	  ScriptID = val;
	}
	
	public int getScriptID(){
	  return ScriptID;
	}
	
    //
    //Idendifier tag for the control.  This name is used when programmatically referencing the control.
    //
	public void setName(String val){
	  Name = val;
	}
	
	public String getName(){
	  return Name;
	}
	
    //
    //Vertical position of the control from the top of the window form in pixels
    //
	public void setX(int val){
	  X = val;
	}
	
	public int getX(){
	  return X;
	}
	
    //
    //Horizontal position of the control from the left of the window form in pixels
    //
	public void setY(int val){
	  Y = val;
	}
	
	public int getY(){
	  return Y;
	}
	
    //
    //Width of the control in pixels including the scroll bar if specified
    //
	public void setWidth(int val){
	  Width = val;
	}
	
	public int getWidth(){
	  return Width;
	}
	
    //
    //Height of the control in pixels
    //
	public void setHeight(int val){
	  Height = val;
	}
	
	public int getHeight(){
	  return Height;
	}
	
    //
    //Defines the foreground color of the text.  If MsgDispatcher or string names for
    //colors are specified, the color names must begin with an @ character.  BGR
    //values are in the format H'BBGGRR' leading H' and trailing ' are mandatory.
    //
	public void setForeground(String val){
	  Foreground = val;
	}
	
	public String getForeground(){
	  return Foreground;
	}
	
    //
    //Defines the background color of the text.  If MsgDispatcher or string names for
    //colors are specified, the color names must begin with an @ character.  BGR
    //values are in the format H'BBGGRR' leading H' and trailing ' are mandatory.
    //
	public void setBackground(String val){
	  Background = val;
	}
	
	public String getBackground(){
	  return Background;
	}
	
    //
    //Defines the color of the text when it is highlighted.  If MsgDispatcher or
    //string names for colors are specified, the color names must begin with an
    //@ character.  BGR values are in the format H'BBGGRR' leading H' and
    //trailing ' are mandatory.
    //
	public void setHighlight(String val){
	  Highlight = val;
	}
	
	public String getHighlight(){
	  return Highlight;
	}
	
    //
    //Font class name that must be assign to this control by grasp dispatcher.The class is defined in CSS style sheets  (style definition file for current layout)
    //
	public void setFont(String val){
	  Font = val;
	}
	
	public String getFont(){
	  return Font;
	}
	
    //
    //format, example mm:ss
    //
	public void setFormat(String val){
	  Format = val;
	}
	
	public String getFormat(){
	  return Format;
	}
	
    //
    //Procedure or operation code that is executed once the limit of the timer is reached
    //
	public void setLimitProcedure(String val){
	  LimitProcedure = val;
	}
	
	public String getLimitProcedure(){
	  return LimitProcedure;
	}
	
    //
    //Limit for the timer in seconds e.g. if the timer reaches beyond this value it can trigger an action
    //
	public void setLimitSeconds(int val){
	  LimitSeconds = val;
	}
	
	public int getLimitSeconds(){
	  return LimitSeconds;
	}
	
    //
    //List of status flags for the control e.g. visible, locked etc.  Each flag is represented as a single bit which includes any combination. See GRASP concept document for more details.
    //
	public void setFlags(int val){
	  Flags = val;
	}
	
	public int getFlags(){
	  return Flags;
	}
	
    //
    //Text that is displayed for this control if the control is displayed as a tooltip
    //
	public void setHintText(String val){
	  HintText = val;
	}
	
	public String getHintText(){
	  return HintText;
	}
	
    //
    //This field defines the help context or id that must be sent to grasp dispatcher on each request for help on this control
    //
	public void setHelpContext(String val){
	  HelpContext = val;
	}
	
	public String getHelpContext(){
	  return HelpContext;
	}
	
    //
    //Actual control object id (if available)
    //
	public void setObjectID(int val){
	  ObjectID = val;
	}
	
	public int getObjectID(){
	  return ObjectID;
	}
	
    //
    //Locale ID - reference to the document-metadata.messages table
    //
	public void setLocaleID(int val){
	  LocaleID = val;
	}
	
	public int getLocaleID(){
	  return LocaleID;
	}
	
    //
    //Old Form_Object.EventsSupported control to specify which events must be report to client part
    //
	public void setOldEvents(int val){
	  OldEvents = val;
	}
	
	public int getOldEvents(){
	  return OldEvents;
	}
	
    //
    //Reference to the Datawindow_template table to specify what predefined template is used for client part windows
    //
	public void setTemplateID(int val){
	  TemplateID = val;
	}
	
	public int getTemplateID(){
	  return TemplateID;
	}
	
    //
    //Used when generating representation of control from Controls by GRASP server
    //
	public void setRepresentation(String val){
	  Representation = val;
	}
	
	public String getRepresentation(){
	  return Representation;
	}
	
    //
    //Script text includes " leading character in each row and it is used only for
    //represent controls using PowerScript script language
    //
	public void setScriptText(String val){
	  ScriptText = val;
	}
	
	public String getScriptText(){
	  return ScriptText;
	}
	
    //
    //CSS class name that must be assginto this control by grasp dispacther
    //
	public void setCSSClassName(String val){
	  CSSClassName = val;
	}
	
	public String getCSSClassName(){
	  return CSSClassName;
	}
	
    //
    //Client part LogicalName
    //
	public void setLogicalName(String val){
	  LogicalName = val;
	}
	
	public String getLogicalName(){
	  return LogicalName;
	}
	
    //
    //Client part WindowID
    //
	public void setWindowID(String val){
	  WindowID = val;
	}
	
	public String getWindowID(){
	  return WindowID;
	}
	
    //
    //Bitmask each bit is a switch that enables or disables a corresponding bit number from Events Mask (all events that are required by client part)
    //
	public void setEvents(long val){
	  Events = val;
	}
	
	public long getEvents(){
	  return Events;
	}

	  public Object clone() throws CloneNotSupportedException
	  {
	    // A shallow copy is enough because every field is a primitive or an immutable String, so
	    // the copy shares nothing that can change.
	    FORM_TIMER_Transportable clone = (FORM_TIMER_Transportable) super.clone();
	    return clone;
	  }
	  @Override
	  public void toJson(Appendable output, boolean pretty) throws IOException {

		  String nl = pretty ? "\n" : "";

		  output.append( '{' ).append(nl);

		  output.append( "\"clazz\":\"com.norlabex.common.client.grasp.FORM_TIMER_Transportable\""  ).append(',');
		  // clazz and transportCode are followed by a comma but no nl, so in pretty mode formID
		  // shares their line.
		  output.append( "\"transportCode\":86" ).append(',');
        output.append('"').append("formID").append("\":");
        output.append(Integer.toString(FormID, 10));
        // nl is appended before each comma rather than after it. Pretty output therefore starts
        // each later line with the comma, and the closing brace ends on its own line.
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptID").append("\":");
        output.append(Integer.toString(ScriptID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("name").append("\":");
        jsonEncode(output,Name);
        output.append(nl);
        output.append(',');
        output.append('"').append("x").append("\":");
        output.append(Integer.toString(X, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("y").append("\":");
        output.append(Integer.toString(Y, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("width").append("\":");
        output.append(Integer.toString(Width, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("height").append("\":");
        output.append(Integer.toString(Height, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("foreground").append("\":");
        jsonEncode(output,Foreground);
        output.append(nl);
        output.append(',');
        output.append('"').append("background").append("\":");
        jsonEncode(output,Background);
        output.append(nl);
        output.append(',');
        output.append('"').append("highlight").append("\":");
        jsonEncode(output,Highlight);
        output.append(nl);
        output.append(',');
        output.append('"').append("font").append("\":");
        jsonEncode(output,Font);
        output.append(nl);
        output.append(',');
        output.append('"').append("format").append("\":");
        jsonEncode(output,Format);
        output.append(nl);
        output.append(',');
        output.append('"').append("limitProcedure").append("\":");
        jsonEncode(output,LimitProcedure);
        output.append(nl);
        output.append(',');
        output.append('"').append("limitSeconds").append("\":");
        output.append(Integer.toString(LimitSeconds, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("flags").append("\":");
        output.append(Integer.toString(Flags, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("hintText").append("\":");
        jsonEncode(output,HintText);
        output.append(nl);
        output.append(',');
        output.append('"').append("helpContext").append("\":");
        jsonEncode(output,HelpContext);
        output.append(nl);
        output.append(',');
        output.append('"').append("objectID").append("\":");
        output.append(Integer.toString(ObjectID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("localeID").append("\":");
        output.append(Integer.toString(LocaleID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("oldEvents").append("\":");
        output.append(Integer.toString(OldEvents, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("templateID").append("\":");
        output.append(Integer.toString(TemplateID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("representation").append("\":");
        jsonEncode(output,Representation);
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptText").append("\":");
        jsonEncode(output,ScriptText);
        output.append(nl);
        output.append(',');
        // The key is cSSClassName, the field name with only its first letter lowered. fromJson
        // reads the same spelling, so both sides must change together.
        output.append('"').append("cSSClassName").append("\":");
        jsonEncode(output,CSSClassName);
        output.append(nl);
        output.append(',');
        output.append('"').append("logicalName").append("\":");
        jsonEncode(output,LogicalName);
        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output,WindowID);
        output.append(nl);
        output.append(',');
        output.append('"').append("events").append("\":");
        // Events goes out as a decimal long. A JSON reader that stores numbers as doubles keeps
        // only 53 bits, so higher mask bits may not survive outside this class.
        output.append(Long.toString(Events, 10));
        output.append(nl);
        output.append('}').append(nl);
      }

      @Override
      public void fromJson( JsonNode node ) throws IOException {

         // Every key read here mirrors one written by toJson; clazz and transportCode are written
         // but never read back. If a key is renamed on one side only, the field silently takes
         // whatever asInt or asText yield for an absent key.
         this.FormID = asInt( node, "formID" );
         this.ScriptID = asInt( node, "scriptID" );
         this.Name = asText( node, "name" );
         this.X = asInt( node, "x" );
         this.Y = asInt( node, "y" );
         this.Width = asInt( node, "width" );
         this.Height = asInt( node, "height" );
         this.Foreground = asText( node, "foreground" );
         this.Background = asText( node, "background" );
         this.Highlight = asText( node, "highlight" );
         this.Font = asText( node, "font" );
         this.Format = asText( node, "format" );
         this.LimitProcedure = asText( node, "limitProcedure" );
         this.LimitSeconds = asInt( node, "limitSeconds" );
         this.Flags = asInt( node, "flags" );
         this.HintText = asText( node, "hintText" );
         this.HelpContext = asText( node, "helpContext" );
         this.ObjectID = asInt( node, "objectID" );
         this.LocaleID = asInt( node, "localeID" );
         this.OldEvents = asInt( node, "oldEvents" );
         this.TemplateID = asInt( node, "templateID" );
         this.Representation = asText( node, "representation" );
         this.ScriptText = asText( node, "scriptText" );
         this.CSSClassName = asText( node, "cSSClassName" );
         this.LogicalName = asText( node, "logicalName" );
         this.WindowID = asText( node, "windowID" );
         this.Events = asLong( node, "events" );
      }
}
