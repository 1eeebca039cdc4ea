/*
 * Describes the limits on a file upload: a maximum size in KB and arrays of acceptable MimeType
 * and UserRole objects. The node constructor reads the size attribute and sorts the converted
 * child elements into the two arrays. addAttributes, addElements and getElementContents write the
 * same state back out, and findReferences walks both arrays. The accessors treat each array as a
 * list: add and remove swap in a new array, while indexed set writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMimeType;
import com.norlabex.common.bpd.interfaces.IUploadType;
import com.norlabex.common.bpd.interfaces.IUserRole;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** An UploadType identifies the types and constraints for file uploads
 */

public class UploadType extends Referenceable implements IUploadType
{
  //Constructors

	public UploadType()
	{
	}

	/**
	 * A missing size attribute leaves maxFileSizeInKB at 0; a value that is not an integer makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public UploadType(Node node, Converter converter)
	{
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("maxFileSizeInKB");
		if (attribute != null) { maxFileSizeInKB = Integer.parseInt(attribute.getNodeValue()); }
		
		Vector acceptableMimeTypesV = new Vector();
		// Starting the arrays empty means a node with no matching children yields zero-length
		// arrays, not null; these also act as the typed templates for toArray.
		acceptableMimeTypes = new MimeType[0];
		Vector acceptableUserRolesV = new Vector();
		acceptableUserRoles = new UserRole[0];
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Skips names ending in "_loc" and DOM names starting with '#', such as #text and
			// #comment, so whitespace and comments between elements are ignored.
			if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#'))
			{
				Object nodeObject = null;
				// A node already converted returns its cached object, so the same child maps to
				// the same instance; a fresh conversion is cached even if it comes back null.
				nodeObject = getConverted(childNode);
				if (nodeObject == null)
				{
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// Only a null result gets a second try, as a nested object named "UploadType$"
				// plus the element name; a non-null object that is not a Definition is kept as is.
				if ((nodeObject == null) || !(nodeObject instanceof Definition))
				{
					nodeName = "UploadType" + "$" + nodeName;
                    if (nodeObject == null)
                    {
    					nodeObject = converter.elementToNestedObject(this, UploadType.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);                        
                    }
				}
				// Objects of any other type are dropped; each array keeps the document order of
				// its own kind of child.
				if (nodeObject instanceof MimeType) { acceptableMimeTypesV.addElement((MimeType) nodeObject); }
				else if (nodeObject instanceof UserRole) { acceptableUserRolesV.addElement((UserRole) nodeObject); }
			}
		}
		// toArray fills a new array of the template's runtime type, so the cast holds.
		acceptableMimeTypes = (MimeType[]) acceptableMimeTypesV.toArray(acceptableMimeTypes);
		acceptableUserRoles = (UserRole[]) acceptableUserRolesV.toArray(acceptableUserRoles);
	}

	 //Attributes

	private int maxFileSizeInKB;
	private MimeType[] acceptableMimeTypes;
	private UserRole[] acceptableUserRoles;

  //Standard Methods

	public String getTypeName() { return "UploadType"; }

	/**
	 * The arrays are shared, not copied: setAcceptableMimeType on either object changes both,
	 * whereas add and remove swap in new arrays and detach them.
	 */
	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		UploadType sourceObject = (UploadType) object;
		maxFileSizeInKB = sourceObject.maxFileSizeInKB;
		acceptableMimeTypes = sourceObject.acceptableMimeTypes;
		acceptableUserRoles = sourceObject.acceptableUserRoles;
	}

	public UploadType cloneShallow()
	{
		UploadType copiedObject = new UploadType();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		// Written even when 0, so a reload reproduces the default.
		addAttribute(buffer, "maxFileSizeInKB", maxFileSizeInKB);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		// Mime types are written before user roles; the constructor accepts the two kinds in any
		// order.
		addArrayOfElements(buffer, acceptableMimeTypes);
		addArrayOfElements(buffer, acceptableUserRoles);
	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("UploadType");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		element.setAttribute("maxFileSizeInKB", maxFileSizeInKB + "");
		// Null arrays are skipped here, so either array may be unset when the DOM form is written.
		if (acceptableMimeTypes != null)
		{
			for (int i = 0; i < acceptableMimeTypes.length; i++)
			{
        element.appendChild(acceptableMimeTypes[i].getElementNode(document));
			}
		}
		if (acceptableUserRoles != null)
		{
			for (int i = 0; i < acceptableUserRoles.length; i++)
			{
        element.appendChild(acceptableUserRoles[i].getElementNode(document));
			}
		}
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// Each entry is reported under the location with a field suffix, e.g. location "u1"
		// becomes "u1.acceptableMimeTypes".
		for (int i = 0; i < acceptableMimeTypes.length; i++) { addToResults(criterion, analyserFactory, _results, acceptableMimeTypes[i], location + ".acceptableMimeTypes", objectType); }
		for (int i = 0; i < acceptableUserRoles.length; i++) { addToResults(criterion, analyserFactory, _results, acceptableUserRoles[i], location + ".acceptableUserRoles", objectType); }
		return _results;
	}

	//Equals

	public boolean equals(Object o) { return super.equals(o); }
	public int hashCode() { return super.hashCode(); }

  //Additional Stuff

  public int getMaxFileSizeInKB() {return maxFileSizeInKB;}
  public void setMaxFileSizeInKB(int anObject) {maxFileSizeInKB = anObject;}
  public MimeType[] getAcceptableMimeTypes() {return acceptableMimeTypes;}
  public void setAcceptableMimeTypes(MimeType[] anObject) {acceptableMimeTypes = anObject;}
  /**
   * Returns the same array, viewed as IMimeType[]; it is not a copy.
   */
  public IMimeType[] getIAcceptableMimeTypes() {return (IMimeType[]) getAcceptableMimeTypes();}
  /**
   * Replaces the array with one of null slots of the given length, which callers then fill through
   * setAcceptableMimeType.
   */
  public MimeType[] newAcceptableMimeTypes(int numberMimeTypes) { acceptableMimeTypes = new MimeType[numberMimeTypes]; return acceptableMimeTypes; }
  /**
   * Copies into an array one slot longer and puts the new item last: with 2 entries the result has
   * 3 and the item sits at index 2; a null array becomes length 1.
   */
  public void addAcceptableMimeType(MimeType anObject) 
  { 
	  MimeType[] newArray;
	  if (acceptableMimeTypes == null) { newArray = new MimeType[1]; }
	  else
	  {
		  newArray = new MimeType[acceptableMimeTypes.length + 1];
		  System.arraycopy(acceptableMimeTypes, 0, newArray, 0, acceptableMimeTypes.length);
	  }
	  acceptableMimeTypes = newArray;
	  acceptableMimeTypes[acceptableMimeTypes.length - 1] = anObject;
  }
  public MimeType getAcceptableMimeType(int index) { return acceptableMimeTypes[index]; }
  public IMimeType getIAcceptableMimeType(int index) { return (IMimeType) getAcceptableMimeType(index); }
  /**
   * Vector.remove drops only the first element equal to anObject by equals. If no element matches,
   * the contents stay the same but a new array replaces the old one; a null array becomes empty.
   */
  public void removeAcceptableMimeType(MimeType anObject) 
  { 
  	Vector acceptableMimeTypesV = new Vector(); 
  	if (acceptableMimeTypes != null) for (int i = 0; i < acceptableMimeTypes.length; i++) acceptableMimeTypesV.addElement(acceptableMimeTypes[i]);
  	acceptableMimeTypesV.remove(anObject); 
  	acceptableMimeTypes = new MimeType[0]; 
  	acceptableMimeTypes = (MimeType[]) acceptableMimeTypesV.toArray(acceptableMimeTypes); 
  }
  public void setAcceptableMimeType(int index, MimeType anObject) { acceptableMimeTypes[index] = anObject; }
  /**
   * Reports 0 for a null array, unlike the indexed getters, which need a non-null array.
   */
  public int getNumberAcceptableMimeTypes() { return (acceptableMimeTypes != null) ? acceptableMimeTypes.length : 0; }
  public UserRole[] getAcceptableUserRoles() {return acceptableUserRoles;}
  public void setAcceptableUserRoles(UserRole[] anObject) {acceptableUserRoles = anObject;}
  public IUserRole[] getIAcceptableUserRoles() {return (IUserRole[]) getAcceptableUserRoles();}
  public UserRole[] newAcceptableUserRoles(int numberUserRoles) { acceptableUserRoles = new UserRole[numberUserRoles]; return acceptableUserRoles; }
  /**
   * Same growth rule as addAcceptableMimeType: the array grows by one and the new role goes last.
   */
  public void addAcceptableUserRole(UserRole anObject) 
  { 
	  UserRole[] newArray;
	  if (acceptableUserRoles == null) { newArray = new UserRole[1]; }
	  else
	  {
		  newArray = new UserRole[acceptableUserRoles.length + 1];
		  System.arraycopy(acceptableUserRoles, 0, newArray, 0, acceptableUserRoles.length);
	  }
	  acceptableUserRoles = newArray;
	  acceptableUserRoles[acceptableUserRoles.length - 1] = anObject;
  }
  public UserRole getAcceptableUserRole(int index) { return acceptableUserRoles[index]; }
  public IUserRole getIAcceptableUserRole(int index) { return (IUserRole) getAcceptableUserRole(index); }
  /**
   * Same rule as removeAcceptableMimeType: only the first equal role is removed, and the result is
   * always a new array.
   */
  public void removeAcceptableUserRole(UserRole anObject) 
  { 
  	Vector acceptableUserRolesV = new Vector(); 
  	if (acceptableUserRoles != null) for (int i = 0; i < acceptableUserRoles.length; i++) acceptableUserRolesV.addElement(acceptableUserRoles[i]);
  	acceptableUserRolesV.remove(anObject); 
  	acceptableUserRoles = new UserRole[0]; 
  	acceptableUserRoles = (UserRole[]) acceptableUserRolesV.toArray(acceptableUserRoles); 
  }
  public void setAcceptableUserRole(int index, UserRole anObject) { acceptableUserRoles[index] = anObject; }
  public int getNumberAcceptableUserRoles() { return (acceptableUserRoles != null) ? acceptableUserRoles.length : 0; }

}
