package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTHtmlParser
 * 
 */

public class GTHtmlParser
	extends Definition implements  com.norlabex.common.bpd.interfaces.IGTHtmlParser
{

    /**
     * Default constructor
     */
    public GTHtmlParser()
    {
		// The object starts with no data; this class defines no fields of its own.
		super();
    }

    /**
     * Constructor using fields from XML node; reads no fields
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTHtmlParser(Node node, Converter converter) {
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        // Same literal as the element name and as esClassname.
        return "GTHtmlParser";
    }


    /** copy data fields from an existing object; nothing is copied */
    public void copyFrom(Object object) {
    }

    /** Create a copy of the current instance */
    public GTHtmlParser cloneShallow() {
        GTHtmlParser copiedObject = new GTHtmlParser();
        // copyFrom copies nothing, so the result has only the state the no-argument constructor
        // gives it.
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /** Add attribute field names and values to DTD or XML representation
     * @param buffer content of XML element being built */
    protected void addAttributes(StringBuffer buffer)
    {
        // No attributes of its own are added; the output is whatever the superclass writes.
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
		// For this class the element has no attributes or children, because getElementContents
		// writes nothing unless a subclass overrides it.
		Element el = doc.createElement("GTHtmlParser");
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
     * Return a list of everywhere within this GTHtmlParser object where the<br>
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
        // The results are copied into a new list that the caller may modify. A null superclass
        // result would make addAll throw NullPointerException.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(search,analyserFactory, currentPath, objectType));
        return _results;
    }

    public boolean equals(Object obj)
    {
    	// Equality and hash come from Definition, so they stay consistent.
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	private static final String esClassname = "GTHtmlParser";
	/**
	 * Static, so this hides rather than overrides.
	 */
	public static String getESClassname()
	{
	    return esClassname;
	}

	/**
	 * No labels are ever added to this set, so class-method queries are answered entirely by the
	 * superclass.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodLabel)
	{
	    return esClassMethodParams.contains(methodLabel) ||
	        super.esHasClassMethod(methodLabel);
	}

	/**
	 * This must be declared above the static blocks that add to it.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String methodLabel)
	{
	    // This class's labels are checked first, then the ancestors'. A null label is not found
	    // here.
	    return esInstanceMethodParams.contains(methodLabel) ||
	        super.esHasInstanceMethod(methodLabel);
	}

	public static final String esIMresetString = "reset";
	public static final int esIMresetHash = esIMresetString.hashCode();

	static
	{
		// Registration happens once, at class initialisation, in source order.
		esInstanceMethodParams.add(esIMresetString);
	}

	public static final String esIMsetEncodingString = "setEncoding";
	public static final int esIMsetEncodingHash = esIMsetEncodingString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMsetEncodingString);
	}

	public static final String esIMsetInputHTMLString = "setInputHTML";
	public static final int esIMsetInputHTMLHash = esIMsetInputHTMLString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMsetInputHTMLString);
	}

	public static final String esIMconvertTargetOnLinksString = "convertTargetOnLinks";
	public static final int esIMconvertTargetOnLinksHash = esIMconvertTargetOnLinksString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMconvertTargetOnLinksString);
	}

	public static final String esIMparseHTMLString = "parseHTML";
	public static final int esIMparseHTMLHash = esIMparseHTMLString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMparseHTMLString);
	}

} // class GTHtmlParser
