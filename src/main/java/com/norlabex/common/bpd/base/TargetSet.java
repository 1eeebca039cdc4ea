/*
 * Holds two target lists: IncludeTarget entries in targetss and ExcludeTarget entries in
 * omittings, sorted out of a DOM node's converted children. Both lists are written back as child
 * elements, includes before excludes, and findReferences searches them in that order. Accessors
 * for each list read, replace, grow, shrink or overwrite single slots. copyFrom and cloneShallow
 * share the array objects rather than copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExcludeTarget;
import com.norlabex.common.bpd.interfaces.IIncludeTarget;
import com.norlabex.common.bpd.interfaces.ITargetSet;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * TargetSet implementation.
 *
 */

public class TargetSet extends Definition implements ITargetSet
{
	/**
	 * Both arrays are null on an instance from the no-argument constructor, and the DOM
	 * constructor leaves them non-null, possibly empty. Counting, adding, removing, serialising
	 * and searching treat null as empty.
	 */
	private IncludeTarget[] targetss;
	private ExcludeTarget[] omittings;

	public TargetSet ()
	{
		super();
	}
	
	public TargetSet (Node node, Converter converter)
	{
		// Builds the superclass with its no-argument constructor; the node is used only for its
		// children.
		super();
		// Zero-length typed arrays give toArray its element type, so each list ends as an array of
		// its own type, empty rather than null when no child matches.
		Vector targetssV = new Vector();
		targetss = new IncludeTarget[0];
		Vector omittingsV = new Vector();
		omittings = new ExcludeTarget[0];
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String localName = child.getNodeName();
			if (localName.endsWith("_loc")) continue;
			// Skips names ending in "_loc", and '#'-named DOM nodes such as text and comments.
			if (localName.charAt(0)=='#') continue;
			Object value = getConverted(child);
			if (value == null)
			{
				value = converter.elementToObject(localName,child);
				putConverted(child,value);
			}
			// Only a null value leads to elementToNestedObject, under the name "TargetSet$" plus
			// the element name. A non-null value that is not a Definition is kept as it is.
			if ((value == null) || !(value instanceof Definition))
			{
    			localName = "TargetSet$" + localName;
				if (value == null)
				{
					value = converter.elementToNestedObject(this,TargetSet.class,localName,child);
					putConverted(child,value);
				}
			}
			// IncludeTarget is tested first, so a value of both types goes to targetss only, and
			// values of neither type are dropped. Within each list children keep document order.
			if (value instanceof IncludeTarget)
				targetssV.addElement(value);
			else if (value instanceof ExcludeTarget)
				omittingsV.addElement(value);
		}
		targetss = (IncludeTarget[])targetssV.toArray(targetss);
		omittings = (ExcludeTarget[])omittingsV.toArray(omittings);
	}

	//
	// The getTypeName() method
	
	public String getTypeName()
	{
		return "TargetSet";
	}

	//
	// The copyFrom() method
	
	public void copyFrom(Object obj)
	{
		// Both fields take the source's arrays by reference, so setTargets on a clone also changes
		// the original until either side adds or removes. A non-TargetSet argument throws
		// ClassCastException.
		TargetSet source = (TargetSet)obj;
		targetss = source.targetss;
		omittings = source.omittings;
	}

	//
	// The cloneShallow() method
	
	public TargetSet cloneShallow()
	{
		TargetSet clone = new TargetSet();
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
		// writeLocale is not passed on; the superclass always receives false.
		super.addElements(buffer,false);
		addArrayOfElements(buffer,targetss);
		addArrayOfElements(buffer,omittings);
	}

	//
	// The getElementNode() method
	
	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("TargetSet");
		getElementContents(doc,e);
		return e;
	}

	//
	// The getElementContents() method
	
	protected void getElementContents(Document doc, Element element)
	{
		// Includes are appended before excludes whatever their order in the source. Every slot
		// must be non-null, because getElementNode is called on it.
		if (targetss != null)
		{
			for (int i=0; i<targetss.length; i++)
			{
				element.appendChild(targetss[i].getElementNode(doc));
			}
		}
		if (omittings != null)
		{
			for (int i=0; i<omittings.length; i++)
			{
				element.appendChild(omittings[i].getElementNode(doc));
			}
		}
	}

	//
	// The findReferences() method
	
	public java.util.List<IReference> findReferences(ISearchCriterion search_criterion, IAnalyserFactory reference_analyser, String path, String objType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(search_criterion, reference_analyser, path, objType));
		// After the superclass results, path "p" tags include entries "p.targetss" and exclude
		// entries "p.omittings".
		for (int i=0; targetss != null && i<targetss.length; i++)
		{
			addToResults(search_criterion,reference_analyser,_results,targetss[i],path+".targetss",objType);
		}
		for (int i=0; omittings != null && i<omittings.length; i++)
		{
			addToResults(search_criterion,reference_analyser,_results,omittings[i],path+".omittings",objType);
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
	
	public IncludeTarget[] getTargetss ()
	{
		return targetss;
	}
	
	public void setTargetss (IncludeTarget[] value)
	{
		targetss = value;
	}
	
	/**
	 * Returns the same array under the interface type, so storing another IIncludeTarget class
	 * into it throws ArrayStoreException.
	 */
	public IIncludeTarget[] getITargetss ()
	{
		return getTargetss();
	}
	
	/**
	 * Fills the list with size null slots, to be set through setTargets before serialising.
	 */
	public IncludeTarget[] newTargetss (int size)
	{
		targetss = new IncludeTarget[size];
		return targetss;
	}
	
	/**
	 * Copies into an array one longer: 3 entries become 4, with value at index 3. A null list
	 * becomes a single-entry array.
	 */
	public void addTargets (IncludeTarget value)
	{
		IncludeTarget[] newArray;
		if (targetss == null)
		{
			newArray = new IncludeTarget[1];
		}
		else
		{
			newArray = new IncludeTarget[targetss.length+1];
			System.arraycopy(targetss,0,newArray,0,targetss.length);
		}
		targetss = newArray;
		targetss[targetss.length-1] = value;
	}
	
	public IncludeTarget getTargets (int index)
	{
		// Throws ArrayIndexOutOfBoundsException outside 0..length-1, and NullPointerException
		// while the array is null.
		return targetss[index];
	}
	
	public IIncludeTarget getITargets (int index)
	{
		return getTargets(index);
	}
	
	/**
	 * Removes only the first entry equal to value, so [x, y, x] becomes [y, x]. With no match, the
	 * contents stay the same in a new array, and a null list becomes empty.
	 */
	public void removeTargets (IncludeTarget value)
	{
		Vector targetssV = new Vector();
		if (targetss != null)
		{
    		for (int i=0; i<targetss.length; i++)
    		{
    			targetssV.addElement(targetss[i]);
    		}
		}
		targetssV.remove(value);
		targetss = new IncludeTarget[0];
		targetss = (IncludeTarget[])targetssV.toArray(targetss);
	}
	
	public void setTargets (int index, IncludeTarget value)
	{
		targetss[index] = value;
	}
	
	public int getNumberTargetss ()
	{
		// Zero for both a null and an empty array.
		return targetss != null ? targetss.length : 0;
	}
	
	public ExcludeTarget[] getOmittings ()
	{
		return omittings;
	}
	
	public void setOmittings (ExcludeTarget[] value)
	{
		omittings = value;
	}
	
	public IExcludeTarget[] getIOmittings ()
	{
		return getOmittings();
	}
	
	public ExcludeTarget[] newOmittings (int size)
	{
		omittings = new ExcludeTarget[size];
		return omittings;
	}
	
	/**
	 * Grows one slot at a time like addTargets, copying the whole existing array on each call.
	 */
	public void addOmitting (ExcludeTarget value)
	{
		ExcludeTarget[] newArray;
		if (omittings == null)
		{
			newArray = new ExcludeTarget[1];
		}
		else
		{
			newArray = new ExcludeTarget[omittings.length+1];
			System.arraycopy(omittings,0,newArray,0,omittings.length);
		}
		omittings = newArray;
		omittings[omittings.length-1] = value;
	}
	
	public ExcludeTarget getOmitting (int index)
	{
		return omittings[index];
	}
	
	public IExcludeTarget getIOmitting (int index)
	{
		return getOmitting(index);
	}
	
	/**
	 * Same first-match removal as removeTargets, applied to omittings.
	 */
	public void removeOmitting (ExcludeTarget value)
	{
		Vector omittingsV = new Vector();
		if (omittings != null)
		{
    		for (int i=0; i<omittings.length; i++)
    		{
    			omittingsV.addElement(omittings[i]);
    		}
		}
		omittingsV.remove(value);
		omittings = new ExcludeTarget[0];
		omittings = (ExcludeTarget[])omittingsV.toArray(omittings);
	}
	
	public void setOmitting (int index, ExcludeTarget value)
	{
		omittings[index] = value;
	}
	
	public int getNumberOmittings ()
	{
		return omittings != null ? omittings.length : 0;
	}
	

}
