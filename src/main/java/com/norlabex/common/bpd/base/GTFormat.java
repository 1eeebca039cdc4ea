package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTFormat
 * 
 */

public abstract class GTFormat
	extends Definition implements  com.norlabex.common.bpd.interfaces.IGTFormat
{

    /**
     * Default constructor
     */
    public GTFormat()
    {
		// Because the class is abstract, this runs only as part of constructing a concrete
		// subclass.
		super();
    }

    /**
     * Constructor using fields from XML node; reads no fields
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTFormat(Node node, Converter converter) {
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        // Subclasses that do not override this report "GTFormat".
        return "GTFormat";
    }


    /** copy data fields from an existing object; nothing is copied */
    public void copyFrom(Object object) {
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
		// The tag stays "GTFormat" unless a subclass overrides this method.
		Element el = doc.createElement("GTFormat");
		// This dispatches to the subclass's override when there is one; the version here writes
		// nothing, so without an override the element is empty.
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
     * Return a list of everywhere within this GTFormat object where the<br>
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
        // A new list is returned, so callers may change it without affecting the superclass
        // result. A null superclass result would make addAll throw NullPointerException.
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

} // class GTFormat
