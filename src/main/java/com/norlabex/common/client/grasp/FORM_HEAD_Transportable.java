/*
 * Holds one form header record and converts it between a binary row, a readable text dump and
 * JSON, always under transport code 43. write emits a length from size and then every field in one
 * fixed order, and read takes the fields back in that same order between begin_row and end_row, so
 * size, write and read must list the same fields in step. toJson and fromJson share one set of
 * lower camel case keys. The public fields are the only state, and the accessor pairs read and
 * assign them directly with no checks.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Implementing Cloneable lets the super.clone call in clone succeed once the chain reaches
 * Object.clone, which throws CloneNotSupportedException for classes that do not implement it.
 */
public class FORM_HEAD_Transportable extends Transportable implements Cloneable{
  /**
   * If the type is serializable through Transportable, Java serialization compares this value, so
   * changing it stops instances written before the change from being read back.
   */
  private static final long serialVersionUID = 1_496_407_904L;
  /**
   * FormID through ScriptText, in this declaration order, are the first part of the wire row; the
   * remaining row fields are declared after the accessors.
   */
  public int FormID;
  public int ScriptID;
  /**
   * Name is written with a limit of 57, the same number as NameMaxLength, but nothing checks the
   * limit when the field is assigned.
   */
  public String Name;
  /**
   * IsGlobal is an int on the wire and in JSON, not a boolean, so any value other than 0 or 1 is
   * carried through unchanged.
   */
  public int IsGlobal;
  public String Title;
  public String Background;
  public int Type;
  public int Width;
  public int Height;
  public int Flags;
  public int Xcoord;
  public int Ycoord;
  public int LocaleID;
  public String Layout;
  public int OldEvents;
  public String BgImage;
  public String ShortTitle;
  public String IconSource;
  public String Font;
  public String Foreground;
  public String ScriptText;
  /**
   * Returns the same 43 as getTransportCode, transport_code and the "transportCode" JSON value, so
   * all four have to change together.
   */
  public final int code()
  {
    return 43;
  }

  public final int getTransportCode(){
    return 43;
  }

  /**
   * The argument is discarded, so every instance keeps transport code 43 whatever a caller passes.
   */
  public final void setTransportCode(int code){
    
  }

  /**
   * Gives the record name only; toString labels its output with the number 43, not with this name.
   */
  public final String SNPCString() {
    return "FORM_HEAD";
  }

  /**
   * Computes the row length that write puts before the fields: a fixed part for the numeric fields
   * plus stringLength of each of the 25 string fields, taken in write order.
   */
  public final int size(){
    // 60 equals thirteen int fields at four bytes each plus the long Events at eight bytes,
    // assuming write_integer and write_long emit the usual DataOutputStream widths; adding a
    // numeric field to write means raising this number.
    int row_size = 60;
    // Each limit passed to stringLength here must equal the one write passes to write_string for
    // the same field, or the length prefix will not match the bytes that follow it.
    row_size += stringLength(this.Name,57);
    row_size += stringLength(this.Title,256);
    row_size += stringLength(this.Background,57);
    // Fields with no MaxLength constant get 0 here and in write; those are the same fields in both
    // methods.
    row_size += stringLength(this.Layout,0);
    row_size += stringLength(this.BgImage,57);
    row_size += stringLength(this.ShortTitle,0);
    row_size += stringLength(this.IconSource,0);
    row_size += stringLength(this.Font,256);
    row_size += stringLength(this.Foreground,57);
    row_size += stringLength(this.ScriptText,0);
    // The tab and button strings from TabImage onward belong to the second declaration block, but
    // they are counted and written after ScriptText, just as if they followed it in the class.
    row_size += stringLength(this.TabImage,0);
    row_size += stringLength(this.TabSelectedImage,0);
    row_size += stringLength(this.Package,0);
    row_size += stringLength(this.Representation,0);
    row_size += stringLength(this.TabDisabledImage,0);
    row_size += stringLength(this.TabButtonHintText,0);
    row_size += stringLength(this.TabButtonCSSClass,0);
    row_size += stringLength(this.TabButtonImage,0);
    row_size += stringLength(this.TabButtonRolloverImage,0);
    row_size += stringLength(this.TabButtonName,0);
    row_size += stringLength(this.TabButtonMnemonic,0);
    row_size += stringLength(this.LogicalName,0);
    row_size += stringLength(this.FormClassName,0);
    row_size += stringLength(this.LocaleName,0);
    // WindowID's limit is 51, the only limit that is neither 57 nor 256, and it matches
    // WindowIDMaxLength.
    row_size += stringLength(this.WindowID,51);
    return row_size;
  }

  /**
   * Emits the length first and then each field in a fixed order; read expects exactly this order,
   * so inserting, removing or moving a line here requires the same change in read and in size.
   */
  public final void write(DataOutputStream ostream) throws IOException{
    // The length is computed from the current field values, so fields must not change between this
    // call and the last write below.
    write_integer(ostream,this.size());
    write_integer(ostream, this.FormID);
    write_integer(ostream, this.ScriptID);
    write_string(ostream, this.Name, 57);
    // Integers and strings are interleaved, so the position of each write_integer matters as much
    // as the string order.
    write_integer(ostream, this.IsGlobal);
    write_string(ostream, this.Title, 256);
    write_string(ostream, this.Background, 57);
    write_integer(ostream, this.Type);
    write_integer(ostream, this.Width);
    write_integer(ostream, this.Height);
    write_integer(ostream, this.Flags);
    write_integer(ostream, this.Xcoord);
    write_integer(ostream, this.Ycoord);
    write_integer(ostream, this.LocaleID);
    write_string(ostream, this.Layout, 0);
    write_integer(ostream, this.OldEvents);
    write_string(ostream, this.BgImage, 57);
    write_string(ostream, this.ShortTitle, 0);
    write_string(ostream, this.IconSource, 0);
    write_string(ostream, this.Font, 256);
    write_string(ostream, this.Foreground, 57);
    write_string(ostream, this.ScriptText, 0);
    write_string(ostream, this.TabImage, 0);
    write_string(ostream, this.TabSelectedImage, 0);
    write_string(ostream, this.Package, 0);
    write_string(ostream, this.Representation, 0);
    write_string(ostream, this.TabDisabledImage, 0);
    // TabNaturalSizeWidth is an int placed between two string fields; it is counted in size's
    // fixed 60, not in a stringLength term.
    write_integer(ostream, this.TabNaturalSizeWidth);
    write_string(ostream, this.TabButtonHintText, 0);
    write_string(ostream, this.TabButtonCSSClass, 0);
    write_string(ostream, this.TabButtonImage, 0);
    write_string(ostream, this.TabButtonRolloverImage, 0);
    write_string(ostream, this.TabButtonName, 0);
    // HasTabButton is the second int in the tab block and, like TabNaturalSizeWidth, is covered by
    // the fixed part of size.
    write_integer(ostream, this.HasTabButton);
    write_string(ostream, this.TabButtonMnemonic, 0);
    write_string(ostream, this.LogicalName, 0);
    write_string(ostream, this.FormClassName, 0);
    write_string(ostream, this.LocaleName, 0);
    write_string(ostream, this.WindowID, 51);
    // Events is the single long and the last field; read reads it just before end_row.
    write_long(ostream, this.Events);
  }

  /**
   * Overwrites every row field from the stream in write's order; a stream written with a different
   * field order leaves the fields misassigned without any error from this method.
   */
  public final void read(DataInputStream istream)  throws IOException{
    // No read_* call here takes back the length that write emits first; begin_row runs before the
    // first field, and the first field read is FormID.
    begin_row (istream);
    // Each read_* call gets a default value of the field's type as its second argument, 0 for the
    // numeric fields.
    FormID = read_integer(istream, 0);
    ScriptID = read_integer(istream, 0);
    Name = read_string(istream, "");
    IsGlobal = read_integer(istream, 0);
    Title = read_string(istream, "");
    Background = read_string(istream, "");
    Type = read_integer(istream, 0);
    Width = read_integer(istream, 0);
    Height = read_integer(istream, 0);
    Flags = read_integer(istream, 0);
    Xcoord = read_integer(istream, 0);
    Ycoord = read_integer(istream, 0);
    LocaleID = read_integer(istream, 0);
    Layout = read_string(istream, "");
    OldEvents = read_integer(istream, 0);
    BgImage = read_string(istream, "");
    ShortTitle = read_string(istream, "");
    IconSource = read_string(istream, "");
    Font = read_string(istream, "");
    Foreground = read_string(istream, "");
    ScriptText = read_string(istream, "");
    TabImage = read_string(istream, "");
    TabSelectedImage = read_string(istream, "");
    Package = read_string(istream, "");
    Representation = read_string(istream, "");
    TabDisabledImage = read_string(istream, "");
    // Mirrors the int write of TabNaturalSizeWidth between TabDisabledImage and TabButtonHintText;
    // reading it as a string would shift every later field.
    TabNaturalSizeWidth = read_integer(istream, 0);
    TabButtonHintText = read_string(istream, "");
    TabButtonCSSClass = read_string(istream, "");
    TabButtonImage = read_string(istream, "");
    TabButtonRolloverImage = read_string(istream, "");
    TabButtonName = read_string(istream, "");
    HasTabButton = read_integer(istream, 0);
    TabButtonMnemonic = read_string(istream, "");
    LogicalName = read_string(istream, "");
    FormClassName = read_string(istream, "");
    LocaleName = read_string(istream, "");
    WindowID = read_string(istream, "");
    // Events is read as a long to match write_long, and end_row follows as the last step for the
    // row.
    Events = read_long(istream, 0);
    end_row(istream);
  }

  /**
   * Builds a multi-line dump that starts with "Code:43" and then has one tab-indented "name =
   * value" line per row field, in wire order.
   */
  public final String toString(){
    StringBuffer result = new StringBuffer("Code:43\n");
    result.append("\tFormID = "+this.FormID+"\n");
    result.append("\tScriptID = "+this.ScriptID+"\n");
    // String concatenation turns a null field into the text "null", so this method does not fail
    // on unset strings.
    result.append("\tName = "+this.Name+"\n");
    result.append("\tIsGlobal = "+this.IsGlobal+"\n");
    result.append("\tTitle = "+this.Title+"\n");
    result.append("\tBackground = "+this.Background+"\n");
    result.append("\tType = "+this.Type+"\n");
    result.append("\tWidth = "+this.Width+"\n");
    result.append("\tHeight = "+this.Height+"\n");
    result.append("\tFlags = "+this.Flags+"\n");
    result.append("\tXcoord = "+this.Xcoord+"\n");
    result.append("\tYcoord = "+this.Ycoord+"\n");
    result.append("\tLocaleID = "+this.LocaleID+"\n");
    result.append("\tLayout = "+this.Layout+"\n");
    result.append("\tOldEvents = "+this.OldEvents+"\n");
    result.append("\tBgImage = "+this.BgImage+"\n");
    result.append("\tShortTitle = "+this.ShortTitle+"\n");
    result.append("\tIconSource = "+this.IconSource+"\n");
    result.append("\tFont = "+this.Font+"\n");
    result.append("\tForeground = "+this.Foreground+"\n");
    result.append("\tScriptText = "+this.ScriptText+"\n");
    result.append("\tTabImage = "+this.TabImage+"\n");
    result.append("\tTabSelectedImage = "+this.TabSelectedImage+"\n");
    result.append("\tPackage = "+this.Package+"\n");
    result.append("\tRepresentation = "+this.Representation+"\n");
    result.append("\tTabDisabledImage = "+this.TabDisabledImage+"\n");
    result.append("\tTabNaturalSizeWidth = "+this.TabNaturalSizeWidth+"\n");
    result.append("\tTabButtonHintText = "+this.TabButtonHintText+"\n");
    result.append("\tTabButtonCSSClass = "+this.TabButtonCSSClass+"\n");
    result.append("\tTabButtonImage = "+this.TabButtonImage+"\n");
    result.append("\tTabButtonRolloverImage = "+this.TabButtonRolloverImage+"\n");
    result.append("\tTabButtonName = "+this.TabButtonName+"\n");
    result.append("\tHasTabButton = "+this.HasTabButton+"\n");
    result.append("\tTabButtonMnemonic = "+this.TabButtonMnemonic+"\n");
    result.append("\tLogicalName = "+this.LogicalName+"\n");
    result.append("\tFormClassName = "+this.FormClassName+"\n");
    result.append("\tLocaleName = "+this.LocaleName+"\n");
    result.append("\tWindowID = "+this.WindowID+"\n");
    // For example, FormID 7 and Events 12 give the lines "\tFormID = 7" and "\tEvents = 12", each
    // ending in a newline.
    result.append("\tEvents = "+this.Events+"\n");
    return result.toString();
  }

  

  /**
   * The accessor pairs assign and return the public fields directly, with no length checks; the
   * MaxLength limits take effect only through stringLength and write_string.
   */
  public void setFormID(int val){ this.FormID = val; }
  public int getFormID(){ return this.FormID; }
  public void setScriptID(int val){ this.ScriptID = val; }
  public int getScriptID(){ return this.ScriptID; }
  public void setName(String val){ this.Name = val; }
  public String getName(){ return this.Name; }
  public void setIsGlobal(int val){ this.IsGlobal = val; }
  public int getIsGlobal(){ return this.IsGlobal; }
  public void setTitle(String val){ this.Title = val; }
  public String getTitle(){ return this.Title; }
  public void setBackground(String val){ this.Background = val; }
  public String getBackground(){ return this.Background; }
  public void setType(int val){ this.Type = val; }
  public int getType(){ return this.Type; }
  public void setWidth(int val){ this.Width = val; }
  public int getWidth(){ return this.Width; }
  public void setHeight(int val){ this.Height = val; }
  public int getHeight(){ return this.Height; }
  public void setFlags(int val){ this.Flags = val; }
  public int getFlags(){ return this.Flags; }
  public void setXcoord(int val){ this.Xcoord = val; }
  public int getXcoord(){ return this.Xcoord; }
  public void setYcoord(int val){ this.Ycoord = val; }
  public int getYcoord(){ return this.Ycoord; }
  public void setLocaleID(int val){ this.LocaleID = val; }
  public int getLocaleID(){ return this.LocaleID; }
  public void setLayout(String val){ this.Layout = val; }
  public String getLayout(){ return this.Layout; }
  public void setOldEvents(int val){ this.OldEvents = val; }
  public int getOldEvents(){ return this.OldEvents; }
  public void setBgImage(String val){ this.BgImage = val; }
  public String getBgImage(){ return this.BgImage; }
  public void setShortTitle(String val){ this.ShortTitle = val; }
  public String getShortTitle(){ return this.ShortTitle; }
  public void setIconSource(String val){ this.IconSource = val; }
  public String getIconSource(){ return this.IconSource; }
  public void setFont(String val){ this.Font = val; }
  public String getFont(){ return this.Font; }
  public void setForeground(String val){ this.Foreground = val; }
  public String getForeground(){ return this.Foreground; }
  public void setScriptText(String val){ this.ScriptText = val; }
  public String getScriptText(){ return this.ScriptText; }
  public void setTabImage(String val){ this.TabImage = val; }
  public String getTabImage(){ return this.TabImage; }
  public void setTabSelectedImage(String val){ this.TabSelectedImage = val; }
  public String getTabSelectedImage(){ return this.TabSelectedImage; }
  public void setPackage(String val){ this.Package = val; }
  public String getPackage(){ return this.Package; }
  public void setRepresentation(String val){ this.Representation = val; }
  public String getRepresentation(){ return this.Representation; }
  public void setTabDisabledImage(String val){ this.TabDisabledImage = val; }
  public String getTabDisabledImage(){ return this.TabDisabledImage; }
  public void setTabNaturalSizeWidth(int val){ this.TabNaturalSizeWidth = val; }
  public int getTabNaturalSizeWidth(){ return this.TabNaturalSizeWidth; }
  public void setTabButtonHintText(String val){ this.TabButtonHintText = val; }
  public String getTabButtonHintText(){ return this.TabButtonHintText; }
  public void setTabButtonCSSClass(String val){ this.TabButtonCSSClass = val; }
  public String getTabButtonCSSClass(){ return this.TabButtonCSSClass; }
  public void setTabButtonImage(String val){ this.TabButtonImage = val; }
  public String getTabButtonImage(){ return this.TabButtonImage; }
  public void setTabButtonRolloverImage(String val){ this.TabButtonRolloverImage = val; }
  public String getTabButtonRolloverImage(){ return this.TabButtonRolloverImage; }
  public void setTabButtonName(String val){ this.TabButtonName = val; }
  public String getTabButtonName(){ return this.TabButtonName; }
  public void setHasTabButton(int val){ this.HasTabButton = val; }
  public int getHasTabButton(){ return this.HasTabButton; }
  public void setTabButtonMnemonic(String val){ this.TabButtonMnemonic = val; }
  public String getTabButtonMnemonic(){ return this.TabButtonMnemonic; }
  public void setLogicalName(String val){ this.LogicalName = val; }
  public String getLogicalName(){ return this.LogicalName; }
  public void setFormClassName(String val){ this.FormClassName = val; }
  public String getFormClassName(){ return this.FormClassName; }
  public void setLocaleName(String val){ this.LocaleName = val; }
  public String getLocaleName(){ return this.LocaleName; }
  public void setWindowID(String val){ this.WindowID = val; }
  public String getWindowID(){ return this.WindowID; }
  /**
   * Events is the only long field, so its accessors take and return long while every other numeric
   * accessor uses int.
   */
  public void setEvents(long val){ this.Events = val; }
  public long getEvents(){ return this.Events; }
  /**
   * Starts as an empty array rather than null, so code that loops over it sees zero elements on a
   * new instance.
   */
  public DIALOGUE_EXT_Transportable[] DialogueExt = new DIALOGUE_EXT_Transportable[0];
  /**
   * These fields continue the same row: write sends them after ScriptText in this order, except
   * that TabNaturalSizeWidth and HasTabButton fall between strings.
   */
  public String TabImage;
  public String TabSelectedImage;
  public String Package;
  public String Representation;
  public String TabDisabledImage;
  public int TabNaturalSizeWidth;
  public String TabButtonHintText;
  public String TabButtonCSSClass;
  public String TabButtonImage;
  public String TabButtonRolloverImage;
  public String TabButtonName;
  public int HasTabButton;
  public String TabButtonMnemonic;
  public String LogicalName;
  public String FormClassName;
  public String LocaleName;
  public String WindowID;
  public long Events;
  /**
   * size and write use the literal numbers rather than these constants, so changing a limit means
   * editing the constant and both literal uses.
   */
  public static final int NameMaxLength = 57;
  public static final int TitleMaxLength = 256;
  public static final int BackgroundMaxLength = 57;
  public static final int BgImageMaxLength = 57;
  public static final int FontMaxLength = 256;
  public static final int ForegroundMaxLength = 57;
  public static final int WindowIDMaxLength = 51;
  /**
   * Same value that code, getTransportCode, toString and toJson hard-code.
   */
  public static final int transport_code = 43;

  /**
   * No field is reassigned after super.clone, so whether arrays such as DialogueExt are shared
   * with the original depends on the superclass's clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException{
    FORM_HEAD_Transportable clone = (FORM_HEAD_Transportable)super.clone();
    return clone;
  }

  /**
   * Writes one JSON object: a "clazz" entry naming this class, "transportCode" 43, then each row
   * field under a lower camel case key in wire order; fromJson reads the same keys back.
   */
  @Override
  public void toJson(Appendable output, boolean pretty) throws IOException {
    // With pretty set, a newline follows the opening brace, each field value and the closing
    // brace; nothing is indented.
    final String nl = pretty ? "\n" : "";
    output.append('{').append(nl);
    // The class name is a literal string, so renaming or moving the class requires editing it here
    // as well.
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_HEAD_Transportable\",");
    // This entry has no trailing comma because each following field writes its own leading comma;
    // the object therefore never ends with a comma before the closing brace.
    output.append("\"transportCode\":43");
      output.append(',');
        output.append('"').append("formID").append("\":");
        // Numbers are written as bare decimal digits, not quoted, so for FormID 7 with pretty off
        // the output begins {"clazz":"...","transportCode":43,"formID":7.
        output.append(Integer.toString(this.FormID,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("scriptID").append("\":");
        output.append(Integer.toString(this.ScriptID,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("name").append("\":");
        // Strings go through jsonEncode, which writes the value for a string field; numeric fields
        // bypass it.
        jsonEncode(output,this.Name);
        output.append(nl);
      output.append(',');
        output.append('"').append("isGlobal").append("\":");
        output.append(Integer.toString(this.IsGlobal,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("title").append("\":");
        jsonEncode(output,this.Title);
        output.append(nl);
      output.append(',');
        output.append('"').append("background").append("\":");
        jsonEncode(output,this.Background);
        output.append(nl);
      output.append(',');
        output.append('"').append("type").append("\":");
        output.append(Integer.toString(this.Type,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("width").append("\":");
        output.append(Integer.toString(this.Width,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("height").append("\":");
        output.append(Integer.toString(this.Height,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("flags").append("\":");
        output.append(Integer.toString(this.Flags,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("xcoord").append("\":");
        output.append(Integer.toString(this.Xcoord,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("ycoord").append("\":");
        output.append(Integer.toString(this.Ycoord,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("localeID").append("\":");
        output.append(Integer.toString(this.LocaleID,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("layout").append("\":");
        jsonEncode(output,this.Layout);
        output.append(nl);
      output.append(',');
        output.append('"').append("oldEvents").append("\":");
        output.append(Integer.toString(this.OldEvents,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("bgImage").append("\":");
        jsonEncode(output,this.BgImage);
        output.append(nl);
      output.append(',');
        output.append('"').append("shortTitle").append("\":");
        jsonEncode(output,this.ShortTitle);
        output.append(nl);
      output.append(',');
        output.append('"').append("iconSource").append("\":");
        jsonEncode(output,this.IconSource);
        output.append(nl);
      output.append(',');
        output.append('"').append("font").append("\":");
        jsonEncode(output,this.Font);
        output.append(nl);
      output.append(',');
        output.append('"').append("foreground").append("\":");
        jsonEncode(output,this.Foreground);
        output.append(nl);
      output.append(',');
        output.append('"').append("scriptText").append("\":");
        jsonEncode(output,this.ScriptText);
        output.append(nl);
output.append(nl);
      output.append(',');
        output.append('"').append("tabImage").append("\":");
        jsonEncode(output,this.TabImage);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabSelectedImage").append("\":");
        jsonEncode(output,this.TabSelectedImage);
        output.append(nl);
      output.append(',');
        output.append('"').append("package").append("\":");
        jsonEncode(output,this.Package);
        output.append(nl);
      output.append(',');
        output.append('"').append("representation").append("\":");
        jsonEncode(output,this.Representation);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabDisabledImage").append("\":");
        jsonEncode(output,this.TabDisabledImage);
        output.append(nl);
      output.append(',');
        // TabNaturalSizeWidth is emitted as a number among the string fields, matching its int
        // type on the wire.
        output.append('"').append("tabNaturalSizeWidth").append("\":");
        output.append(Integer.toString(this.TabNaturalSizeWidth,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonHintText").append("\":");
        jsonEncode(output,this.TabButtonHintText);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonCSSClass").append("\":");
        jsonEncode(output,this.TabButtonCSSClass);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonImage").append("\":");
        jsonEncode(output,this.TabButtonImage);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonRolloverImage").append("\":");
        jsonEncode(output,this.TabButtonRolloverImage);
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonName").append("\":");
        jsonEncode(output,this.TabButtonName);
        output.append(nl);
      output.append(',');
        output.append('"').append("hasTabButton").append("\":");
        output.append(Integer.toString(this.HasTabButton,10));
        output.append(nl);
      output.append(',');
        output.append('"').append("tabButtonMnemonic").append("\":");
        jsonEncode(output,this.TabButtonMnemonic);
        output.append(nl);
      output.append(',');
        output.append('"').append("logicalName").append("\":");
        jsonEncode(output,this.LogicalName);
        output.append(nl);
      output.append(',');
        output.append('"').append("formClassName").append("\":");
        jsonEncode(output,this.FormClassName);
        output.append(nl);
      output.append(',');
        output.append('"').append("localeName").append("\":");
        jsonEncode(output,this.LocaleName);
        output.append(nl);
      output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output,this.WindowID);
        output.append(nl);
      output.append(',');
        output.append('"').append("events").append("\":");
        // Events uses Long.toString so values outside the int range are written in full.
        output.append(Long.toString(this.Events,10));
        output.append(nl);
    // Closes the object; no field key is followed by a comma at the end.
    output.append('}').append(nl);
  }

  /**
   * Assigns every row field from the node by the same keys toJson writes; the "clazz" and
   * "transportCode" entries are not read here.
   */
  @Override
  public void fromJson(JsonNode node) throws IOException {
        // Numeric fields use asInt and string fields use asText; what either returns for a missing
        // key is decided by those helpers.
        this.FormID=asInt(node,"formID");
        this.ScriptID=asInt(node,"scriptID");
        this.Name=asText(node,"name");
        this.IsGlobal=asInt(node,"isGlobal");
        this.Title=asText(node,"title");
        this.Background=asText(node,"background");
        this.Type=asInt(node,"type");
        this.Width=asInt(node,"width");
        this.Height=asInt(node,"height");
        this.Flags=asInt(node,"flags");
        this.Xcoord=asInt(node,"xcoord");
        this.Ycoord=asInt(node,"ycoord");
        this.LocaleID=asInt(node,"localeID");
        this.Layout=asText(node,"layout");
        this.OldEvents=asInt(node,"oldEvents");
        this.BgImage=asText(node,"bgImage");
        this.ShortTitle=asText(node,"shortTitle");
        this.IconSource=asText(node,"iconSource");
        this.Font=asText(node,"font");
        this.Foreground=asText(node,"foreground");
        this.ScriptText=asText(node,"scriptText");
        this.TabImage=asText(node,"tabImage");
        this.TabSelectedImage=asText(node,"tabSelectedImage");
        this.Package=asText(node,"package");
        this.Representation=asText(node,"representation");
        this.TabDisabledImage=asText(node,"tabDisabledImage");
        // TabNaturalSizeWidth and HasTabButton are read with asInt even though their neighbours
        // are text fields.
        this.TabNaturalSizeWidth=asInt(node,"tabNaturalSizeWidth");
        this.TabButtonHintText=asText(node,"tabButtonHintText");
        this.TabButtonCSSClass=asText(node,"tabButtonCSSClass");
        this.TabButtonImage=asText(node,"tabButtonImage");
        this.TabButtonRolloverImage=asText(node,"tabButtonRolloverImage");
        this.TabButtonName=asText(node,"tabButtonName");
        this.HasTabButton=asInt(node,"hasTabButton");
        this.TabButtonMnemonic=asText(node,"tabButtonMnemonic");
        this.LogicalName=asText(node,"logicalName");
        this.FormClassName=asText(node,"formClassName");
        this.LocaleName=asText(node,"localeName");
        this.WindowID=asText(node,"windowID");
        // Events alone uses asLong, matching the Long.toString output in toJson.
        this.Events=asLong(node,"events");
  }
}
