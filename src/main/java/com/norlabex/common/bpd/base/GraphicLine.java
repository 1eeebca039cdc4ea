/*
 * Models a line graphic whose only own setting is an ascending flag, loaded from a DOM node and
 * written back as a StringBuffer or DOM element. Per-locale data lives in the inner Locale class,
 * which holds a line thickness and forms a tree of variants. The constructor turns each "_loc"
 * child into such a tree with buildLocale, then calls populateLocale so unset variant thicknesses
 * inherit from their parent. cloneLocale copies a tree in two passes: createVariants first builds
 * the empty shape, then copyLocaleData fills values by matching index, so the shape must exist
 * before the copy.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGraphicLine;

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
 * A line graphic.
 */
public class GraphicLine
	extends Graphic 
	implements IGraphicLine 
{
	/** Whether the line is ascending. */
    private boolean ascending;


	/** The bitset-field definitions. */

    public static final int ASCENDING_BIT = 4;




	public GraphicLine() {
	}

    public GraphicLine(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        attribute = attributes.getNamedItem("ascending");
        if (attribute != null) {
            ascending = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
        	// Runs only when the runtime class is exactly GraphicLine, so an instance of a
        	// subclass skips locale parsing here.
        	if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.GraphicLine")) {
        		// The cast holds because buildLocale creates only Locale objects.
        		Locale locale = (Locale)buildLocale(null, childNode, converter);
        		// The root is passed as its own top locale, so thickness values flow down from it
        		// through every level of variants.
        		locale.populateLocale(locale);
        		// Each matching child replaces the previous locale, so with several "_loc"
        		// children the last one wins.
        		setLocale(locale);
        	}
        }
    }

    /**
     * Recursive: variants are the direct children whose element name equals this node's name, so a
     * "GraphicLine_loc" holding two nested "GraphicLine_loc" elements yields a root with two
     * variants, each built the same way. The incoming topLocale argument is overwritten and not
     * read.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
    {

    	NodeList children = node.getChildNodes();
    	String nodeName = node.getNodeName();

    	//Child nodesで、このnodeNameを持つvectorを作る。
    	Vector childrenV = new Vector();
    	for (int i = 0; i < children.getLength(); i++)
    	{
    		Node child = children.item(i);
    		if (child.getNodeName().equals(nodeName))
    		{
    			childrenV.addElement(child);
    		}//if level
    	}//for i

    	//no subVariants?
    	if (childrenV.size() == 0)
    	{
    		// With no same-named children the node becomes a leaf locale; both branches build the
    		// node the same way and differ only in adding variants.
    		topLocale = new Locale(node, converter);
    		return topLocale;
    	}
    	else
    	{
	    	//create top level
	    	topLocale = new Locale(node, converter);
	    	//loop and create subVariants
	    	for (int j = 0; j < childrenV.size(); j++)
	    	{
		    		topLocale.addVariant(buildLocale(
    				topLocale, 
    				(Node)childrenV.elementAt(j), 
    				converter));
		    	
	    	}//for j
	    	return topLocale;
    	}//if childrenV	
    }//buildLocale

	public String getTypeName() { return "GraphicLine"; }

    public void copyFrom(Object object) {
        super.copyFrom(object);

        // Throws ClassCastException when the source is not a GraphicLine.
        GraphicLine sourceObject = (GraphicLine)object;
        ascending = sourceObject.ascending;
    }

    public GraphicLine cloneShallow() {
        GraphicLine copiedObject = new GraphicLine();
        copiedObject.copyFrom(this);

        return copiedObject;
    }


    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);

        addAttribute(buffer, "ascending", ascending);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // Passes true so the superclass treats the locale as handled; this class writes it itself,
        // and only when the caller's flag is false.
        super.addElements(buffer, true);

		if (!localeWritten) {
			addElement(buffer, getLocale());
		}
    }

    public Node getElementNode(Document document) {
    	Element element = document.createElement("GraphicLine");
    	getElementContents(document, element);
    	return element;
    }


    protected void getElementContents(Document document, Element element)
    {
    	super.getElementContents(document, element);

    	// Always written, as "true" or "false".
    	element.setAttribute("ascending", ascending + "");

    }

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		// A line adds no references of its own, so the result is the superclass's list in a fresh
		// ArrayList.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	  return _results;
	}

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }


	/**
	 *  Whether the line is ascending.
	 */
    public boolean getAscending() { return ascending; }

	/**
	 *  Whether the line is ascending.
	 */
    public void setAscending(boolean ascending) { this.ascending = ascending; }


/**
 * A non-static inner class, so every Locale created inside these methods belongs to the same
 * enclosing GraphicLine.
 */
public class Locale
	extends FormItem.Locale
	implements Serializable, IGraphicLine.ILocale 
{
	/**
	 * Stays 0 when the XML has no lineThickness attribute.
	 */
	private int lineThickness;


	public Locale() {
	}

    public Locale(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        attribute = attributes.getNamedItem("locale");
        if (attribute != null) {
            setLocaleString(attribute.getNodeValue());
        }

        attribute = attributes.getNamedItem("lineThickness");
        if (attribute != null) {
            // A value that is not an integer throws NumberFormatException out of the constructor.
            lineThickness = Integer.parseInt(attribute.getNodeValue());
            // Marks the value as explicit, which keeps populateLocale from overwriting it with the
            // parent's value.
            memberSet("lineThickness", true);
        }
    }

   		/**
   		 * Depth-first: each variant not marked as set takes its parent's thickness, then recurses.
   		 * Example: root 3, child A unset, A's child B unset gives A=3, then B=3. setLineThickness
   		 * does not mark the member, so inherited values stay unmarked.
   		 */
   		public void populateLocale(LocalisedData topLocale)
		{ 
			super.populateLocale(topLocale);

			int len = topLocale.getVariantsSize();
			if (len == 0) {
				return;
			} else {
				for (int i = 0; i < len; i++) {
					Locale tLocale = (Locale)topLocale;
					Locale vLocale = (Locale)tLocale.getVariant(i);

	if (!vLocale.isSet("lineThickness"))	{vLocale.setLineThickness(tLocale.getLineThickness());}

					populateLocale(vLocale);
					}
			}
		}

		/**
		 * Copies only the shape of the source tree, as fresh empty Locales, recursing into each
		 * variant.
		 */
		public void createVariants(Locale fromLocale)
		{
				int len = fromLocale.getVariantsSize();
		
				if (len == 0) {
					return;
				}

				newVariants(len);
		
				for (int i = 0; i < len; i++) {
					Locale newLocale = new Locale();
	
					addVariant(newLocale);
		
					newLocale.createVariants((Locale)fromLocale.getVariant(i));
				}
		}//createVariants

		/**
		 * Walks both trees in parallel by index, so this tree must already have a variant at every
		 * position the source has.
		 */
		protected void copyLocaleData(Locale fromLocale)
		{
			super.copyLocaleData(fromLocale);
	setLineThickness(fromLocale.getLineThickness());

			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++) {
				Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale)getVariant(i);

				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}//copyLocaleData


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("GraphicLine_loc");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {

        super.getElementContents(document, element);

        // Written even when the value is the default 0 or was only inherited.
        element.setAttribute("lineThickness", lineThickness+"");


    }

    public final Locale getGraphicLineVariant(int n)            { return (Locale)getVariant(n); }
    public final Locale matchGraphicLineVariant(String locString) { return (Locale)matchVariant(locString); }
    public final IGraphicLine.ILocale matchIGraphicLineVariant(String locString) { return matchGraphicLineVariant(locString); }
					
	public String getTypeName() { return "GraphicLine_loc"; }
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

        addAttribute(buffer, "lineThickness", lineThickness);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes true and adds no child elements of its own.
        super.addElements(buffer, true);

    }

	public void allocateVariants(int n)
	{
		// Every one of the n slots is then filled with a fresh empty Locale.
		allocateVariantArray(n);

		for (int i = 0; i < n; i++) {
			setVariant(i, new Locale());
		}
	}

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

	/**
	 *  The thickness of the line.
	 */
    public int getLineThickness() { return lineThickness; }

	/**
	 *  The thickness of the line.
	 */
    public void setLineThickness(int lineThickness) { this.lineThickness = lineThickness; }


}


    /**
     * Throws ClassCastException if the stored locale is not this class's Locale.
     */
    public final Locale getGraphicLineLocale()    {  return (Locale)getLocale(); }
    public final IGraphicLine.ILocale getIGraphicLineLocale()    {  return (IGraphicLine.ILocale)getLocale(); }
		

	/**
	 * Both casts require fromLocale to be this class's Locale.
	 */
	public Locale cloneLocale (LocalisedData fromLocale)
	{
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale)fromLocale);
		toLocale.copyLocaleData((Locale)fromLocale);
		
		return toLocale;
	}


}
