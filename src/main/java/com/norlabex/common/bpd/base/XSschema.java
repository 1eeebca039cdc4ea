/*
 * Turns a DOM schema element into an object and back. The constructor reads eight attributes and
 * the children of a DOM element. It turns each child into an object through a Converter and a
 * per-node cache, then sorts the results into twelve typed arrays. The same fields are written out
 * as text through addAttributes and addElements, written as a new DOM element through
 * getElementNode, and walked by findReferences during searches. Each array field has the same set
 * of accessors: whole-array get and set, indexed get and set, append, remove, count, and a method
 * that installs a fresh array of a given size. Two form-default attributes are stored as int codes
 * that index small string tables at the end of the class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXScomplexType;
import com.norlabex.common.bpd.interfaces.IXSelement;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSgroup;
import com.norlabex.common.bpd.interfaces.IXSimport;
import com.norlabex.common.bpd.interfaces.IXSinclude;
import com.norlabex.common.bpd.interfaces.IXSnotation;
import com.norlabex.common.bpd.interfaces.IXSredefine;
import com.norlabex.common.bpd.interfaces.IXSschema;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSschema extends XMLObjectDefinition implements IXSschema 
{
	/**
	 * An instance made this way starts with every array field null and both form defaults at the
	 * unqualified code. A parsed instance starts with all twelve arrays non-null.
	 */
	public XSschema() {}
	/**
	 * Calls super first, so the base class handles its own part of the node before this class
	 * reads attributes and children. An attribute missing from the node leaves its field at the
	 * initial value.
	 */
	public XSschema(Node element, Converter converter)
	{
		super(element, converter);
		XSschema theXSschema = this;
		
		NamedNodeMap attrs = element.getAttributes();
		Node attr = null;
		
    // An attribute value that is not in the table, for example "partly", is stored as -1.
    // getStringEnumForAttributeFormDefault later writes that code back out as "qualified".
    attr = attrs.getNamedItem("attributeFormDefault");
		if (attr != null) {
	    String attributeFormDefaultString = attr.getNodeValue();
	    theXSschema.attributeFormDefault = convertEnumForAttributeFormDefault(attributeFormDefaultString);
		}
		
    // blockDefault and finalDefault are kept as raw strings with no check against any set of
    // allowed values.
    attr = attrs.getNamedItem("blockDefault");
		if (attr != null) {
	    String blockDefaultString = attr.getNodeValue();
	    theXSschema.blockDefault = blockDefaultString;
		}
		
    attr = attrs.getNamedItem("elementFormDefault");
		if (attr != null) {
	    String elementFormDefaultString = attr.getNodeValue();
	    theXSschema.elementFormDefault = convertEnumForElementFormDefault(elementFormDefaultString);
		}
		
    attr = attrs.getNamedItem("finalDefault");
		if (attr != null) {
	    String finalDefaultString = attr.getNodeValue();
	    theXSschema.finalDefault = finalDefaultString;
		}
		
    attr = attrs.getNamedItem("targetNamespace");
		if (attr != null) {
	    String targetNamespaceString = attr.getNodeValue();
	    theXSschema.targetNamespace = targetNamespaceString;
		}
		
    // Attribute names are matched exactly as written, so a node that spells this one "version"
    // instead of "theVersion" leaves the field null.
    attr = attrs.getNamedItem("theVersion");
		if (attr != null) {
	    String theVersionString = attr.getNodeValue();
	    theXSschema.theVersion = theVersionString;
		}
		
    attr = attrs.getNamedItem("language");
		if (attr != null) {
	    String languageString = attr.getNodeValue();
	    theXSschema.language = languageString;
		}
		
    attr = attrs.getNamedItem("repository_Location");
		if (attr != null) {
	    String repository_LocationString = attr.getNodeValue();
	    theXSschema.repository_Location = repository_LocationString;
		}
		
		// Each child kind is gathered in a Vector, and its field is first set to a zero-length
		// array. That array is the type template for toArray at the end, and it is also what the
		// field keeps when no child of that kind turns up.
		Vector<XSexternalAttribute> externalAttributesV = new Vector<XSexternalAttribute>();
		theXSschema.externalAttributes = new XSexternalAttribute[0];
		
		Vector<XSinclude> includesV = new Vector<XSinclude>();
		theXSschema.includes = new XSinclude[0];
		
		Vector<XSimport> theImportsV = new Vector<XSimport>();
		theXSschema.theImports = new XSimport[0];
		
		Vector<XSannotation> annotationsV = new Vector<XSannotation>();
		theXSschema.annotations = new XSannotation[0];
		
		Vector<XSsimpleType> simpleTypesV = new Vector<XSsimpleType>();
		theXSschema.simpleTypes = new XSsimpleType[0];
		
		Vector<XScomplexType> complexTypesV = new Vector<XScomplexType>();
		theXSschema.complexTypes = new XScomplexType[0];
		
		Vector<XSgroup> groupsV = new Vector<XSgroup>();
		theXSschema.groups = new XSgroup[0];
		
		Vector<XSattributeGroup> attributeGroupsV = new Vector<XSattributeGroup>();
		theXSschema.attributeGroups = new XSattributeGroup[0];
		
		Vector<XSredefine> redefinesV = new Vector<XSredefine>();
		theXSschema.redefines = new XSredefine[0];
		
		Vector<XSelement> theElementsV = new Vector<XSelement>();
		theXSschema.theElements = new XSelement[0];
		
		Vector<XSattribute> theAttributesV = new Vector<XSattribute>();
		theXSschema.theAttributes = new XSattribute[0];
		
		Vector<XSnotation> notationsV = new Vector<XSnotation>();
		theXSschema.notations = new XSnotation[0];
		
		// Children are visited in document order, and each array keeps that order.
		for (Node node = element.getFirstChild(); 
			node != null; node = node.getNextSibling()) {
				
	    String name = node.getNodeName();
			
	    // Skips children whose names end in "_loc", and DOM nodes whose names begin with '#' such
	    // as "#text" and "#comment". Whitespace and comment nodes therefore never reach the
	    // converter.
	    if (name.endsWith("_loc")) continue;
			if (name.charAt(0) == '#') continue;
			
			// The per-node cache is checked first, so a node that was already converted yields the
			// stored object instead of a second conversion. A fresh conversion is stored back in
			// the cache.
			Object object = getConverted(node);
			if (object == null) {
				object = converter.elementToObject(name, node);
				putConverted(node, object);
			}
			// A second lookup under the prefixed name, for example "XSschema$foo" for a child
			// "foo", runs only when the first lookup gave null. When the first lookup gave a
			// non-Definition object, that object is kept and the renamed string is not used
			// further.
			if (object == null || object instanceof Definition == false) {
				name = "XSschema$" + name;
				if (object == null) {
					object = converter.elementToNestedObject(this, XSschema.class, name, node);
					putConverted(node, object);
				}
			}
			// The first matching instanceof branch wins, so each object lands in at most one
			// array. Null, or an object of none of these twelve types, is dropped without error.
			if (object instanceof XSexternalAttribute) {
				externalAttributesV.addElement((XSexternalAttribute)object);
			}
			else if (object instanceof XSinclude) {
				includesV.addElement((XSinclude)object);
			}
			else if (object instanceof XSimport) {
				theImportsV.addElement((XSimport)object);
			}
			else if (object instanceof XSannotation) {
				annotationsV.addElement((XSannotation)object);
			}
			else if (object instanceof XSsimpleType) {
				simpleTypesV.addElement((XSsimpleType)object);
			}
			else if (object instanceof XScomplexType) {
				complexTypesV.addElement((XScomplexType)object);
			}
			else if (object instanceof XSgroup) {
				groupsV.addElement((XSgroup)object);
			}
			else if (object instanceof XSattributeGroup) {
				attributeGroupsV.addElement((XSattributeGroup)object);
			}
			else if (object instanceof XSredefine) {
				redefinesV.addElement((XSredefine)object);
			}
			else if (object instanceof XSelement) {
				theElementsV.addElement((XSelement)object);
			}
			else if (object instanceof XSattribute) {
				theAttributesV.addElement((XSattribute)object);
			}
			else if (object instanceof XSnotation) {
				notationsV.addElement((XSnotation)object);
			}
		}
		
		// Vector.toArray fills the zero-length template, or a new array of the same runtime type,
		// so each field ends non-null. With no children of a kind, the template itself is kept.
		theXSschema.externalAttributes = externalAttributesV.toArray(theXSschema.externalAttributes);
		theXSschema.includes = includesV.toArray(theXSschema.includes);
		theXSschema.theImports = theImportsV.toArray(theXSschema.theImports);
		theXSschema.annotations = annotationsV.toArray(theXSschema.annotations);
		theXSschema.simpleTypes = simpleTypesV.toArray(theXSschema.simpleTypes);
		theXSschema.complexTypes = complexTypesV.toArray(theXSschema.complexTypes);
		theXSschema.groups = groupsV.toArray(theXSschema.groups);
		theXSschema.attributeGroups = attributeGroupsV.toArray(theXSschema.attributeGroups);
		theXSschema.redefines = redefinesV.toArray(theXSschema.redefines);
		theXSschema.theElements = theElementsV.toArray(theXSschema.theElements);
		theXSschema.theAttributes = theAttributesV.toArray(theXSschema.theAttributes);
		theXSschema.notations = notationsV.toArray(theXSschema.notations);
	}
	
	/**
	 * Returns the same fixed name that getElementNode uses as the DOM tag.
	 */
	public String getTypeName()
	{
		return "XSschema";
	}
	
  	/**
  	 * Copies references, not contents, so afterwards both objects share the same twelve arrays.
  	 * setX(index, value) on one shows in the other, while addX or removeX replaces that field's
  	 * array and ends the sharing for it. The cast throws ClassCastException for anything that is
  	 * not an XSschema.
  	 */
  	public void copyFrom(Object object)
  	{
    	super.copyFrom(object);
    	XSschema other = (XSschema)object;
		this.attributeFormDefault = other.attributeFormDefault;
		this.blockDefault = other.blockDefault;
		this.elementFormDefault = other.elementFormDefault;
		this.finalDefault = other.finalDefault;
		this.targetNamespace = other.targetNamespace;
		this.theVersion = other.theVersion;
		this.language = other.language;
		this.repository_Location = other.repository_Location;
		this.externalAttributes = other.externalAttributes;
		this.includes = other.includes;
		this.theImports = other.theImports;
		this.annotations = other.annotations;
		this.simpleTypes = other.simpleTypes;
		this.complexTypes = other.complexTypes;
		this.groups = other.groups;
		this.attributeGroups = other.attributeGroups;
		this.redefines = other.redefines;
		this.theElements = other.theElements;
		this.theAttributes = other.theAttributes;
		this.notations = other.notations;
	}
	
	/**
	 * Starts from the no-argument constructor, whose null arrays and default codes copyFrom then
	 * overwrites. The clone therefore shares every array with this object.
	 */
	public XSschema cloneShallow()
	{
		XSschema ans = new XSschema();
  		ans.copyFrom(this);
  		return ans;
	}
	
	/**
	 * Writes the two enum fields through their string tables, so a stored code of -1 comes out as
	 * "qualified". String fields are passed through unchanged, null included.
	 */
	protected void addAttributes(StringBuffer s)
	{
		super.addAttributes(s);
		addAttribute(s, "attributeFormDefault", getStringEnumForAttributeFormDefault(this.attributeFormDefault));
		addAttribute(s, "blockDefault", this.blockDefault);
		addAttribute(s, "elementFormDefault", getStringEnumForElementFormDefault(this.elementFormDefault));
		addAttribute(s, "finalDefault", this.finalDefault);
		addAttribute(s, "targetNamespace", this.targetNamespace);
		addAttribute(s, "theVersion", this.theVersion);
		addAttribute(s, "language", this.language);
		addAttribute(s, "repository_Location", this.repository_Location);
	}
	
	/**
	 * Passes false to the base class whatever localeWritten holds. It then writes the twelve
	 * arrays in the same order that the constructor dispatches them and getElementContents appends
	 * them.
	 */
	protected void addElements(StringBuffer s, boolean localeWritten)
	{
		super.addElements(s, false);
		addArrayOfElements(s, this.externalAttributes);
		addArrayOfElements(s, this.includes);
		addArrayOfElements(s, this.theImports);
		addArrayOfElements(s, this.annotations);
		addArrayOfElements(s, this.simpleTypes);
		addArrayOfElements(s, this.complexTypes);
		addArrayOfElements(s, this.groups);
		addArrayOfElements(s, this.attributeGroups);
		addArrayOfElements(s, this.redefines);
		addArrayOfElements(s, this.theElements);
		addArrayOfElements(s, this.theAttributes);
		addArrayOfElements(s, this.notations);
	}
	
	/**
	 * Builds a new element owned by doc. Each child is produced by that item's own getElementNode,
	 * so the result is a fresh tree and does not reuse the node this object was parsed from.
	 */
	public Node getElementNode(Document doc)
	{
		Element ans = doc.createElement("XSschema");
		getElementContents(doc, ans);
		return ans;
	}       
	
	protected void getElementContents(Document doc, Element ans)
	{
		super.getElementContents(doc, ans);
		XSschema theXSschema = this;
		
		// Both form defaults are always written, since they are ints with no null state. A schema
		// built with the no-argument constructor and never set writes "unqualified" for both.
		ans.setAttribute(
			"attributeFormDefault",
			getStringEnumForAttributeFormDefault(theXSschema.attributeFormDefault));
		// The remaining attributes are written only when non-null, so a missing value gives no
		// attribute rather than the text "null". The + "" leaves a String unchanged.
		if (theXSschema.blockDefault != null)
			ans.setAttribute(
				"blockDefault",
				theXSschema.blockDefault + "");
		ans.setAttribute(
			"elementFormDefault",
			getStringEnumForElementFormDefault(theXSschema.elementFormDefault));
		if (theXSschema.finalDefault != null)
			ans.setAttribute(
				"finalDefault",
				theXSschema.finalDefault + "");
		if (theXSschema.targetNamespace != null)
			ans.setAttribute(
				"targetNamespace",
				theXSschema.targetNamespace + "");
		if (theXSschema.theVersion != null)
			ans.setAttribute(
				"theVersion",
				theXSschema.theVersion + "");
		if (theXSschema.language != null)
			ans.setAttribute(
				"language",
				theXSschema.language + "");
		if (theXSschema.repository_Location != null)
			ans.setAttribute(
				"repository_Location",
				theXSschema.repository_Location + "");
		// Null arrays are skipped; these occur after the no-argument constructor or setX(null).
		// Every entry inside a non-null array must be non-null, because its getElementNode is
		// called directly.
		if (theXSschema.externalAttributes != null) {
			for (int i = 0; i < theXSschema.externalAttributes.length; i++)
				ans.appendChild(theXSschema.externalAttributes[i].getElementNode(doc));
		}
		if (theXSschema.includes != null) {
			for (int i = 0; i < theXSschema.includes.length; i++)
				ans.appendChild(theXSschema.includes[i].getElementNode(doc));
		}
		if (theXSschema.theImports != null) {
			for (int i = 0; i < theXSschema.theImports.length; i++)
				ans.appendChild(theXSschema.theImports[i].getElementNode(doc));
		}
		if (theXSschema.annotations != null) {
			for (int i = 0; i < theXSschema.annotations.length; i++)
				ans.appendChild(theXSschema.annotations[i].getElementNode(doc));
		}
		if (theXSschema.simpleTypes != null) {
			for (int i = 0; i < theXSschema.simpleTypes.length; i++)
				ans.appendChild(theXSschema.simpleTypes[i].getElementNode(doc));
		}
		if (theXSschema.complexTypes != null) {
			for (int i = 0; i < theXSschema.complexTypes.length; i++)
				ans.appendChild(theXSschema.complexTypes[i].getElementNode(doc));
		}
		if (theXSschema.groups != null) {
			for (int i = 0; i < theXSschema.groups.length; i++)
				ans.appendChild(theXSschema.groups[i].getElementNode(doc));
		}
		if (theXSschema.attributeGroups != null) {
			for (int i = 0; i < theXSschema.attributeGroups.length; i++)
				ans.appendChild(theXSschema.attributeGroups[i].getElementNode(doc));
		}
		if (theXSschema.redefines != null) {
			for (int i = 0; i < theXSschema.redefines.length; i++)
				ans.appendChild(theXSschema.redefines[i].getElementNode(doc));
		}
		if (theXSschema.theElements != null) {
			for (int i = 0; i < theXSschema.theElements.length; i++)
				ans.appendChild(theXSschema.theElements[i].getElementNode(doc));
		}
		if (theXSschema.theAttributes != null) {
			for (int i = 0; i < theXSschema.theAttributes.length; i++)
				ans.appendChild(theXSschema.theAttributes[i].getElementNode(doc));
		}
		if (theXSschema.notations != null) {
			for (int i = 0; i < theXSschema.notations.length; i++)
				ans.appendChild(theXSschema.notations[i].getElementNode(doc));
		}
	}
	
	/**
	 * Starts with the base class results, then passes each child of every array to addToResults
	 * with the location extended by the field name. For example, location "root" gives
	 * "root.simpleTypes" for every simple type.
	 */
	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String location,
		String nodeType) {
		
		List<IReference> ans = new ArrayList<IReference>();
		ans.addAll(super.findReferences(
			criterion, analyserFactory, location, nodeType));
		    // Unlike getElementContents, these loops read length without a null check. All twelve
		    // arrays must therefore be non-null here, as the parsing constructor leaves them.
		    for (int i = 0; i < this.externalAttributes.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.externalAttributes[i], location + ".externalAttributes", nodeType);
		    }
		    for (int i = 0; i < this.includes.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.includes[i], location + ".includes", nodeType);
		    }
		    for (int i = 0; i < this.theImports.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.theImports[i], location + ".theImports", nodeType);
		    }
		    for (int i = 0; i < this.annotations.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.annotations[i], location + ".annotations", nodeType);
		    }
		    for (int i = 0; i < this.simpleTypes.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.simpleTypes[i], location + ".simpleTypes", nodeType);
		    }
		    for (int i = 0; i < this.complexTypes.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.complexTypes[i], location + ".complexTypes", nodeType);
		    }
		    for (int i = 0; i < this.groups.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.groups[i], location + ".groups", nodeType);
		    }
		    for (int i = 0; i < this.attributeGroups.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.attributeGroups[i], location + ".attributeGroups", nodeType);
		    }
		    for (int i = 0; i < this.redefines.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.redefines[i], location + ".redefines", nodeType);
		    }
		    for (int i = 0; i < this.theElements.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.theElements[i], location + ".theElements", nodeType);
		    }
		    for (int i = 0; i < this.theAttributes.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.theAttributes[i], location + ".theAttributes", nodeType);
		    }
		    for (int i = 0; i < this.notations.length; i++) {
		      addToResults(criterion, analyserFactory, ans, this.notations[i], location + ".notations", nodeType);
		    }
		return ans;
	}
	
	/**
	 * Equality and hashing both defer to the base class, so they stay consistent with each other.
	 * None of the fields declared in this class are compared here.
	 */
	public boolean equals(Object object)
	{
  		return super.equals(object);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/**
	 * Starts at the unqualified code (1) and stays there when the parsed node has no
	 * attributeFormDefault attribute. Values passed to the setter are not range-checked.
	 */
	private int attributeFormDefault = ATTRIBUTEFORMDEFAULT_unqualified;
	public int getAttributeFormDefault()
	{
		return attributeFormDefault;
	}
	public void setAttributeFormDefault(int value)
	{
		attributeFormDefault = value;
	}
	
	private String blockDefault;
	public String getBlockDefault()
	{
		return blockDefault;
	}
	public void setBlockDefault(String value)
	{
		blockDefault = value;
	}
	
	/**
	 * Same default and lack of range check as attributeFormDefault, but read from and written to
	 * the elementFormDefault attribute.
	 */
	private int elementFormDefault = ELEMENTFORMDEFAULT_unqualified;
	public int getElementFormDefault()
	{
		return elementFormDefault;
	}
	public void setElementFormDefault(int value)
	{
		elementFormDefault = value;
	}
	
	private String finalDefault;
	public String getFinalDefault()
	{
		return finalDefault;
	}
	public void setFinalDefault(String value)
	{
		finalDefault = value;
	}
	
	private String targetNamespace;
	public String getTargetNamespace()
	{
		return targetNamespace;
	}
	public void setTargetNamespace(String value)
	{
		targetNamespace = value;
	}
	
	private String theVersion;
	public String getTheVersion()
	{
		return theVersion;
	}
	public void setTheVersion(String value)
	{
		theVersion = value;
	}
	
	private String language;
	public String getLanguage()
	{
		return language;
	}
	public void setLanguage(String value)
	{
		language = value;
	}
	
	/**
	 * Null until parsed or set; getElementContents omits this attribute while it is null.
	 */
	private String repository_Location;
	public String getRepository_Location()
	{
		return repository_Location;
	}
	public void setRepository_Location(String value)
	{
		repository_Location = value;
	}
	
	/**
	 * Null after the no-argument constructor; non-null, possibly empty, after parsing.
	 */
	private XSexternalAttribute[] externalAttributes;
	/**
	 * Returns the live array, so writes into it change this object and any object sharing it
	 * through copyFrom.
	 */
	public XSexternalAttribute[] getExternalAttributes()
	{
		return externalAttributes;
	}
	public void setExternalAttributes(XSexternalAttribute[] value)
	{
		externalAttributes = value;
	}
	/**
	 * Returns the same array typed by interface, without a copy. Its runtime type stays
	 * XSexternalAttribute[], so storing some other IXSexternalAttribute implementation into it
	 * throws ArrayStoreException.
	 */
	public IXSexternalAttribute[] getIExternalAttributes()
	{
		return this.getExternalAttributes();
	}
	/**
	 * Discards the current array and installs one of the given length filled with nulls. Entries
	 * stay null until filled through the returned reference or setExternalAttribute. A negative
	 * number throws NegativeArraySizeException.
	 */
	public XSexternalAttribute[] newExternalAttributes(int number) {
	    this.externalAttributes = new XSexternalAttribute[number];
	    return this.externalAttributes;
	}
	/**
	 * Grows by copying into a new array one slot longer on each call: length 2 becomes 3, with
	 * newOne at index 2. A null array is treated as empty, each append costs a full copy, and
	 * anyone holding the old array still sees it unchanged.
	 */
	public void addExternalAttribute(XSexternalAttribute newOne)
	{
		XSexternalAttribute[] newArray ;
		if (externalAttributes == null)
		{
			newArray = new XSexternalAttribute[1];
		}
		else
		{
			newArray = new XSexternalAttribute[externalAttributes.length + 1];
			System.arraycopy(externalAttributes, 0, newArray, 0, externalAttributes.length);
		}
		externalAttributes = newArray;
		externalAttributes[externalAttributes.length - 1] = newOne;
		
	}
	/**
	 * Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException for
	 * an index outside 0 to length-1.
	 */
	public XSexternalAttribute getExternalAttribute(int index)
	{
		return externalAttributes[index];
	}
	public IXSexternalAttribute getIExternalAttribute(int i)
	{
		return this.getExternalAttribute(i);
	}
	/**
	 * Copies the entries into a Vector and removes only the first one that equals theOne. For
	 * example, [a, b, a] minus a gives [b, a]. With no match the field is still replaced by a new
	 * array with the same contents. With a null array the result is an empty array.
	 */
	public void removeExternalAttribute(XSexternalAttribute theOne)
	{
		Vector vector = new Vector();
		if (externalAttributes != null)
		{
			for (int i = 0; i < externalAttributes.length; i++) {
				vector.addElement(externalAttributes[i]);
			}
		}
		vector.remove(theOne);
		// The zero-length array gives toArray its element type. Without it the raw Vector would
		// return Object[], and the cast would fail.
		externalAttributes = new XSexternalAttribute[0];
		externalAttributes = (XSexternalAttribute[])vector.
					toArray(externalAttributes);
	}
	/**
	 * Writes in place, so the change is visible to every holder of this array, including an object
	 * that received it through copyFrom.
	 */
	public void setExternalAttribute(int index, XSexternalAttribute value)
	{
		externalAttributes[index] = value;
	}
	/**
	 * A null array counts as 0, so this is the only count that works both before and after
	 * parsing.
	 */
	public int getNumberExternalAttributes()
	{
	    return externalAttributes != null ? externalAttributes.length : 0;
	}
	/**
	 * Same storage and accessor pattern as externalAttributes; getElementContents and addElements
	 * write this field second.
	 */
	private XSinclude[] includes;
	public XSinclude[] getIncludes()
	{
		return includes;
	}
	public void setIncludes(XSinclude[] value)
	{
		includes = value;
	}
	public IXSinclude[] getIIncludes()
	{
		return this.getIncludes();
	}
	public XSinclude[] newIncludes(int number) {
	    this.includes = new XSinclude[number];
	    return this.includes;
	}
	/**
	 * Starting from null, two calls give arrays of length 1 and then 2, each call building a new
	 * array.
	 */
	public void addInclude(XSinclude newOne)
	{
		XSinclude[] newArray ;
		if (includes == null)
		{
			newArray = new XSinclude[1];
		}
		else
		{
			newArray = new XSinclude[includes.length + 1];
			System.arraycopy(includes, 0, newArray, 0, includes.length);
		}
		includes = newArray;
		includes[includes.length - 1] = newOne;
		
	}
	public XSinclude getInclude(int index)
	{
		return includes[index];
	}
	public IXSinclude getIInclude(int i)
	{
		return this.getInclude(i);
	}
	/**
	 * Removing x from [x] leaves a zero-length, non-null array, not null.
	 */
	public void removeInclude(XSinclude theOne)
	{
		Vector vector = new Vector();
		if (includes != null)
		{
			for (int i = 0; i < includes.length; i++) {
				vector.addElement(includes[i]);
			}
		}
		vector.remove(theOne);
		includes = new XSinclude[0];
		includes = (XSinclude[])vector.
					toArray(includes);
	}
	public void setInclude(int index, XSinclude value)
	{
		includes[index] = value;
	}
	public int getNumberIncludes()
	{
	    return includes != null ? includes.length : 0;
	}
	/**
	 * Holds the children that the constructor recognised as XSimport, in document order.
	 */
	private XSimport[] theImports;
	public XSimport[] getTheImports()
	{
		return theImports;
	}
	public void setTheImports(XSimport[] value)
	{
		theImports = value;
	}
	public IXSimport[] getITheImports()
	{
		return this.getTheImports();
	}
	public XSimport[] newTheImports(int number) {
	    this.theImports = new XSimport[number];
	    return this.theImports;
	}
	/**
	 * Appending after newTheImports(3) without filling gives [null, null, null, newOne], because
	 * new slots are only ever added at the end.
	 */
	public void addTheImport(XSimport newOne)
	{
		XSimport[] newArray ;
		if (theImports == null)
		{
			newArray = new XSimport[1];
		}
		else
		{
			newArray = new XSimport[theImports.length + 1];
			System.arraycopy(theImports, 0, newArray, 0, theImports.length);
		}
		theImports = newArray;
		theImports[theImports.length - 1] = newOne;
		
	}
	public XSimport getTheImport(int index)
	{
		return theImports[index];
	}
	public IXSimport getITheImport(int i)
	{
		return this.getTheImport(i);
	}
	/**
	 * Removing an import that is not present leaves the contents unchanged but still installs a
	 * new array. This ends any sharing set up by copyFrom.
	 */
	public void removeTheImport(XSimport theOne)
	{
		Vector vector = new Vector();
		if (theImports != null)
		{
			for (int i = 0; i < theImports.length; i++) {
				vector.addElement(theImports[i]);
			}
		}
		vector.remove(theOne);
		theImports = new XSimport[0];
		theImports = (XSimport[])vector.
					toArray(theImports);
	}
	public void setTheImport(int index, XSimport value)
	{
		theImports[index] = value;
	}
	public int getNumberTheImports()
	{
	    return theImports != null ? theImports.length : 0;
	}
	/**
	 * Annotations are dispatched after imports and before simple types, and written in that same
	 * position.
	 */
	private XSannotation[] annotations;
	public XSannotation[] getAnnotations()
	{
		return annotations;
	}
	public void setAnnotations(XSannotation[] value)
	{
		annotations = value;
	}
	public IXSannotation[] getIAnnotations()
	{
		return this.getAnnotations();
	}
	/**
	 * newAnnotations(0) installs an empty array, after which getNumberAnnotations returns 0 and
	 * getAnnotation throws for any index.
	 */
	public XSannotation[] newAnnotations(int number) {
	    this.annotations = new XSannotation[number];
	    return this.annotations;
	}
	public void addAnnotation(XSannotation newOne)
	{
		XSannotation[] newArray ;
		if (annotations == null)
		{
			newArray = new XSannotation[1];
		}
		else
		{
			newArray = new XSannotation[annotations.length + 1];
			System.arraycopy(annotations, 0, newArray, 0, annotations.length);
		}
		annotations = newArray;
		annotations[annotations.length - 1] = newOne;
		
	}
	public XSannotation getAnnotation(int index)
	{
		return annotations[index];
	}
	public IXSannotation getIAnnotation(int i)
	{
		return this.getAnnotation(i);
	}
	/**
	 * A null theOne removes the first null entry, if there is one, since Vector.remove matches
	 * null by identity.
	 */
	public void removeAnnotation(XSannotation theOne)
	{
		Vector vector = new Vector();
		if (annotations != null)
		{
			for (int i = 0; i < annotations.length; i++) {
				vector.addElement(annotations[i]);
			}
		}
		vector.remove(theOne);
		annotations = new XSannotation[0];
		annotations = (XSannotation[])vector.
					toArray(annotations);
	}
	public void setAnnotation(int index, XSannotation value)
	{
		annotations[index] = value;
	}
	public int getNumberAnnotations()
	{
	    return annotations != null ? annotations.length : 0;
	}
	/**
	 * Receives every converted child that is an XSsimpleType, unless an earlier branch of the
	 * constructor's dispatch matched it first.
	 */
	private XSsimpleType[] simpleTypes;
	public XSsimpleType[] getSimpleTypes()
	{
		return simpleTypes;
	}
	public void setSimpleTypes(XSsimpleType[] value)
	{
		simpleTypes = value;
	}
	public IXSsimpleType[] getISimpleTypes()
	{
		return this.getSimpleTypes();
	}
	public XSsimpleType[] newSimpleTypes(int number) {
	    this.simpleTypes = new XSsimpleType[number];
	    return this.simpleTypes;
	}
	public void addSimpleType(XSsimpleType newOne)
	{
		XSsimpleType[] newArray ;
		if (simpleTypes == null)
		{
			newArray = new XSsimpleType[1];
		}
		else
		{
			newArray = new XSsimpleType[simpleTypes.length + 1];
			System.arraycopy(simpleTypes, 0, newArray, 0, simpleTypes.length);
		}
		simpleTypes = newArray;
		simpleTypes[simpleTypes.length - 1] = newOne;
		
	}
	/**
	 * Same bounds rules as getExternalAttribute; no null check on the array.
	 */
	public XSsimpleType getSimpleType(int index)
	{
		return simpleTypes[index];
	}
	public IXSsimpleType getISimpleType(int i)
	{
		return this.getSimpleType(i);
	}
	/**
	 * Order of the remaining entries is kept: [s1, s2, s3] minus s2 gives [s1, s3].
	 */
	public void removeSimpleType(XSsimpleType theOne)
	{
		Vector vector = new Vector();
		if (simpleTypes != null)
		{
			for (int i = 0; i < simpleTypes.length; i++) {
				vector.addElement(simpleTypes[i]);
			}
		}
		vector.remove(theOne);
		simpleTypes = new XSsimpleType[0];
		simpleTypes = (XSsimpleType[])vector.
					toArray(simpleTypes);
	}
	public void setSimpleType(int index, XSsimpleType value)
	{
		simpleTypes[index] = value;
	}
	public int getNumberSimpleTypes()
	{
	    return simpleTypes != null ? simpleTypes.length : 0;
	}
	/**
	 * Complex types sit between simple types and groups in both the dispatch and the output order.
	 */
	private XScomplexType[] complexTypes;
	public XScomplexType[] getComplexTypes()
	{
		return complexTypes;
	}
	public void setComplexTypes(XScomplexType[] value)
	{
		complexTypes = value;
	}
	public IXScomplexType[] getIComplexTypes()
	{
		return this.getComplexTypes();
	}
	public XScomplexType[] newComplexTypes(int number) {
	    this.complexTypes = new XScomplexType[number];
	    return this.complexTypes;
	}
	/**
	 * Any number of appends keeps earlier indexes stable, because only the end of the array grows.
	 */
	public void addComplexType(XScomplexType newOne)
	{
		XScomplexType[] newArray ;
		if (complexTypes == null)
		{
			newArray = new XScomplexType[1];
		}
		else
		{
			newArray = new XScomplexType[complexTypes.length + 1];
			System.arraycopy(complexTypes, 0, newArray, 0, complexTypes.length);
		}
		complexTypes = newArray;
		complexTypes[complexTypes.length - 1] = newOne;
		
	}
	public XScomplexType getComplexType(int index)
	{
		return complexTypes[index];
	}
	public IXScomplexType getIComplexType(int i)
	{
		return this.getComplexType(i);
	}
	/**
	 * Matching uses the element's equals, so a different but equal XScomplexType also removes the
	 * first equal entry.
	 */
	public void removeComplexType(XScomplexType theOne)
	{
		Vector vector = new Vector();
		if (complexTypes != null)
		{
			for (int i = 0; i < complexTypes.length; i++) {
				vector.addElement(complexTypes[i]);
			}
		}
		vector.remove(theOne);
		complexTypes = new XScomplexType[0];
		complexTypes = (XScomplexType[])vector.
					toArray(complexTypes);
	}
	public void setComplexType(int index, XScomplexType value)
	{
		complexTypes[index] = value;
	}
	public int getNumberComplexTypes()
	{
	    return complexTypes != null ? complexTypes.length : 0;
	}
	/**
	 * Same storage and accessor pattern as externalAttributes; written seventh.
	 */
	private XSgroup[] groups;
	public XSgroup[] getGroups()
	{
		return groups;
	}
	public void setGroups(XSgroup[] value)
	{
		groups = value;
	}
	public IXSgroup[] getIGroups()
	{
		return this.getGroups();
	}
	public XSgroup[] newGroups(int number) {
	    this.groups = new XSgroup[number];
	    return this.groups;
	}
	public void addGroup(XSgroup newOne)
	{
		XSgroup[] newArray ;
		if (groups == null)
		{
			newArray = new XSgroup[1];
		}
		else
		{
			newArray = new XSgroup[groups.length + 1];
			System.arraycopy(groups, 0, newArray, 0, groups.length);
		}
		groups = newArray;
		groups[groups.length - 1] = newOne;
		
	}
	public XSgroup getGroup(int index)
	{
		return groups[index];
	}
	public IXSgroup getIGroup(int i)
	{
		return this.getGroup(i);
	}
	/**
	 * A null groups array gives an empty, non-null array after the call, whatever theOne is.
	 */
	public void removeGroup(XSgroup theOne)
	{
		Vector vector = new Vector();
		if (groups != null)
		{
			for (int i = 0; i < groups.length; i++) {
				vector.addElement(groups[i]);
			}
		}
		vector.remove(theOne);
		groups = new XSgroup[0];
		groups = (XSgroup[])vector.
					toArray(groups);
	}
	public void setGroup(int index, XSgroup value)
	{
		groups[index] = value;
	}
	public int getNumberGroups()
	{
	    return groups != null ? groups.length : 0;
	}
	/**
	 * Attribute groups sit between groups and redefines in the dispatch, text output and DOM
	 * output.
	 */
	private XSattributeGroup[] attributeGroups;
	public XSattributeGroup[] getAttributeGroups()
	{
		return attributeGroups;
	}
	public void setAttributeGroups(XSattributeGroup[] value)
	{
		attributeGroups = value;
	}
	public IXSattributeGroup[] getIAttributeGroups()
	{
		return this.getAttributeGroups();
	}
	public XSattributeGroup[] newAttributeGroups(int number) {
	    this.attributeGroups = new XSattributeGroup[number];
	    return this.attributeGroups;
	}
	/**
	 * Appending null is allowed and stores a null entry. getElementContents would then throw on
	 * that entry.
	 */
	public void addAttributeGroup(XSattributeGroup newOne)
	{
		XSattributeGroup[] newArray ;
		if (attributeGroups == null)
		{
			newArray = new XSattributeGroup[1];
		}
		else
		{
			newArray = new XSattributeGroup[attributeGroups.length + 1];
			System.arraycopy(attributeGroups, 0, newArray, 0, attributeGroups.length);
		}
		attributeGroups = newArray;
		attributeGroups[attributeGroups.length - 1] = newOne;
		
	}
	public XSattributeGroup getAttributeGroup(int index)
	{
		return attributeGroups[index];
	}
	public IXSattributeGroup getIAttributeGroup(int i)
	{
		return this.getAttributeGroup(i);
	}
	public void removeAttributeGroup(XSattributeGroup theOne)
	{
		Vector vector = new Vector();
		if (attributeGroups != null)
		{
			for (int i = 0; i < attributeGroups.length; i++) {
				vector.addElement(attributeGroups[i]);
			}
		}
		vector.remove(theOne);
		attributeGroups = new XSattributeGroup[0];
		attributeGroups = (XSattributeGroup[])vector.
					toArray(attributeGroups);
	}
	public void setAttributeGroup(int index, XSattributeGroup value)
	{
		attributeGroups[index] = value;
	}
	public int getNumberAttributeGroups()
	{
	    return attributeGroups != null ? attributeGroups.length : 0;
	}
	/**
	 * Same storage and accessor pattern as externalAttributes; written ninth.
	 */
	private XSredefine[] redefines;
	public XSredefine[] getRedefines()
	{
		return redefines;
	}
	public void setRedefines(XSredefine[] value)
	{
		redefines = value;
	}
	public IXSredefine[] getIRedefines()
	{
		return this.getRedefines();
	}
	public XSredefine[] newRedefines(int number) {
	    this.redefines = new XSredefine[number];
	    return this.redefines;
	}
	public void addRedefine(XSredefine newOne)
	{
		XSredefine[] newArray ;
		if (redefines == null)
		{
			newArray = new XSredefine[1];
		}
		else
		{
			newArray = new XSredefine[redefines.length + 1];
			System.arraycopy(redefines, 0, newArray, 0, redefines.length);
		}
		redefines = newArray;
		redefines[redefines.length - 1] = newOne;
		
	}
	public XSredefine getRedefine(int index)
	{
		return redefines[index];
	}
	public IXSredefine getIRedefine(int i)
	{
		return this.getRedefine(i);
	}
	/**
	 * Only one match is removed per call, so duplicates need repeated calls.
	 */
	public void removeRedefine(XSredefine theOne)
	{
		Vector vector = new Vector();
		if (redefines != null)
		{
			for (int i = 0; i < redefines.length; i++) {
				vector.addElement(redefines[i]);
			}
		}
		vector.remove(theOne);
		redefines = new XSredefine[0];
		redefines = (XSredefine[])vector.
					toArray(redefines);
	}
	public void setRedefine(int index, XSredefine value)
	{
		redefines[index] = value;
	}
	public int getNumberRedefines()
	{
	    return redefines != null ? redefines.length : 0;
	}
	/**
	 * Holds the top-level children recognised as XSelement, reached in findReferences under the
	 * ".theElements" suffix.
	 */
	private XSelement[] theElements;
	public XSelement[] getTheElements()
	{
		return theElements;
	}
	public void setTheElements(XSelement[] value)
	{
		theElements = value;
	}
	public IXSelement[] getITheElements()
	{
		return this.getTheElements();
	}
	public XSelement[] newTheElements(int number) {
	    this.theElements = new XSelement[number];
	    return this.theElements;
	}
	/**
	 * With an existing array of length 4, the new element lands at index 4 and the count becomes
	 * 5.
	 */
	public void addTheElement(XSelement newOne)
	{
		XSelement[] newArray ;
		if (theElements == null)
		{
			newArray = new XSelement[1];
		}
		else
		{
			newArray = new XSelement[theElements.length + 1];
			System.arraycopy(theElements, 0, newArray, 0, theElements.length);
		}
		theElements = newArray;
		theElements[theElements.length - 1] = newOne;
		
	}
	public XSelement getTheElement(int index)
	{
		return theElements[index];
	}
	public IXSelement getITheElement(int i)
	{
		return this.getTheElement(i);
	}
	public void removeTheElement(XSelement theOne)
	{
		Vector vector = new Vector();
		if (theElements != null)
		{
			for (int i = 0; i < theElements.length; i++) {
				vector.addElement(theElements[i]);
			}
		}
		vector.remove(theOne);
		theElements = new XSelement[0];
		theElements = (XSelement[])vector.
					toArray(theElements);
	}
	public void setTheElement(int index, XSelement value)
	{
		theElements[index] = value;
	}
	public int getNumberTheElements()
	{
	    return theElements != null ? theElements.length : 0;
	}
	/**
	 * Holds children recognised as XSattribute; this field is separate from the eight DOM
	 * attributes read at the start of the constructor.
	 */
	private XSattribute[] theAttributes;
	public XSattribute[] getTheAttributes()
	{
		return theAttributes;
	}
	public void setTheAttributes(XSattribute[] value)
	{
		theAttributes = value;
	}
	public IXSattribute[] getITheAttributes()
	{
		return this.getTheAttributes();
	}
	public XSattribute[] newTheAttributes(int number) {
	    this.theAttributes = new XSattribute[number];
	    return this.theAttributes;
	}
	public void addTheAttribute(XSattribute newOne)
	{
		XSattribute[] newArray ;
		if (theAttributes == null)
		{
			newArray = new XSattribute[1];
		}
		else
		{
			newArray = new XSattribute[theAttributes.length + 1];
			System.arraycopy(theAttributes, 0, newArray, 0, theAttributes.length);
		}
		theAttributes = newArray;
		theAttributes[theAttributes.length - 1] = newOne;
		
	}
	public XSattribute getTheAttribute(int index)
	{
		return theAttributes[index];
	}
	public IXSattribute getITheAttribute(int i)
	{
		return this.getTheAttribute(i);
	}
	/**
	 * Rebuilds the array even when nothing matched, so references taken earlier with
	 * getTheAttributes no longer track this field.
	 */
	public void removeTheAttribute(XSattribute theOne)
	{
		Vector vector = new Vector();
		if (theAttributes != null)
		{
			for (int i = 0; i < theAttributes.length; i++) {
				vector.addElement(theAttributes[i]);
			}
		}
		vector.remove(theOne);
		theAttributes = new XSattribute[0];
		theAttributes = (XSattribute[])vector.
					toArray(theAttributes);
	}
	public void setTheAttribute(int index, XSattribute value)
	{
		theAttributes[index] = value;
	}
	public int getNumberTheAttributes()
	{
	    return theAttributes != null ? theAttributes.length : 0;
	}
	/**
	 * Last array in every traversal order: dispatch, text output, DOM output and findReferences.
	 */
	private XSnotation[] notations;
	public XSnotation[] getNotations()
	{
		return notations;
	}
	public void setNotations(XSnotation[] value)
	{
		notations = value;
	}
	public IXSnotation[] getINotations()
	{
		return this.getNotations();
	}
	public XSnotation[] newNotations(int number) {
	    this.notations = new XSnotation[number];
	    return this.notations;
	}
	public void addNotation(XSnotation newOne)
	{
		XSnotation[] newArray ;
		if (notations == null)
		{
			newArray = new XSnotation[1];
		}
		else
		{
			newArray = new XSnotation[notations.length + 1];
			System.arraycopy(notations, 0, newArray, 0, notations.length);
		}
		notations = newArray;
		notations[notations.length - 1] = newOne;
		
	}
	public XSnotation getNotation(int index)
	{
		return notations[index];
	}
	public IXSnotation getINotation(int i)
	{
		return this.getNotation(i);
	}
	public void removeNotation(XSnotation theOne)
	{
		Vector vector = new Vector();
		if (notations != null)
		{
			for (int i = 0; i < notations.length; i++) {
				vector.addElement(notations[i]);
			}
		}
		vector.remove(theOne);
		notations = new XSnotation[0];
		notations = (XSnotation[])vector.
					toArray(notations);
	}
	/**
	 * Needs a non-null array with index in range, for example after newNotations(n) with index
	 * below n.
	 */
	public void setNotation(int index, XSnotation value)
	{
		notations[index] = value;
	}
	/**
	 * Returns 0 for a null array, and otherwise the array length including any null slots.
	 */
	public int getNumberNotations()
	{
	    return notations != null ? notations.length : 0;
	}
	
	/**
	 * Each constant equals the index of its string in the table below, so the table order and the
	 * constant values must change together.
	 */
	public static final int ATTRIBUTEFORMDEFAULT_qualified = 0;
    
	public static final int ATTRIBUTEFORMDEFAULT_unqualified = 1;
	private static final String[] ATTRIBUTEFORMDEFAULT_ENUMS = {
	    	"qualified",
	    	"unqualified"
	};
	/**
	 * Linear search with exact, case-sensitive matching: "Qualified" returns -1, and a null
	 * argument throws NullPointerException.
	 */
	public static int convertEnumForAttributeFormDefault(String xmlstr)
	{
	    	for (int i = 0; i < ATTRIBUTEFORMDEFAULT_ENUMS.length; i++)
	    	    if (xmlstr.equals(ATTRIBUTEFORMDEFAULT_ENUMS[i]))
		    		return i;
	    	return -1;
	}
	/**
	 * Out-of-range codes fall back to index 0, so both -1 and 5 give "qualified".
	 */
	public static String getStringEnumForAttributeFormDefault(int code)
	{
	    	if (code < 0 || code >= ATTRIBUTEFORMDEFAULT_ENUMS.length)
		    	code = 0;
	    	return ATTRIBUTEFORMDEFAULT_ENUMS[code];
	}

	/**
	 * Same pairing between constant values and table indexes as the attribute form constants.
	 */
	public static final int ELEMENTFORMDEFAULT_qualified = 0;
    
	public static final int ELEMENTFORMDEFAULT_unqualified = 1;
	private static final String[] ELEMENTFORMDEFAULT_ENUMS = {
	    	"qualified",
	    	"unqualified"
	};
	/**
	 * Same matching rules as convertEnumForAttributeFormDefault: exact, case-sensitive, -1 when
	 * nothing matches.
	 */
	public static int convertEnumForElementFormDefault(String xmlstr)
	{
	    	for (int i = 0; i < ELEMENTFORMDEFAULT_ENUMS.length; i++)
	    	    if (xmlstr.equals(ELEMENTFORMDEFAULT_ENUMS[i]))
		    		return i;
	    	return -1;
	}
	/**
	 * Same fallback as getStringEnumForAttributeFormDefault: a code of -1 is written as
	 * "qualified".
	 */
	public static String getStringEnumForElementFormDefault(int code)
	{
	    	if (code < 0 || code >= ELEMENTFORMDEFAULT_ENUMS.length)
		    	code = 0;
	    	return ELEMENTFORMDEFAULT_ENUMS[code];
	}

}
