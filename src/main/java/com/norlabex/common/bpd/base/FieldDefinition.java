/*
 * Models one field of a definition model that is read from an XML DOM node and written back out.
 * The node constructor copies the field's attributes and turns its child elements into a subtype
 * reference, a getter and a setter. Child elements whose names end in "_loc" become a tree of
 * nested Locale objects that hold a format and an initial-value function. Locale falls back to its
 * parent locale for any value it does not set. Both classes share the enclosing instance's
 * converted-node cache. The same state is emitted as text (addAttributes/addElements), as DOM
 * elements (getElementNode) and as search results (findReferences).
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.FieldDefinitionInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.IGetterProcedure;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.ISetterProcedure;
import com.norlabex.common.bpd.interfaces.ISubtypeDefinitionReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FieldDefinition
extends Referenceable
implements IFieldDefinition {
	public FieldDefinition(){
	}
	/**
	 * The superclass constructor reads its own part of the node first. Here only attributes
	 * actually present overwrite the defaults, so a missing isAttribute stays false and missing
	 * strings stay null.
	 */
	public FieldDefinition(Node domNode, Converter theConverter) {  
		super(domNode, theConverter);
	  		NamedNodeMap nnm = domNode.getAttributes();
	  		Node attr = null;
	  		attr = nnm.getNamedItem("isAttribute");
	  		// Boolean.valueOf gives true only for "true" in any letter case; values such as "yes"
	  		// or "1" give false.
	  		if(attr != null)
	  			isAttribute = Boolean.valueOf(attr.getNodeValue()).booleanValue();
	  		attr = nnm.getNamedItem("xsdType");
	  		if(attr != null)
	  			xsdType = attr.getNodeValue();
	  		attr = nnm.getNamedItem("xsName");
	  		if(attr != null)
	  			xsName = attr.getNodeValue();
	  		attr = nnm.getNamedItem("xsdTypeNamespace");
	  		if(attr != null)
	  			xsdTypeNamespace = attr.getNodeValue();
	  		attr = nnm.getNamedItem("xsNillable");
	  		if(attr != null)
	  			xsNillable = attr.getNodeValue();
	  		attr = nnm.getNamedItem("description");
	  		if(attr != null)
	  			description = attr.getNodeValue();

					// Children are visited in document order, so if two children convert to the
					// same kind of object (for example two getters), the later one wins.
					for(Node domNode2 = domNode.getFirstChild(); domNode2 != null; domNode2 = domNode2
							.getNextSibling()) {
	    			String eleName = domNode2.getNodeName();
	    			if(eleName.endsWith("_loc")){
	    				// locale data is only built here for this exact class, not for subclasses
	    				if (!this.getClass().getName().equals("com.norlabex.common.bpd.base.FieldDefinition")) continue;
	    				// locale
	    				Locale loc = (Locale)this.buildLocale(null, domNode2, theConverter);
	    				loc.populateLocale(loc);
	    				setLocale(loc);
	    			} else { 
	    			// DOM pseudo-names such as "#text" or "#comment" start with '#', so whitespace
	    			// and comments between elements are ignored.
	    			if (eleName.charAt(0) == '#') continue; // text node
	    			// The cache lookup means a node already converted elsewhere is reused rather
	    			// than converted twice.
	    			Object inSituObject = this.getConverted(domNode2);
	      			if(inSituObject == null) {
	      				inSituObject = theConverter.elementToObject(eleName, domNode2);
	        			this.putConverted(domNode2, inSituObject);
	        		}
	      			// If the converter gave nothing or a non-Definition, the name is qualified,
	      			// for example "Foo" becomes "FieldDefinition$Foo". A nested conversion is only
	      			// tried when nothing was produced, so a non-Definition result is kept as is.
	      			if(inSituObject == null || 
	        		   !((inSituObject instanceof Definition))) {
	        			eleName = "FieldDefinition$" + eleName;
	        			if(inSituObject == null) {
		        			inSituObject = theConverter.elementToNestedObject(this, FieldDefinition.class, eleName, domNode2);
		        			this.putConverted(domNode2, inSituObject);
	        			}
	        		}
	        		// Objects of any other type are only cached and are not stored in a field.
	        		if((inSituObject instanceof SubtypeDefinitionReference))
	          			subtype = ((SubtypeDefinitionReference) inSituObject);
	          		else if((inSituObject instanceof GetterProcedure))
	          			getter = ((GetterProcedure) inSituObject);
	          		else if((inSituObject instanceof SetterProcedure))
	          			setter = ((SetterProcedure) inSituObject);
	          	   }
	          }
	  	}
	  	/**
	  	 * Direct children with the same node name as domNode become variants. For example, a
	  	 * FieldDefinition_loc inside a FieldDefinition_loc builds recursively into a child Locale
	  	 * of the outer one. The incoming topLocale value is never read; it is replaced by the
	  	 * newly built Locale.
	  	 */
	  	public LocalisedData buildLocale(LocalisedData topLocale, org.w3c.dom.Node domNode, Converter theConverter) {
	    NodeList variants = domNode.getChildNodes();
	    String nodeName = domNode.getNodeName();
	    Vector variantsV = new Vector();
	    for(int i = 0; i < variants.getLength(); i++){
	      Node child = variants.item(i);
	      if (child.getNodeName().equals(nodeName))
	    	  variantsV.addElement(child);
	    }
	    // With no variants, the result is just the Locale built from this node. Both paths return
	    // a fresh Locale.
	    if (variantsV.size() == 0) {
	    	topLocale = new Locale(domNode, theConverter);
	    	return topLocale;
	    }
	    topLocale = new Locale(domNode, theConverter);
	    for(int i = 0; i < variantsV.size(); i++)
	      topLocale.addVariant(buildLocale(topLocale, (Node)variantsV.elementAt(i), theConverter));
	
	    return topLocale;
	}
	
	@Override
	public String getTypeName() {
		return "FieldDefinition";
	}

	/**
	 * Throws ClassCastException if object is not a FieldDefinition. The subtype, getter and setter
	 * are shared by reference, so changing one of them affects both instances.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		FieldDefinition definition = (FieldDefinition) object;
		isAttribute = definition.isAttribute;
		xsdType = definition.xsdType;
		xsName = definition.xsName;
		xsdTypeNamespace = definition.xsdTypeNamespace;
		xsNillable = definition.xsNillable;
		subtype = definition.subtype;
		description = definition.description;
		getter = definition.getter;
		setter = definition.setter;
		isTransient = definition.isTransient;
	} 

	/**
	 * The copy comes from copyFrom, so it shares the nested subtype, getter and setter objects
	 * with this instance.
	 */
	public FieldDefinition cloneShallow()  
	{
		FieldDefinition copiedObject = new FieldDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	protected void addAttributes(StringBuffer stringbuffer) {
		super.addAttributes(stringbuffer);
		addAttribute(stringbuffer, "isAttribute", isAttribute);
		addAttribute(stringbuffer, "xsdType", xsdType);
		addAttribute(stringbuffer, "xsName", xsName);
		addAttribute(stringbuffer, "xsdTypeNamespace", xsdTypeNamespace);
		addAttribute(stringbuffer, "xsNillable", xsNillable);
		addAttribute(stringbuffer, "description", description);
	}
	
	/**
	 * Tells the superclass call that the locale is already written, then writes it itself after
	 * the subtype, getter and setter. This is skipped when the caller says it was already written.
	 */
	protected void addElements(StringBuffer stringbuffer, boolean localeWritten) {
		super.addElements(stringbuffer, true);
		addElement(stringbuffer, subtype);
		addElement(stringbuffer, getter);
		addElement(stringbuffer, setter);
		if(!localeWritten)
			addElement(stringbuffer, getLocale());
	}



	/**
	 * A single initialiser is shared by every FieldDefinition instance.
	 */
	private static Initialiser initialiser = new FieldDefinitionInitialiser();
	
	protected void initialiseDefinition() throws InitialisationException {
		// Once the inherited initialised flag is set, repeat calls do nothing.
		if(!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);	
		}
	}
	 
    public Node getElementNode(Document document)  {
    	Element me = document.createElement("FieldDefinition");
		getElementContents(document, me);
		return me;
	}	


    protected void getElementContents(Document document, Element me) {
	super.getElementContents(document, me);
	// isAttribute is always written, as "true" or "false". Null strings and null child objects are
	// left out. Child elements come in the order subtype, getter, setter.
	me.setAttribute("isAttribute", this.isAttribute + "");
	if (xsdType != null) me.setAttribute("xsdType", this.xsdType + "");
	if (xsName != null) me.setAttribute("xsName", this.xsName + "");
	if (xsdTypeNamespace != null) me.setAttribute("xsdTypeNamespace", this.xsdTypeNamespace + "");
	if (xsNillable != null) me.setAttribute("xsNillable", this.xsNillable + "");
	if (subtype != null) me.appendChild(subtype.getElementNode(document));
	if (description != null) me.setAttribute("description", this.description + "");
	if (getter != null) me.appendChild(getter.getElementNode(document));
	if (setter != null) me.appendChild(setter.getElementNode(document));
    }	

    /**
     * Each child is searched under a context extended with its role. For example, context "f"
     * gives "f.subtype". The locale is searched under the unchanged context.
     */
    public List<IReference> findReferences(ISearchCriterion search, IAnalyserFactory factory, String context, String referenceType) {
    	List<IReference> _results = new ArrayList<>();
        Locale locale;

		_results.addAll(super.findReferences(search, factory, context, referenceType));
		locale = (Locale) getLocale();
		if (locale != null) {
			_results.addAll(locale.findReferences(search, factory, context, referenceType));
		}
    	addToResults(search, factory, _results, subtype, context+".subtype", referenceType);
    	addToResults(search, factory, _results, getter, context+".getter", referenceType);
    	addToResults(search, factory, _results, setter, context+".setter", referenceType);
    	
		return _results;
	}

	/**
	 * A non-static inner class, so every Locale is tied to an enclosing FieldDefinition and uses
	 * that instance's converted-node cache.
	 */
	public class Locale
	extends Referenceable.Locale
	implements Serializable, IFieldDefinition.ILocale {
		public Locale(){
		}
		public Locale(Node domNode, Converter theConverter) {
			super(domNode, theConverter);
			NamedNodeMap nnm = domNode.getAttributes();
			Node attr = null;
			attr = nnm.getNamedItem("locale");
			if(attr != null)
				setLocaleString(attr.getNodeValue());

			for(Node domNode2 = domNode.getFirstChild(); domNode2 != null; domNode2 = domNode2
					.getNextSibling()) {
				String eleName = domNode2.getNodeName();
				// Nested "_loc" children are variants, which buildLocale attaches separately, so
				// they are not converted here.
				if(eleName.endsWith("_loc")) continue; 
				if (eleName.charAt(0) == '#') continue; // text node

				Object inSituObject = FieldDefinition.this.getConverted(domNode2);
				if(inSituObject == null) {
	  				inSituObject = theConverter.elementToObject(eleName, domNode2);
	    			FieldDefinition.this.putConverted(domNode2, inSituObject);
	    		}
				if(inSituObject == null || 
				   !((inSituObject instanceof Definition))) {
					// Non-Definition children are qualified with "Locale$" before nested
					// conversion, in the same way the outer constructor uses "FieldDefinition$".
					eleName = "Locale$" + eleName;
					if(inSituObject == null) {
						inSituObject = theConverter.elementToNestedObject(this, Locale.class, eleName, domNode2);
						FieldDefinition.this.putConverted(domNode2, inSituObject);
					}
				}
				if((inSituObject instanceof Format)) {
	      			format = (Format) inSituObject;
					// memberSet records that the value came explicitly from XML, which stops
					// populateLocale from overwriting it with the parent's value.
					memberSet("format", true);
	      		} else	if((inSituObject instanceof JavascriptFunction)) {
	      			initialValue = (JavascriptFunction) inSituObject;
					memberSet("initialValue", true);
	          	}
	    }
	}

    /**
     * For each variant, copies the parent's format and initial value unless the variant set its
     * own, then recurses. For example, if the root has format F and a variant has none, the
     * variant and that variant's own variants all receive F.
     */
    public void populateLocale(LocalisedData topLocale) {
    super.populateLocale(topLocale);
    int len = topLocale.getVariantsSize();
    if (len == 0) return;
    for (int i = 0; i < len; i++) {
    	Locale tLocale = (Locale) topLocale;
      	Locale vLocale = (Locale) tLocale.getVariant(i);
		if (!vLocale.isSet("format"))
			vLocale.setFormat(tLocale.getFormat());
		if (!vLocale.isSet("initialValue"))
			vLocale.setInitialValue(tLocale.getInitialValue());
      populateLocale(vLocale);
    }
  }

    /**
     * Builds an empty copy of fromLocale's variant tree, depth first. The data is filled in later
     * by copyLocaleData.
     */
    public void createVariants(Locale fromLocale) {
	int len = fromLocale.getVariantsSize();
	if (len == 0) return;
    newVariants(len);
    for (int i = 0; i < len; i++) {
    	Locale newLocale = new Locale();
    	addVariant(newLocale);
    	newLocale.createVariants((FieldDefinition.Locale) fromLocale.getVariant(i));
    }
  }

    /**
     * Expects this locale to already have the same variant tree shape as fromLocale, because
     * variants are matched by position. The values are read through the getters, so a value
     * inherited from a parent is stored explicitly in the copy.
     */
    protected void copyLocaleData(FieldDefinition.Locale fromLocale) {
    super.copyLocaleData(fromLocale);
    setFormat(fromLocale.getFormat());
    setInitialValue(fromLocale.getInitialValue());
    int len = fromLocale.getVariantsSize();
    for (int i = 0; i < len; i++) {
    	Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
    	Locale toVariantLocale = (Locale) getVariant(i);
    	toVariantLocale.copyLocaleData(fromVariantLocale);
    }
  }

  public Node getElementNode(Document document)  {
	    // The "_loc" suffix of this element name is what the outer constructor uses to recognise
	    // locale data. Nested variants must reuse the same name.
	    Element me = document.createElement("FieldDefinition_loc");
	    getElementContents(document, me);
	    return me;
	}
	protected void getElementContents(Document document, Element me) {
	    super.getElementContents(document, me);
	    if (format != null) me.appendChild(format.getElementNode(document));
	    if (initialValue != null) me.appendChild(initialValue.getElementNode(document));
	}

	private Format format;
	private JavascriptFunction initialValue;
	
	/**
	 * Gives the inherited variant accessors their FieldDefinition.Locale type. A variant of a
	 * different type would fail the cast.
	 */
	public final Locale getFieldDefinitionVariant(int n) { return (Locale)super.getVariant(n); }
	public final Locale matchFieldDefinitionVariant(String locString) { return (Locale)super.matchVariant(locString); }
	
		public final IFieldDefinition.ILocale matchIFieldDefinitionVariant(String locString) {
				return (IFieldDefinition.ILocale)matchFieldDefinitionVariant(locString);
		}

	
		public String getTypeName() {
				return "FieldDefinition_loc";
		}

		protected void addAttributes(StringBuffer stringbuffer) {
				super.addAttributes(stringbuffer);
		}

		protected void addElements(StringBuffer stringbuffer, boolean localeWritten) {
				super.addElements(stringbuffer, true);
				addElement(stringbuffer, format);
				addElement(stringbuffer, initialValue);
		}


		/**
		 * Fills every allocated slot with an empty Locale, so no variant index holds null.
		 */
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			for (int i = 0; i < n; i++) 
				setVariant(i, new Locale());
		}
		
		public List<IReference> findReferences(ISearchCriterion search, IAnalyserFactory factory, String context, String referenceType) {
			List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(search, factory, context, referenceType));
			addToResults(search, factory, _results, format, context+".format", referenceType);
			addToResults(search, factory, _results, initialValue, context+".initialValue", referenceType);
			return _results;
		}

		public Format getFormat() {
			// The parent chain is walked until a non-null format or the root is reached. A root
			// with no format returns null.
			if (parentLocalisedData != null && format == null) return ((Locale) parentLocalisedData).getFormat();
			return format;
		}

		public void setFormat(Format newValue) {
			format = newValue;
		}

		public IFormat getIFormat() {
			return getFormat();
		}

		public JavascriptFunction getInitialValue() {
			// Resolves the same way as getFormat: up the parent chain until a value is found.
			if (parentLocalisedData != null && initialValue == null) return ((Locale) parentLocalisedData).getInitialValue();
			return initialValue;
		}

		public void setInitialValue(JavascriptFunction newValue) {
			initialValue = newValue;
		}

		public IJavascriptFunction getIInitialValue() {
			return getInitialValue();
		}

	}

	public final Locale getFieldDefinitionLocale() {
		// Returns null when no locale is set.
		return (Locale)getLocale();
	}
	
	public final IFieldDefinition.ILocale getIFieldDefinitionLocale() {
		return (IFieldDefinition.ILocale)getLocale();
	}
	
  /**
   * The variant tree shape must be created before copyLocaleData runs, because copyLocaleData
   * indexes the target's variants by position.
   */
  public Locale cloneLocale(LocalisedData fromLocale) {
    Locale toLocale = new Locale();
    toLocale.createVariants((Locale) fromLocale);
    toLocale.copyLocaleData((Locale)fromLocale);
    return toLocale;
  }

	
	private boolean isAttribute;
	private String  xsdType;
	private String  xsName;
	private String  xsdTypeNamespace;
	/**
	 * Kept as the raw attribute string, not parsed as a boolean.
	 */
	private String  xsNillable;
	private SubtypeDefinitionReference subtype;
	private String description;
	private GetterProcedure getter;
	private SetterProcedure setter;
	/**
	 * Carried over by copyFrom. It is not read by the DOM constructor and not written by the
	 * serialisers in this class.
	 */
	private boolean isTransient;
	
	public boolean getIsAttribute() {
		return isAttribute;
	}

	public void setIsAttribute(boolean newValue) {
		isAttribute = newValue;
	}


	
	public String getXsdType() {
		return xsdType;
	}

	public void setXsdType(String newValue) {
		xsdType = newValue;
	}


	
	public String getXsName() {
		return xsName;
	}

	public void setXsName(String newValue) {
		xsName = newValue;
	}


	
	public String getXsdTypeNamespace() {
		return xsdTypeNamespace;
	}

	public void setXsdTypeNamespace(String newValue) {
		xsdTypeNamespace = newValue;
	}


	
	public String getXsNillable()  {
		return xsNillable;
	}
	public void setXsNillable(String newValue) {
		xsNillable = newValue;
	}

	public SubtypeDefinitionReference getSubtype() {
		return subtype;
	}
	public void setSubtype(SubtypeDefinitionReference newValue) {
		subtype = newValue;
	}

	public ISubtypeDefinitionReference getISubtype() {
		return getSubtype();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newValue) {
		description = newValue;
	}

	public GetterProcedure getGetter() {
		return getter;
	}

	public void setGetter(GetterProcedure newValue) {
		getter = newValue;
	}

	public IGetterProcedure getIGetter() {
		return getGetter();
	}

	public SetterProcedure getSetter() {
		return setter;
	}
	public void setSetter(SetterProcedure newValue) {
		setter = newValue;
	}

	public ISetterProcedure getISetter() {
		return getSetter();
	}

	public boolean getIsTransient() {
		return isTransient;
	}

	public void setIsTransient(boolean newValue) {
		isTransient = newValue;
	}

	/**
	 * Equality and hash code both come from the superclass, so the field-specific state here does
	 * not affect them.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

}
