package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTFormDialogueExtension
 * 
 */

public class GTFormDialogueExtension
	extends GTDialogueExtension implements  com.norlabex.common.bpd.interfaces.IGTFormDialogueExtension
{

    /**
     * Default constructor
     */
    public GTFormDialogueExtension()
    {
		// Fields start at their defaults; cloneShallow fills them through copyFrom.
		super();
    }

    /**
     * Constructor using fields from XML node
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTFormDialogueExtension(Node node, Converter converter) {
        super(node, converter);
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        // Same literal as the element name in getElementNode and as esClassname.
        return "GTFormDialogueExtension";
    }


    /** copy data fields from an existing object */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
    }

    /** Create a copy of the current instance */
    public GTFormDialogueExtension cloneShallow() {
        GTFormDialogueExtension copiedObject = new GTFormDialogueExtension();
        // The copy receives only what the superclass copyFrom transfers, as this override adds
        // nothing.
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
		Element el = doc.createElement("GTFormDialogueExtension");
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
     * Return a list of everywhere within this GTFormDialogueExtension object where the<br>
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
        // The results are copied into a new list, so callers may modify the returned list freely.
        // A null from the superclass would make addAll throw NullPointerException.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(search,analyserFactory, currentPath, objectType));
        return _results;
    }

    public boolean equals(Object obj)
    {
    	// Equality and hash both come from the superclass, so they stay consistent.
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	private static final String esClassname = "GTFormDialogueExtension";
	/**
	 * Static methods hide rather than override, so the name returned depends on the declared type
	 * used for the call.
	 */
	public static String getESClassname()
	{
	    return esClassname;
	}

	/**
	 * This is private and per class, so it holds only labels added below. The superclass call in
	 * esHasClassMethod supplies inherited labels.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodLabel)
	{
	    // Nothing is added to this set in this class, so the answer comes entirely from
	    // GTDialogueExtension.
	    return esClassMethodParams.contains(methodLabel) ||
	        super.esHasClassMethod(methodLabel);
	}

	/**
	 * This must be declared before the static blocks below, since they add to it during class
	 * initialisation.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String methodLabel)
	{
	    // A label counts if this class or any ancestor registered it. A null label is not found
	    // here and goes to the superclass.
	    return esInstanceMethodParams.contains(methodLabel) ||
	        super.esHasInstanceMethod(methodLabel);
	}

	public static final String esIMgetAllPromptsString = "getAllPrompts";
	public static final int esIMgetAllPromptsHash = esIMgetAllPromptsString.hashCode();

	static
	{
		// This runs once, at class initialisation, in source order.
		esInstanceMethodParams.add(esIMgetAllPromptsString);
	}

	public static final String esIMgetPlatformPropertiesString = "getPlatformProperties";
	public static final int esIMgetPlatformPropertiesHash = esIMgetPlatformPropertiesString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMgetPlatformPropertiesString);
	}

} // class GTFormDialogueExtension
