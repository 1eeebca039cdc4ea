/*
 * Holds one form-field record as public fields and moves it between three forms: a length-prefixed
 * binary row through write and read, a JSON object through toJson and fromJson, and a tab-indented
 * text dump through toString. The binary and JSON paths each list the fields in one fixed order,
 * and each writer must stay in step with its reader: write with read, toJson with fromJson, and
 * size with the string limits that write passes. The transport code 46 is repeated as a literal in
 * code, getTransportCode, toString, toJson and the transport_code constant. Field helpers such as
 * write_string, read_integer, stringLength, jsonEncode and asInt come from the Transportable base
 * class.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Fields are public and can also be reached through the get/set pairs below. Neither path checks
 * values against the MaxLength constants; in this class the string limits are passed on only in
 * size and write.
 */
public class FORM_FIELDS_Transportable extends Transportable implements DataComponentTransportable, NavOrderable, Identifiable, Cloneable
{
  private static final long serialVersionUID = -396850752;

  /**
   * code and getTransportCode both return 46, the same value as transport_code and the literal
   * written by toString and toJson; changing one without the others would make the record identify
   * itself inconsistently.
   */
  public final int code() { return 46; }
  public final int getTransportCode() { return 46; }
  /**
   * Ignores its argument, so the transport code stays 46 whatever a caller passes.
   */
  public final void setTransportCode(int val) { }

  /**
   * Returns a fixed tag string, the class name without its _Transportable suffix.
   */
  public final String SNPCString() { return "FORM_FIELDS"; }

  /**
   * FormID comes first in every encoding: right after the size prefix in write and read, first in
   * the toString dump, and right after the header keys in toJson.
   */
  public int    FormID;
  public String Name;
  public int    X;
  public int    Y;
  public int    Width;
  public int    Height;
  public String Foreground;
  public String Background;
  public String Font;
  public String Gain;
  public String Lose;
  public String Fieldname;
  public String Filename;
  public String DefaultValue;
  public int    DefaultType;
  public int    Columns;
  public int    MaximumChars;
  public int    Flags;
  public int    Rows;
  public int    ScriptID;
  public int    NavOrder;
  public String Format;
  public String ViewName;
  public String Label;
  public int    GraphicalType;
  public String ValueChanged;
  public String HintText;
  public String HelpContext;
  public int    ObjectID;
  public int    LocaleID;
  public int    OldEvents;
  /**
   * TemplateID is the one field whose read fallback is -1 instead of 0; see read.
   */
  public int    TemplateID;
  public String Representation;
  public String ScriptText;
  public String PromptString;
  public int    TextAlignment;
  public String Audio;
  public    DIALOGUE_EXT_Transportable[] DialogueExt = new DIALOGUE_EXT_Transportable[ 0 ];
  public String ErrorMessageValidation;
  public String CSSClassName;
  public int    MinimumQuery;
  public String ErrorBackground;
  public String ScrollType;
  public int    ShowHtmlContent;
  public String LogicalName;
  public String WindowID;
  /**
   * Events is the only long field: written by write_long, read by read_long, emitted with
   * Long.toString and parsed with asLong, and it comes last in every encoding.
   */
  public long   Events;
 
  /**
   * Computes the value that write emits as the row's leading length prefix. It starts from a fixed
   * figure for the numeric fields, then adds stringLength for each of the 25 string fields,
   * passing the same limit that write passes to write_string for that field.
   */
  public final int size()
  { 
    // 88 covers the numeric fields, which are twenty ints and one long: 20 × 4 + 8 = 88 if ints
    // take four bytes and the long eight. Adding or removing a numeric field means changing this
    // figure.
    int row_size = 88;

    // The order of the additions does not change the sum, but each limit here mirrors the one
    // write uses for the same field and the matching MaxLength constant; keep all three in step
    // when changing one.
    row_size += stringLength( Name, 57 );
    row_size += stringLength( Foreground, 57 );
    row_size += stringLength( Background, 57 );
    row_size += stringLength( Font, 256 );
    row_size += stringLength( Gain, 57 );
    row_size += stringLength( Lose, 57 );
    row_size += stringLength( Fieldname, 31 );
    row_size += stringLength( Filename, 31 );
    row_size += stringLength( DefaultValue, 65 );
    row_size += stringLength( Format, 256 );
    row_size += stringLength( ViewName, 41 );
    row_size += stringLength( Label, 81 );
    row_size += stringLength( ValueChanged, 57 );
    row_size += stringLength( HintText, 81 );
    row_size += stringLength( HelpContext, 256 );
    // Representation, ScriptText, ErrorMessageValidation, ScrollType and LogicalName pass 0 as
    // their limit, here and in write, and have no MaxLength constant.
    row_size += stringLength( Representation, 0 );
    row_size += stringLength( ScriptText, 0 );
    row_size += stringLength( PromptString, 81 );
    row_size += stringLength( Audio, 57 );
    row_size += stringLength( ErrorMessageValidation, 0 );
    row_size += stringLength( CSSClassName, 57 );
    row_size += stringLength( ErrorBackground, 57 );
    row_size += stringLength( ScrollType, 0 );
    row_size += stringLength( LogicalName, 0 );
    row_size += stringLength( WindowID, 51 );

    return row_size;
  }

  /**
   * Emits one binary row: the size() value first, then every int, string and long field in a fixed
   * order that read consumes field for field. An IOException from the stream propagates, and the
   * values already written before it stay on the stream.
   */
  public final void write( DataOutputStream ostream ) throws IOException
  {
    // size() is computed from the field values at this moment, so the fields must not change
    // between this call and the last write below or the prefix no longer matches the row body.
    write_integer( ostream, size() );

    // Fields are not grouped by type; ints, strings and the long are interleaved in the same order
    // used by read, toString and toJson.
    write_integer( ostream, FormID );
    write_string( ostream, Name, 57 );
    write_integer( ostream, X );
    write_integer( ostream, Y );
    write_integer( ostream, Width );
    write_integer( ostream, Height );
    write_string( ostream, Foreground, 57 );
    write_string( ostream, Background, 57 );
    write_string( ostream, Font, 256 );
    write_string( ostream, Gain, 57 );
    write_string( ostream, Lose, 57 );
    write_string( ostream, Fieldname, 31 );
    write_string( ostream, Filename, 31 );
    write_string( ostream, DefaultValue, 65 );
    write_integer( ostream, DefaultType );
    write_integer( ostream, Columns );
    write_integer( ostream, MaximumChars );
    write_integer( ostream, Flags );
    write_integer( ostream, Rows );
    write_integer( ostream, ScriptID );
    write_integer( ostream, NavOrder );
    write_string( ostream, Format, 256 );
    write_string( ostream, ViewName, 41 );
    write_string( ostream, Label, 81 );
    write_integer( ostream, GraphicalType );
    write_string( ostream, ValueChanged, 57 );
    write_string( ostream, HintText, 81 );
    write_string( ostream, HelpContext, 256 );
    write_integer( ostream, ObjectID );
    write_integer( ostream, LocaleID );
    write_integer( ostream, OldEvents );
    write_integer( ostream, TemplateID );
    // Limit 0 for Representation and ScriptText, as in size.
    write_string( ostream, Representation, 0 );
    write_string( ostream, ScriptText, 0 );
    write_string( ostream, PromptString, 81 );
    write_integer( ostream, TextAlignment );
    write_string( ostream, Audio, 57 );
    write_string( ostream, ErrorMessageValidation, 0 );
    write_string( ostream, CSSClassName, 57 );
    write_integer( ostream, MinimumQuery );
    write_string( ostream, ErrorBackground, 57 );
    write_string( ostream, ScrollType, 0 );
    write_integer( ostream, ShowHtmlContent );
    write_string( ostream, LogicalName, 0 );
    write_string( ostream, WindowID, 51 );
    // Events goes last as a long; the read_long at the end of read is its counterpart.
    write_long( ostream, Events );
  }

  /**
   * Fills every serialized field from a row written by write, in exactly write's order; a
   * reordered, added or removed call here shifts every later field. Fields are overwritten in
   * place one by one, so if an IOException is thrown partway through, the object holds a mix of
   * new and old values.
   */
  public final void read( DataInputStream istream ) throws IOException
  {
    // begin_row and end_row from the base class bracket the field reads; this method does not
    // itself read the size value that write puts first.
    begin_row( istream );
    // Each read passes a fallback as its second argument: 0 for numbers and the empty string for
    // text.
    FormID = read_integer( istream, 0 );
    Name = read_string( istream, "" );
    X = read_integer( istream, 0 );
    Y = read_integer( istream, 0 );
    Width = read_integer( istream, 0 );
    Height = read_integer( istream, 0 );
    Foreground = read_string( istream, "" );
    Background = read_string( istream, "" );
    Font = read_string( istream, "" );
    Gain = read_string( istream, "" );
    Lose = read_string( istream, "" );
    Fieldname = read_string( istream, "" );
    Filename = read_string( istream, "" );
    DefaultValue = read_string( istream, "" );
    DefaultType = read_integer( istream, 0 );
    Columns = read_integer( istream, 0 );
    MaximumChars = read_integer( istream, 0 );
    Flags = read_integer( istream, 0 );
    Rows = read_integer( istream, 0 );
    ScriptID = read_integer( istream, 0 );
    NavOrder = read_integer( istream, 0 );
    Format = read_string( istream, "" );
    ViewName = read_string( istream, "" );
    Label = read_string( istream, "" );
    GraphicalType = read_integer( istream, 0 );
    ValueChanged = read_string( istream, "" );
    HintText = read_string( istream, "" );
    HelpContext = read_string( istream, "" );
    ObjectID = read_integer( istream, 0 );
    LocaleID = read_integer( istream, 0 );
    OldEvents = read_integer( istream, 0 );
    // TemplateID alone falls back to -1 rather than 0.
    TemplateID = read_integer( istream, -1 );
    Representation = read_string( istream, "" );
    ScriptText = read_string( istream, "" );
    PromptString = read_string( istream, "" );
    TextAlignment = read_integer( istream, 0 );
    Audio = read_string( istream, "" );
    ErrorMessageValidation = read_string( istream, "" );
    CSSClassName = read_string( istream, "" );
    MinimumQuery = read_integer( istream, 0 );
    ErrorBackground = read_string( istream, "" );
    ScrollType = read_string( istream, "" );
    ShowHtmlContent = read_integer( istream, 0 );
    LogicalName = read_string( istream, "" );
    WindowID = read_string( istream, "" );
    Events = read_long( istream, 0 );
    // end_row closes the row opened by begin_row and must follow the last field read.
    end_row( istream );
  }

 
  /**
   * Builds a multi-line dump: a Code:46 header, then one tab-indented name = value line per field
   * in serialization order. Null strings print as the word null through string concatenation; for
   * example FormID 7 and a null Name give the lines FormID = 7 and Name = null.
   */
  public final String toString()
  {
    StringBuffer result = new StringBuffer( "Code:" + 46 + "\n" );

    result.append( "\tFormID = " + FormID + "\n" );
    result.append( "\tName = " + Name + "\n" );
    result.append( "\tX = " + X + "\n" );
    result.append( "\tY = " + Y + "\n" );
    result.append( "\tWidth = " + Width + "\n" );
    result.append( "\tHeight = " + Height + "\n" );
    result.append( "\tForeground = " + Foreground + "\n" );
    result.append( "\tBackground = " + Background + "\n" );
    result.append( "\tFont = " + Font + "\n" );
    result.append( "\tGain = " + Gain + "\n" );
    result.append( "\tLose = " + Lose + "\n" );
    result.append( "\tFieldname = " + Fieldname + "\n" );
    result.append( "\tFilename = " + Filename + "\n" );
    result.append( "\tDefaultValue = " + DefaultValue + "\n" );
    result.append( "\tDefaultType = " + DefaultType + "\n" );
    result.append( "\tColumns = " + Columns + "\n" );
    result.append( "\tMaximumChars = " + MaximumChars + "\n" );
    result.append( "\tFlags = " + Flags + "\n" );
    result.append( "\tRows = " + Rows + "\n" );
    result.append( "\tScriptID = " + ScriptID + "\n" );
    result.append( "\tNavOrder = " + NavOrder + "\n" );
    result.append( "\tFormat = " + Format + "\n" );
    result.append( "\tViewName = " + ViewName + "\n" );
    result.append( "\tLabel = " + Label + "\n" );
    result.append( "\tGraphicalType = " + GraphicalType + "\n" );
    result.append( "\tValueChanged = " + ValueChanged + "\n" );
    result.append( "\tHintText = " + HintText + "\n" );
    result.append( "\tHelpContext = " + HelpContext + "\n" );
    result.append( "\tObjectID = " + ObjectID + "\n" );
    result.append( "\tLocaleID = " + LocaleID + "\n" );
    result.append( "\tOldEvents = " + OldEvents + "\n" );
    result.append( "\tTemplateID = " + TemplateID + "\n" );
    result.append( "\tRepresentation = " + Representation + "\n" );
    result.append( "\tScriptText = " + ScriptText + "\n" );
    result.append( "\tPromptString = " + PromptString + "\n" );
    result.append( "\tTextAlignment = " + TextAlignment + "\n" );
    result.append( "\tAudio = " + Audio + "\n" );
    result.append( "\tErrorMessageValidation = " + ErrorMessageValidation + "\n" );
    result.append( "\tCSSClassName = " + CSSClassName + "\n" );
    result.append( "\tMinimumQuery = " + MinimumQuery + "\n" );
    result.append( "\tErrorBackground = " + ErrorBackground + "\n" );
    result.append( "\tScrollType = " + ScrollType + "\n" );
    result.append( "\tShowHtmlContent = " + ShowHtmlContent + "\n" );
    result.append( "\tLogicalName = " + LogicalName + "\n" );
    result.append( "\tWindowID = " + WindowID + "\n" );
    result.append( "\tEvents = " + Events + "\n" );

    return result.toString();
  }

    /**
     * Accessor pairs read and assign the public fields directly, with no validation, no length
     * checks against the MaxLength constants and no side effects.
     */
    public void    setFormID( int val )                 {   FormID = val;         }
    public  int    getFormID()                       { return FormID;         }
    public void    setName( String val )                {   Name = val;         }
    public  String getName()                       { return Name;         }
    public void    setX( int val )                {   X = val;         }
    public  int    getX()                       { return X;         }
    public void    setY( int val )                {   Y = val;         }
    public  int    getY()                       { return Y;         }
    public void    setWidth( int val )                {   Width = val;         }
    public  int    getWidth()                       { return Width;         }
    public void    setHeight( int val )                {   Height = val;         }
    public  int    getHeight()                       { return Height;         }
    public void    setForeground( String val )                {   Foreground = val;         }
    public  String getForeground()                       { return Foreground;         }
    public void    setBackground( String val )                {   Background = val;         }
    public  String getBackground()                       { return Background;         }
    public void    setFont( String val )                {   Font = val;         }
    public  String getFont()                       { return Font;         }
    public void    setGain( String val )                {   Gain = val;         }
    public  String getGain()                       { return Gain;         }
    public void    setLose( String val )                {   Lose = val;         }
    public  String getLose()                       { return Lose;         }
    public void    setFieldname( String val )                {   Fieldname = val;         }
    public  String getFieldname()                       { return Fieldname;         }
    public void    setFilename( String val )                {   Filename = val;         }
    public  String getFilename()                       { return Filename;         }
    public void    setDefaultValue( String val )                {   DefaultValue = val;         }
    public  String getDefaultValue()                       { return DefaultValue;         }
    public void    setDefaultType( int val )                {   DefaultType = val;         }
    public  int    getDefaultType()                       { return DefaultType;         }
    public void    setColumns( int val )                {   Columns = val;         }
    public  int    getColumns()                       { return Columns;         }
    public void    setMaximumChars( int val )                {   MaximumChars = val;         }
    public  int    getMaximumChars()                       { return MaximumChars;         }
    public void    setFlags( int val )                {   Flags = val;         }
    public  int    getFlags()                       { return Flags;         }
    public void    setRows( int val )                {   Rows = val;         }
    public  int    getRows()                       { return Rows;         }
    public void    setScriptID( int val )                {   ScriptID = val;         }
    public  int    getScriptID()                       { return ScriptID;         }
    public void    setNavOrder( int val )                {   NavOrder = val;         }
    public  int    getNavOrder()                       { return NavOrder;         }
    public void    setFormat( String val )                {   Format = val;         }
    public  String getFormat()                       { return Format;         }
    public void    setViewName( String val )                {   ViewName = val;         }
    public  String getViewName()                       { return ViewName;         }
    public void    setLabel( String val )                {   Label = val;         }
    public  String getLabel()                       { return Label;         }
    public void    setGraphicalType( int val )                {   GraphicalType = val;         }
    public  int    getGraphicalType()                       { return GraphicalType;         }
    public void    setValueChanged( String val )                {   ValueChanged = val;         }
    public  String getValueChanged()                       { return ValueChanged;         }
    public void    setHintText( String val )                {   HintText = val;         }
    public  String getHintText()                       { return HintText;         }
    public void    setHelpContext( String val )                {   HelpContext = val;         }
    public  String getHelpContext()                       { return HelpContext;         }
    public void    setObjectID( int val )                {   ObjectID = val;         }
    public  int    getObjectID()                       { return ObjectID;         }
    public void    setLocaleID( int val )                {   LocaleID = val;         }
    public  int    getLocaleID()                       { return LocaleID;         }
    public void    setOldEvents( int val )                {   OldEvents = val;         }
    public  int    getOldEvents()                       { return OldEvents;         }
    public void    setTemplateID( int val )                {   TemplateID = val;         }
    public  int    getTemplateID()                       { return TemplateID;         }
    public void    setRepresentation( String val )                {   Representation = val;         }
    public  String getRepresentation()                       { return Representation;         }
    public void    setScriptText( String val )                {   ScriptText = val;         }
    public  String getScriptText()                       { return ScriptText;         }
    public void    setPromptString( String val )                {   PromptString = val;         }
    public  String getPromptString()                       { return PromptString;         }
    public void    setTextAlignment( int val )                {   TextAlignment = val;         }
    public  int    getTextAlignment()                       { return TextAlignment;         }
    public void    setAudio( String val )                {   Audio = val;         }
    public  String getAudio()                       { return Audio;         }
    public void    setErrorMessageValidation( String val )                {   ErrorMessageValidation = val;         }
    public  String getErrorMessageValidation()                       { return ErrorMessageValidation;         }
    public void    setCSSClassName( String val )                {   CSSClassName = val;         }
    public  String getCSSClassName()                       { return CSSClassName;         }
    public void    setMinimumQuery( int val )                {   MinimumQuery = val;         }
    public  int    getMinimumQuery()                       { return MinimumQuery;         }
    public void    setErrorBackground( String val )                {   ErrorBackground = val;         }
    public  String getErrorBackground()                       { return ErrorBackground;         }
    public void    setScrollType( String val )                {   ScrollType = val;         }
    public  String getScrollType()                       { return ScrollType;         }
    public void    setShowHtmlContent( int val )                {   ShowHtmlContent = val;         }
    public  int    getShowHtmlContent()                       { return ShowHtmlContent;         }
    public void    setLogicalName( String val )                {   LogicalName = val;         }
    public  String getLogicalName()                       { return LogicalName;         }
    public void    setWindowID( String val )                {   WindowID = val;         }
    public  String getWindowID()                       { return WindowID;         }
    /**
     * setEvents takes a long, the only accessor pair not typed int or String.
     */
    public void    setEvents( long val )                {   Events = val;         }
    public  long   getEvents()                       { return Events;         }

  /**
   * Limits for the 20 string fields that have a nonzero limit. size and write repeat these numbers
   * as literals rather than reading the constants, so editing a constant here does not by itself
   * change the encoding.
   */
  public static final int NameMaxLength = 57;
  public static final int ForegroundMaxLength = 57;
  public static final int BackgroundMaxLength = 57;
  public static final int FontMaxLength = 256;
  public static final int GainMaxLength = 57;
  public static final int LoseMaxLength = 57;
  public static final int FieldnameMaxLength = 31;
  public static final int FilenameMaxLength = 31;
  public static final int DefaultValueMaxLength = 65;
  public static final int FormatMaxLength = 256;
  public static final int ViewNameMaxLength = 41;
  public static final int LabelMaxLength = 81;
  public static final int ValueChangedMaxLength = 57;
  public static final int HintTextMaxLength = 81;
  public static final int HelpContextMaxLength = 256;
  public static final int PromptStringMaxLength = 81;
  public static final int AudioMaxLength = 57;
  public static final int CSSClassNameMaxLength = 57;
  public static final int ErrorBackgroundMaxLength = 57;
  public static final int WindowIDMaxLength = 51;
  /**
   * Same value as code() and getTransportCode() return.
   */
  public static final int transport_code = 46;

    /**
     * Delegates the copy to super.clone() and only casts the result; this override adds no copying
     * of its own, so how reference fields such as DialogueExt are copied is decided by the
     * superclass.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        FORM_FIELDS_Transportable clone = (FORM_FIELDS_Transportable) super.clone();
         return clone;
    }
    
    /**
     * Writes one JSON object to output: a clazz key holding the full class name, transportCode 46,
     * then one key per field in serialization order. Keys are the field names with only the first
     * letter lowered, so CSSClassName becomes cSSClassName, and fromJson reads the same spellings.
     * With pretty false and FormID 7 the output begins
     * {"clazz":"com.norlabex.common.client.grasp.FORM_FIELDS_Transportable","transportCode":46,"formID":7
     * and continues with a comma before the next key.
     */
    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // nl is either a newline or empty, so the same append calls serve both layouts; with
        // pretty true a newline follows the opening brace, each value and the closing brace.
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_FIELDS_Transportable\",");
        output.append("\"transportCode\":46");
        // Each field after transportCode is preceded by its own comma, which is why no comma is
        // left dangling before the closing brace.
        output.append(',');
        output.append('"').append("formID").append("\":");
        // Numbers are written as bare decimal digits; string fields go through the base-class
        // jsonEncode instead.
        output.append( Integer.toString( FormID, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("name").append("\":");
        jsonEncode( output, Name  );
        output.append( nl );
        output.append(',');
        output.append('"').append("x").append("\":");
        output.append( Integer.toString( X, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("y").append("\":");
        output.append( Integer.toString( Y, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("width").append("\":");
        output.append( Integer.toString( Width, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("height").append("\":");
        output.append( Integer.toString( Height, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("foreground").append("\":");
        jsonEncode( output, Foreground  );
        output.append( nl );
        output.append(',');
        output.append('"').append("background").append("\":");
        jsonEncode( output, Background  );
        output.append( nl );
        output.append(',');
        output.append('"').append("font").append("\":");
        jsonEncode( output, Font  );
        output.append( nl );
        output.append(',');
        output.append('"').append("gain").append("\":");
        jsonEncode( output, Gain  );
        output.append( nl );
        output.append(',');
        output.append('"').append("lose").append("\":");
        jsonEncode( output, Lose  );
        output.append( nl );
        output.append(',');
        output.append('"').append("fieldname").append("\":");
        jsonEncode( output, Fieldname  );
        output.append( nl );
        output.append(',');
        output.append('"').append("filename").append("\":");
        jsonEncode( output, Filename  );
        output.append( nl );
        output.append(',');
        output.append('"').append("defaultValue").append("\":");
        jsonEncode( output, DefaultValue  );
        output.append( nl );
        output.append(',');
        output.append('"').append("defaultType").append("\":");
        output.append( Integer.toString( DefaultType, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("columns").append("\":");
        output.append( Integer.toString( Columns, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("maximumChars").append("\":");
        output.append( Integer.toString( MaximumChars, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("flags").append("\":");
        output.append( Integer.toString( Flags, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("rows").append("\":");
        output.append( Integer.toString( Rows, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("scriptID").append("\":");
        output.append( Integer.toString( ScriptID, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("navOrder").append("\":");
        output.append( Integer.toString( NavOrder, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("format").append("\":");
        jsonEncode( output, Format  );
        output.append( nl );
        output.append(',');
        output.append('"').append("viewName").append("\":");
        jsonEncode( output, ViewName  );
        output.append( nl );
        output.append(',');
        output.append('"').append("label").append("\":");
        jsonEncode( output, Label  );
        output.append( nl );
        output.append(',');
        output.append('"').append("graphicalType").append("\":");
        output.append( Integer.toString( GraphicalType, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("valueChanged").append("\":");
        jsonEncode( output, ValueChanged  );
        output.append( nl );
        output.append(',');
        output.append('"').append("hintText").append("\":");
        jsonEncode( output, HintText  );
        output.append( nl );
        output.append(',');
        output.append('"').append("helpContext").append("\":");
        jsonEncode( output, HelpContext  );
        output.append( nl );
        output.append(',');
        output.append('"').append("objectID").append("\":");
        output.append( Integer.toString( ObjectID, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("localeID").append("\":");
        output.append( Integer.toString( LocaleID, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("oldEvents").append("\":");
        output.append( Integer.toString( OldEvents, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("templateID").append("\":");
        output.append( Integer.toString( TemplateID, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("representation").append("\":");
        jsonEncode( output, Representation  );
        output.append( nl );
        output.append(',');
        output.append('"').append("scriptText").append("\":");
        jsonEncode( output, ScriptText  );
        output.append( nl );
        output.append(',');
        output.append('"').append("promptString").append("\":");
        jsonEncode( output, PromptString  );
        output.append( nl );
        output.append(',');
        output.append('"').append("textAlignment").append("\":");
        output.append( Integer.toString( TextAlignment, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("audio").append("\":");
        jsonEncode( output, Audio  );
        output.append( nl );
        output.append( nl  );
        output.append(',');
        output.append('"').append("errorMessageValidation").append("\":");
        jsonEncode( output, ErrorMessageValidation  );
        output.append( nl );
        output.append(',');
        output.append('"').append("cSSClassName").append("\":");
        jsonEncode( output, CSSClassName  );
        output.append( nl );
        output.append(',');
        output.append('"').append("minimumQuery").append("\":");
        output.append( Integer.toString( MinimumQuery, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("errorBackground").append("\":");
        jsonEncode( output, ErrorBackground  );
        output.append( nl );
        output.append(',');
        output.append('"').append("scrollType").append("\":");
        jsonEncode( output, ScrollType  );
        output.append( nl );
        output.append(',');
        output.append('"').append("showHtmlContent").append("\":");
        output.append( Integer.toString( ShowHtmlContent, 10 ) );
        output.append( nl );
        output.append(',');
        output.append('"').append("logicalName").append("\":");
        jsonEncode( output, LogicalName  );
        output.append( nl );
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode( output, WindowID  );
        output.append( nl );
        output.append(',');
        output.append('"').append("events").append("\":");
        output.append( Long.toString( Events, 10 ) );
        output.append( nl );
        // The closing brace follows Events, the last key, without a comma.
        output.append('}').append(nl);
    }
    /**
     * Reads each field from the node by the key toJson writes, in the same order. clazz and
     * transportCode are not read back, since code and getTransportCode return fixed values. asInt,
     * asText and asLong come from the base class, so what a missing or mistyped key yields is
     * decided there.
     */
    @Override
    public void fromJson( JsonNode node ) throws IOException {

        FormID = asInt( node , "formID" );
        Name = asText( node , "name" );
        X = asInt( node , "x" );
        Y = asInt( node , "y" );
        Width = asInt( node , "width" );
        Height = asInt( node , "height" );
        Foreground = asText( node , "foreground" );
        Background = asText( node , "background" );
        Font = asText( node , "font" );
        Gain = asText( node , "gain" );
        Lose = asText( node , "lose" );
        Fieldname = asText( node , "fieldname" );
        Filename = asText( node , "filename" );
        DefaultValue = asText( node , "defaultValue" );
        DefaultType = asInt( node , "defaultType" );
        Columns = asInt( node , "columns" );
        MaximumChars = asInt( node , "maximumChars" );
        Flags = asInt( node , "flags" );
        Rows = asInt( node , "rows" );
        ScriptID = asInt( node , "scriptID" );
        NavOrder = asInt( node , "navOrder" );
        Format = asText( node , "format" );
        ViewName = asText( node , "viewName" );
        Label = asText( node , "label" );
        GraphicalType = asInt( node , "graphicalType" );
        ValueChanged = asText( node , "valueChanged" );
        HintText = asText( node , "hintText" );
        HelpContext = asText( node , "helpContext" );
        ObjectID = asInt( node , "objectID" );
        LocaleID = asInt( node , "localeID" );
        OldEvents = asInt( node , "oldEvents" );
        TemplateID = asInt( node , "templateID" );
        Representation = asText( node , "representation" );
        ScriptText = asText( node , "scriptText" );
        PromptString = asText( node , "promptString" );
        TextAlignment = asInt( node , "textAlignment" );
        Audio = asText( node , "audio" );
        ErrorMessageValidation = asText( node , "errorMessageValidation" );
        // The key keeps toJson's spelling cSSClassName; any other capitalization would not match
        // the key toJson writes.
        CSSClassName = asText( node , "cSSClassName" );
        MinimumQuery = asInt( node , "minimumQuery" );
        ErrorBackground = asText( node , "errorBackground" );
        ScrollType = asText( node , "scrollType" );
        ShowHtmlContent = asInt( node , "showHtmlContent" );
        LogicalName = asText( node , "logicalName" );
        WindowID = asText( node , "windowID" );
        // Events is read as a long, matching Long.toString in toJson.
        Events = asLong( node , "events" );
 
    }
}
