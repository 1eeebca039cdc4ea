package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IGraphicBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A Graphic with a localised Locale tree carrying border, title and font settings.
 */
public class GraphicBox 
	extends Graphic
	implements IGraphicBox 
{
public GraphicBox()
{	}


public GraphicBox(Node root, Converter converter)
{
	super(root, converter);
    for (Node child =  root.getFirstChild();
		child != null;
		child = child.getNextSibling())
	{
    	String n = child.getNodeName();
    	// Only "_loc" children are handled here; FormItem has already read the rest. Each _loc
    	// child is built, populated and passed to setLocale in turn.
    	if ( ! n.endsWith("_loc") ) continue;
    	// subclasses build their own locale
      	if ( ! getClass().getName().equals("com.norlabex.common.bpd.base.GraphicBox" ))
     		break;
 		// Only an exact GraphicBox builds its locale here. A subclass breaks out so it can build
 		// its own Locale type.
 		Locale loc = (Locale) buildLocale( null, child, converter);
    	// Pushes explicitly set values down to variants before the locale is stored.
    	loc.populateLocale(loc);
    	setLocale(loc);
 	}
}
/**
 * Builds a Locale from n. Every direct child with the same element name as n becomes a variant,
 * built recursively. For example, a GraphicBox_loc holding two GraphicBox_loc children gives a top
 * locale with 2 variants.
 */
public  LocalisedData buildLocale(LocalisedData topLocale, Node n, 
        Converter converter)
{
	NodeList nodes = n.getChildNodes();
	String nodeName = n.getNodeName();
	Vector childrenV = new Vector();
	for (int i = 0; i < nodes.getLength(); i++)
	{
		Node child = nodes.item(i);
		if (child.getNodeName().equals(nodeName))
			childrenV.addElement(child);
	}
	// A leaf locale with no variants.
	if (childrenV.size() == 0)
	{
		topLocale = new Locale(n, converter);
return topLocale;
	}
	topLocale = new Locale(n, converter);
	for (int i = 0; i < childrenV.size(); i++)
	{
		topLocale.addVariant( 
			buildLocale( 
				topLocale, 
				(Node) childrenV.elementAt(i),
				converter)
			);
	}
	return topLocale;
}


/**
* getTypeName() returns the type/name by which a class is recognized in the xml schema.
* This is the type name or name for a string constructor call, if called via Converter
* @return String
*/
public String getTypeName()
{
	return "GraphicBox";
}

/**
* copyFrom - copies another GraphicBox into this one.
* @param otherObject GraphicBox - the object to copy from
*/
public void copyFrom(Object otherObject)
{
	super.copyFrom(otherObject);
}


/**
* cloneShallow returns a clone of this object.
* The underlying variants are not (in this base the only variants are this object's Locales)
* cloned, they are directly referenced.
* @return GraphicBox
*/
public GraphicBox cloneShallow()
{
	GraphicBox o = new GraphicBox();
	o.copyFrom(this);
	return o;
}

	
/**
* addAttributes creates xml for the object when converted to xml.
* the parallel method to XML parsing is the GraphicBox  (From Node...) Constructor 
* @param buf StringBuffer  
*/
protected void addAttributes(StringBuffer buf)
{
  super.addAttributes(buf);
}

/**
* addElements - adds components and etc to objects which support them.
*/
protected void addElements(StringBuffer buf, boolean locale)
{
	super.addElements(buf, true);
	// FormItem is told true. The locale element is written here only when the caller passed false.
	if (locale== false)
		addElement(buf,  getLocale()); //Locale
}


/**
* getElementNode 
* - the child of xml relating to converting this object.
* @param doc Document
* @return Node - the root part of the xml.
*/
public Node getElementNode(Document doc)
{
	Element e = doc.createElement("GraphicBox");
	getElementContents(doc, e);
	return e;
}

protected void getElementContents(Document doc, Element e)
{
	super.getElementContents(doc, e);
}


public List<IReference> findReferences(ISearchCriterion criterion, 
			IAnalyserFactory analyserFactory, String location, String objectType)
{
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	return _results;
}
	
public boolean equals(Object o)
{
	return super.equals(o);
}

public int hashCode()
{
	return super.hashCode();
}

/* *********************************************************************************
************************** L O C A L E **********************************
********************************** *************************************/

		public class Locale 
			extends FormItem.Locale
			implements Serializable, IGraphicBox.ILocale
		{


/**
 * The bit values 1, 2 and 4 are distinct powers of two, so they can be ORed into one mask.
 */
private boolean threeDEffect; static public final int THREEDEFFECT_BIT = 1;
private boolean hideBorder; static public final int HIDEBORDER_BIT = 2;


public Locale()
{	}


/**
 * Each attribute that is present is marked with memberSet so that populateLocale will not
 * overwrite it. Absent attributes keep their defaults (false, null, 0) and stay unset.
 */
public Locale(Node root, Converter converter)
{
	super(root, converter);
	NamedNodeMap map = root.getAttributes(); // if any
	Node n = null;
	n = map.getNamedItem("locale");
	if (n != null)
		setLocaleString(n.getNodeValue());
	n = map.getNamedItem("threeDEffect");
	if (n != null)
		{
		// Any value other than "true", ignoring case, gives false.
		threeDEffect = Boolean.valueOf(n.getNodeValue()).booleanValue();
		memberSet("threeDEffect", true);
		}
	n = map.getNamedItem("hideBorder");
	if (n != null)
		{
		hideBorder = Boolean.valueOf(n.getNodeValue()).booleanValue();
		memberSet("hideBorder", true);
		}
	n = map.getNamedItem("transparent");
	if (n != null)
		{
		transparent = Boolean.valueOf(n.getNodeValue()).booleanValue();
		memberSet("transparent", true);
		}
	n = map.getNamedItem("title");
	if (n != null)
		{
		title = n.getNodeValue();
		memberSet("title", true);
		}
	n = map.getNamedItem("borderThickness");
	if (n != null)
		{
		// A non-integer value such as "2px" throws NumberFormatException.
		borderThickness = Integer.parseInt(n.getNodeValue());
		memberSet("borderThickness", true);
		}
	Node child;
   for (child = root.getFirstChild();
      child != null;
      child = child.getNextSibling())
   {
      Object o;
      String n2 = child.getNodeName();
      if (n2.endsWith("_loc") ) continue;
      if ( n2.charAt(0) == '#') continue; // E.g. #text whitespace and such
      // The conversion cache belongs to the outer GraphicBox, so it is shared by all of its
      // locales.
      o = GraphicBox.this.getConverted(child);
      if (o == null)
      	{
      	o = converter.elementToObject(n2, child);
      	GraphicBox.this.putConverted(child, o);
      	}
      if ( ! (o instanceof Definition) )
      	{
      	n2 = "Locale$"+n2;// Change to matching constructor
      	if (o == null)
      		{
      		o = converter.elementToNestedObject(this, GraphicBox.Locale.class, n2, child);
      		GraphicBox.this.putConverted(child, o);
      		}
      	}
      // Only FontTagReference children are used. If several are present, the last one wins.
      if (o instanceof FontTagReference)
      	{
        font = (FontTagReference) o;
		memberSet("font", true);
		}
	}
}


/**
* populate the locale with all the correct values for a leaf-of-chain locale (a user selectable locale)
*/
public void populateLocale(LocalisedData topLocale)
{
	// For each variant, fills every field the variant did not set with the parent's value, then
	// recurses depth-first. For example, if the top locale sets threeDEffect=true and a variant
	// sets only title, the variant ends with threeDEffect=true.
	super.populateLocale(topLocale);
	int len = topLocale.getVariantsSize();
	if (len == 0)
		return ;
	for (int i = 0; i < len; i++)
	{
		// Assumes every variant is a GraphicBox.Locale; any other type throws ClassCastException.
		Locale tLocale = (Locale) topLocale;
		Locale vLocale = (Locale) tLocale.getVariant(i);
		if (! vLocale.isSet("threeDEffect" ))
			vLocale.setThreeDEffect(     tLocale.getThreeDEffect()			);
		if (! vLocale.isSet("hideBorder" ))
			vLocale.setHideBorder(     tLocale.getHideBorder()			);
		if (! vLocale.isSet("transparent" ))
			vLocale.setTransparent(     tLocale.getTransparent()			);
		if (! vLocale.isSet("title" ))
			vLocale.setTitle(     tLocale.getTitle()			);
		if (! vLocale.isSet("font" ))
			vLocale.setFont(     tLocale.getFont()			);
		if (! vLocale.isSet("borderThickness" ))
			vLocale.setBorderThickness(     tLocale.getBorderThickness()			);
		populateLocale( vLocale);
	}
}

/**
* createVariants builds an empty variant tree with the same shape as fromLocale,
* so the data can then be copied into it.
*/
public void createVariants(Locale fromLocale)
{
	int len = fromLocale.getVariantsSize();
	if (len == 0)
		return ;
	newVariants(len);
	for (int i = 0; i < len; i++)
	{
		Locale newLocale = new Locale();
		addVariant(newLocale);
		newLocale.createVariants( (Locale) fromLocale.getVariant(i));
	}
}

/**
* copyLocaleData copies data from a parallel locale variant structure
* to this one, recursing into the variants.
*/
protected void copyLocaleData(Locale fromLocale)
{
	// Needs this tree to have at least as many variants as fromLocale. cloneLocale makes sure of
	// this by calling createVariants first.
	super.copyLocaleData(fromLocale);
	setThreeDEffect(     fromLocale.getThreeDEffect()	);
	setHideBorder(     fromLocale.getHideBorder()	);
	setTransparent(     fromLocale.getTransparent()	);
	// getTitle and getFont fall back to the parent when unset, so the copy holds the resolved
	// values, not nulls.
	setTitle(     fromLocale.getTitle()	);
	setFont(     fromLocale.getFont()	);
	setBorderThickness(     fromLocale.getBorderThickness()	);
	int len = fromLocale.getVariantsSize();
	for (int i = 0; i < len; i++)
	{
		Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
		Locale toVariantLocale = (Locale) getVariant(i);
		toVariantLocale.copyLocaleData(fromVariantLocale);
	}
}


public Node getElementNode(Document doc)
{
	Element e = doc.createElement("GraphicBox_loc");
	getElementContents(doc, e);
	return e;
}

protected void getElementContents(Document doc, Element e)
{
	super.getElementContents(doc, e);
	// Booleans and borderThickness are always written. Title and font are written only when
	// non-null.
	e.setAttribute("threeDEffect",  threeDEffect + ""); 
	e.setAttribute("hideBorder",  hideBorder + ""); 
	e.setAttribute("transparent",  transparent + ""); 
	if (title != null )
		e.setAttribute("title",  title + ""); 
	if (font != null )
		e.appendChild( font.getElementNode(doc));
	e.setAttribute("borderThickness",  borderThickness + ""); 
}

public final GraphicBox.Locale getGraphicBoxVariant(int index)
{ return (GraphicBox.Locale) getVariant(index); }


public final GraphicBox.Locale matchGraphicBoxVariant(String loc)
{return (GraphicBox.Locale) matchVariant(loc); }

/*  ************************ VARIANT METHODS ***************************
*/
public final IGraphicBox.ILocale matchIGraphicBoxVariant(String loc)
{return  matchGraphicBoxVariant(loc); }

public String getTypeName()
{
	return "GraphicBox_loc";
}

protected void addAttributes(StringBuffer buf)
{
	super.addAttributes(buf);
  	addAttribute(buf, "threeDEffect", threeDEffect); 
  	addAttribute(buf, "hideBorder", hideBorder); 
  	addAttribute(buf, "transparent", transparent); 
  	addAttribute(buf, "title", title); 
  	addAttribute(buf, "borderThickness", borderThickness); 
}

protected void addElements(StringBuffer buf, boolean locale)
{
	// The locale flag is ignored at this level.
	super.addElements(buf, true /* locale ignored*/);
	addElement(buf, font); //FontTagReference
}

/**
 * Fills every slot with an empty Locale, so getVariant returns non-null for each index below len.
 */
public void allocateVariants(int len)
{
	allocateVariantArray(len);
	for (int i =0; i < len; i++)
		setVariant(i, new Locale());
}
public List<IReference> findReferences(ISearchCriterion criterion, 
			IAnalyserFactory analyserFactory, String location, String objectType)
{
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	addToResults(criterion, analyserFactory, _results, font, 
		location + ".font",objectType);
	return _results;
}
/**
* threeDEffect - field of type "boolean"
* @return boolean
*/
public boolean getThreeDEffect()
{	return threeDEffect; }

public void setThreeDEffect(boolean value)
{ threeDEffect = value; }

/**
* hideBorder - field of type "boolean"
* @return boolean
*/
public boolean getHideBorder()
{	return hideBorder; }

public void setHideBorder(boolean value)
{ hideBorder = value; }

private boolean transparent = false; static public final int TRANSPARENT_BIT = 4;

private String title;
private FontTagReference font;
private int borderThickness;

/**
* transparent - field of type "boolean"
* @return boolean
*/
public boolean getTransparent()
{	return transparent;
 }

public void setTransparent(boolean value)
{transparent = value; }

/**
* title - field of type "String"
* @return String
*/
public String getTitle()
{	if (parentLocalisedData != null ) 
		if (title == null )
		return ((Locale) parentLocalisedData).getTitle();
	return title; }

public void setTitle(String value)
{ title = value; }

/**
* font - field of type "FontTagReference", the font of the text
* @return FontTagReference
*/
public FontTagReference getFont()
{	if (parentLocalisedData != null ) 
		if (font == null )
		return ((Locale) parentLocalisedData).getFont();
	return font; }

public void setFont(FontTagReference value)
{ font = value; }

public IFontTagReference getIFont()
{ return getFont(); }

/**
* borderThickness - field of type "int"
* @return int
*/
public int getBorderThickness()
{	return borderThickness; }

/**
* Sets borderThickness
* @param value the   new value
*/
public void setBorderThickness(int value)
{ borderThickness = value; }

} /*** LOCALE**/

public final Locale getGraphicBoxLocale()
{
// Assumes the stored locale is a GraphicBox.Locale; any other type throws ClassCastException.
return (Locale) getLocale();
} 
/**
* accessor for public final Locale getGraphicBoxLocale()
* valid for descendants
*/
public final com.norlabex.common.bpd.interfaces.IGraphicBox.ILocale getIGraphicBoxLocale()
{
	return (com.norlabex.common.bpd.interfaces.IGraphicBox.ILocale) getLocale();
} 

/**
 * createVariants must run before copyLocaleData, or getVariant(i) has no target to copy into.
 */
public  Locale cloneLocale(LocalisedData fromLocale)
{
	Locale l = new Locale();
	l.createVariants((Locale) fromLocale);
	l.copyLocaleData((Locale) fromLocale);
   return l;
}


}
