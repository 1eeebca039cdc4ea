/*
 * Holds one compound form component as a flat record of public fields and converts it to and from
 * three forms: a binary row, a JSON object and a readable dump. size, write and read must walk the
 * same fields in the same order, because the binary row carries no field tags. The nested
 * FORM_FIELDS records in fieldArray sit in the middle of that sequence, between borderThickness
 * and ScriptText, so each pass hands them off to the nested class and then resumes. clone, toJson
 * and fromJson follow the same field list, and the getter and setter pairs give plain access to
 * each field.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * Every field is public and mutable, and the accessors add no checks, so callers can change any
 * value between size() and write(). Keep the two calls back to back, or their results can
 * disagree.
 */
public class COMPOUND_COMPONENT_Transportable extends Transportable implements DataComponentTransportable, NavOrderable, Identifiable, Cloneable
{
    private static final long serialVersionUID = 1211156384L;

    public int FormID;
    public String Name;
    public int X;
    public int Y;
    public int Width;
    public int Height;
    public String Foreground;
    public String Background;
    public String Font;
    public String Gain;
    public String Lose;
    public String FieldName;
    public String FileName;
    public String DefaultValue;
    public int Flags;
    public int ScriptID;
    public int NavOrder;
    public int TemplateID;
    public String Representation;
    public String Format;
    public String Label;
    public String Accel;
    public int GraphicalType;
    public String ValueChanged;
    public String HintText;
    public String HelpContext;
    public int ObjectID;
    public int LocaleID;
    public int OldEvents;
    public int borderThickness;
    /**
     * Starts as an empty array rather than null, so size, write, toString and clone can all run on
     * a fresh instance. Each of them reads fieldArray.length and walks the elements, so this field
     * and its entries must not be null.
     */
    public FORM_FIELDS_Transportable[] fieldArray = new FORM_FIELDS_Transportable[0];
    public String ScriptText;
    public String LogicalName;
    public String WindowID;
    /**
     * The only long field. write emits it last with write_long, and read takes it last with
     * read_long.
     */
    public long Events;

    /**
     * Each bound is passed both to stringLength in size() and to write_string in write(). If a
     * bound changes in one place, change it in the other, or the computed row size and the written
     * bytes will drift apart.
     */
    public static final int NameMaxLength = 57;
    public static final int ForegroundMaxLength = 57;
    public static final int BackgroundMaxLength = 57;
    public static final int FontMaxLength = 256;
    public static final int GainMaxLength = 57;
    public static final int LoseMaxLength = 57;
    public static final int FieldNameMaxLength = 31;
    public static final int FileNameMaxLength = 31;
    public static final int DefaultValueMaxLength = 65;
    public static final int FormatMaxLength = 256;
    public static final int LabelMaxLength = 81;
    public static final int AccelMaxLength = 2;
    public static final int ValueChangedMaxLength = 57;
    public static final int HintTextMaxLength = 81;
    public static final int HelpContextMaxLength = 256;
    public static final int WindowIDMaxLength = 51;

    /**
     * Fixed per class. It is returned by code() and getTransportCode(), hard-coded as the toString
     * header and the JSON transportCode, and passed to asTransportables by the class that holds
     * the nested record type.
     */
    public static final int transport_code = 141;

    @Override
    public final int code()
    {
        return transport_code;
    }

    public final int getTransportCode()
    {
        return transport_code;
    }

    /**
     * The argument is not used; the transport code stays 141 whatever is passed.
     */
    public final void setTransportCode(int code)
    {
    }

    @Override
    public final String SNPCString()
    {
        return "COMPOUND_COMPONENT";
    }

    @Override
    public final int size()
    {
        // Built from the fixed 4-byte slots plus the length of each string and nested record. The
        // sixteen int slots, including the code and row-size words, add 64 bytes, and the
        // fieldArray count adds 4 more, so a row with no nested fields is 68 bytes plus whatever
        // stringLength returns for its strings.
        int row_size = 0;

        // The terms follow the same order as write(). Representation is given a bound of 0 rather
        // than a named constant, matching the 0 it gets in write().
        row_size = 4  // integer_code
        + 4 // integer_row_size 
        + 4// FormID             
        + stringLength(Name, NameMaxLength)
        + 4// X                    
        + 4// Y                    
        + 4// Width                
        + 4// Height               
        + stringLength(Foreground, ForegroundMaxLength)
        + stringLength(Background, BackgroundMaxLength)
        + stringLength(Font, FontMaxLength)
        + stringLength(Gain, GainMaxLength)
        + stringLength(Lose, LoseMaxLength)
        + stringLength(FieldName, FieldNameMaxLength)
        + stringLength(FileName, FileNameMaxLength)
        + stringLength(DefaultValue, DefaultValueMaxLength)
        + 4// Flags              
        + 4// ScriptID           
        + 4// NavOrder            
        + 4// TemplateID         
        + stringLength(Representation, 0)
        + stringLength(Format, FormatMaxLength)
        + stringLength(Label, LabelMaxLength)
        + stringLength(Accel, AccelMaxLength)
        + 4// GraphicalType      
        + stringLength(ValueChanged, ValueChangedMaxLength)
        + stringLength(HintText, HintTextMaxLength)
        + stringLength(HelpContext, HelpContextMaxLength)
        + 4// ObjectID             
        + 4// LocaleID             
        + 4// OldEvents             
        + 4;// borderThickness
        // Reserves the 4-byte count that write_array puts before the nested records. read()
        // expects that count at the same spot.
        row_size += 4;// fieldArray count
        // Each nested record reports its own size, so this total grows with the number of fields.
        // An empty fieldArray adds nothing past the count.
        for (int i = 0; i < fieldArray.length; i++)
        {
            row_size += fieldArray[i].size();
        }
        // ScriptText and LogicalName, like Representation, use a bound of 0 here and in write().
        row_size += stringLength(ScriptText, 0);
        row_size += stringLength(LogicalName, 0);
        row_size += stringLength(WindowID, WindowIDMaxLength);
        return row_size;
    }

    @Override
    public final void write(DataOutputStream ostream) throws IOException
    {
        // The row opens with its own size, worked out fresh from the current field values. Writing
        // it before the body relies on nothing changing between this call and the writes below.
        write_integer(ostream, size());
        write_integer(ostream, FormID);
        write_string(ostream, Name, NameMaxLength);
        write_integer(ostream, X);
        write_integer(ostream, Y);
        write_integer(ostream, Width);
        write_integer(ostream, Height);
        write_string(ostream, Foreground, ForegroundMaxLength);
        write_string(ostream, Background, BackgroundMaxLength);
        write_string(ostream, Font, FontMaxLength);
        write_string(ostream, Gain, GainMaxLength);
        write_string(ostream, Lose, LoseMaxLength);
        write_string(ostream, FieldName, FieldNameMaxLength);
        write_string(ostream, FileName, FileNameMaxLength);
        write_string(ostream, DefaultValue, DefaultValueMaxLength);
        write_integer(ostream, Flags);
        write_integer(ostream, ScriptID);
        write_integer(ostream, NavOrder);
        write_integer(ostream, TemplateID);
        // Uses the same 0 bound as the Representation term in size().
        write_string(ostream, Representation, 0);
        write_string(ostream, Format, FormatMaxLength);
        write_string(ostream, Label, LabelMaxLength);
        write_string(ostream, Accel, AccelMaxLength);
        write_integer(ostream, GraphicalType);
        write_string(ostream, ValueChanged, ValueChangedMaxLength);
        write_string(ostream, HintText, HintTextMaxLength);
        write_string(ostream, HelpContext, HelpContextMaxLength);
        write_integer(ostream, ObjectID);
        write_integer(ostream, LocaleID);
        write_integer(ostream, OldEvents);
        write_integer(ostream, borderThickness);
        // Writes the nested FORM_FIELDS records at this exact spot. read() reads a count and then
        // that many records before it moves on to ScriptText.
        write_array(ostream, fieldArray);
        write_string(ostream, ScriptText, 0);
        write_string(ostream, LogicalName, 0);
        write_string(ostream, WindowID, WindowIDMaxLength);
        // Written last; read() takes Events last, just before end_row.
        write_long(ostream, Events);
    }

    @Override
    public final void read(DataInputStream istream) throws IOException
    {
        // Opens the row. Every field below is then read in the same order that write() used, and a
        // reorder on either side shifts every later value.
        begin_row(istream);
        FormID = read_integer(istream, 0);
        Name = read_string(istream, "");
        X = read_integer(istream, 0);
        Y = read_integer(istream, 0);
        Width = read_integer(istream, 0);
        Height = read_integer(istream, 0);
        Foreground = read_string(istream, "");
        Background = read_string(istream, "");
        Font = read_string(istream, "");
        Gain = read_string(istream, "");
        Lose = read_string(istream, "");
        FieldName = read_string(istream, "");
        FileName = read_string(istream, "");
        DefaultValue = read_string(istream, "");
        Flags = read_integer(istream, 0);
        ScriptID = read_integer(istream, 0);
        NavOrder = read_integer(istream, 0);
        // TemplateID is the only field read with -1 as the second argument; every other integer
        // read passes 0.
        TemplateID = read_integer(istream, -1);
        Representation = read_string(istream, "");
        Format = read_string(istream, "");
        Label = read_string(istream, "");
        Accel = read_string(istream, "");
        GraphicalType = read_integer(istream, 0);
        ValueChanged = read_string(istream, "");
        HintText = read_string(istream, "");
        HelpContext = read_string(istream, "");
        ObjectID = read_integer(istream, 0);
        LocaleID = read_integer(istream, 0);
        OldEvents = read_integer(istream, 0);
        borderThickness = read_integer(istream, 0);
        // The record count that write_array wrote just after borderThickness.
        int count = read_integer(istream, 0);
        // A negative count is rejected before any nested reading starts, so a bad value cannot
        // cause a bogus loop or a bad allocation. A count of zero skips the loop and leaves an
        // empty array, not null.
        if (count < 0)
        {
            throw new IOException("Invalid FORM_FIELDS count: " + count);
        }
        List<FORM_FIELDS_Transportable> fields = new ArrayList<FORM_FIELDS_Transportable>();
        for (int i = 0; i < count; i++)
        {
            // A new instance is made for each element, so no two entries share state.
            FORM_FIELDS_Transportable field = new FORM_FIELDS_Transportable();
            field.read(istream);
            // Called once per nested record, right after that record's read and before the next
            // one starts.
            incrementBytesReadForNested(field);
            fields.add(field);
        }
        // Replaces any earlier array with a new one sized to the records just read.
        fieldArray = fields.toArray(new FORM_FIELDS_Transportable[fields.size()]);
        ScriptText = read_string(istream, "");
        LogicalName = read_string(istream, "");
        WindowID = read_string(istream, "");
        Events = read_long(istream, 0);
        // Closes the row opened by begin_row, once Events is read.
        end_row(istream);
    }

    @Override
    public final String toString()
    {
        // One tab-indented line per field after the Code:141 header. Nested records are added in
        // place, using their own toString, after a line that gives the array size.
        StringBuffer result = new StringBuffer("Code:141\n");
        result.append("	FormID = " + FormID + "\n");
        result.append("	Name = " + Name + "\n");
        result.append("	X = " + X + "\n");
        result.append("	Y = " + Y + "\n");
        result.append("	Width = " + Width + "\n");
        result.append("	Height = " + Height + "\n");
        result.append("	Foreground = " + Foreground + "\n");
        result.append("	Background = " + Background + "\n");
        result.append("	Font = " + Font + "\n");
        result.append("	Gain = " + Gain + "\n");
        result.append("	Lose = " + Lose + "\n");
        result.append("	FieldName = " + FieldName + "\n");
        result.append("	FileName = " + FileName + "\n");
        result.append("	DefaultValue = " + DefaultValue + "\n");
        result.append("	Flags = " + Flags + "\n");
        result.append("	ScriptID = " + ScriptID + "\n");
        result.append("	NavOrder = " + NavOrder + "\n");
        result.append("	TemplateID = " + TemplateID + "\n");
        result.append("	Representation = " + Representation + "\n");
        result.append("	Format = " + Format + "\n");
        result.append("	Label = " + Label + "\n");
        result.append("	Accel = " + Accel + "\n");
        result.append("	GraphicalType = " + GraphicalType + "\n");
        result.append("	ValueChanged = " + ValueChanged + "\n");
        result.append("	HintText = " + HintText + "\n");
        result.append("	HelpContext = " + HelpContext + "\n");
        result.append("	ObjectID = " + ObjectID + "\n");
        result.append("	LocaleID = " + LocaleID + "\n");
        result.append("	OldEvents = " + OldEvents + "\n");
        result.append("	borderThickness = " + borderThickness + "\n");
        // The nested text is appended in array order with no separator added here, so its layout
        // depends on FORM_FIELDS_Transportable.toString.
        result.append("     array of FORM_FIELDS, size: " + fieldArray.length + "\n");
        for (int i = 0; i < fieldArray.length; i++)
        {
            result.append(fieldArray[i].toString());
        }
        result.append("	ScriptText = " + ScriptText + "\n");
        result.append("	LogicalName = " + LogicalName + "\n");
        result.append("	WindowID = " + WindowID + "\n");
        result.append("	Events = " + Events + "\n");
        return result.toString();
    }

    @Override
    public void setFormID(int val)
    {
        FormID = val;
    }

    @Override
    public int getFormID()
    {
        return FormID;
    }

    @Override
    public void setName(String val)
    {
        Name = val;
    }

    @Override
    public String getName()
    {
        return Name;
    }

    @Override
    public void setX(int val)
    {
        X = val;
    }

    @Override
    public int getX()
    {
        return X;
    }

    @Override
    public void setY(int val)
    {
        Y = val;
    }

    @Override
    public int getY()
    {
        return Y;
    }

    @Override
    public void setWidth(int val)
    {
        Width = val;
    }

    @Override
    public int getWidth()
    {
        return Width;
    }

    @Override
    public void setHeight(int val)
    {
        Height = val;
    }

    @Override
    public int getHeight()
    {
        return Height;
    }

    @Override
    public void setForeground(String val)
    {
        Foreground = val;
    }

    @Override
    public String getForeground()
    {
        return Foreground;
    }

    @Override
    public void setBackground(String val)
    {
        Background = val;
    }

    @Override
    public String getBackground()
    {
        return Background;
    }

    @Override
    public void setFont(String val)
    {
        Font = val;
    }

    @Override
    public String getFont()
    {
        return Font;
    }

    public void setGain(String val)
    {
        Gain = val;
    }

    public String getGain()
    {
        return Gain;
    }

    public void setLose(String val)
    {
        Lose = val;
    }

    public String getLose()
    {
        return Lose;
    }

    public void setFieldName(String val)
    {
        FieldName = val;
    }

    public String getFieldName()
    {
        return FieldName;
    }

    public void setFileName(String val)
    {
        FileName = val;
    }

    public String getFileName()
    {
        return FileName;
    }

    public void setDefaultValue(String val)
    {
        DefaultValue = val;
    }

    public String getDefaultValue()
    {
        return DefaultValue;
    }

    @Override
    public void setFlags(int val)
    {
        Flags = val;
    }

    @Override
    public int getFlags()
    {
        return Flags;
    }

    @Override
    public void setScriptID(int val)
    {
        ScriptID = val;
    }

    @Override
    public int getScriptID()
    {
        return ScriptID;
    }

    @Override
    public void setNavOrder(int val)
    {
        NavOrder = val;
    }

    @Override
    public int getNavOrder()
    {
        return NavOrder;
    }

    @Override
    public void setTemplateID(int val)
    {
        TemplateID = val;
    }

    @Override
    public int getTemplateID()
    {
        return TemplateID;
    }

    @Override
    public void setRepresentation(String val)
    {
        Representation = val;
    }

    @Override
    public String getRepresentation()
    {
        return Representation;
    }

    public void setFormat(String val)
    {
        Format = val;
    }

    public String getFormat()
    {
        return Format;
    }

    public void setLabel(String val)
    {
        Label = val;
    }

    public String getLabel()
    {
        return Label;
    }

    public void setAccel(String val)
    {
        Accel = val;
    }

    public String getAccel()
    {
        return Accel;
    }

    public void setGraphicalType(int val)
    {
        GraphicalType = val;
    }

    public int getGraphicalType()
    {
        return GraphicalType;
    }

    public void setValueChanged(String val)
    {
        ValueChanged = val;
    }

    public String getValueChanged()
    {
        return ValueChanged;
    }

    @Override
    public void setHintText(String val)
    {
        HintText = val;
    }

    @Override
    public String getHintText()
    {
        return HintText;
    }

    @Override
    public void setHelpContext(String val)
    {
        HelpContext = val;
    }

    @Override
    public String getHelpContext()
    {
        return HelpContext;
    }

    @Override
    public void setObjectID(int val)
    {
        ObjectID = val;
    }

    @Override
    public int getObjectID()
    {
        return ObjectID;
    }

    @Override
    public void setLocaleID(int val)
    {
        LocaleID = val;
    }

    @Override
    public int getLocaleID()
    {
        return LocaleID;
    }

    public void setOldEvents(int val)
    {
        OldEvents = val;
    }

    public int getOldEvents()
    {
        return OldEvents;
    }

    public void setborderThickness(int val)
    {
        borderThickness = val;
    }

    public int getborderThickness()
    {
        return borderThickness;
    }

    /**
     * Stores the given array reference as is. Changes the caller makes later to that array or its
     * elements show up in this object, and a null here will break size, write, toString and clone.
     */
    public void setfieldArray_Transportables(FORM_FIELDS_Transportable[] val)
    {
        fieldArray = val;
    }

    /**
     * Returns the live array, not a copy, so changing its elements changes this record.
     */
    public FORM_FIELDS_Transportable[] getfieldArray_Transportables()
    {
        return fieldArray;
    }

    @Override
    public void setScriptText(String val)
    {
        ScriptText = val;
    }

    @Override
    public String getScriptText()
    {
        return ScriptText;
    }

    @Override
    public void setLogicalName(String val)
    {
        LogicalName = val;
    }

    @Override
    public String getLogicalName()
    {
        return LogicalName;
    }

    public void setWindowID(String val)
    {
        WindowID = val;
    }

    public String getWindowID()
    {
        return WindowID;
    }

    @Override
    public void setEvents(long val)
    {
        Events = val;
    }

    @Override
    public long getEvents()
    {
        return Events;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies every field. The strings may be shared because they are immutable,
        // but fieldArray would still point to the same array.
        COMPOUND_COMPONENT_Transportable clone = (COMPOUND_COMPONENT_Transportable) super.clone();
        // Gives the clone its own array, filled with a clone of each element. Editing a nested
        // field on the copy then leaves the original untouched.
        clone.fieldArray = new FORM_FIELDS_Transportable[fieldArray.length];
        int i = 0;
        for (FORM_FIELDS_Transportable x : fieldArray) {
            clone.fieldArray[i++] = (FORM_FIELDS_Transportable) x.clone();
        }
        return clone;
        }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException
	{
		// With pretty set to false, nl is empty and the output is one compact line. With it set to
		// true, each value is followed by a newline, but there is no indentation.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// Type tag and transport code come first; fromJson does not read either of them back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.COMPOUND_COMPONENT_Transportable\",");
		output.append("\"transportCode\":141");
		// The separator goes before each key after the first one, so the object never ends with a
		// trailing comma before the closing brace.
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		// String fields go through jsonEncode for quoting and escaping, while ints and the long
		// are written as base-10 literals with no quotes.
		jsonEncode(output, Name);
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
		jsonEncode(output, Foreground);
		output.append(nl);
		output.append(',');
		output.append('"').append("background").append("\":");
		jsonEncode(output, Background);
		output.append(nl);
		output.append(',');
		output.append('"').append("font").append("\":");
		jsonEncode(output, Font);
		output.append(nl);
		output.append(',');
		output.append('"').append("gain").append("\":");
		jsonEncode(output, Gain);
		output.append(nl);
		output.append(',');
		output.append('"').append("lose").append("\":");
		jsonEncode(output, Lose);
		output.append(nl);
		output.append(',');
		output.append('"').append("fieldName").append("\":");
		jsonEncode(output, FieldName);
		output.append(nl);
		output.append(',');
		output.append('"').append("fileName").append("\":");
		jsonEncode(output, FileName);
		output.append(nl);
		output.append(',');
		output.append('"').append("defaultValue").append("\":");
		jsonEncode(output, DefaultValue);
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("templateID").append("\":");
		output.append(Integer.toString(TemplateID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("representation").append("\":");
		jsonEncode(output, Representation);
		output.append(nl);
		output.append(',');
		output.append('"').append("format").append("\":");
		jsonEncode(output, Format);
		output.append(nl);
		output.append(',');
		output.append('"').append("label").append("\":");
		jsonEncode(output, Label);
		output.append(nl);
		output.append(',');
		output.append('"').append("accel").append("\":");
		jsonEncode(output, Accel);
		output.append(nl);
		output.append(',');
		output.append('"').append("graphicalType").append("\":");
		output.append(Integer.toString(GraphicalType, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("valueChanged").append("\":");
		jsonEncode(output, ValueChanged);
		output.append(nl);
		output.append(',');
		output.append('"').append("hintText").append("\":");
		jsonEncode(output, HintText);
		output.append(nl);
		output.append(',');
		output.append('"').append("helpContext").append("\":");
		jsonEncode(output, HelpContext);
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
		output.append('"').append("borderThickness").append("\":");
		output.append(Integer.toString(borderThickness, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("fieldArray_Transportables").append("\":");
		// The nested array is encoded as a whole, and the pretty flag is passed on, so nested
		// records follow the same line style.
		jsonEncode(output, fieldArray, pretty);
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);
		output.append(',');
		output.append('"').append("logicalName").append("\":");
		jsonEncode(output, LogicalName);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		output.append(',');
		output.append('"').append("events").append("\":");
		output.append(Long.toString(Events, 10));
		output.append(nl);
                // Closes the object, and with pretty set adds a trailing newline.
                output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// Reads each field by its JSON key and overwrites the current value; no field keeps its
		// old value. The keys are camel-case forms of the field names, as in toJson.
		FormID = asInt(node, "formID");
		Name = asText(node, "name");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Foreground = asText(node, "foreground");
		Background = asText(node, "background");
		Font = asText(node, "font");
		Gain = asText(node, "gain");
		Lose = asText(node, "lose");
		FieldName = asText(node, "fieldName");
		FileName = asText(node, "fileName");
		DefaultValue = asText(node, "defaultValue");
		Flags = asInt(node, "flags");
		ScriptID = asInt(node, "scriptID");
		NavOrder = asInt(node, "navOrder");
		TemplateID = asInt(node, "templateID");
		Representation = asText(node, "representation");
		Format = asText(node, "format");
		Label = asText(node, "label");
		Accel = asText(node, "accel");
		GraphicalType = asInt(node, "graphicalType");
		ValueChanged = asText(node, "valueChanged");
		HintText = asText(node, "hintText");
		HelpContext = asText(node, "helpContext");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		OldEvents = asInt(node, "oldEvents");
		borderThickness = asInt(node, "borderThickness");
		// Builds each nested element as the FORM_FIELDS record type named by its transport code,
		// then copies the list into a new array. This replaces whatever fieldArray held before.
		List<Transportable> transportables = asTransportables(node, "fieldArray", FORM_FIELDS_Transportable.transport_code);
		fieldArray = transportables.toArray(new FORM_FIELDS_Transportable[transportables.size()]);
		ScriptText = asText(node, "scriptText");
		LogicalName = asText(node, "logicalName");
		WindowID = asText(node, "windowID");
		// Read with asLong, since Events is the only 64-bit field and toJson wrote it with
		// Long.toString.
		Events = asLong(node, "events");
	}

}
