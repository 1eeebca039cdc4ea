package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IStyle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A visual style definition holding sizes, a border flag, text alignment, icon and image sources,
 * and optional foreground, background and font child elements. The constructor parses it from a
 * DOM node. It is written back either as text (addAttributes and addElements) or as a DOM element
 * (getElementContents).
 */
public class Style extends Definition
	implements IStyle
{
	public Style() { }
	public Style(Node node, Converter converter)
	{
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// Look for width attribute
		attribute = attributes.getNamedItem("width");
		if (attribute != null)
			width = Integer.parseInt(attribute.getNodeValue());
		// Look for height attribute
		attribute = attributes.getNamedItem("height");
		if (attribute != null)
			height = Integer.parseInt(attribute.getNodeValue());
		// Look for hideBorder attribute
		attribute = attributes.getNamedItem("hideBorder");
		if (attribute != null)
			hideBorder = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		// Look for cssClassName attribute
		attribute = attributes.getNamedItem("cssClassName");
		if (attribute != null)
			cssClassName = attribute.getNodeValue();
		// Look for imageButton attribute
		attribute = attributes.getNamedItem("imageButton");
		if (attribute != null)
			imageButton = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		// Look for transparentBackground attribute
		attribute = attributes.getNamedItem("transparentBackground");
		if (attribute != null)
			transparentBackground = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		// Look for textAntiAliasing attribute
		attribute = attributes.getNamedItem("textAntiAliasing");
		if (attribute != null)
			textAntiAliasing = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		// Look for textAlignment attribute
		attribute = attributes.getNamedItem("textAlignment");
		if (attribute != null)
			textAlignment = convertEnumForTextAlignment(attribute.getNodeValue());
		// Look for verticalTextAlignment attribute
		attribute = attributes.getNamedItem("verticalTextAlignment");
		if (attribute != null)
			verticalTextAlignment = convertEnumForVerticalTextAlignment(attribute.getNodeValue());
		// Look for iconSourceDefault attribute
		attribute = attributes.getNamedItem("iconSourceDefault");
		if (attribute != null)
			iconSourceDefault = attribute.getNodeValue();
		// Look for iconSourceRollover attribute
		attribute = attributes.getNamedItem("iconSourceRollover");
		if (attribute != null)
			iconSourceRollover = attribute.getNodeValue();
		// Look for iconSourceDisabled attribute
		attribute = attributes.getNamedItem("iconSourceDisabled");
		if (attribute != null)
			iconSourceDisabled = attribute.getNodeValue();
		// Look for iconSourceClicked attribute
		attribute = attributes.getNamedItem("iconSourceClicked");
		if (attribute != null)
			iconSourceClicked = attribute.getNodeValue();
		// Look for padding attribute
		attribute = attributes.getNamedItem("padding");
		if (attribute != null)
			padding = Integer.parseInt(attribute.getNodeValue());
		// Look for imageSource attribute
		attribute = attributes.getNamedItem("imageSource");
		if (attribute != null)
			imageSource = attribute.getNodeValue();
		// Look for rollover attribute
		attribute = attributes.getNamedItem("rollover");
		if (attribute != null)
			rollover = attribute.getNodeValue();
		// Look for disabledImage attribute
		attribute = attributes.getNamedItem("disabledImage");
		if (attribute != null)
			disabledImage = attribute.getNodeValue();
		// Look for clickedImage attribute
		attribute = attributes.getNamedItem("clickedImage");
		if (attribute != null)
			clickedImage = attribute.getNodeValue();
		// Read the child elements
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Ignore text "_loc" elements and white space
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			// Convert if not already
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null)
			{
				// See if there is a converter for this
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			// If we didn't find a converter convert this element to a nested object
			if ((nodeObject == null) || (!(nodeObject instanceof Definition)))
			{
				nodeName = "Style" + "$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = converter.elementToNestedObject(this, Style.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// Put the node into the correct container
			if (nodeObject instanceof ForegroundColour)
				foreground = (ForegroundColour)nodeObject;
			else if (nodeObject instanceof BackgroundColour)
				background = (BackgroundColour)nodeObject;
			else if (nodeObject instanceof FontTagReference)
				font = (FontTagReference)nodeObject;
		}
	}

	/**
	 * Gets the type of the object.
	 * @return the type of the object
	 */
	public String getTypeName()
	{
		return "Style";
	}

	/**
	 * Copy the attributes of the source into this object.
	 * @param object the object to copy from
	 */
	public void copyFrom(Object object)
	{
		// The cast throws ClassCastException for a non-Style argument. The colour and font objects
		// are shared with the source, not copied, so a change made through either Style is seen by
		// both.
		Style sourceObject = (Style)object;
		foreground = sourceObject.foreground;
		background = sourceObject.background;
		font = sourceObject.font;
		width = sourceObject.width;
		height = sourceObject.height;
		hideBorder = sourceObject.hideBorder;
		cssClassName = sourceObject.cssClassName;
		imageButton = sourceObject.imageButton;
		transparentBackground = sourceObject.transparentBackground;
		textAntiAliasing = sourceObject.textAntiAliasing;
		textAlignment = sourceObject.textAlignment;
		verticalTextAlignment = sourceObject.verticalTextAlignment;
		iconSourceDefault = sourceObject.iconSourceDefault;
		iconSourceRollover = sourceObject.iconSourceRollover;
		iconSourceDisabled = sourceObject.iconSourceDisabled;
		iconSourceClicked = sourceObject.iconSourceClicked;
		padding = sourceObject.padding;
		imageSource = sourceObject.imageSource;
		rollover = sourceObject.rollover;
		disabledImage = sourceObject.disabledImage;
		clickedImage = sourceObject.clickedImage;
	}

	/**
	 * Perform a shallow clone of this object
	 * A shallow clone will copy the attributes but any elements that are referenced will not be
	 * cloned.  So the shallow clone is not an independant copy.
	 * @return the new object
	 */
	public Style cloneShallow()
	{
		// The no-arg constructor sets the field defaults, and copyFrom then overwrites every field
		// declared in Style.
		Style copiedObject = new Style();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add the attributes for this node to the buffer.
	 * @param buffer the buffer to write to
	 */
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "width", width);
		addAttribute(buffer, "height", height);
		addAttribute(buffer, "hideBorder", hideBorder);
		addAttribute(buffer, "cssClassName", cssClassName);
		addAttribute(buffer, "imageButton", imageButton);
		addAttribute(buffer, "transparentBackground", transparentBackground);
		addAttribute(buffer, "textAntiAliasing", textAntiAliasing);
		// An out-of-range alignment, such as -1 from an unrecognised name, is written as "DUMMY".
		addAttribute(buffer, "textAlignment", getStringEnumForTextAlignment(textAlignment));
		addAttribute(buffer, "verticalTextAlignment", getStringEnumForVerticalTextAlignment(verticalTextAlignment));
		addAttribute(buffer, "iconSourceDefault", iconSourceDefault);
		addAttribute(buffer, "iconSourceRollover", iconSourceRollover);
		addAttribute(buffer, "iconSourceDisabled", iconSourceDisabled);
		addAttribute(buffer, "iconSourceClicked", iconSourceClicked);
		addAttribute(buffer, "padding", padding);
		addAttribute(buffer, "imageSource", imageSource);
		addAttribute(buffer, "rollover", rollover);
		addAttribute(buffer, "disabledImage", disabledImage);
		addAttribute(buffer, "clickedImage", clickedImage);
	}

	/**
	 * Add the elements for this node to the buffer.
	 * @param buffer the buffer to write to
	 * @param localeWritten ignored; the superclass is always called with false
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		// write the foreground, background and font properties - sub elements
		addElement(buffer, foreground);
		addElement(buffer, background);
		addElement(buffer, font);
	}

	/**
	 * Creates the DOM element for this object.
	 * @param document the document
	 * @return the node
	 */
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("Style");
		getElementContents(document, element);
		return element;
	}

	/**
	 * Adds the attributes and child elements of this object to the specified element.
	 * @param document the document
	 * @param element the element to fill
	 */
	protected void getElementContents(Document document, Element element)
	{
		// write the foreground, background and font properties - sub elements
		if (foreground != null)
		    element.appendChild(foreground.getElementNode(document));
		if (background != null)
		    element.appendChild(background.getElementNode(document));
		if (font != null)
		    element.appendChild(font.getElementNode(document));
		// Numeric, boolean and alignment fields are always written, even at their defaults. String
		// fields are written only when non-null.
		element.setAttribute("width", width + "");
		element.setAttribute("height", height + "");
		element.setAttribute("hideBorder", hideBorder + "");
		if (cssClassName != null)
			element.setAttribute("cssClassName", cssClassName + "");
		element.setAttribute("imageButton", imageButton + "");
		element.setAttribute("transparentBackground", transparentBackground + "");
		element.setAttribute("textAntiAliasing", textAntiAliasing + "");
		element.setAttribute("textAlignment", getStringEnumForTextAlignment(textAlignment));
		element.setAttribute("verticalTextAlignment", getStringEnumForVerticalTextAlignment(verticalTextAlignment));
		if (iconSourceDefault != null)
			element.setAttribute("iconSourceDefault", iconSourceDefault + "");
		if (iconSourceRollover != null)
			element.setAttribute("iconSourceRollover", iconSourceRollover + "");
		if (iconSourceDisabled != null)
			element.setAttribute("iconSourceDisabled", iconSourceDisabled + "");
		if (iconSourceClicked != null)
			element.setAttribute("iconSourceClicked", iconSourceClicked + "");
		element.setAttribute("padding", padding + "");
		if (imageSource != null)
			element.setAttribute("imageSource", imageSource + "");
		if (rollover != null)
			element.setAttribute("rollover", rollover + "");
		if (disabledImage != null)
			element.setAttribute("disabledImage", disabledImage + "");
		if (clickedImage != null)
			element.setAttribute("clickedImage", clickedImage + "");
	}

	/**
	 * Collects the references of this object and its sub elements that match the search criterion.
	 * @param criterion the search criterion to match references to
	 * @param analyserFactory the analyser factory
	 * @param location the location of this style in the tree (references).
	 * @param objectType the object type
	 * @return the matching references
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// Each child is searched under a dotted path: a location of "styles.main" gives
		// "styles.main.foreground".
		addToResults(criterion, analyserFactory, _results, foreground, location + "." + "foreground", objectType);
		addToResults(criterion, analyserFactory, _results, background, location + "." + "background", objectType);
		addToResults(criterion, analyserFactory, _results, font, location + "." + "font", objectType);
		return _results;
	}

	/**
	 * Determines if this object is equal to the given object, as decided by the superclass.
	 * @param object the object to be compared with this object
	 * @return true if this object is the same as the object argument, false otherwise
	 */
	public boolean equals(Object object)
	{
		return super.equals(object);
	}

    /**
	 * Returns the hash code value for this object.
	 * 
	 * @return this object's hash code
	 */
	public int hashCode()
	{
		return super.hashCode();
	}


	private ForegroundColour foreground = null;
	public ForegroundColour getForeground() { return foreground; }
	public void setForeground(ForegroundColour foreground) { this.foreground = foreground; }

	public IForegroundColour getIForeground() { return getForeground(); }
	private BackgroundColour background = null;
	public BackgroundColour getBackground() { return background; }
	public void setBackground(BackgroundColour background) { this.background = background; }

	public IBackgroundColour getIBackground() { return getBackground(); }
	private FontTagReference font = null;
	private int width;
	private int height;
	private boolean hideBorder;
	public FontTagReference getFont() { return font; }
	public void setFont(FontTagReference font) { this.font = font; }

	public IFontTagReference getIFont() { return getFont(); }
	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
	public boolean getHideBorder() { return hideBorder; }
	public void setHideBorder(boolean hideBorder) { this.hideBorder = hideBorder; }
	private String cssClassName = null;
	public String getCssClassName() { return cssClassName; }
	public void setCssClassName(String cssClassName) { this.cssClassName = cssClassName; }
	private boolean imageButton = false;
	public boolean getImageButton() { return imageButton; }
	public void setImageButton(boolean imageButton) { this.imageButton = imageButton; }
	private boolean transparentBackground = false;
	public boolean getTransparentBackground() { return transparentBackground; }
	public void setTransparentBackground(boolean transparentBackground) { this.transparentBackground = transparentBackground; }
	/**
	 * Used when the attribute is absent from the node: anti-aliasing is on.
	 */
	private boolean textAntiAliasing = true;
	public boolean getTextAntiAliasing() { return textAntiAliasing; }
	public void setTextAntiAliasing(boolean textAntiAliasing) { this.textAntiAliasing = textAntiAliasing; }
	/**
	 * The default is centred, value 2, for both text alignments.
	 */
	private int textAlignment = Style.TEXTALIGNMENT_CENTRE;
	public int getTextAlignment() { return textAlignment; }
	public void setTextAlignment(int textAlignment) { this.textAlignment = textAlignment; }
	private int verticalTextAlignment = Style.VERTICALTEXTALIGNMENT_CENTRE;
	private String iconSourceDefault;
	private String iconSourceRollover;
	private String iconSourceDisabled;
	private String iconSourceClicked;
	private int padding;
	private String imageSource;
	private String rollover;
	private String disabledImage;
	private String clickedImage;
	public int getVerticalTextAlignment() { return verticalTextAlignment; }
	public void setVerticalTextAlignment(int verticalTextAlignment) { this.verticalTextAlignment = verticalTextAlignment; }
	public String getIconSourceDefault() { return iconSourceDefault; }
	public void setIconSourceDefault(String iconSourceDefault) { this.iconSourceDefault = iconSourceDefault; }
	public String getIconSourceRollover() { return iconSourceRollover; }
	public void setIconSourceRollover(String iconSourceRollover) { this.iconSourceRollover = iconSourceRollover; }
	public String getIconSourceDisabled() { return iconSourceDisabled; }
	public void setIconSourceDisabled(String iconSourceDisabled) { this.iconSourceDisabled = iconSourceDisabled; }
	public String getIconSourceClicked() { return iconSourceClicked; }
	public void setIconSourceClicked(String iconSourceClicked) { this.iconSourceClicked = iconSourceClicked; }
	public int getPadding() { return padding; }
	public void setPadding(int padding) { this.padding = padding; }
	public String getImageSource() { return imageSource; }
	public void setImageSource(String imageSource) { this.imageSource = imageSource; }
	public String getRollover() { return rollover; }
	public void setRollover(String rollover) { this.rollover = rollover; }
	public String getDisabledImage() { return disabledImage; }
	public void setDisabledImage(String disabledImage) { this.disabledImage = disabledImage; }
	public String getClickedImage() { return clickedImage; }
	public void setClickedImage(String clickedImage) { this.clickedImage = clickedImage; }


	/**
	 * The constant values are the indices into TEXTALIGNMENT_ENUMS, so the array order must match
	 * them. For example, LEFT is 1 and "LEFT" sits at index 1.
	 */
	public static final int TEXTALIGNMENT_DUMMY = 0;
	public static final int TEXTALIGNMENT_LEFT = TEXTALIGNMENT_DUMMY + 1;
	public static final int TEXTALIGNMENT_CENTRE = TEXTALIGNMENT_DUMMY + 2;
	public static final int TEXTALIGNMENT_RIGHT = TEXTALIGNMENT_DUMMY + 3;
	
	private static final String[] TEXTALIGNMENT_ENUMS =
		new String[] { "DUMMY", "LEFT", "CENTRE", "RIGHT",  };
	
	/**
	 * Returns the index of an exact, case-sensitive match, so "CENTRE" gives 2. Returns -1 when
	 * nothing matches. A null argument throws NullPointerException.
	 */
	public static int convertEnumForTextAlignment(String str)
	{
		int ii;
		for (ii = 0; ii < TEXTALIGNMENT_ENUMS.length; ++ii)
		{
			if (str.equals(TEXTALIGNMENT_ENUMS[ii]))
				return ii;
		}
		return -1;
	}
	public static String getStringEnumForTextAlignment(int i)
	{
		// Any index outside 0..3 falls back to 0. An unknown name therefore goes -1, then "DUMMY",
		// and reads back in as 0.
		if ((i < 0) || (i >= TEXTALIGNMENT_ENUMS.length))
		    i = 0;
		return TEXTALIGNMENT_ENUMS[i];
	}
	/**
	 * As with text alignment, the values are indices into VERTICALTEXTALIGNMENT_ENUMS, and the
	 * array order must match them.
	 */
	public static final int VERTICALTEXTALIGNMENT_DUMMY = 0;
	public static final int VERTICALTEXTALIGNMENT_TOP = VERTICALTEXTALIGNMENT_DUMMY + 1;
	public static final int VERTICALTEXTALIGNMENT_CENTRE = VERTICALTEXTALIGNMENT_DUMMY + 2;
	public static final int VERTICALTEXTALIGNMENT_BOTTOM = VERTICALTEXTALIGNMENT_DUMMY + 3;
	
	private static final String[] VERTICALTEXTALIGNMENT_ENUMS =
		new String[] { "DUMMY", "TOP", "CENTRE", "BOTTOM",  };
	
	/**
	 * Same rules as convertEnumForTextAlignment: "BOTTOM" gives 3, no match gives -1, and null
	 * throws.
	 */
	public static int convertEnumForVerticalTextAlignment(String str)
	{
		int ii;
		for (ii = 0; ii < VERTICALTEXTALIGNMENT_ENUMS.length; ++ii)
		{
			if (str.equals(VERTICALTEXTALIGNMENT_ENUMS[ii]))
				return ii;
		}
		return -1;
	}
	public static String getStringEnumForVerticalTextAlignment(int i)
	{
		// Out-of-range values, including -1, are written as "DUMMY".
		if ((i < 0) || (i >= VERTICALTEXTALIGNMENT_ENUMS.length))
		    i = 0;
		return VERTICALTEXTALIGNMENT_ENUMS[i];
	}
}
