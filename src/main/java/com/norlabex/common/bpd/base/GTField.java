package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTField
 * 
 */

public class GTField
	extends com.norlabex.common.bpd.implementation.ObjectDefinition implements  com.norlabex.common.bpd.interfaces.IGTField
{

    /**
     * Default constructor
     */
    public GTField()
    {
		// The no-argument form leaves every field at its default; cloneShallow relies on it before
		// copying data in.
		super();
    }

    /**
     * Constructor using fields from XML node
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTField(Node node, Converter converter) {
        super(node, converter);
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        // Same literal as the element name in getElementNode and as esClassname, so all three
        // identify the object the same way.
        return "GTField";
    }


    /** copy data fields from an existing object */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
    }

    /** Create a copy of the current instance */
    public GTField cloneShallow() {
        GTField copiedObject = new GTField();
        // The copy holds exactly what copyFrom transfers, which here is only what the superclass
        // copies.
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
		Element el = doc.createElement("GTField");
		getElementContents(doc, el);
		return el;
	}

	/**
	 * Get contents of XML element for this object
	 * @param doc the XML document
	 * @param el the element whose value is being set
	 */
	protected void getElementContents(Document doc, Element el) {
		super.getElementContents(doc, el);
	}

    /**
     * Return a list of everywhere within this GTField object where the<br>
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
        // The superclass results are copied into a new list, so callers may change the returned
        // list without touching the superclass's own list. The superclass must not return null, or
        // addAll throws NullPointerException.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(search,analyserFactory, currentPath, objectType));
        return _results;
    }

    public boolean equals(Object obj)
    {
    	// Equality and hashing both come from the superclass, which keeps the two consistent.
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	private static final String esClassname = "GTField";
	/**
	 * Static, so this hides rather than overrides: a call through a superclass type returns that
	 * class's name.
	 */
	public static String getESClassname()
	{
	    return esClassname;
	}

	/**
	 * This must be declared above the static blocks that fill it, because static initializers run
	 * in textual order.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodLabel)
	{
	    // Labels registered in this class are checked first, then the ancestors' labels. A null
	    // label is not found here and falls through to the superclass.
	    return esClassMethodParams.contains(methodLabel) ||
	        super.esHasClassMethod(methodLabel);
	}

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String methodLabel)
	{
	    return esInstanceMethodParams.contains(methodLabel) ||
	        super.esHasInstanceMethod(methodLabel);
	}

	public static final String esIMgetNameString = "getName";
	/**
	 * This is computed when the class is initialised and is not a compile-time constant, so it
	 * cannot be a switch case label.
	 */
	public static final int esIMgetNameHash = esIMgetNameString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMgetNameString);
	}

	public static final String esIMgetFieldTypeString = "getFieldType";
	public static final int esIMgetFieldTypeHash = esIMgetFieldTypeString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMgetFieldTypeString);
	}

} // class GTField
