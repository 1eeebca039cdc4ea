package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTHtmlParserUtils
 * 
 */

public class GTHtmlParserUtils
	extends Definition implements  com.norlabex.common.bpd.interfaces.IGTHtmlParserUtils
{

    /**
     * Default constructor
     */
    public GTHtmlParserUtils()
    {
		// The object has no data of its own; every instance starts the same.
		super();
    }

    /**
     * Constructor using fields from XML node; reads no fields
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTHtmlParserUtils(Node node, Converter converter) {
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        // Same literal as the element name and as esClassname.
        return "GTHtmlParserUtils";
    }


    /** copy data fields from an existing object; nothing is copied */
    public void copyFrom(Object object) {
    }

    /** Create a copy of the current instance */
    public GTHtmlParserUtils cloneShallow() {
        GTHtmlParserUtils copiedObject = new GTHtmlParserUtils();
        // copyFrom transfers nothing, so the copy is just a freshly constructed instance.
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /** Add attribute field names and values to DTD or XML representation
     * @param buffer content of XML element being built */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    /** Add data for fields that are sub-elements to DTD or XML representation
     * @param buffer content of XML element being built
     * @param localeWritten not used; false is always passed on to the super class */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
    	super.addElements(buffer, false);
    }

	/**
	 * Get XML element representing this field
	 * @param doc the XML document
	 * @return element
	 */
	public Node getElementNode(Document doc) {
		// The element is written with no attributes or children, because getElementContents is
		// empty here.
		Element el = doc.createElement("GTHtmlParserUtils");
		getElementContents(doc, el);
		return el;
	}

	/**
	 * Get contents of XML element for this object; nothing is written
	 * @param doc the XML document
	 * @param el the element whose value is being set
	 */
	protected void getElementContents(Document doc, Element el) {
	}

    /**
     * Return a list of everywhere within this GTHtmlParserUtils object where the<br>
     * search criterion matches.
     * @param search the search criterion<br>
     * @param analyserFactory analyser factory for getting search contexts<br>
     * @param currentPath current path name of object<br>
     * @param objectType type of object being searched for references<br>
     * @return list of matching references<br>
     */
    public List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(
		com.norlabex.common.bpd.base.analysers.ISearchCriterion search,
		com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,
		String currentPath,
		String objectType)
	{
        // A new list is returned so callers can modify it. A null superclass result would make
        // addAll throw NullPointerException.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(search,analyserFactory, currentPath, objectType));
        return _results;
    }

    public boolean equals(Object obj)
    {
    	// Equality and hash both come from Definition, so they stay consistent.
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	private static final String esClassname = "GTHtmlParserUtils";
	public static String getESClassname()
	{
	    return esClassname;
	}

	/**
	 * Private, so only the static block below fills it; it must come first in the source.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodLabel)
	{
	    return esClassMethodParams.contains(methodLabel) ||
	        super.esHasClassMethod(methodLabel);
	}

	/**
	 * This set stays empty, so instance-method queries are answered wholly by the superclass.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String methodLabel)
	{
	    // A null label is not found here and is passed to the superclass.
	    return esInstanceMethodParams.contains(methodLabel) ||
	        super.esHasInstanceMethod(methodLabel);
	}

	public static final String esCMtrimAllTagsString = "trimAllTags";
	/**
	 * This is computed when the class is initialised, so it cannot be a switch case label.
	 */
	public static final int esCMtrimAllTagsHash = esCMtrimAllTagsString.hashCode();

	static
	{
		// trimAllTags is registered as a class method, not an instance method.
		esClassMethodParams.add(esCMtrimAllTagsString);
	}

} // class GTHtmlParserUtils
