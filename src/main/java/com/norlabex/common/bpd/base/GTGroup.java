package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Description of metadata object GTGroup
 * 
 */

public class GTGroup
	extends com.norlabex.common.bpd.implementation.RecordDefinition implements  com.norlabex.common.bpd.interfaces.IGTGroup
{

    /**
     * Default constructor
     */
    public GTGroup()
    {
		super();
    }

    /**
     * Constructor using fields from XML node
     * @param node node parsed from XML file
     * @param converter converter to convert strings to Java objects
     */
    public GTGroup(Node node, Converter converter) {
        // Superclass fields are read first; only previousGroupname is read here.
        super(node, converter);
		// getAttributes returns null for DOM nodes that are not elements, which would make the
		// lookup below throw NullPointerException.
		NamedNodeMap attrs = node.getAttributes();
		Node att = null;
		// previousGroupname
		att = attrs.getNamedItem("previousGroupname");
		// If the attribute is missing, the field stays null. An attribute with an empty value is
		// stored as an empty string.
		if (att != null) { previousGroupname = att.getNodeValue(); }
    }

    /**
     * fetch the metadata type name for the object.  Can be used to identify the object without using the
     * Java instanceof operator, as this value is preserved across subclasses.
     * @return name of the metadata object type which this object represents
     */
    public String getTypeName() {
        return "GTGroup";
    }


    /** copy data fields from an existing object */
    public void copyFrom(Object object) {
    	// The superclass is copied before the cast, so an argument that is not a GTGroup can leave
    	// the superclass fields copied when the ClassCastException is thrown.
    	super.copyFrom(object);
    	GTGroup srcObj = (GTGroup)object;
    	// This is a reference copy. A null argument fails here at the latest, with
    	// NullPointerException.
    	previousGroupname = srcObj.previousGroupname;
    }

    /** Create a copy of the current instance */
    public GTGroup cloneShallow() {
        GTGroup copiedObject = new GTGroup();
        copiedObject.copyFrom(this);
        // The copy gets previousGroupname as well as the superclass fields.
        return copiedObject;
    }

    /** Add attribute field names and values to DTD or XML representation
     * @param buffer content of XML element being built */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
		addAttribute(buffer, "previousGroupname", previousGroupname);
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
		Element el = doc.createElement("GTGroup");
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
		// previousGroupname
        if (previousGroupname != null)
        {
        	// When previousGroupname is null the attribute is omitted, so reading the element back
        	// leaves the field null. For a non-null String, appending "" gives the same text.
        	el.setAttribute("previousGroupname", previousGroupname + "");
        }
	}

    /**
     * Return a list of everywhere within this GTGroup object where the<br>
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
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(search,analyserFactory, currentPath, objectType));
        return _results;
    }

    public boolean equals(Object obj)
    {
    	// Equality and hash come only from the superclass, so they stay consistent with each
    	// other.
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	private static final String esClassname = "GTGroup";
	public static String getESClassname()
	{
	    return esClassname;
	}

	/**
	 * This is private to GTGroup and filled by the static blocks below; it must precede them in
	 * the source.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodLabel)
	{
	    // This is checked before the superclass, so either source can answer true. A null label is
	    // not found here.
	    return esClassMethodParams.contains(methodLabel) ||
	        super.esHasClassMethod(methodLabel);
	}

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String methodLabel)
	{
	    return esInstanceMethodParams.contains(methodLabel) ||
	        super.esHasInstanceMethod(methodLabel);
	}

	public static final String esCFIDString = "ID";
	/**
	 * Because String.hashCode is fixed by the language, this is always 2331 ('I' 73 × 31 + 'D'
	 * 68). It is evaluated at class initialisation, so it is not a switch-case constant.
	 */
	public static final int esCFIDHash = esCFIDString.hashCode();

	public static final String esCFNAMEString = "NAME";
	public static final int esCFNAMEHash = esCFNAMEString.hashCode();

	/**
	 * The ID, NAME, DESCRIPTION and MASTER names are not added to either set, so esHasClassMethod
	 * does not report them.
	 */
	public static final String esCFDESCRIPTIONString = "DESCRIPTION";
	public static final int esCFDESCRIPTIONHash = esCFDESCRIPTIONString.hashCode();

	public static final String esCFMASTERString = "MASTER";
	public static final int esCFMASTERHash = esCFMASTERString.hashCode();

	public static final String esCMlistGroupsByAttributeString = "listGroupsByAttribute";
	public static final int esCMlistGroupsByAttributeHash = esCMlistGroupsByAttributeString.hashCode();

	static
	{
		// Static blocks run once, in textual order, when GTGroup is initialised.
		esClassMethodParams.add(esCMlistGroupsByAttributeString);
	}

	public static final String esCMgetGroupByIDString = "getGroupByID";
	public static final int esCMgetGroupByIDHash = esCMgetGroupByIDString.hashCode();

	static
	{
		esClassMethodParams.add(esCMgetGroupByIDString);
	}

	public static final String esCMgetGroupString = "getGroup";
	public static final int esCMgetGroupHash = esCMgetGroupString.hashCode();

	static
	{
		esClassMethodParams.add(esCMgetGroupString);
	}

	public static final String esCMlistBaseGroupsByAttributeString = "listBaseGroupsByAttribute";
	public static final int esCMlistBaseGroupsByAttributeHash = esCMlistBaseGroupsByAttributeString.hashCode();

	static
	{
		esClassMethodParams.add(esCMlistBaseGroupsByAttributeString);
	}

	public static final String esCMlistAllGroupsString = "listAllGroups";
	public static final int esCMlistAllGroupsHash = esCMlistAllGroupsString.hashCode();

	static
	{
		esClassMethodParams.add(esCMlistAllGroupsString);
	}

	public static final String esCMlistGroupsPagedString = "listGroupsPaged";
	public static final int esCMlistGroupsPagedHash = esCMlistGroupsPagedString.hashCode();

	static
	{
		esClassMethodParams.add(esCMlistGroupsPagedString);
	}

	public static final String esCMlistGroupsByAttributePagedString = "listGroupsByAttributePaged";
	public static final int esCMlistGroupsByAttributePagedHash = esCMlistGroupsByAttributePagedString.hashCode();

	static
	{
		esClassMethodParams.add(esCMlistGroupsByAttributePagedString);
	}

	public static final String esIMgetAttributeValueString = "getAttributeValue";
	public static final int esIMgetAttributeValueHash = esIMgetAttributeValueString.hashCode();

	static
	{
		// From here on, labels go into the instance-method set, not the class-method set.
		esInstanceMethodParams.add(esIMgetAttributeValueString);
	}

	public static final String esIMgetAttributesString = "getAttributes";
	public static final int esIMgetAttributesHash = esIMgetAttributesString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMgetAttributesString);
	}

	public static final String esIMlistAgentsByAttributeString = "listAgentsByAttribute";
	public static final int esIMlistAgentsByAttributeHash = esIMlistAgentsByAttributeString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMlistAgentsByAttributeString);
	}

	public static final String esIMlistAgentsString = "listAgents";
	public static final int esIMlistAgentsHash = esIMlistAgentsString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMlistAgentsString);
	}

	public static final String esIMlistSubGroupsString = "listSubGroups";
	public static final int esIMlistSubGroupsHash = esIMlistSubGroupsString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMlistSubGroupsString);
	}

	public static final String esIMlistParentGroupsString = "listParentGroups";
	public static final int esIMlistParentGroupsHash = esIMlistParentGroupsString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMlistParentGroupsString);
	}

	public static final String esIMaddString = "add";
	/**
	 * "add".hashCode() is 97 × 961 + 100 × 31 + 100 = 96417.
	 */
	public static final int esIMaddHash = esIMaddString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMaddString);
	}

	public static final String esIMupdateString = "update";
	public static final int esIMupdateHash = esIMupdateString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMupdateString);
	}

	public static final String esIMremoveString = "remove";
	public static final int esIMremoveHash = esIMremoveString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMremoveString);
	}

	public static final String esIMsetAttributeString = "setAttribute";
	public static final int esIMsetAttributeHash = esIMsetAttributeString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMsetAttributeString);
	}

	public static final String esIMremoveAttributeString = "removeAttribute";
	public static final int esIMremoveAttributeHash = esIMremoveAttributeString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMremoveAttributeString);
	}

	public static final String esIMaddGroupAsSubGroupString = "addGroupAsSubGroup";
	public static final int esIMaddGroupAsSubGroupHash = esIMaddGroupAsSubGroupString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMaddGroupAsSubGroupString);
	}

	public static final String esIMremoveGroupAsSubGroupString = "removeGroupAsSubGroup";
	public static final int esIMremoveGroupAsSubGroupHash = esIMremoveGroupAsSubGroupString.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMremoveGroupAsSubGroupString);
	}

	/**
	 * The groupID, groupname, description and master names are not registered in either set.
	 */
	public static final String esIFgroupIDString = "groupID";
	public static final int esIFgroupIDHash = esIFgroupIDString.hashCode();

	public static final String esIFgroupnameString = "groupname";
	public static final int esIFgroupnameHash = esIFgroupnameString.hashCode();

	public static final String esIFdescriptionString = "description";
	public static final int esIFdescriptionHash = esIFdescriptionString.hashCode();

	public static final String esIFmasterString = "master";
	public static final int esIFmasterHash = esIFmasterString.hashCode();

private String previousGroupname;
/**
 * Get previous groupname field
 * @return previous group name, or null if not set
 */
public String getPreviousGroupname()
{
	// The stored reference is returned; null means no value was read or set.
	return (previousGroupname);
}

/**
 * Set previous groupname field (reference copy)
 * @param previousGroupname - new value
 */
public void setPreviousGroupname(String previousGroupname)
{
	// The string is stored as given; null makes getElementContents omit the attribute.
	this.previousGroupname = previousGroupname;
}

} // class GTGroup
