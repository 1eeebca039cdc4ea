/*
 * Extends the multiple-form holder with a singleFormExpanded flag and a tree of localised data
 * kept in the inner Locale class. The node constructor lets the base class read the node first. It
 * then reads the flag and turns each child element ending in _loc into a Locale tree through
 * buildLocale, populating it and installing it with setLocale. cloneLocale copies such a tree in
 * two passes: first its shape with createVariants, then its data with copyLocaleData. The es
 * members report which script method names the holder supports, falling back to the base class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAccordionFormHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AccordionFormHolder extends MultipleFormHolder implements IAccordionFormHolder {

	public AccordionFormHolder() {}
	
	public AccordionFormHolder(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("singleFormExpanded");
		if (attribute != null) {
			// Boolean.valueOf gives true only for the text true in any letter case. Any other
			// value, such as yes or 1, gives false, and a missing attribute leaves the flag false.
			singleFormExpanded = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// The exact class-name test means an instance of a subclass skips locale building
			// here, even though the same child nodes are visited.
			if ((nodeName.endsWith("_loc")) && getClass().getName().equals("com.norlabex.common.bpd.base.AccordionFormHolder")) {
				Locale locale = (Locale)buildLocale(null, childNode, converter);
				// The root locale is passed as its own top locale, so population starts at the
				// root and walks down through its variants.
				locale.populateLocale(locale);
				setLocale(locale);
			}
		}
	}
	
    /**
     * Builds one Locale per element and nests as variants only the direct children whose tag name
     * equals root's; other children are left to the Locale constructor. For example, an
     * AccordionFormHolder_loc element holding two AccordionFormHolder_loc children gives a root
     * with two variants, each built the same way. The topLocale argument is never read, as it is
     * overwritten before use.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node root, Converter converter) {
        NodeList children = root.getChildNodes();
        String tagName = root.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            Node childNode = children.item(i);
            if (childNode.getNodeName().equals(tagName))
                childrenV.addElement(childNode);
        }

		if (childrenV.size() == 0) {
			// With no nested locale elements, the result is a single locale with no variants.
			topLocale = new Locale(root, converter);
			return topLocale;
		}
		// Locale here is the inner class below, not java.util.Locale. Because it is non-static,
		// each instance is bound to this holder.
		topLocale = new Locale(root, converter);
		for (int j = 0; j < childrenV.size(); j++) {
			topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
		}
		return topLocale;
    }
	

	public String getTypeName() {
		return ("AccordionFormHolder");
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
		AccordionFormHolder sourceObject = (AccordionFormHolder)object; 
		singleFormExpanded = sourceObject.singleFormExpanded;
	}
	
	public AccordionFormHolder cloneShallow() {
		AccordionFormHolder copiedObject = new AccordionFormHolder();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "singleFormExpanded", singleFormExpanded);
	}	
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}		

	public Node getElementNode(Document document) {	
		Element element = document.createElement("AccordionFormHolder");
		getElementContents(document, element);
		return element;	
	}
	
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// Written as the text true or false, after the base class's content.
		element.setAttribute("singleFormExpanded", singleFormExpanded+"");
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, 
			String location, String objectType) {
		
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
private boolean singleFormExpanded;
//===========================================================================
        public boolean getSingleFormExpanded(                                                ) { return singleFormExpanded;              }
//===========================================================================
        public void setSingleFormExpanded(                                           boolean     singleFormExpanded) { this.singleFormExpanded = singleFormExpanded;}
//===========================================================================
//===========================================================================
//===========================================================================
        public static final int SINGLEFORMEXPANDED_BIT = 1;
//===========================================================================


    private static final String esClassname = "GTAccordionFormHolderControl";
    public static String getESClassname() { return esClassname; }
    /**
     * The class-method set is empty, so esHasClassMethod answers only from the base class.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet(
        new java.util.ArrayList(
            java.util.Arrays.asList(new String [] {
            }
        )));
    public boolean esHasClassMethod(String methodname) { return esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname); }
    /**
     * Names of the instance methods this holder adds; any name not listed here is looked up in the
     * base class.
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet(
        new java.util.ArrayList(
            java.util.Arrays.asList(new String [] {
                "collapse",
                "collapseAll",
                "expand",
                "expandAll",
                "setFillStrategy",
            }
        )));
    public boolean esHasInstanceMethod(String methodname) { return esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname); }
    public static final String   esIMcollapseString              = "collapse";
    /**
     * Each hash constant is String.hashCode of the matching name, fixed when the class is
     * initialised.
     */
    public static final int      esIMcollapseHash                = esIMcollapseString.hashCode();
    public static final String   esIMcollapseAllString           = "collapseAll";
    public static final int      esIMcollapseAllHash             = esIMcollapseAllString.hashCode();
    public static final String   esIMexpandString                = "expand";
    public static final int      esIMexpandHash                  = esIMexpandString.hashCode();
    public static final String   esIMexpandAllString             = "expandAll";
    public static final int      esIMexpandAllHash               = esIMexpandAllString.hashCode();
    public static final String   esIMsetFillStrategyString       = "setFillStrategy";
    public static final int      esIMsetFillStrategyHash         = esIMsetFillStrategyString.hashCode();

    /**
     * Locale data for this holder, arranged as a tree of variants. It serialises under the
     * AccordionFormHolder_loc tag, whose suffix is what the outer constructor looks for.
     */
    public class Locale extends FormHolder.Locale implements java.io.Serializable, IAccordionFormHolder.ILocale {
        public Locale() { super(); }

        public Locale(Node node, Converter converter) {
            super(node, converter);
            NamedNodeMap attributes = node.getAttributes();
            Node attribute = null;
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) {
                // Only the locale attribute is read here; everything else comes from the base
                // Locale constructor.
                setLocaleString(attribute.getNodeValue());
            }
        }

        public void populateLocale(LocalisedData topLocale) {
            // After the base work for topLocale, this recurses into each variant on the same
            // receiver, so super.populateLocale runs once for every node of the tree, depth first.
            // Every variant must be an AccordionFormHolder.Locale or the cast fails.
            super.populateLocale(topLocale);

            int len = topLocale.getVariantsSize();
            if (len == 0) return;
            AccordionFormHolder.Locale vLocale;
            AccordionFormHolder.Locale tLocale;
            for (int i=0; i<len; i++) {
                tLocale = (AccordionFormHolder.Locale)topLocale;
                vLocale = (AccordionFormHolder.Locale)tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }
    
        public void createVariants(AccordionFormHolder.Locale fromLocale) {
            Locale newLocale;
            // Mirrors only the shape of fromLocale's variant tree, using blank locales, and copies
            // no data. For example, a source with two variants, the first holding one of its own,
            // gives two new variants, the first with one of its own.
            int len = fromLocale.getVariantsSize();
            if (len == 0) return;
            newVariants(len);
            for (int i=0; i<len; i++) {
                newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((AccordionFormHolder.Locale)fromLocale.getVariant(i));
            }
        }
        
        protected void copyLocaleData(AccordionFormHolder.Locale fromLocale) {
            // Reads this locale's variant at each index the source has, so the matching shape must
            // already exist; cloneLocale builds it by calling createVariants first.
            super.copyLocaleData(fromLocale);
            int len = fromLocale.getVariantsSize();
            AccordionFormHolder.Locale fromVariantLocale;
            AccordionFormHolder.Locale toVariantLocale;
            for (int i=0; i<len; i++) {
                fromVariantLocale = (AccordionFormHolder.Locale)fromLocale.getVariant(i);
                toVariantLocale = (AccordionFormHolder.Locale)getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }
        
        public Node getElementNode(Document document) {    
            Element element = document.createElement("AccordionFormHolder_loc");
            getElementContents(document, element);
            return element;    
        }
        
        protected void getElementContents(Document document, Element element) {
            super.getElementContents(document, element);
        }

        public final AccordionFormHolder.Locale getAccordionFormHolderVariant(int pos) { return (AccordionFormHolder.Locale)getVariant(pos); }
        public final AccordionFormHolder.Locale matchAccordionFormHolderVariant(String localeString) { return (AccordionFormHolder.Locale)matchVariant(localeString); }
        public final IAccordionFormHolder.ILocale matchIAccordionFormHolderVariant(String localeString) { return matchAccordionFormHolderVariant(localeString); }
        public String getTypeName() { return ("AccordionFormHolder_loc"); }

        protected void addAttributes(StringBuffer buffer) {
            super.addAttributes(buffer);
        }    
        
        protected void addElements(StringBuffer buffer, boolean locale) {
            super.addElements(buffer, false);
        }        
        
        public void allocateVariants(int len) {
            // Every slot of the new array is filled with a blank locale, so none is left empty.
            allocateVariantArray(len);
            for (int i=0; i<len; i++)setVariant(i, (new Locale()));
        }
        
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, 
                String location, String objectType) {
            
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
            return _results;
        }
    }

    /**
     * Fails with a ClassCastException if the installed locale is of another type.
     */
    public final AccordionFormHolder.Locale getAccordionFormHolderLocale() { return (AccordionFormHolder.Locale)getLocale(); }
    public final IAccordionFormHolder.ILocale getIAccordionFormHolderLocale() { return (IAccordionFormHolder.ILocale)getLocale(); }

    public AccordionFormHolder.Locale cloneLocale(LocalisedData fromLocale) {
        // fromLocale must be an AccordionFormHolder.Locale, since both calls below cast it.
        AccordionFormHolder.Locale toLocale = new Locale();
        toLocale.createVariants((AccordionFormHolder.Locale)fromLocale);
        toLocale.copyLocaleData((AccordionFormHolder.Locale)fromLocale);
        return toLocale;
    }
}
