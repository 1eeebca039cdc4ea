package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
* Defines form button attributes
* 
 */
@SuppressWarnings("all")
public class FORM_BUTTONS_Transportable extends Transportable implements EventComponentTransportable, NavOrderable, Identifiable, Cloneable {

	/**
	 * Changing this value makes instances serialized earlier through Java serialization fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1665891232L;

	/**
	 * Declaration order has no effect on the wire or JSON layout. write(), read() and toJson()
	 * alone fix the field order.
	 */
	public int

	/**
	* Database identifier of container form.
	* 
	 */
	FormID,

	X,

	Y,

	Width,

	Height,

	/**
	* Field control level flags.
	* 
	 */
	Flags,

	/**
	* Database identifier of control script.
	* 
	 */
	ScriptID,

	/**
	* Navigation order within form or table.
	* 
	 */
	NavOrder,

	/**
	* Database identifier of corresponding object.
	* 
	 */
	ObjectID,

	/**
	* Database identifier of control language.
	* 
	 */
	LocaleID,

	OldEvents,

	/**
	* Database identifier of control template.
	* 
	 */
	TemplateID,

	/**
	* Text alignment.
	* 
	 */
	TextAlignment;

	public String

	/**
	* Unique form button name.
	* 
	 */
	Name,

	/**
	* Foreground color in hexadecimal.
	* 
	 */
	Foreground,

	/**
	* Background color in hexadecimal.
	* 
	 */
	Background,

	/**
	* Label to show on button face.
	* 
	 */
	Label,

	/**
	* Font name to use.
	* 
	 */
	Font,

	/**
	* Action to perform on activation.
	* 
	 */
	Activate,

	/**
	* Accelerator (keyboard shortcut) for activation.
	* 
	 */
	Accel,

	/**
	* Hint text.
	* 
	 */
	HintText,

	/**
	* Help context.
	* 
	 */
	HelpContext,

	/**
	* Representation specification, varies by button type.
	* 
	 */
	Representation,

	/**
	* Button image.
	* 
	 */
	Image,

	/**
	* Button rollover image.
	* 
	 */
	Rollover,

	/**
	* Script text to place on form.
	* 
	 */
	ScriptText,

	/**
	* Disabled image.
	* 
	 */
	DisabledImage,

	/**
	* Clicked image.
	* 
	 */
	ClickedImage,

	/**
	* Designates the LOB upload functionality destination type (base64, file path, or blob).
	* 
	 */
	UploadType,

	/**
	* CSS class name (to allow for div row/column placement).
	* 
	 */
	CSSClassName,

	/**
	* Window identifier.
	* 
	 */
	WindowID;

	/**
	 * Events is the only long field. It contributes 8 bytes to the base of size() and is always
	 * written and read last.
	 */
	public long Events;

	/**
	* Maximum string length for Name.
	* 
	 */
	public static final int NameMaxLength = 57;

	/**
	* Maximum string length for Foreground.
	* 
	 */
	public static final int ForegroundMaxLength = 57;

	/**
	* Maximum string length for Background.
	* 
	 */
	public static final int BackgroundMaxLength = 57;

	/**
	* Maximum string length for Label.
	* 
	 */
	public static final int LabelMaxLength = 113;

	/**
	* Maximum string length for Font.
	* 
	 */
	public static final int FontMaxLength = 256;

	/**
	* Maximum string length for Activate.
	* 
	 */
	public static final int ActivateMaxLength = 57;

	/**
	* Maximum string length for Accel.
	* 
	 */
	public static final int AccelMaxLength = 2;

	/**
	* Maximum string length for HintText.
	* 
	 */
	public static final int HintTextMaxLength = 81;

	/**
	* Maximum string length for HelpContext.
	* 
	 */
	public static final int HelpContextMaxLength = 256;

	/**
	* Maximum string length for Image.
	* 
	 */
	public static final int ImageMaxLength = 57;

	/**
	* Maximum string length for Rollover.
	* 
	 */
	public static final int RolloverMaxLength = 57;

	/**
	* Maximum string length for DisabledImage.
	* 
	 */
	public static final int DisabledImageMaxLength = 57;

	/**
	* Maximum string length for ClickedImage.
	* 
	 */
	public static final int ClickedImageMaxLength = 57;

	/**
	* Maximum string length for CSSClassName.
	* 
	 */
	public static final int CSSClassNameMaxLength = 57;

	/**
	* Maximum string length for WindowID.
	* 
	 */
	public static final int WindowIDMaxLength = 51;

	/**
	 * Transport code of this row type
	 * 
	 */
	@Override
	public final int code() {
		// Must match getTransportCode(), transport_code, the "Code:45" header in toString() and
		// the transportCode 45 in toJson(). 0x2D is 45 in decimal.
		return 0x2D;
	}

	public final int getTransportCode() {
		return 0x2D;
	}

	/**
	 * Ignores its argument, so the transport code of this row type stays fixed at 0x2D.
	 */
	public final void setTransportCode(int code) {
	}

	/**
	 * SNPC code as string for Control object
	 * 
	 */
	@Override
	public final String SNPCString() {
		return "FORM_BUTTONS";
	}

	@Override
	public final int size() {
		// The base of 60 covers every fixed-width value written after the length prefix: thirteen
		// int fields at 4 bytes plus the long Events at 8 bytes, 13 × 4 + 8 = 60. Adding, removing
		// or retyping an int or long field means changing this base.
		int row_size = 60;
		// Each stringLength call must pass the same field and limit that write() passes to
		// write_string. Otherwise the announced row size differs from the bytes actually written.
		row_size += stringLength(Name, NameMaxLength);
		row_size += stringLength(Foreground, ForegroundMaxLength);
		row_size += stringLength(Background, BackgroundMaxLength);
		row_size += stringLength(Label, LabelMaxLength);
		row_size += stringLength(Font, FontMaxLength);
		row_size += stringLength(Activate, ActivateMaxLength);
		row_size += stringLength(Accel, AccelMaxLength);
		row_size += stringLength(HintText, HintTextMaxLength);
		row_size += stringLength(HelpContext, HelpContextMaxLength);
		// Representation, ScriptText, UploadType and LogicalName have no MaxLength constant and
		// pass 0 both here and in write(). The two methods must stay in step for these fields.
		row_size += stringLength(Representation, 0);
		row_size += stringLength(Image, ImageMaxLength);
		row_size += stringLength(Rollover, RolloverMaxLength);
		row_size += stringLength(ScriptText, 0);
		row_size += stringLength(DisabledImage, DisabledImageMaxLength);
		row_size += stringLength(ClickedImage, ClickedImageMaxLength);
		row_size += stringLength(UploadType, 0);
		row_size += stringLength(CSSClassName, CSSClassNameMaxLength);
		// LogicalName is declared at the end of the class, yet it is counted, written, read and
		// converted to JSON like every other field.
		row_size += stringLength(LogicalName, 0);
		row_size += stringLength(WindowID, WindowIDMaxLength);
		return row_size;
	}

	@Override
	public final void write(DataOutputStream ostream) throws IOException {
		// The row starts with its own length from size(). That prefix itself is not part of the
		// count.
		write_integer(ostream, size());
		// This sequence is the wire order. read() must consume exactly the same sequence, so a new
		// field goes into both methods at the same position and into size().
		write_integer(ostream, FormID);
		write_string(ostream, Name, NameMaxLength);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_string(ostream, Foreground, ForegroundMaxLength);
		write_string(ostream, Background, BackgroundMaxLength);
		write_string(ostream, Label, LabelMaxLength);
		write_string(ostream, Font, FontMaxLength);
		write_string(ostream, Activate, ActivateMaxLength);
		write_integer(ostream, Flags);
		write_integer(ostream, ScriptID);
		write_integer(ostream, NavOrder);
		write_string(ostream, Accel, AccelMaxLength);
		write_string(ostream, HintText, HintTextMaxLength);
		write_string(ostream, HelpContext, HelpContextMaxLength);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_integer(ostream, OldEvents);
		write_integer(ostream, TemplateID);
		write_string(ostream, Representation, 0);
		write_string(ostream, Image, ImageMaxLength);
		write_string(ostream, Rollover, RolloverMaxLength);
		write_string(ostream, ScriptText, 0);
		write_integer(ostream, TextAlignment);
		write_string(ostream, DisabledImage, DisabledImageMaxLength);
		write_string(ostream, ClickedImage, ClickedImageMaxLength);
		write_string(ostream, UploadType, 0);
		write_string(ostream, CSSClassName, CSSClassNameMaxLength);
		write_string(ostream, LogicalName, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);
		// Events is the only value written with write_long and always comes last, after the final
		// string.
		write_long(ostream, Events);
	}

	@Override
	public final void read(DataInputStream istream) throws IOException {
		// begin_row and end_row bracket the field reads. Everything between them mirrors write()
		// one for one.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		// Strings are read without any length limit. The MaxLength constants are applied only on
		// the size() and write() side.
		Name = read_string(istream, "");
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Foreground = read_string(istream, "");
		Background = read_string(istream, "");
		Label = read_string(istream, "");
		Font = read_string(istream, "");
		Activate = read_string(istream, "");
		Flags = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		NavOrder = read_integer(istream, 0);
		Accel = read_string(istream, "");
		HintText = read_string(istream, "");
		HelpContext = read_string(istream, "");
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		OldEvents = read_integer(istream, 0);
		// TemplateID is the only integer read with -1 as its second argument. Every other integer
		// here passes 0, and every string passes "".
		TemplateID = read_integer(istream, -1);
		Representation = read_string(istream, "");
		Image = read_string(istream, "");
		Rollover = read_string(istream, "");
		ScriptText = read_string(istream, "");
		TextAlignment = read_integer(istream, 0);
		DisabledImage = read_string(istream, "");
		ClickedImage = read_string(istream, "");
		UploadType = read_string(istream, "");
		CSSClassName = read_string(istream, "");
		LogicalName = read_string(istream, "");
		WindowID = read_string(istream, "");
		// Read with read_long to match the write_long in write().
		Events = read_long(istream, 0);
		end_row(istream);
	}

	@Override
	public final String toString() {
		// 45 is the decimal form of the transport code 0x2D, the same value toJson() writes as
		// transportCode.
		StringBuffer result = new StringBuffer("Code:45\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	Name = " + Name + "\n");
		result.append("	X = " + X + "\n");
		result.append("	Y = " + Y + "\n");
		result.append("	Width = " + Width + "\n");
		result.append("	Height = " + Height + "\n");
		result.append("	Foreground = " + Foreground + "\n");
		result.append("	Background = " + Background + "\n");
		result.append("	Label = " + Label + "\n");
		result.append("	Font = " + Font + "\n");
		result.append("	Activate = " + Activate + "\n");
		result.append("	Flags = " + Flags + "\n");
		result.append("	ScriptID = " + ScriptID + "\n");
		result.append("	NavOrder = " + NavOrder + "\n");
		result.append("	Accel = " + Accel + "\n");
		result.append("	HintText = " + HintText + "\n");
		result.append("	HelpContext = " + HelpContext + "\n");
		result.append("	ObjectID = " + ObjectID + "\n");
		result.append("	LocaleID = " + LocaleID + "\n");
		result.append("	OldEvents = " + OldEvents + "\n");
		result.append("	TemplateID = " + TemplateID + "\n");
		result.append("	Representation = " + Representation + "\n");
		result.append("	Image = " + Image + "\n");
		result.append("	Rollover = " + Rollover + "\n");
		result.append("	ScriptText = " + ScriptText + "\n");
		result.append("	TextAlignment = " + TextAlignment + "\n");
		result.append("	DisabledImage = " + DisabledImage + "\n");
		result.append("	ClickedImage = " + ClickedImage + "\n");
		result.append("	UploadType = " + UploadType + "\n");
		result.append("	CSSClassName = " + CSSClassName + "\n");
		result.append("	LogicalName = " + LogicalName + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		result.append("	Events = " + Events + "\n");
		return result.toString();
	}

	/**
	 * Sets the FormID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setFormID(int val) {
		FormID = val;
	}

	/**
	 * Gets the FormID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getFormID() {
		return (FormID);
	}

	/**
	 * Sets the Name attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setName(String val) {
		// No length check happens here. Name is paired with NameMaxLength only when size() and
		// write() run.
		Name = val;
	}

	/**
	 * Gets the Name attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getName() {
		return (Name);
	}

	/**
	 * Sets the X attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setX(int val) {
		X = val;
	}

	/**
	 * Gets the X attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getX() {
		return (X);
	}

	/**
	 * Sets the Y attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setY(int val) {
		Y = val;
	}

	/**
	 * Gets the Y attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getY() {
		return (Y);
	}

	/**
	 * Sets the Width attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setWidth(int val) {
		Width = val;
	}

	/**
	 * Gets the Width attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getWidth() {
		return (Width);
	}

	/**
	 * Sets the Height attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setHeight(int val) {
		Height = val;
	}

	/**
	 * Gets the Height attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getHeight() {
		return (Height);
	}

	/**
	 * Sets the Foreground attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setForeground(String val) {
		Foreground = val;
	}

	/**
	 * Gets the Foreground attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getForeground() {
		return (Foreground);
	}

	/**
	 * Sets the Background attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setBackground(String val) {
		Background = val;
	}

	/**
	 * Gets the Background attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getBackground() {
		return (Background);
	}

	/**
	 * Sets the Label attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setLabel(String val) {
		Label = val;
	}

	/**
	 * Gets the Label attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getLabel() {
		return (Label);
	}

	/**
	 * Sets the Font attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setFont(String val) {
		Font = val;
	}

	/**
	 * Gets the Font attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getFont() {
		return (Font);
	}

	/**
	 * Sets the Activate attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setActivate(String val) {
		Activate = val;
	}

	/**
	 * Gets the Activate attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getActivate() {
		return (Activate);
	}

	/**
	 * Sets the Flags attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setFlags(int val) {
		Flags = val;
	}

	/**
	 * Gets the Flags attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getFlags() {
		return (Flags);
	}

	/**
	 * Sets the ScriptID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setScriptID(int val) {
		ScriptID = val;
	}

	/**
	 * Gets the ScriptID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getScriptID() {
		return (ScriptID);
	}

	/**
	 * Sets the NavOrder attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setNavOrder(int val) {
		NavOrder = val;
	}

	/**
	 * Gets the NavOrder attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getNavOrder() {
		return (NavOrder);
	}

	/**
	 * Sets the Accel attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setAccel(String val) {
		Accel = val;
	}

	/**
	 * Gets the Accel attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getAccel() {
		return (Accel);
	}

	/**
	 * Sets the HintText attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setHintText(String val) {
		HintText = val;
	}

	/**
	 * Gets the HintText attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getHintText() {
		return (HintText);
	}

	/**
	 * Sets the HelpContext attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setHelpContext(String val) {
		HelpContext = val;
	}

	/**
	 * Gets the HelpContext attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getHelpContext() {
		return (HelpContext);
	}

	/**
	 * Sets the ObjectID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setObjectID(int val) {
		ObjectID = val;
	}

	/**
	 * Gets the ObjectID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getObjectID() {
		return (ObjectID);
	}

	/**
	 * Sets the LocaleID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setLocaleID(int val) {
		LocaleID = val;
	}

	/**
	 * Gets the LocaleID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getLocaleID() {
		return (LocaleID);
	}

	/**
	 * Sets the OldEvents attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setOldEvents(int val) {
		OldEvents = val;
	}

	/**
	 * Gets the OldEvents attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public int getOldEvents() {
		return (OldEvents);
	}

	/**
	 * Sets the TemplateID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setTemplateID(int val) {
		TemplateID = val;
	}

	/**
	 * Gets the TemplateID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public int getTemplateID() {
		return (TemplateID);
	}

	/**
	 * Sets the Representation attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setRepresentation(String val) {
		Representation = val;
	}

	/**
	 * Gets the Representation attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getRepresentation() {
		return (Representation);
	}

	/**
	 * Sets the Image attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setImage(String val) {
		Image = val;
	}

	/**
	 * Gets the Image attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getImage() {
		return (Image);
	}

	/**
	 * Sets the Rollover attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setRollover(String val) {
		Rollover = val;
	}

	/**
	 * Gets the Rollover attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getRollover() {
		return (Rollover);
	}

	/**
	 * Sets the ScriptText attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setScriptText(String val) {
		ScriptText = val;
	}

	/**
	 * Gets the ScriptText attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getScriptText() {
		return (ScriptText);
	}

	/**
	 * Sets the TextAlignment attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setTextAlignment(int val) {
		TextAlignment = val;
	}

	/**
	 * Gets the TextAlignment attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public int getTextAlignment() {
		return (TextAlignment);
	}

	/**
	 * Sets the DisabledImage attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setDisabledImage(String val) {
		DisabledImage = val;
	}

	/**
	 * Gets the DisabledImage attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getDisabledImage() {
		return (DisabledImage);
	}

	/**
	 * Sets the ClickedImage attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setClickedImage(String val) {
		ClickedImage = val;
	}

	/**
	 * Gets the ClickedImage attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getClickedImage() {
		return (ClickedImage);
	}

	/**
	 * Sets the UploadType attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setUploadType(String val) {
		UploadType = val;
	}

	/**
	 * Gets the UploadType attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getUploadType() {
		return (UploadType);
	}

	/**
	 * Sets the CSSClassName attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	public void setCSSClassName(String val) {
		CSSClassName = val;
	}

	/**
	 * Gets the CSSClassName attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getCSSClassName() {
		return (CSSClassName);
	}

	/**
	 * Sets the LogicalName attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setLogicalName(String val) {
		LogicalName = val;
	}

	/**
	 * Gets the LogicalName attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public String getLogicalName() {
		return (LogicalName);
	}

	/**
	 * @param val The new value to set
	 */
	public void setWindowID(String val) {
		WindowID = val;
	}

	/**
	 * Gets the WindowID attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	public String getWindowID() {
		return (WindowID);
	}

	/**
	 * Sets the Events attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @param val
	 *            The new value to set
	 */
	@Override
	public void setEvents(long val) {
		Events = val;
	}

	/**
	 * Gets the Events attribute of the FORM_BUTTONS_Transportable object
	 * 
	 * @return The value
	 */
	@Override
	public long getEvents() {
		return (Events);
	}

	@Override
	public Object clone()
	throws java.lang.CloneNotSupportedException
	{
		// This method adds no copying of its own, so DialogueExt and the string fields are copied
		// only as far as super.clone() copies them.
		FORM_BUTTONS_Transportable clone = (FORM_BUTTONS_Transportable)super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		// nl is a newline only when pretty is true. With pretty false, the whole object is emitted
		// on one line.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The clazz entry carries its own trailing comma, and every later field begins with a
		// comma. As a result, the object never ends with a comma before the closing brace.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_BUTTONS_Transportable\",");
		// 45 is 0x2D in decimal. It must change together with code(), getTransportCode(),
		// transport_code and toString().
		output.append("\"transportCode\":45");
		output.append(',');
		// Each key is the field name with its first letter lowered: FormID becomes formID and
		// CSSClassName becomes cSSClassName. fromJson() reads these same keys.
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("name").append("\":");
		// Strings pass through jsonEncode, while numbers are appended directly in base 10 and so
		// appear unquoted.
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
		output.append('"').append("label").append("\":");
		jsonEncode(output, Label);
		output.append(nl);
		output.append(',');
		output.append('"').append("font").append("\":");
		jsonEncode(output, Font);
		output.append(nl);
		output.append(',');
		output.append('"').append("activate").append("\":");
		jsonEncode(output, Activate);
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
		output.append('"').append("accel").append("\":");
		jsonEncode(output, Accel);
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
		output.append('"').append("templateID").append("\":");
		output.append(Integer.toString(TemplateID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("representation").append("\":");
		jsonEncode(output, Representation);
		output.append(nl);
		output.append(',');
		output.append('"').append("image").append("\":");
		jsonEncode(output, Image);
		output.append(nl);
		output.append(',');
		output.append('"').append("rollover").append("\":");
		jsonEncode(output, Rollover);
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);
		output.append(',');
		output.append('"').append("textAlignment").append("\":");
		output.append(Integer.toString(TextAlignment, 10));
		output.append(nl);

		output.append(nl);
		output.append(',');
		output.append('"').append("disabledImage").append("\":");
		jsonEncode(output, DisabledImage);
		output.append(nl);
		output.append(',');
		output.append('"').append("clickedImage").append("\":");
		jsonEncode(output, ClickedImage);
		output.append(nl);
		output.append(',');
		output.append('"').append("uploadType").append("\":");
		jsonEncode(output, UploadType);
		output.append(nl);
		output.append(',');
		output.append('"').append("cSSClassName").append("\":");
		jsonEncode(output, CSSClassName);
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
		// Long.toString keeps the full 64-bit value, and fromJson() reads it back with asLong.
		output.append(Long.toString(Events, 10));
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// Every key here must match one written by toJson(). Renaming a key on only one side
		// breaks the round trip for that field.
		FormID = asInt(node, "formID");
		Name = asText(node, "name");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Foreground = asText(node, "foreground");
		Background = asText(node, "background");
		Label = asText(node, "label");
		Font = asText(node, "font");
		Activate = asText(node, "activate");
		Flags = asInt(node, "flags");
		ScriptID = asInt(node, "scriptID");
		NavOrder = asInt(node, "navOrder");
		Accel = asText(node, "accel");
		HintText = asText(node, "hintText");
		HelpContext = asText(node, "helpContext");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		OldEvents = asInt(node, "oldEvents");
		TemplateID = asInt(node, "templateID");
		Representation = asText(node, "representation");
		Image = asText(node, "image");
		Rollover = asText(node, "rollover");
		ScriptText = asText(node, "scriptText");
		TextAlignment = asInt(node, "textAlignment");

		DisabledImage = asText(node, "disabledImage");
		ClickedImage = asText(node, "clickedImage");
		UploadType = asText(node, "uploadType");
		// The key is cSSClassName, a lower-case c followed by upper-case SS, exactly as toJson()
		// writes it.
		CSSClassName = asText(node, "cSSClassName");
		LogicalName = asText(node, "logicalName");
		WindowID = asText(node, "windowID");
		Events = asLong(node, "events");
	}

	/**
	 * DialogueExt takes no part in size(), write(), read(), toJson() or fromJson(). It starts as
	 * an empty array, not null.
	 */
	public DIALOGUE_EXT_Transportable[] DialogueExt = new DIALOGUE_EXT_Transportable[0];

	public String LogicalName;

	/**
	 * Must equal the value returned by code() and getTransportCode(), 0x2D or decimal 45.
	 */
	public static final int transport_code = 0x2D;
}
