/*
 * Groups UploadType objects in one array. The node constructor fills the array from converted
 * child elements. Both serialisation paths write each entry as a child element, and findReferences
 * searches each entry. The list-style accessors grow or shrink the array by replacing it, while
 * indexed setters write into it in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUploadType;
import com.norlabex.common.bpd.interfaces.IUploadTypeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A UploadTypeList object groups UploadType objects.
 */

public class UploadTypeList extends TypeDefinition implements IUploadTypeList
{
  //Constructors

	public UploadTypeList()
	{
	}

	public UploadTypeList(Node node, Converter converter)
	{
		super(node, converter);
		
		// Starts empty, so a node without UploadType children gives a zero-length array, never
		// null.
		Vector uploadTypessV = new Vector();
		uploadTypess = new UploadType[0];
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Skips "_loc" elements and '#'-prefixed DOM nodes such as text and comments.
			if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#'))
			{
				Object nodeObject = null;
				// Reuses a cached conversion of the same node, and caches a new one even when it
				// is null.
				nodeObject = getConverted(childNode);
				if (nodeObject == null)
				{
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// Only a null result is retried as a nested object named "UploadTypeList$" plus
				// the element name.
				if ((nodeObject == null) || !(nodeObject instanceof Definition))
				{
					nodeName = "UploadTypeList" + "$" + nodeName;
                    if (nodeObject == null)
                    {
    					nodeObject = converter.elementToNestedObject(this, UploadTypeList.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);                        
                    }
				}
				// Children that convert to anything other than UploadType are ignored; document
				// order is kept.
				if (nodeObject instanceof UploadType) { uploadTypessV.addElement((UploadType) nodeObject); }
			}
		}
		uploadTypess = (UploadType[]) uploadTypessV.toArray(uploadTypess);
	}

	 //Attributes

	private UploadType[] uploadTypess;

  //Standard Methods

	public String getTypeName() { return "UploadTypeList"; }

	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		UploadTypeList sourceObject = (UploadTypeList) object;
		// Shares the source's array, so indexed edits through either list show in both.
		uploadTypess = sourceObject.uploadTypess;
	}

	public UploadTypeList cloneShallow()
	{
		UploadTypeList copiedObject = new UploadTypeList();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		// Each UploadType is written after the superclass elements, in array order.
		addArrayOfElements(buffer, uploadTypess);
	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("UploadTypeList");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// A null array writes no children.
		if (uploadTypess != null)
		{
			for (int i = 0; i < uploadTypess.length; i++)
			{
        element.appendChild(uploadTypess[i].getElementNode(document));
			}
		}
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// Entries are reported under the location plus ".uploadTypess", e.g. "root" becomes
		// "root.uploadTypess".
		for (int i = 0; i < uploadTypess.length; i++) { addToResults(criterion, analyserFactory, _results, uploadTypess[i], location + ".uploadTypess", objectType); }
		return _results;
	}

	//Equals

	public boolean equals(Object o) { return super.equals(o); }
	public int hashCode() { return super.hashCode(); }

  //Additional Stuff

  public UploadType[] getUploadTypess() {return uploadTypess;}
  public void setUploadTypess(UploadType[] anObject) {uploadTypess = anObject;}
  /**
   * Returns the same array as IUploadType[], not a copy.
   */
  public IUploadType[] getIUploadTypess() {return (IUploadType[]) getUploadTypess();}
  /**
   * Replaces the array with null slots of the requested length, for filling through
   * setUploadTypes.
   */
  public UploadType[] newUploadTypess(int numberUploadTypess) { uploadTypess = new UploadType[numberUploadTypess]; return uploadTypess; }
  /**
   * Copies into an array one slot longer and appends; a null array becomes a one-element array.
   */
  public void addUploadTypes(UploadType anObject) 
  { 
	  UploadType[] newArray;
	  if (uploadTypess == null) { newArray = new UploadType[1]; }
	  else
	  {
		  newArray = new UploadType[uploadTypess.length + 1];
		  System.arraycopy(uploadTypess, 0, newArray, 0, uploadTypess.length);
	  }
	  uploadTypess = newArray;
	  uploadTypess[uploadTypess.length - 1] = anObject;
  }
  public UploadType getUploadTypes(int index) { return uploadTypess[index]; }
  public IUploadType getIUploadTypes(int index) { return (IUploadType) getUploadTypes(index); }
  /**
   * Removes only the first element equal to anObject, always leaving a new array; a null array
   * becomes empty.
   */
  public void removeUploadTypes(UploadType anObject) 
  { 
  	Vector uploadTypessV = new Vector(); 
  	if (uploadTypess != null) for (int i = 0; i < uploadTypess.length; i++) uploadTypessV.addElement(uploadTypess[i]);
  	uploadTypessV.remove(anObject); 
  	uploadTypess = new UploadType[0]; 
  	uploadTypess = (UploadType[]) uploadTypessV.toArray(uploadTypess); 
  }
  public void setUploadTypes(int index, UploadType anObject) { uploadTypess[index] = anObject; }
  /**
   * Counts a null array as 0.
   */
  public int getNumberUploadTypess() { return (uploadTypess != null) ? uploadTypess.length : 0; }

}
