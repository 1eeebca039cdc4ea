package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.codehaus.jackson.JsonNode;

/**
* ~(message (NAME "QUESTION") (DESCRIPTION Transportable))
*
*/
public class QUESTION_Transportable extends com.norlabex.common.client.grasp.Transportable
  implements java.lang.Cloneable
{
  private static final long serialVersionUID = -706875360L;

  /**
   * Declaration order does not set the wire order; write and read do, and they interleave ints and
   * strings.
   */
  public int QuestionID;

  /**
   * QuestionFull and QuestionInfo have no MaxLength constant. size() and write() both use the
   * literal 2000 for them, and those places must stay equal.
   */
  public String QuestionFull;

  public String QuestionFullCol;

  /**
   * Each MaxLength is passed both to stringLength in size() and to write_string in write(), so the
   * counted and written lengths stay in step.
   */
  public static final int QuestionFullColMaxLength = 33;

  public String QuestionShort;

  public static final int QuestionShortMaxLength = 33;

  public String QuestionInfo;

  public String QuestionInfoCol;

  public static final int QuestionInfoColMaxLength = 33;

  public String BeforeActionList;

  public String AfterActionList;

  public static final int BeforeActionListMaxLength = 33;

  public static final int AfterActionListMaxLength = 33;

  public int QuestionX;

  public int QuestionY;

  public int ScriptID;

  public int Flags;

  public String ResponseAreaForm;

  public static final int ResponseAreaFormMaxLength = 57;

  public String InfoAreaForm;

  public static final int InfoAreaFormMaxLength = 57;

  public String MainAreaForm;

  public static final int MainAreaFormMaxLength = 57;

  public int LocaleID;

  public String GoBackProcedure;

  public static final int GoBackProcedureMaxLength = 33;

  public static final int transport_code = 17;

/**
 * Returns the same fixed code as getTransportCode. toString and toJson also spell it as the
 * literal 17, so all four must change together.
 */
public final int code()
{
    return transport_code;
}

public final int getTransportCode()
{
  return 17;
}

/**
 * The transport code is fixed for this class, so the argument is ignored.
 */
public final void setTransportCode(int code)
{
}

public final String SNPCString()
{
    return "QUESTION";
}

/**
 * Byte count of the body after the length word. The six int fields (QuestionID, QuestionX,
 * QuestionY, ScriptID, Flags, LocaleID) at 4 bytes each give 24. The eleven strings add
 * stringLength under the same limits write uses, two of them the literal 2000. The length word
 * itself is not counted.
 */
public final int size()
{
  int row_size = 6 * 4;
  row_size += stringLength(QuestionFull, 2000);
  row_size += stringLength(QuestionFullCol, QuestionFullColMaxLength);
  row_size += stringLength(QuestionShort, QuestionShortMaxLength);
  row_size += stringLength(QuestionInfo, 2000);
  row_size += stringLength(QuestionInfoCol, QuestionInfoColMaxLength);
  row_size += stringLength(BeforeActionList, BeforeActionListMaxLength);
  row_size += stringLength(AfterActionList, AfterActionListMaxLength);
  row_size += stringLength(ResponseAreaForm, ResponseAreaFormMaxLength);
  row_size += stringLength(InfoAreaForm, InfoAreaFormMaxLength);
  row_size += stringLength(MainAreaForm, MainAreaFormMaxLength);
  row_size += stringLength(GoBackProcedure, GoBackProcedureMaxLength);
  return row_size;
}

/**
* write the object out.
*
* @param ostream the DataOutputStream to write to.
* @exception java.io.IOException if an error occurs.
*/
public final void write(DataOutputStream ostream) throws java.io.IOException
{
  // The length word is written first and comes from size(), so a field added below must also be
  // counted there. An int adds 4 to the 6 * 4 term; a string adds its own stringLength line.
  write_integer(ostream, size());
  write_integer(ostream, QuestionID);
  write_string(ostream, QuestionFull, 2000);
  write_string(ostream, QuestionFullCol, QuestionFullColMaxLength);
  write_string(ostream, QuestionShort, QuestionShortMaxLength);
  write_string(ostream, QuestionInfo, 2000);
  write_string(ostream, QuestionInfoCol, QuestionInfoColMaxLength);
  write_string(ostream, BeforeActionList, BeforeActionListMaxLength);
  write_string(ostream, AfterActionList, AfterActionListMaxLength);
  write_integer(ostream, QuestionX);
  write_integer(ostream, QuestionY);
  write_integer(ostream, ScriptID);
  write_integer(ostream, Flags);
  write_string(ostream, ResponseAreaForm, ResponseAreaFormMaxLength);
  write_string(ostream, InfoAreaForm, InfoAreaFormMaxLength);
  write_string(ostream, MainAreaForm, MainAreaFormMaxLength);
  write_integer(ostream, LocaleID);
  write_string(ostream, GoBackProcedure, GoBackProcedureMaxLength);
}

/**
* read the object in.
*
* @param istream the DataInputStream to read from.
* @exception java.io.IOException if an error occurs.
*/
public final void read(DataInputStream istream) throws java.io.IOException
{
  // Ints and strings are interleaved, and this order must match write field for field. The stream
  // carries no field names, so any mismatch puts values into the wrong fields.
  begin_row(istream);
  QuestionID = read_integer(istream, 0);
  QuestionFull = read_string(istream, "");
  QuestionFullCol = read_string(istream, "");
  QuestionShort = read_string(istream, "");
  QuestionInfo = read_string(istream, "");
  QuestionInfoCol = read_string(istream, "");
  BeforeActionList = read_string(istream, "");
  AfterActionList = read_string(istream, "");
  QuestionX = read_integer(istream, 0);
  QuestionY = read_integer(istream, 0);
  ScriptID = read_integer(istream, 0);
  Flags = read_integer(istream, 0);
  ResponseAreaForm = read_string(istream, "");
  InfoAreaForm = read_string(istream, "");
  MainAreaForm = read_string(istream, "");
  LocaleID = read_integer(istream, 0);
  GoBackProcedure = read_string(istream, "");
  end_row(istream);
}

/**
* @return a string representation of the data.
*/
public final String toString()
{
   StringBuffer result = new StringBuffer("Code:" + 17 + "\n");
   result.append("\tQuestionID = " + QuestionID + "\n");
   result.append("\tQuestionFull = " + QuestionFull + "\n");
   result.append("\tQuestionFullCol = " + QuestionFullCol + "\n");
   result.append("\tQuestionShort = " + QuestionShort + "\n");
   result.append("\tQuestionInfo = " + QuestionInfo + "\n");
   result.append("\tQuestionInfoCol = " + QuestionInfoCol + "\n");
   result.append("\tBeforeActionList = " + BeforeActionList + "\n");
   result.append("\tAfterActionList = " + AfterActionList + "\n");
   result.append("\tQuestionX = " + QuestionX + "\n");
   result.append("\tQuestionY = " + QuestionY + "\n");
   result.append("\tScriptID = " + ScriptID + "\n");
   result.append("\tFlags = " + Flags + "\n");
   result.append("\tResponseAreaForm = " + ResponseAreaForm + "\n");
   result.append("\tInfoAreaForm = " + InfoAreaForm + "\n");
   result.append("\tMainAreaForm = " + MainAreaForm + "\n");
   result.append("\tLocaleID = " + LocaleID + "\n");
   result.append("\tGoBackProcedure = " + GoBackProcedure + "\n");
   return result.toString();
}

/**
* Sets QuestionID to val
*
* @param val the new value
*/
public void setQuestionID(final int val)
{
  QuestionID = val;
}

/**
* @return the current value of QuestionID
*/
public int getQuestionID()
{
  return QuestionID;
}

/**
* Sets QuestionFull to val
*
* @param val the new value
*/
public void setQuestionFull(final String val)
{
  QuestionFull = val;
}

/**
* @return the current value of QuestionFull
*/
public String getQuestionFull()
{
  return QuestionFull;
}

/**
* Sets QuestionFullCol to val
*
* @param val the new value
*/
public void setQuestionFullCol(final String val)
{
  QuestionFullCol = val;
}

/**
* @return the current value of QuestionFullCol
*/
public String getQuestionFullCol()
{
  return QuestionFullCol;
}

/**
* Sets QuestionShort to val
*
* @param val the new value
*/
public void setQuestionShort(final String val)
{
  QuestionShort = val;
}

/**
* @return the current value of QuestionShort
*/
public String getQuestionShort()
{
  return QuestionShort;
}

/**
* Sets QuestionInfo to val
*
* @param val the new value
*/
public void setQuestionInfo(final String val)
{
  QuestionInfo = val;
}

/**
* @return the current value of QuestionInfo
*/
public String getQuestionInfo()
{
  return QuestionInfo;
}

/**
* Sets QuestionInfoCol to val
*
* @param val the new value
*/
public void setQuestionInfoCol(final String val)
{
  QuestionInfoCol = val;
}

/**
* @return the current value of QuestionInfoCol
*/
public String getQuestionInfoCol()
{
  return QuestionInfoCol;
}

/**
* Sets BeforeActionList to val
*
* @param val the new value
*/
public void setBeforeActionList(final String val)
{
  BeforeActionList = val;
}

/**
* @return the current value of BeforeActionList
*/
public String getBeforeActionList()
{
  return BeforeActionList;
}

/**
* Sets AfterActionList to val
*
* @param val the new value
*/
public void setAfterActionList(final String val)
{
  AfterActionList = val;
}

/**
* @return the current value of AfterActionList
*/
public String getAfterActionList()
{
  return AfterActionList;
}

/**
* Sets QuestionX to val
*
* @param val the new value
*/
public void setQuestionX(final int val)
{
  QuestionX = val;
}

/**
* @return the current value of QuestionX
*/
public int getQuestionX()
{
  return QuestionX;
}

/**
* Sets QuestionY to val
*
* @param val the new value
*/
public void setQuestionY(final int val)
{
  QuestionY = val;
}

/**
* @return the current value of QuestionY
*/
public int getQuestionY()
{
  return QuestionY;
}

/**
* Sets ScriptID to val
*
* @param val the new value
*/
public void setScriptID(final int val)
{
  ScriptID = val;
}

/**
* @return the current value of ScriptID
*/
public int getScriptID()
{
  return ScriptID;
}

/**
* Sets Flags to val
*
* @param val the new value
*/
public void setFlags(final int val)
{
  Flags = val;
}

/**
* @return the current value of Flags
*/
public int getFlags()
{
  return Flags;
}

/**
* Sets ResponseAreaForm to val
*
* @param val the new value
*/
public void setResponseAreaForm(final String val)
{
  ResponseAreaForm = val;
}

/**
* @return the current value of ResponseAreaForm
*/
public String getResponseAreaForm()
{
  return ResponseAreaForm;
}

/**
* Sets InfoAreaForm to val
*
* @param val the new value
*/
public void setInfoAreaForm(final String val)
{
  InfoAreaForm = val;
}

/**
* @return the current value of InfoAreaForm
*/
public String getInfoAreaForm()
{
  return InfoAreaForm;
}

/**
* Sets MainAreaForm to val
*
* @param val the new value
*/
public void setMainAreaForm(final String val)
{
  MainAreaForm = val;
}

/**
* @return the current value of MainAreaForm
*/
public String getMainAreaForm()
{
  return MainAreaForm;
}

/**
* Sets LocaleID to val
*
* @param val the new value
*/
public void setLocaleID(final int val)
{
  LocaleID = val;
}

/**
* @return the current value of LocaleID
*/
public int getLocaleID()
{
  return LocaleID;
}

/**
* Sets GoBackProcedure to val
*
* @param val the new value
*/
public void setGoBackProcedure(final String val)
{
  GoBackProcedure = val;
}

/**
* @return the current value of GoBackProcedure
*/
public String getGoBackProcedure()
{
  return GoBackProcedure;
}

  /**
    Clones this object using shallow copying. 
  */
  public Object clone() throws java.lang.CloneNotSupportedException
  {
    // Every field is an int or a String, so the shallow copy shares only String objects, which
    // cannot be changed in place.
    return (QUESTION_Transportable) super.clone();
  }
  
  /**
   * Keys are the field names with a lower-case first letter, in the same order write uses. After
   * transportCode each field opens with its own comma, so a new field must too. With format true,
   * newlines follow the values.
   */
  public void toJson(Appendable buf, boolean format) throws java.io.IOException {
    String nl = format ? "\n" : ""; 
    buf.append('{').append(nl);     
    buf.append("\"clazz\":\"com.norlabex.common.client.grasp.QUESTION_Transportable\",");
    buf.append("\"transportCode\":17");
    buf.append(',').append('"').append("questionID").append("\":");
    buf.append(Integer.toString(QuestionID,10)).append(nl);
    buf.append(',').append('"').append("questionFull").append("\":");
    jsonEncode(buf, this.QuestionFull);
    buf.append(nl);
    buf.append(',').append('"').append("questionFullCol").append("\":");
    jsonEncode(buf, this.QuestionFullCol);
    buf.append(nl);
    buf.append(',').append('"').append("questionShort").append("\":");
    jsonEncode(buf, this.QuestionShort);
    buf.append(nl);
    buf.append(',').append('"').append("questionInfo").append("\":");
    jsonEncode(buf, this.QuestionInfo);
    buf.append(nl);
    buf.append(',').append('"').append("questionInfoCol").append("\":");
    jsonEncode(buf, this.QuestionInfoCol);
    buf.append(nl);
    buf.append(',').append('"').append("beforeActionList").append("\":");
    jsonEncode(buf, this.BeforeActionList);
    buf.append(nl);
    buf.append(',').append('"').append("afterActionList").append("\":");
    jsonEncode(buf, this.AfterActionList);
    buf.append(nl);
    buf.append(',').append('"').append("questionX").append("\":");
    buf.append(Integer.toString(QuestionX,10)).append(nl);
    buf.append(',').append('"').append("questionY").append("\":");
    buf.append(Integer.toString(QuestionY,10)).append(nl);
    buf.append(',').append('"').append("scriptID").append("\":");
    buf.append(Integer.toString(ScriptID,10)).append(nl);
    buf.append(',').append('"').append("flags").append("\":");
    buf.append(Integer.toString(Flags,10)).append(nl);
    buf.append(',').append('"').append("responseAreaForm").append("\":");
    jsonEncode(buf, this.ResponseAreaForm);
    buf.append(nl);
    buf.append(',').append('"').append("infoAreaForm").append("\":");
    jsonEncode(buf, this.InfoAreaForm);
    buf.append(nl);
    buf.append(nl);
    buf.append(nl);
    buf.append(',').append('"').append("mainAreaForm").append("\":");
    jsonEncode(buf, this.MainAreaForm);
    buf.append(nl);
    buf.append(',').append('"').append("localeID").append("\":");
    buf.append(Integer.toString(LocaleID,10)).append(nl);
    buf.append(',').append('"').append("goBackProcedure").append("\":");
    jsonEncode(buf, this.GoBackProcedure);
    buf.append(nl);
    buf.append('}').append(nl);     
  }
  

  /**
   * Reads back the keys toJson writes. clazz and transportCode are not read, and the class and
   * code are fixed regardless of input.
   */
  public void fromJson(JsonNode n) throws java.io.IOException {
    QuestionID = asInt(n,"questionID");
    QuestionFull = asText(n,"questionFull");
    QuestionFullCol = asText(n,"questionFullCol");
    QuestionShort = asText(n,"questionShort");
    QuestionInfo = asText(n,"questionInfo");
    QuestionInfoCol = asText(n,"questionInfoCol");
    BeforeActionList = asText(n,"beforeActionList");
    AfterActionList = asText(n,"afterActionList");
    QuestionX = asInt(n,"questionX");
    QuestionY = asInt(n,"questionY");
    ScriptID = asInt(n,"scriptID");
    Flags = asInt(n,"flags");
    ResponseAreaForm = asText(n,"responseAreaForm");
    InfoAreaForm = asText(n,"infoAreaForm");
    MainAreaForm = asText(n,"mainAreaForm");
    LocaleID = asInt(n,"localeID");
    GoBackProcedure = asText(n,"goBackProcedure");
  }
  
}
