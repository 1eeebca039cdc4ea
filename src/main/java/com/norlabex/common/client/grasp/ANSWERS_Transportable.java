/*
 * Carries one ANSWERS record of eleven int fields and five string fields, as a binary row or as a
 * JSON object. write emits size() as a length prefix, then all fields in declaration order, with
 * ints going through write_integer and strings through write_string with their maximum lengths.
 * read takes them back in that same order between begin_row and end_row. toJson emits each field
 * under a lower-camel-case key, with ints as bare decimal numbers and strings through jsonEncode,
 * and fromJson reads the same keys with asInt and asText.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ANSWERS_Transportable extends Transportable implements java.lang.Cloneable
{
	private static final long serialVersionUID = 1016899968;

	public int AnswerID;
	public int QuestionID;
	public int ScriptID;
	public String AnswerText;
	public int AnswerType;
	public int AnswerAid;
	public int AnswerNextQid;
	public int AnswerX;
	public int AnswerY;
	public int Flags;
	public String HintText;
	public int LocaleID;
	public String FileName;
	public String FieldName;
	public int SysDest;
	public String WindowID;

	/* Max sizes of char data items */
	public static final int AnswerTextMaxLength = 61;
	public static final int HintTextMaxLength = 81;
	public static final int FileNameMaxLength = 31;
	public static final int FieldNameMaxLength = 31;
	public static final int WindowIDMaxLength = 51;

	/* Transport code */
	public static final int transport_code = 12;

	public final int code()
	{ return transport_code; }

	public final int getTransportCode()
	{ return transport_code; }

	//because its final and static anyway, setting will not work
	public final void setTransportCode(final int code)
	{ ; }

	public final String SNPCString()
	{ return "ANSWERS"; }

	public final int size()
	{
		// 44 is the fixed part of the row: the eleven int fields at 4 each (11 × 4 = 44), so only
		// the five strings add variable length. Adding or removing an int field means changing
		// this constant as well as write and read.
		int row_size = 44;
		// These limits repeat the MaxLength constants (61, 81, 31, 31, 51) as literals and must
		// stay equal to the limits write passes for the same fields.
		row_size += stringLength(AnswerText, 61);
		row_size += stringLength(HintText, 81);
		row_size += stringLength(FileName, 31);
		row_size += stringLength(FieldName, 31);
		row_size += stringLength(WindowID, 51);

		return row_size;
	}

	public final void write(final DataOutputStream ostream)
		throws IOException
	{
		// The prefix goes first, then ints and strings interleaved in declaration order. The row
		// has no field tags, so a value is identified only by its position, and read must follow
		// the same sequence.
		write_integer(ostream, size());
		write_integer(ostream, AnswerID);
		write_integer(ostream, QuestionID);
		write_integer(ostream, ScriptID);
		write_string(ostream, AnswerText, 61);
		write_integer(ostream, AnswerType);
		write_integer(ostream, AnswerAid);
		write_integer(ostream, AnswerNextQid);
		write_integer(ostream, AnswerX);
		write_integer(ostream, AnswerY);
		write_integer(ostream, Flags);
		write_string(ostream, HintText, 81);
		write_integer(ostream, LocaleID);
		write_string(ostream, FileName, 31);
		write_string(ostream, FieldName, 31);
		write_integer(ostream, SysDest);
		write_string(ostream, WindowID, 51);
	}

	public final void read(final DataInputStream istream)
		throws IOException
	{
		// Each read matches one write call in the same position. Swapping an int and a string here
		// would misparse every following field.
		begin_row(istream);
		AnswerID = read_integer(istream, 0);
		QuestionID = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		AnswerText = read_string(istream, "");
		AnswerType = read_integer(istream, 0);
		AnswerAid = read_integer(istream, 0);
		AnswerNextQid = read_integer(istream, 0);
		AnswerX = read_integer(istream, 0);
		AnswerY = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		HintText = read_string(istream, "");
		LocaleID = read_integer(istream, 0);
		FileName = read_string(istream, "");
		FieldName = read_string(istream, "");
		SysDest = read_integer(istream, 0);
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString()
	{
		// Prints the transport code and then each field on its own tab-indented line; null strings
		// appear as the text null.
		final StringBuffer result = new StringBuffer("Code:" + Integer.toString(transport_code) + "\n");
		result.append("\tAnswerID = " + AnswerID + "\n");
		result.append("\tQuestionID = " + QuestionID + "\n");
		result.append("\tScriptID = " + ScriptID + "\n");
		result.append("\tAnswerText = " + AnswerText + "\n");
		result.append("\tAnswerType = " + AnswerType + "\n");
		result.append("\tAnswerAid = " + AnswerAid + "\n");
		result.append("\tAnswerNextQid = " + AnswerNextQid + "\n");
		result.append("\tAnswerX = " + AnswerX + "\n");
		result.append("\tAnswerY = " + AnswerY + "\n");
		result.append("\tFlags = " + Flags + "\n");
		result.append("\tHintText = " + HintText + "\n");
		result.append("\tLocaleID = " + LocaleID + "\n");
		result.append("\tFileName = " + FileName + "\n");
		result.append("\tFieldName = " + FieldName + "\n");
		result.append("\tSysDest = " + SysDest + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
		return result.toString();
	}

	public void setAnswerID(final int val)
	{ AnswerID = val; }

	public int getAnswerID()
	{ return AnswerID; }

	public void setQuestionID(final int val)
	{ QuestionID = val; }

	public int getQuestionID()
	{ return QuestionID; }

	public void setScriptID(final int val)
	{ ScriptID = val; }

	public int getScriptID()
	{ return ScriptID; }

	public void setAnswerText(final String val)
	{ AnswerText = val; }

	public String getAnswerText()
	{ return AnswerText; }

	public void setAnswerType(final int val)
	{ AnswerType = val; }

	public int getAnswerType()
	{ return AnswerType; }

	public void setAnswerAid(final int val)
	{ AnswerAid = val; }

	public int getAnswerAid()
	{ return AnswerAid; }

	public void setAnswerNextQid(final int val)
	{ AnswerNextQid = val; }

	public int getAnswerNextQid()
	{ return AnswerNextQid; }

	public void setAnswerX(final int val)
	{ AnswerX = val; }

	public int getAnswerX()
	{ return AnswerX; }

	public void setAnswerY(final int val)
	{ AnswerY = val; }

	public int getAnswerY()
	{ return AnswerY; }

	public void setFlags(final int val)
	{ Flags = val; }

	public int getFlags()
	{ return Flags; }

	public void setHintText(final String val)
	{ HintText = val; }

	public String getHintText()
	{ return HintText; }

	public void setLocaleID(final int val)
	{ LocaleID = val; }

	public int getLocaleID()
	{ return LocaleID; }

	public void setFileName(final String val)
	{ FileName = val; }

	public String getFileName()
	{ return FileName; }

	public void setFieldName(final String val)
	{ FieldName = val; }

	public String getFieldName()
	{ return FieldName; }

	public void setSysDest(final int val)
	{ SysDest = val; }

	public int getSysDest()
	{ return SysDest; }

	public void setWindowID(final String val)
	{ WindowID = val; }

	public String getWindowID()
	{ return WindowID; }

	public Object clone()
		throws CloneNotSupportedException
	{
		// Casts the superclass clone result to this type, and no field is touched afterward, so
		// the copy holds whatever the superclass clone produced.
		final ANSWERS_Transportable clone = (ANSWERS_Transportable)super.clone();
		return clone;
	}

	public void toJson(final java.lang.Appendable output, final boolean pretty)
		throws IOException
	{
		// nl is a newline only when pretty is set. Ints are written with Integer.toString in radix
		// 10 and so appear unquoted, for example AnswerID 7 becomes "answerID":7, while strings go
		// through jsonEncode.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.ANSWERS_Transportable\",");
		output.append("\"transportCode\":" + Integer.toString(transport_code, 10));
		// The comma is written before each field rather than after, so the last field, windowID,
		// is followed directly by the closing brace.
		output.append(',');
		output.append('"').append("answerID").append("\":");
		output.append(Integer.toString(AnswerID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("questionID").append("\":");
		output.append(Integer.toString(QuestionID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("answerText").append("\":");
		jsonEncode(output, AnswerText);
		output.append(nl);
		output.append(',');
		output.append('"').append("answerType").append("\":");
		output.append(Integer.toString(AnswerType, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("answerAid").append("\":");
		output.append(Integer.toString(AnswerAid, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("answerNextQid").append("\":");
		output.append(Integer.toString(AnswerNextQid, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("answerX").append("\":");
		output.append(Integer.toString(AnswerX, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("answerY").append("\":");
		output.append(Integer.toString(AnswerY, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("hintText").append("\":");
		jsonEncode(output, HintText);
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("fileName").append("\":");
		jsonEncode(output, FileName);
		output.append(nl);
		output.append(',');
		output.append('"').append("fieldName").append("\":");
		jsonEncode(output, FieldName);
		output.append(nl);
		output.append(',');
		output.append('"').append("sysDest").append("\":");
		output.append(Integer.toString(SysDest, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		output.append('}').append(nl);
	}

	public void fromJson(final org.codehaus.jackson.JsonNode node)
		throws IOException
	{
		// Keys match those toJson writes; clazz and transportCode are not read. Ints come back
		// through asInt and strings through asText, both defined in Transportable.
		AnswerID = asInt(node, "answerID");
		QuestionID = asInt(node, "questionID");
		ScriptID = asInt(node, "scriptID");
		AnswerText = asText(node, "answerText");
		AnswerType = asInt(node, "answerType");
		AnswerAid = asInt(node, "answerAid");
		AnswerNextQid = asInt(node, "answerNextQid");
		AnswerX = asInt(node, "answerX");
		AnswerY = asInt(node, "answerY");
		Flags = asInt(node, "flags");
		HintText = asText(node, "hintText");
		LocaleID = asInt(node, "localeID");
		FileName = asText(node, "fileName");
		FieldName = asText(node, "fieldName");
		SysDest = asInt(node, "sysDest");
		WindowID = asText(node, "windowID");
	}
}
