/*
 * Reads a form item's componentType and events attributes and its localized data from a DOM
 * element, and writes them back as text or DOM. Localized data forms a tree of Locale objects:
 * buildLocale turns nested same-named elements into variants, and populateLocale then pushes each
 * parent's font down to variants that set none. getFont also falls back up the parent chain. The
 * inner Locale belongs to its outer FormObject and shares its node-to-object cache, and
 * cloneLocale copies a tree in two passes, shape first, then data.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IFormObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FormObject extends com.norlabex.common.bpd.implementation.FormItem implements IFormObject
{
	public FormObject()
	{
		// Integer.MAX_VALUE lies outside the enum table, so an object built without this attribute
		// is written out as COMPONENT.
		componentType = 2147483647;
	}
	public FormObject(Node n, Converter converter)
	{
		super(n,converter);
		componentType = 2147483647;
		NamedNodeMap attributes = n.getAttributes();
		Node a = null;
		a = attributes.getNamedItem("componentType");
		if(a != null)
		    componentType = convertEnumForComponentType(a.getNodeValue());
		a = attributes.getNamedItem("events");
		if(a != null)
		    events = Long.parseLong(a.getNodeValue());
		for(Node child = n.getFirstChild(); child != null; child = child.getNextSibling())
        {
			String name = child.getNodeName();
			// Locale children are read here only for an exact FormObject, not a subclass; when
			// there are several, the last one is kept.
			if(name.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.FormObject"))
			{
				FormObject.Locale optionlocal = (FormObject.Locale)buildLocale(null, child, converter);
			    // Called with the root as its own source, so fonts flow from the root down through
			    // every variant.
			    optionlocal.populateLocale(optionlocal);
			    setLocale(optionlocal);
        	 }
		}
	}
	
	/**
	 * Recursively builds a Locale for n and adds one variant for each direct child element with
	 * the same name. For example, a FormObject_loc holding two FormObject_loc children yields a
	 * root with two variants, each built the same way.
	 */
	public LocalisedData buildLocale(LocalisedData parentLocale, Node n, Converter converter)
	{
		
	    NodeList nl = n.getChildNodes();

	    String thisName = n.getNodeName();
	    Vector children = new Vector();

	    // nested elements with the same name are the locale's variants
	    for(int i = 0; i < nl.getLength(); i++)
		{
		    Node child = nl.item(i);
		    if(child.getNodeName().equals(thisName))
			children.addElement(child);
		}

	    if(children.size() == 0)
		{
		parentLocale = new FormObject.Locale(n,converter);
		return parentLocale;
	    	}
	    else
		{
		   parentLocale = new FormObject.Locale(n,converter);
			for(int i = 0; i < children.size(); i++)
			{
			    parentLocale.addVariant(buildLocale(parentLocale, (Node)children.elementAt(i),converter));
			    
			}
			return parentLocale;
		}
	}
	
    @Override
	public String getTypeName() {
		return "FormObject";
	}

	@Override
	public void copyFrom(Object o) {
		super.copyFrom(o);
		FormObject iptarg = (FormObject)o;
		// Copies only the two scalar fields here; the parent's copyFrom handles the rest.
		componentType = iptarg.componentType;
		events = iptarg.events;
	}
	@Override
	public FormObject cloneShallow() {
		FormObject newobj = new FormObject();
		newobj.copyFrom(this);

		return newobj;
	}
	

    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
        // Writes the enum name, not the number, so an unknown type read as -1 comes back out as
        // COMPONENT.
        addAttribute(buf, "componentType", getStringEnumForComponentType(componentType));
        addAttribute(buf, "events", events);
	} 

 
	protected void addElements(StringBuffer buf,boolean no_loc)
	{
		// The parent is always told to skip its own locale; this class appends the FormObject
		// locale itself unless no_loc is set.
		super.addElements(buf, true);
		if(!no_loc)
		    addElement(buf, getLocale());
	}

	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("FormObject");
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e)
	{
		super.getElementContents(doc, e);
		e.setAttribute("componentType", getStringEnumForComponentType(componentType));
	    e.setAttribute("events", (new StringBuilder()).append(events).append("").toString());
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}
   
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Inner, non-static class, so each Locale belongs to a FormObject instance and reads and
     * writes that object's conversion cache.
     */
    public class Locale extends com.norlabex.common.bpd.implementation.FormItem.Locale implements Serializable, IFormObject.ILocale
    {

	public Locale()
	{
	    
	}
	
    public Locale(Node n, Converter converter)
	{
		super(n,converter);
		NamedNodeMap attributes = n.getAttributes();
        Node a = null;
        a = attributes.getNamedItem("locale");
        if(a != null)
            setLocaleString(a.getNodeValue());
		for(Node child = n.getFirstChild(); child != null; child = child.getNextSibling())
        {
	        String name = child.getNodeName();
	        // Skips nested locale elements and DOM pseudo-nodes, because buildLocale builds nested
	        // variants separately.
	        if(name.endsWith("_loc") || name.charAt(0) == '#')
	        	continue;
	        
	        Object obj = FormObject.this.getConverted(child);
	        if(obj == null)
	        {
		    	obj = converter.elementToObject(name, child);
		    	FormObject.this.putConverted(child, obj);
	        }
	        
	        if(obj == null || !(obj instanceof Definition))
 	        {
            	name = (new StringBuilder("Locale$")).append(name).toString();
            	if(obj == null)
	            {
			    	obj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.FormObject.Locale.class, name, child);
			    	FormObject.this.putConverted(child, obj);
	            }
	        }
	        
	        if(obj instanceof FontTagReference) 
            {
            	font = (FontTagReference)obj;
            	// Marks the font as explicitly given, which populateLocale checks before
            	// inheriting a parent's font.
            	memberSet("font", true);
            }
        }
	}
	
	/**
	 * Works depth-first: each variant without its own font receives the parent's and then passes
	 * it on. For example, a root with font F, a variant A with none, and A's variant B with none
	 * end up with A and B both set to F.
	 */
	public void populateLocale(LocalisedData fromLocale)
	{
	    super.populateLocale(fromLocale);
	    int len = fromLocale.getVariantsSize();
	    if(len == 0) return;
	    for(int i = 0; i < len; i++)
	    {	
	    	FormObject.Locale f = (FormObject.Locale)fromLocale;
	    	FormObject.Locale t = (FormObject.Locale)f.getVariant(i);
	    	if(!t.isSet("font"))
	    	    t.setFont(f.getFont());
			populateLocale(t);
		}
	}
	
	/**
	 * Builds an empty tree with the same number of variants at each level as fromLocale. No data
	 * is copied, so copyLocaleData must follow.
	 */
	public void createVariants(FormObject.Locale fromLocale)
	{

		int len = fromLocale.getVariantsSize();
		if(len == 0) return;

		newVariants(len);

		for(int i = 0; i < len; i++)
		{
			com.norlabex.common.bpd.base.FormObject.Locale newLocale = new FormObject.Locale();
			addVariant(newLocale);
			newLocale.createVariants((FormObject.Locale)fromLocale.getVariant(i));
		}
	}

	/**
	 * Relies on this tree already having fromLocale's shape, since variant i is fetched by index
	 * on both sides; cloneLocale ensures this by calling createVariants first.
	 */
	protected void copyLocaleData(FormObject.Locale fromLocale)
	{
		super.copyLocaleData(fromLocale);
		setFont(fromLocale.getFont());
		int len = fromLocale.getVariantsSize();
		for(int i = 0; i < len; i++)
		{
			com.norlabex.common.bpd.base.FormObject.Locale from_ptr = (FormObject.Locale)fromLocale.getVariant(i);
			com.norlabex.common.bpd.base.FormObject.Locale t = (FormObject.Locale)getVariant(i);
			t.copyLocaleData(from_ptr);
		}
	}
    @Override
	public Node getElementNode(Document doc)
	{
		// The _loc-suffixed name matches what the FormObject constructor reads back as locale
		// data.
		Element e = doc.createElement("FormObject_loc");
		getElementContents(doc, e);
		return e;
	}
    
	protected void getElementContents(Document doc, Element e)
	{
		super.getElementContents(doc, e);
        if(font != null) 
        	e.appendChild(font.getElementNode(doc));
	}

	

	/**
	 * The cast assumes variants are FormObject.Locale objects, as allocateVariants and
	 * createVariants create them.
	 */
	public final FormObject.Locale matchFormObjectVariant(String tag)
	{
		return (FormObject.Locale)matchVariant(tag);
	}

	public final FormObject.Locale getFormObjectVariant(int n)
	{
		return (FormObject.Locale)getVariant(n);
	}
	
	@Override
	public final IFormObject.ILocale matchIFormObjectVariant(String tag) {
		return matchFormObjectVariant(tag);
	}

	public String getTypeName()
	{
	    return "FormObject_loc";
	}

	protected void addAttributes(StringBuffer buf)
	{
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf,boolean no_loc)
	{
	    super.addElements( buf, true);
	    addElement(buf, font);
	}
	
	/**
	 * Fills every slot with an empty Locale, so later getVariant calls and casts find a Locale at
	 * each index.
	 */
	public void allocateVariants(int num_variants)
	{
		allocateVariantArray(num_variants);
		for(int i = 0; i < num_variants; i++)
			setVariant(i, new FormObject.Locale());
			
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// The font is searched under the location plus .font, so loc becomes loc.font.
		addToResults(criterion, analyserFactory, _results, font, location+".font", objectType);
		return _results;
	}
	
	/**
	 * Returns this level's font when one is set or when there is no parent; otherwise it asks the
	 * parent, which may in turn ask its own parent. A null result therefore means no font anywhere
	 * up the chain.
	 */
	public FontTagReference getFont() {
		if (parentLocalisedData==null
	|| font!=null) {
			return font;
		}
		else {
            return ((FormObject.Locale)parentLocalisedData).getFont();
		}
	}

	public void setFont( FontTagReference font) {
		this.font = font;
	}

    public IFontTagReference getIFont() {
        return getFont();
    }

    private FontTagReference font;
    }

    public final com.norlabex.common.bpd.base.FormObject.Locale getFormObjectLocale()
    {
    	return (com.norlabex.common.bpd.base.FormObject.Locale)getLocale();
    }
    
    @Override
    public final IFormObject.ILocale getIFormObjectLocale() {
        return (IFormObject.ILocale)getLocale();
    }

	/**
	 * Runs two passes, shape then data, and the order matters because copyLocaleData indexes into
	 * variants that createVariants creates.
	 */
	public FormObject.Locale cloneLocale(LocalisedData fromLocale) {
		FormObject.Locale toLocale = new FormObject.Locale();
		toLocale.createVariants((FormObject.Locale)fromLocale);
		toLocale.copyLocaleData((FormObject.Locale)fromLocale);
		return toLocale;
	}

	public int getComponentType()
	{
	    return componentType;
	}

	public void setComponentType(int componentType)
	{
	    this.componentType = componentType;
	}

	public long getEvents()
	{
	    return events;
	}

	public void setEvents(long events)
	{
	    this.events = events;
	}
	
	private int componentType;
	private long events;
	/**
	 * Each constant equals the index of its name in COMPONENTTYPE_ENUMS, so both must be kept in
	 * the same order.
	 */
	public static final int COMPONENTTYPE_COMPONENT = 0;
	public static final int COMPONENTTYPE_FORM = 1;
	public static final int COMPONENTTYPE_QUESTION = 2;
	public static final int COMPONENTTYPE_RESPONSES = 3;
	public static final int COMPONENTTYPE_INFORMATION = 4;
	public static final int COMPONENTTYPE_BRIEF = 5;
	public static final int COMPONENTTYPE_HISTORY = 6;
	public static final int COMPONENTTYPE_WHENEVER = 7;
	public static final int COMPONENTTYPE_LOGO = 8;
	public static final int COMPONENTTYPE_ANIGIF = 9;
	public static final int COMPONENTTYPE_TABBEDHOLDER = 10;
	public static final int COMPONENTTYPE_ACCORDIONHOLDER = 11;
	private static final String COMPONENTTYPE_ENUMS[] = {
	    "COMPONENT", "FORM", "QUESTION", "RESPONSES", "INFORMATION", "BRIEF", "HISTORY", "WHENEVER", 
	    "LOGO", "ANIGIF", "TABBEDHOLDER", "ACCORDIONHOLDER"
	};

	/**
	 * A linear search that returns the matched index, so FORM gives 1. Unknown names give -1, and
	 * a null string throws NullPointerException.
	 */
	public static int convertEnumForComponentType(String str)
	{
		for(int i = 0; i < COMPONENTTYPE_ENUMS.length; i++)
		    if(str.equals(COMPONENTTYPE_ENUMS[i]))
			return i;

		return -1;
	}

	public static String getStringEnumForComponentType(int i)
	{
	    // Out-of-range values, including -1 and the Integer.MAX_VALUE default, fall back to index
	    // 0, which is COMPONENT.
	    if(i < 0 || i >= COMPONENTTYPE_ENUMS.length)
		i = 0;

	    return COMPONENTTYPE_ENUMS[i];
	}
	
}
