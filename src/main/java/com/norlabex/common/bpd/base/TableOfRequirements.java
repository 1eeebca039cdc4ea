/*
 * Holds a table of requirements as three typed arrays: requirement references
 * (BusinessProcessURL), requirements (CommonRequirement) and resources (NamedElement). The DOM
 * constructor converts each child element of a node and sorts it into the array whose type it
 * matches. addElements and getElementContents write the arrays back out in that fixed order, and
 * findReferences walks them in the same order. add and remove always swap in a new array, while
 * the indexed setters write into the current one. copyFrom and cloneShallow share the arrays
 * rather than copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBusinessProcessURL;
import com.norlabex.common.bpd.interfaces.ICommonRequirement;
import com.norlabex.common.bpd.interfaces.INamedElement;
import com.norlabex.common.bpd.interfaces.ITableOfRequirements;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * TableOfRequirements implementation.
 *
 */

public class TableOfRequirements extends TypeDefinition implements ITableOfRequirements
{
	/**
	 * Each of these three arrays is null on an instance built by the no-argument constructor. The
	 * DOM constructor always leaves them non-null, possibly empty, and the count, add, remove,
	 * serialising and search methods treat null as empty.
	 */
	private BusinessProcessURL[] requirementRefss;
	private CommonRequirement[] requirementss;
	private NamedElement[] resourcess;

	public TableOfRequirements ()
	{
		super();
	}
	
	public TableOfRequirements (Node node, Converter converter)
	{
		super(node,converter);
		// The zero-length typed arrays give Vector.toArray its element type, so a list with no
		// matching children ends as an empty array, never null.
		Vector requirementRefssV = new Vector();
		requirementRefss = new BusinessProcessURL[0];
		Vector requirementssV = new Vector();
		requirementss = new CommonRequirement[0];
		Vector resourcessV = new Vector();
		resourcess = new NamedElement[0];
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String localName = child.getNodeName();
			// Skips children whose names end in "_loc", and DOM text, comment and similar nodes,
			// whose names start with '#'.
			if (localName.endsWith("_loc")) continue;
			if (localName.charAt(0)=='#') continue;
			// A non-null value from getConverted is reused as is. Otherwise the converter is asked
			// by element name, and whatever it returns, null included, goes to putConverted.
			Object value = getConverted(child);
			if (value == null)
			{
				value = converter.elementToObject(localName,child);
				putConverted(child,value);
			}
			// Only a null value triggers the second lookup through elementToNestedObject, using
			// the class-qualified name, so a child named X is looked up as
			// "TableOfRequirements$X". A non-null value that is not a Definition is kept as it is.
			if ((value == null) || !(value instanceof Definition))
			{
    			localName = "TableOfRequirements$" + localName;
				if (value == null)
				{
					value = converter.elementToNestedObject(this,TableOfRequirements.class,localName,child);
					putConverted(child,value);
				}
			}
			// The tests run in this order, so a value matching more than one type lands only in
			// the first matching list, and a value of none of the three types is dropped. Each
			// list keeps document order.
			if (value instanceof BusinessProcessURL)
				requirementRefssV.addElement(value);
			else if (value instanceof CommonRequirement)
				requirementssV.addElement(value);
			else if (value instanceof NamedElement)
				resourcessV.addElement(value);
		}
		// For example, two BusinessProcessURL children give a requirementRefss of length 2.
		requirementRefss = (BusinessProcessURL[])requirementRefssV.toArray(requirementRefss);
		requirementss = (CommonRequirement[])requirementssV.toArray(requirementss);
		resourcess = (NamedElement[])resourcessV.toArray(resourcess);
	}

	//
	// The getTypeName() method
	
	public String getTypeName()
	{
		return "TableOfRequirements";
	}

	//
	// The copyFrom() method
	
	public void copyFrom(Object obj)
	{
		// Copies the superclass state first, then shares the source's array references. An indexed
		// setter on either object therefore shows in the other until one of them adds or removes
		// and so replaces its array. A non-TableOfRequirements argument throws ClassCastException.
		super.copyFrom(obj);
		TableOfRequirements source = (TableOfRequirements)obj;
		requirementRefss = source.requirementRefss;
		requirementss = source.requirementss;
		resourcess = source.resourcess;
	}

	//
	// The cloneShallow() method
	
	public TableOfRequirements cloneShallow()
	{
		TableOfRequirements clone = new TableOfRequirements();
		clone.copyFrom(this);
		return clone;
	}

	//
	// The addAttributes() method
	
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	//
	// The addElements() method
	
	protected void addElements(StringBuffer buffer, boolean writeLocale)
	{
		// The writeLocale argument is not passed on; the superclass always receives false.
		super.addElements(buffer,false);
		addArrayOfElements(buffer,requirementRefss);
		addArrayOfElements(buffer,requirementss);
		addArrayOfElements(buffer,resourcess);
	}

	//
	// The getElementNode() method
	
	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("TableOfRequirements");
		getElementContents(doc,e);
		return e;
	}

	//
	// The getElementContents() method
	
	protected void getElementContents(Document doc, Element element)
	{
		// Children are regrouped by type, so a source that lists a resource before a reference is
		// written back with the reference first. Every slot must be non-null, since getElementNode
		// is called on each one.
		super.getElementContents(doc,element);
		if (requirementRefss != null)
		{
			for (int i=0; i<requirementRefss.length; i++)
			{
				element.appendChild(requirementRefss[i].getElementNode(doc));
			}
		}
		if (requirementss != null)
		{
			for (int i=0; i<requirementss.length; i++)
			{
				element.appendChild(requirementss[i].getElementNode(doc));
			}
		}
		if (resourcess != null)
		{
			for (int i=0; i<resourcess.length; i++)
			{
				element.appendChild(resourcess[i].getElementNode(doc));
			}
		}
	}

	//
	// The findReferences() method
	
	public java.util.List<IReference> findReferences(ISearchCriterion search_criterion, IAnalyserFactory reference_analyser, String path, String objType)
	{
		// Superclass results come first, then each array in turn. Each element is tagged with the
		// path plus its field name, so path "p" gives "p.requirementRefss".
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(search_criterion, reference_analyser, path, objType));
		for (int i=0; requirementRefss != null && i<requirementRefss.length; i++)
		{
			addToResults(search_criterion,reference_analyser,_results,requirementRefss[i],path+".requirementRefss",objType);
		}
		for (int i=0; requirementss != null && i<requirementss.length; i++)
		{
			addToResults(search_criterion,reference_analyser,_results,requirementss[i],path+".requirementss",objType);
		}
		for (int i=0; resourcess != null && i<resourcess.length; i++)
		{
			addToResults(search_criterion,reference_analyser,_results,resourcess[i],path+".resourcess",objType);
		}
		return _results;
	}
	
    

    //
	// The equals() method
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	
	//
	// The hashCode() method
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	//
	// Accessor methods.
	
	public BusinessProcessURL[] getRequirementRefss ()
	{
		return requirementRefss;
	}
	
	public void setRequirementRefss (BusinessProcessURL[] value)
	{
		requirementRefss = value;
	}
	
	/**
	 * Returns the same array typed by the interface. Because Java arrays are covariant, storing
	 * another IBusinessProcessURL class into it throws ArrayStoreException.
	 */
	public IBusinessProcessURL[] getIRequirementRefss ()
	{
		return getRequirementRefss();
	}
	
	/**
	 * Replaces the list with size null slots, which must be filled through setRequirementRefs
	 * before serialising. A negative size throws NegativeArraySizeException.
	 */
	public BusinessProcessURL[] newRequirementRefss (int size)
	{
		requirementRefss = new BusinessProcessURL[size];
		return requirementRefss;
	}
	
	/**
	 * Grows by copying into an array one longer and putting value last: 2 entries become 3, with
	 * value at index 2. A null list becomes a one-element array.
	 */
	public void addRequirementRefs (BusinessProcessURL value)
	{
		BusinessProcessURL[] newArray;
		if (requirementRefss == null)
		{
			newArray = new BusinessProcessURL[1];
		}
		else
		{
			newArray = new BusinessProcessURL[requirementRefss.length+1];
			System.arraycopy(requirementRefss,0,newArray,0,requirementRefss.length);
		}
		requirementRefss = newArray;
		requirementRefss[requirementRefss.length-1] = value;
	}
	
	public BusinessProcessURL getRequirementRefs (int index)
	{
		return requirementRefss[index];
	}
	
	public IBusinessProcessURL getIRequirementRefs (int index)
	{
		return getRequirementRefs(index);
	}
	
	/**
	 * Vector.remove drops only the first entry that equals value, so [a, b, a] becomes [b, a].
	 * With no match, the same contents land in a new array; a null list becomes empty.
	 */
	public void removeRequirementRefs (BusinessProcessURL value)
	{
		Vector requirementRefssV = new Vector();
		if (requirementRefss != null)
		{
    		for (int i=0; i<requirementRefss.length; i++)
    		{
    			requirementRefssV.addElement(requirementRefss[i]);
    		}
		}
		requirementRefssV.remove(value);
		requirementRefss = new BusinessProcessURL[0];
		requirementRefss = (BusinessProcessURL[])requirementRefssV.toArray(requirementRefss);
	}
	
	/**
	 * Writes in place into the current array, which a copyFrom clone may share. The index must
	 * already exist.
	 */
	public void setRequirementRefs (int index, BusinessProcessURL value)
	{
		requirementRefss[index] = value;
	}
	
	public int getNumberRequirementRefss ()
	{
		return requirementRefss != null ? requirementRefss.length : 0;
	}
	
	public CommonRequirement[] getRequirementss ()
	{
		return requirementss;
	}
	
	public void setRequirementss (CommonRequirement[] value)
	{
		requirementss = value;
	}
	
	public ICommonRequirement[] getIRequirementss ()
	{
		return getRequirementss();
	}
	
	public CommonRequirement[] newRequirementss (int size)
	{
		requirementss = new CommonRequirement[size];
		return requirementss;
	}
	
	/**
	 * Grows one slot at a time like addRequirementRefs, so each add copies the whole existing
	 * array.
	 */
	public void addRequirements (CommonRequirement value)
	{
		CommonRequirement[] newArray;
		if (requirementss == null)
		{
			newArray = new CommonRequirement[1];
		}
		else
		{
			newArray = new CommonRequirement[requirementss.length+1];
			System.arraycopy(requirementss,0,newArray,0,requirementss.length);
		}
		requirementss = newArray;
		requirementss[requirementss.length-1] = value;
	}
	
	public CommonRequirement getRequirements (int index)
	{
		return requirementss[index];
	}
	
	public ICommonRequirement getIRequirements (int index)
	{
		return getRequirements(index);
	}
	
	/**
	 * Same first-match removal as removeRequirementRefs; a null list becomes an empty array.
	 */
	public void removeRequirements (CommonRequirement value)
	{
		Vector requirementssV = new Vector();
		if (requirementss != null)
		{
    		for (int i=0; i<requirementss.length; i++)
    		{
    			requirementssV.addElement(requirementss[i]);
    		}
		}
		requirementssV.remove(value);
		requirementss = new CommonRequirement[0];
		requirementss = (CommonRequirement[])requirementssV.toArray(requirementss);
	}
	
	public void setRequirements (int index, CommonRequirement value)
	{
		requirementss[index] = value;
	}
	
	public int getNumberRequirementss ()
	{
		return requirementss != null ? requirementss.length : 0;
	}
	
	public NamedElement[] getResourcess ()
	{
		return resourcess;
	}
	
	public void setResourcess (NamedElement[] value)
	{
		resourcess = value;
	}
	
	public INamedElement[] getIResourcess ()
	{
		return getResourcess();
	}
	
	public NamedElement[] newResourcess (int size)
	{
		resourcess = new NamedElement[size];
		return resourcess;
	}
	
	public void addResources (NamedElement value)
	{
		NamedElement[] newArray;
		if (resourcess == null)
		{
			newArray = new NamedElement[1];
		}
		else
		{
			newArray = new NamedElement[resourcess.length+1];
			System.arraycopy(resourcess,0,newArray,0,resourcess.length);
		}
		resourcess = newArray;
		resourcess[resourcess.length-1] = value;
	}
	
	public NamedElement getResources (int index)
	{
		return resourcess[index];
	}
	
	public INamedElement getIResources (int index)
	{
		return getResources(index);
	}
	
	public void removeResources (NamedElement value)
	{
		Vector resourcessV = new Vector();
		if (resourcess != null)
		{
    		for (int i=0; i<resourcess.length; i++)
    		{
    			resourcessV.addElement(resourcess[i]);
    		}
		}
		resourcessV.remove(value);
		resourcess = new NamedElement[0];
		resourcess = (NamedElement[])resourcessV.toArray(resourcess);
	}
	
	public void setResources (int index, NamedElement value)
	{
		resourcess[index] = value;
	}
	
	public int getNumberResourcess ()
	{
		return resourcess != null ? resourcess.length : 0;
	}
	

}
