/*
 * Carries one AFFIRMATION record of ten string fields in two encodings, a binary row and a JSON
 * object. write emits size() as a length prefix and then each string with its maximum length. read
 * takes the same fields back in the same order between begin_row and end_row. toJson writes each
 * field under a lower-camel-case key, and fromJson reads the field back under that same key. The
 * field order in size, write, read, toJson and fromJson must therefore stay the same in all five
 * methods, and the encoding helpers they call come from Transportable.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AFFIRMATION_Transportable extends Transportable implements java.lang.Cloneable
{
	private static final long serialVersionUID = 310024608;

	public String AffirmationText;
	public String AffirmationQuestion;
	public String Background;
	public String Foreground;
	public String PositiveText;
	public String PositiveBackground;
	public String PositiveForeground;
	public String NegativeText;
	public String NegativeBackground;
	public String NegativeForeground;

	/* Max sizes of char data items */
	public static final int AffirmationTextMaxLength = 2049;
	public static final int AffirmationQuestionMaxLength = 256;
	public static final int BackgroundMaxLength = 33;
	public static final int ForegroundMaxLength = 33;
	public static final int PositiveTextMaxLength = 33;
	public static final int PositiveBackgroundMaxLength = 33;
	public static final int PositiveForegroundMaxLength = 33;
	public static final int NegativeTextMaxLength = 33;
	public static final int NegativeBackgroundMaxLength = 33;
	public static final int NegativeForegroundMaxLength = 33;

	/* Transport code */
	public static final int transport_code = 29;

	/**
	 * code() and getTransportCode() both return the same static value 29, which identifies this
	 * record type to callers.
	 */
	public final int code()
	{ return transport_code; }

	public final int getTransportCode()
	{ return transport_code; }

	//because its final and static anyway, setting will not work
	public final void setTransportCode(final int code)
	{ ; }

	public final String SNPCString()
	{ return "AFFIRMATION"; }

	public final int size()
	{
		// The total starts at zero because every field is a string, so the row length is only the
		// sum of stringLength over the ten fields. The limits passed here repeat the MaxLength
		// constants as literals rather than referencing them, so a changed limit must be edited in
		// the constants, here and in write together.
		int row_size = 0;
		row_size += stringLength(AffirmationText, 2049);
		row_size += stringLength(AffirmationQuestion, 256);
		row_size += stringLength(Background, 33);
		row_size += stringLength(Foreground, 33);
		row_size += stringLength(PositiveText, 33);
		row_size += stringLength(PositiveBackground, 33);
		row_size += stringLength(PositiveForeground, 33);
		row_size += stringLength(NegativeText, 33);
		row_size += stringLength(NegativeBackground, 33);
		row_size += stringLength(NegativeForeground, 33);

		return row_size;
	}

	public final void write(final DataOutputStream ostream)
		throws IOException
	{
		// The length prefix goes before the fields and is not read back as a field by read, which
		// brackets its fields with begin_row and end_row instead.
		write_integer(ostream, size());
		// Strings carry no tags, so position alone identifies each value; the order here must
		// match read and size one for one.
		write_string(ostream, AffirmationText, 2049);
		write_string(ostream, AffirmationQuestion, 256);
		write_string(ostream, Background, 33);
		write_string(ostream, Foreground, 33);
		write_string(ostream, PositiveText, 33);
		write_string(ostream, PositiveBackground, 33);
		write_string(ostream, PositiveForeground, 33);
		write_string(ostream, NegativeText, 33);
		write_string(ostream, NegativeBackground, 33);
		write_string(ostream, NegativeForeground, 33);
	}

	public final void read(final DataInputStream istream)
		throws IOException
	{
		// Fields are consumed in exactly the order write emits them. Any reordering, addition or
		// removal must be mirrored in write and size, or every later field is read from the wrong
		// place.
		begin_row(istream);
		AffirmationText = read_string(istream, "");
		AffirmationQuestion = read_string(istream, "");
		Background = read_string(istream, "");
		Foreground = read_string(istream, "");
		PositiveText = read_string(istream, "");
		PositiveBackground = read_string(istream, "");
		PositiveForeground = read_string(istream, "");
		NegativeText = read_string(istream, "");
		NegativeBackground = read_string(istream, "");
		NegativeForeground = read_string(istream, "");
		end_row(istream);
	}

	public final String toString()
	{
		// Lists the transport code and then every field on its own tab-indented line; a null field
		// prints as the text null through string concatenation.
		final StringBuffer result = new StringBuffer("Code:" + Integer.toString(transport_code) + "\n");
		result.append("\tAffirmationText = " + AffirmationText + "\n");
		result.append("\tAffirmationQuestion = " + AffirmationQuestion + "\n");
		result.append("\tBackground = " + Background + "\n");
		result.append("\tForeground = " + Foreground + "\n");
		result.append("\tPositiveText = " + PositiveText + "\n");
		result.append("\tPositiveBackground = " + PositiveBackground + "\n");
		result.append("\tPositiveForeground = " + PositiveForeground + "\n");
		result.append("\tNegativeText = " + NegativeText + "\n");
		result.append("\tNegativeBackground = " + NegativeBackground + "\n");
		result.append("\tNegativeForeground = " + NegativeForeground + "\n");
		return result.toString();
	}

	public void setAffirmationText(final String val)
	{ AffirmationText = val; }

	public String getAffirmationText()
	{ return AffirmationText; }

	public void setAffirmationQuestion(final String val)
	{ AffirmationQuestion = val; }

	public String getAffirmationQuestion()
	{ return AffirmationQuestion; }

	public void setBackground(final String val)
	{ Background = val; }

	public String getBackground()
	{ return Background; }

	public void setForeground(final String val)
	{ Foreground = val; }

	public String getForeground()
	{ return Foreground; }

	public void setPositiveText(final String val)
	{ PositiveText = val; }

	public String getPositiveText()
	{ return PositiveText; }

	public void setPositiveBackground(final String val)
	{ PositiveBackground = val; }

	public String getPositiveBackground()
	{ return PositiveBackground; }

	public void setPositiveForeground(final String val)
	{ PositiveForeground = val; }

	public String getPositiveForeground()
	{ return PositiveForeground; }

	public void setNegativeText(final String val)
	{ NegativeText = val; }

	public String getNegativeText()
	{ return NegativeText; }

	public void setNegativeBackground(final String val)
	{ NegativeBackground = val; }

	public String getNegativeBackground()
	{ return NegativeBackground; }

	public void setNegativeForeground(final String val)
	{ NegativeForeground = val; }

	public String getNegativeForeground()
	{ return NegativeForeground; }

	public Object clone()
		throws CloneNotSupportedException
	{
		// Casts the superclass clone result to this type, and no field is reassigned afterward, so
		// the copy holds whatever the superclass clone produced.
		final AFFIRMATION_Transportable clone = (AFFIRMATION_Transportable)super.clone();
		return clone;
	}

	public void toJson(final java.lang.Appendable output, final boolean pretty)
		throws IOException
	{
		// With pretty set, a newline follows the opening brace and each value; otherwise nl is
		// empty and the whole object is written on one line.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The clazz and transportCode entries always come first. fromJson does not read them back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.AFFIRMATION_Transportable\",");
		output.append("\"transportCode\":" + Integer.toString(transport_code, 10));
		// Each later field is preceded by its own comma, so no trailing comma appears before the
		// closing brace.
		output.append(',');
		output.append('"').append("affirmationText").append("\":");
		jsonEncode(output, AffirmationText);
		output.append(nl);
		output.append(',');
		output.append('"').append("affirmationQuestion").append("\":");
		jsonEncode(output, AffirmationQuestion);
		output.append(nl);
		output.append(',');
		output.append('"').append("background").append("\":");
		jsonEncode(output, Background);
		output.append(nl);
		output.append(',');
		output.append('"').append("foreground").append("\":");
		jsonEncode(output, Foreground);
		output.append(nl);
		output.append(',');
		output.append('"').append("positiveText").append("\":");
		jsonEncode(output, PositiveText);
		output.append(nl);
		output.append(',');
		output.append('"').append("positiveBackground").append("\":");
		jsonEncode(output, PositiveBackground);
		output.append(nl);
		output.append(',');
		output.append('"').append("positiveForeground").append("\":");
		jsonEncode(output, PositiveForeground);
		output.append(nl);
		output.append(',');
		output.append('"').append("negativeText").append("\":");
		jsonEncode(output, NegativeText);
		output.append(nl);
		output.append(',');
		output.append('"').append("negativeBackground").append("\":");
		jsonEncode(output, NegativeBackground);
		output.append(nl);
		output.append(',');
		output.append('"').append("negativeForeground").append("\":");
		jsonEncode(output, NegativeForeground);
		output.append(nl);
		output.append('}').append(nl);
	}

	public void fromJson(final org.codehaus.jackson.JsonNode node)
		throws IOException
	{
		// Each field is read by the key toJson writes for it. What a field receives when its key
		// is absent depends on asText in Transportable.
		AffirmationText = asText(node, "affirmationText");
		AffirmationQuestion = asText(node, "affirmationQuestion");
		Background = asText(node, "background");
		Foreground = asText(node, "foreground");
		PositiveText = asText(node, "positiveText");
		PositiveBackground = asText(node, "positiveBackground");
		PositiveForeground = asText(node, "positiveForeground");
		NegativeText = asText(node, "negativeText");
		NegativeBackground = asText(node, "negativeBackground");
		NegativeForeground = asText(node, "negativeForeground");
	}
}
