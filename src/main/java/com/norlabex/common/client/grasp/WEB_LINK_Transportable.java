/*
 * Carries the attributes of one link control on a form (position and size, colours, font, texts,
 * link fields such as Href, Rel, Target and OnClick, script and event data) and moves them through
 * two encodings. One is a binary row built by size, write and read; the other is a JSON object
 * built by toJson and fromJson. Each pair only works while its writer and reader agree on field
 * order or key spelling, and size must count exactly the strings that write emits. The record's
 * transport code, 181, is typed as a literal in code, getTransportCode, toString and toJson rather
 * than read from transport_code.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Every field is public and mutable, so callers may assign fields directly or through the
 * accessors; nothing checks lengths, ranges or nulls when a value is assigned.
 */
public class WEB_LINK_Transportable extends Transportable implements EventComponentTransportable, NavOrderable, Identifiable, Cloneable
{
	/**
	 * Fixed value for Java serialization; changing it makes instances serialized with the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 305855648L;

	  public int                FormID;

      public String             Name;

      public int                X;

      public int                Y;

      public int                Width;

      public int                Height;

      public String             Foreground;

      public String             Background;

      public String             Font;

      public int                ScriptID;

      public String             HelpContext;

      public int                Flags;

      public int                NavOrder;

      public int      OldEvents;

      public int      TemplateID;

      public String             Text;

      public String             HintText;
      
      public int      ObjectID;
      
      public int      LocaleID;

      public String             Representation;

      public String             ScriptText;

      public String             CSSClassName;

      public String             LogicalName;

      public String             Href;

      public String             Rel;

      public String             Target;

      public String             Description;

      public String             OnClick;

      public String             WindowID;

      /**
       * Events is a long, while OldEvents is an int; the two are stored, written, read and
       * JSON-encoded independently of each other.
       */
      public long               Events;


      // Defined constants.
      public static final int   NameMaxLength = 57;
      /**
       * Each MaxLength value is passed as the limit both to stringLength in size and to
       * write_string in write for its own field, so the computed length and the written row use
       * the same bound.
       */
      public static final int   ForegroundMaxLength = 57;
      public static final int   BackgroundMaxLength = 57;
      public static final int   FontMaxLength = 256;
      public static final int   HelpContextMaxLength = 256;
      public static final int   TextMaxLength = 81;
      public static final int   HintTextMaxLength = 81;
      public static final int   CSSClassNameMaxLength = 57;
      public static final int   WindowIDMaxLength = 51;
      /**
       * The methods below return the literal 181 instead of reading this constant, so changing the
       * value here alone does not change what they report.
       */
      public static final int      transport_code = 181;

      @Override
      public final int      code()
      {
         return   181;
      }

      public final int      getTransportCode()
      {
         return   181;
      }

      /**
       * The argument is ignored, so the code stays 181 whatever a caller passes.
       */
      public final void     setTransportCode(int code)
      {
      }

      @Override
      public final String   SNPCString()
      {
         return   "WEB_LINK";
      }


      /**
       * Computes the row length that write puts before the fields. It starts from the fixed part
       * and adds stringLength for each of the 17 string fields, in the same order and with the
       * same limits that write uses.
       */
      @Override
      public final int      size()
      {
         // 56 equals 12 × 4 + 8, matching the twelve int fields plus the one long Events that
         // write emits; the leading size integer written by write is not part of this count.
         int      row_size = 56;

         row_size += stringLength(Name, NameMaxLength);
         row_size += stringLength(Foreground, ForegroundMaxLength);
         row_size += stringLength(Background, BackgroundMaxLength);
         row_size += stringLength(Font, FontMaxLength);
         row_size += stringLength(HelpContext, HelpContextMaxLength);
         row_size += stringLength(Text, TextMaxLength);
         row_size += stringLength(HintText, HintTextMaxLength);
         // Strings with no MaxLength constant get a limit of 0 here, and write_string receives the
         // same 0 for them.
         row_size += stringLength(Representation, 0);
         row_size += stringLength(ScriptText, 0);
         row_size += stringLength(CSSClassName, CSSClassNameMaxLength);
         row_size += stringLength(LogicalName, 0);
         row_size += stringLength(Href, 0);
         row_size += stringLength(Rel, 0);
         row_size += stringLength(Target, 0);
         row_size += stringLength(Description, 0);
         row_size += stringLength(OnClick, 0);
         row_size += stringLength(WindowID, WindowIDMaxLength);
         return   row_size;
      }


      /**
       * Writes size() first and then every field in a fixed order. Read takes the fields back in
       * this same order, so adding, removing or reordering a field needs the same change in read
       * and size, or every later field is misread.
       */
      @Override
      public final void     write(DataOutputStream ostream) throws IOException
      {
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
         write_integer(ostream, ScriptID);
         write_string(ostream, HelpContext, HelpContextMaxLength);
         write_integer(ostream, Flags);
         write_integer(ostream, NavOrder);
         write_integer(ostream, OldEvents);
         write_integer(ostream, TemplateID);
         write_string(ostream, Text, TextMaxLength);
         write_string(ostream, HintText, HintTextMaxLength);
         write_integer(ostream, ObjectID);
         write_integer(ostream, LocaleID);
         write_string(ostream, Representation, 0);
         write_string(ostream, ScriptText, 0);
         write_string(ostream, CSSClassName, CSSClassNameMaxLength);
         write_string(ostream, LogicalName, 0);
         write_string(ostream, Href, 0);
         write_string(ostream, Rel, 0);
         write_string(ostream, Target, 0);
         write_string(ostream, Description, 0);
         write_string(ostream, OnClick, 0);
         write_string(ostream, WindowID, WindowIDMaxLength);
         // Events is the only long and comes last, after WindowID; read also takes it last.
         write_long(ostream, Events);
      }


      /**
       * Fills every field from one row bracketed by begin_row and end_row, following write's
       * order. The second argument to each read call is the default value supplied for that field.
       */
      @Override
      public final void     read(DataInputStream istream) throws IOException
      {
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
         ScriptID = read_integer(istream, 0);
         HelpContext = read_string(istream, "");
         Flags = read_integer(istream, 0);
         NavOrder = read_integer(istream, 0);
         OldEvents = read_integer(istream, 0);
         // TemplateID is the only field given -1 as its default; every other int defaults to 0 and
         // every string to "".
         TemplateID = read_integer(istream, -1);
         Text = read_string(istream, "");
         HintText = read_string(istream, "");
         ObjectID = read_integer(istream, 0);
         LocaleID = read_integer(istream, 0);
         Representation = read_string(istream, "");
         ScriptText = read_string(istream, "");
         CSSClassName = read_string(istream, "");
         LogicalName = read_string(istream, "");
         Href = read_string(istream, "");
         Rel = read_string(istream, "");
         Target = read_string(istream, "");
         Description = read_string(istream, "");
         OnClick = read_string(istream, "");
         WindowID = read_string(istream, "");
         Events = read_long(istream, 0);
         // Must come after the last field is read, closing the row opened by begin_row at the
         // start.
         end_row(istream);
      }


      /**
       * Builds a multi-line dump headed "Code:181", with one tab-indented "Name = value" line per
       * field in write order. Through string concatenation, a null string field appears as the
       * text null.
       */
      @Override
      public final String   toString()
      {
         StringBuffer   result = new StringBuffer("Code:181\n");

         result.append("\tFormID = " + FormID + "\n");
         result.append("\tName = " + Name + "\n");
         result.append("\tX = " + X + "\n");
         result.append("\tY = " + Y + "\n");
         result.append("\tWidth = " + Width + "\n");
         result.append("\tHeight = " + Height + "\n");
         result.append("\tForeground = " + Foreground + "\n");
         result.append("\tBackground = " + Background + "\n");
         result.append("\tFont = " + Font + "\n");
         result.append("\tScriptID = " + ScriptID + "\n");
         result.append("\tHelpContext = " + HelpContext + "\n");
         result.append("\tFlags = " + Flags + "\n");
         result.append("\tNavOrder = " + NavOrder + "\n");
         result.append("\tOldEvents = " + OldEvents + "\n");
         result.append("\tTemplateID = " + TemplateID + "\n");
         result.append("\tText = " + Text + "\n");
         result.append("\tHintText = " + HintText + "\n");
         result.append("\tObjectID = " + ObjectID + "\n");
         result.append("\tLocaleID = " + LocaleID + "\n");
         result.append("\tRepresentation = " + Representation + "\n");
         result.append("\tScriptText = " + ScriptText + "\n");
         result.append("\tCSSClassName = " + CSSClassName + "\n");
         result.append("\tLogicalName = " + LogicalName + "\n");
         result.append("\tHref = " + Href + "\n");
         result.append("\tRel = " + Rel + "\n");
         result.append("\tTarget = " + Target + "\n");
         result.append("\tDescription = " + Description + "\n");
         result.append("\tOnClick = " + OnClick + "\n");
         result.append("\tWindowID = " + WindowID + "\n");
         result.append("\tEvents = " + Events + "\n");
         return   result.toString();
      }


      @Override
      public void setFormID(int val){ FormID = val; }

      @Override
      public int getFormID(){ return FormID; }



      @Override
      public void setName(String val){ Name = val; }

      @Override
      public String getName(){ return Name; }



      @Override
      public void setX(int val){ X = val; }

      @Override
      public int getX(){ return X; }



      @Override
      public void setY(int val){ Y = val; }

      @Override
      public int getY(){ return Y; }



      @Override
      public void setWidth(int val){ Width = val; }

      @Override
      public int getWidth(){ return Width; }



      @Override
      public void setHeight(int val){ Height = val; }

      @Override
      public int getHeight(){ return Height; }



      @Override
      public void setForeground(String val){ Foreground = val; }

      @Override
      public String getForeground(){ return Foreground; }



      @Override
      public void setBackground(String val){ Background = val; }

      @Override
      public String getBackground(){ return Background; }



      @Override
      public void setFont(String val){ Font = val; }

      @Override
      public String getFont(){ return Font; }



      @Override
      public void setScriptID(int val){ ScriptID = val; }

      @Override
      public int getScriptID(){ return ScriptID; }



      @Override
      public void setHelpContext(String val){ HelpContext = val; }

      @Override
      public String getHelpContext(){ return HelpContext; }



      @Override
      public void setFlags(int val){ Flags = val; }

      @Override
      public int getFlags(){ return Flags; }



      @Override
      public void setNavOrder(int val){ NavOrder = val; }

      @Override
      public int getNavOrder(){ return NavOrder; }


      public void setOldEvents(int val){ OldEvents = val; }

      public int getOldEvents(){ return OldEvents; }



      @Override
      public void setTemplateID(int val){ TemplateID = val; }

      @Override
      public int getTemplateID(){ return TemplateID; }



      public void setText(String val){ Text = val; }

      public String getText(){ return Text; }


      @Override
      public void setHintText(String val){ HintText = val; }

      @Override
      public String getHintText(){ return HintText; }

      @Override
      public void setObjectID(int val){ ObjectID = val; }

      @Override
      public int getObjectID(){ return ObjectID; }

      @Override
      public void setLocaleID(int val){ LocaleID = val; }

      @Override
      public int getLocaleID(){ return LocaleID; }


      @Override
      public void setRepresentation(String val){ Representation = val; }

      @Override
      public String getRepresentation(){ return Representation; }


      @Override
      public void setScriptText(String val){ ScriptText = val; }

      @Override
      public String getScriptText(){ return ScriptText; }



      public void setCSSClassName(String val){ CSSClassName = val; }

      public String getCSSClassName(){ return CSSClassName; }



      @Override
      public void setLogicalName(String val){ LogicalName = val; }

      @Override
      public String getLogicalName(){ return LogicalName; }


      public void setHref(String val){ Href = val; }

      public String getHref(){ return Href; }


      public void setRel(String val){ Rel = val; }

      public String getRel(){ return Rel; }


      public void setTarget(String val){ Target = val; }

      public String getTarget(){ return Target; }


      public void setDescription(String val){ Description = val; }

      public String getDescription(){ return Description; }


      public void setOnClick(String val){ OnClick = val; }

      public String getOnClick(){ return OnClick; }


      public void setWindowID(String val){ WindowID = val; }

      public String getWindowID(){ return WindowID; }



      @Override
      public void setEvents(long val){ Events = val; }

      @Override
      public long getEvents(){ return Events; }




	/**
	 * Delegates to the superclass clone and casts the result. It adds no copying of its own, so
	 * the copy's fields are whatever the superclass clone produces.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
    	WEB_LINK_Transportable    clone = (WEB_LINK_Transportable)super.clone();
   		return   clone;
	}

	/**
	 * Writes one JSON object: a "clazz" key naming this class and "transportCode" 181, then each
	 * field under a lower-camel key in write order. Ints and Events are written in base 10 and
	 * strings go through jsonEncode. Every key after the first is preceded by a comma, so no
	 * trailing comma is produced.
	 */
	@Override
	public void toJson(Appendable output, boolean pretty)
			throws IOException {
		// With pretty set, a newline follows the opening brace, each field and the closing brace.
		// Otherwise nl is empty and the whole object is on one line; no indentation is added in
		// either case.
		String nl = pretty?"\n":"";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.WEB_LINK_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(181));
		// This comma separates transportCode from the first field; the "clazz" literal above
		// already ends with its own comma.
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);

		output.append(',');
		output.append('"').append("name").append("\":");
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
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);

		output.append(',');
		output.append('"').append("helpContext").append("\":");
		jsonEncode(output, HelpContext);
		output.append(nl);

		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
		output.append(nl);

		output.append(',');
		output.append('"').append("navOrder").append("\":");
		output.append(Integer.toString(NavOrder, 10));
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
		output.append('"').append("text").append("\":");
		jsonEncode(output, Text);
		output.append(nl);

		output.append(',');
		output.append('"').append("hintText").append("\":");
		jsonEncode(output, HintText);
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
		output.append('"').append("representation").append("\":");
		jsonEncode(output, Representation);
		output.append(nl);

		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);

		output.append(',');
		// The key lower-cases only the first letter, giving "cSSClassName"; fromJson reads the
		// same spelling, so any change must be made in both places.
		output.append('"').append("cSSClassName").append("\":");
		jsonEncode(output, CSSClassName);
		output.append(nl);

		output.append(',');
		output.append('"').append("logicalName").append("\":");
		jsonEncode(output, LogicalName);
		output.append(nl);

		output.append(',');
		output.append('"').append("href").append("\":");
		jsonEncode(output, Href);
		output.append(nl);

		output.append(',');
		output.append('"').append("rel").append("\":");
		jsonEncode(output, Rel);
		output.append(nl);

		output.append(',');
		output.append('"').append("target").append("\":");
		jsonEncode(output, Target);
		output.append(nl);

		output.append(',');
		output.append('"').append("description").append("\":");
		jsonEncode(output, Description);
		output.append(nl);

		output.append(',');
		output.append('"').append("onClick").append("\":");
		jsonEncode(output, OnClick);
		output.append(nl);

		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);

		output.append(',');
		output.append('"').append("events").append("\":");
		// Events is the only value written through Long.toString; every other number is an int.
		output.append(Long.toString(Events, 10));
		output.append(nl);

		output.append('}').append(nl);

	}

	/**
	 * Reads back the field keys that toJson writes, using asInt, asText or asLong according to
	 * each field's type; "clazz" and "transportCode" are not read here. Each key must match
	 * toJson's spelling exactly, or that field is read from a key toJson never produced.
	 */
	@Override
	public void fromJson(JsonNode node) throws IOException {
		FormID = asInt(node, "formID");
		Name = asText(node, "name");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Foreground = asText(node, "foreground");
		Background = asText(node, "background");
		Font = asText(node, "font");
		ScriptID = asInt(node, "scriptID");
		HelpContext = asText(node, "helpContext");
		Flags = asInt(node, "flags");
		NavOrder = asInt(node, "navOrder");
		OldEvents = asInt(node, "oldEvents");
		TemplateID = asInt(node, "templateID");
		Text = asText(node, "text");
		HintText = asText(node, "hintText");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		Representation = asText(node, "representation");
		ScriptText = asText(node, "scriptText");
		CSSClassName = asText(node, "cSSClassName");
		LogicalName = asText(node, "logicalName");
		Href = asText(node, "href");
		Rel = asText(node, "rel");
		Target = asText(node, "target");
		Description = asText(node, "description");
		OnClick = asText(node, "onClick");
		WindowID = asText(node, "windowID");
		Events = asLong(node, "events");
	}
	
	
}
