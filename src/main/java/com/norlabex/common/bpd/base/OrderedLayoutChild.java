/*
 * Models a layout child that holds an ordered array of name-value pairs, read from a DOM element
 * and written back out either as XML text or as DOM nodes. The node constructor walks the
 * element's children and converts each one through the Converter, calling getConverted before
 * converting and putConverted after. Only NameValuePair results are kept in nvpairs. Serialising,
 * reference search and every accessor work on that one array field. addNvpair and removeNvpair
 * build a new array, while setNvpair writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INameValuePair;
import com.norlabex.common.bpd.interfaces.IOrderedLayoutChild;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*----------------------------------------------------------------------------*/
public class OrderedLayoutChild extends Definition implements IOrderedLayoutChild
{
    /**
     * Null after the no-argument constructor until something sets it, which is why the loops and
     * getNumberNvpairs check for null.
     */
    private NameValuePair[] nvpairs;

    /*------------------------------------------------------------------------*/
    public OrderedLayoutChild()
    {
    }

    /*------------------------------------------------------------------------*/
    public OrderedLayoutChild(Node node, Converter converter)
    {
        Vector nvpairsV = new Vector();
        // The empty array is the type template for toArray, so the result is a NameValuePair[];
        // with no pair children the field ends up empty, not null.
        this.nvpairs = new NameValuePair[0];

        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            // Skips children whose names end in "_loc" and DOM names starting with '#' (such as
            // #text or #comment), so whitespace and comments are never converted.
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') continue;
            Object nodeObject = getConverted (childNode);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted (childNode, nodeObject);
            }
            // A non-null result that is not a Definition is kept as it is; only a null result gets
            // a second try, under the nested name, e.g. element "Foo" becomes
            // "OrderedLayoutChild$Foo".
            if (nodeObject == null || !(nodeObject instanceof Definition))
            {
                nodeName = "OrderedLayoutChild$" + nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, OrderedLayoutChild.class, nodeName, childNode);
                    putConverted (childNode, nodeObject);
                }
            }
            // Children that convert to anything other than a NameValuePair are still converted and
            // passed to putConverted, but they are dropped from this object.
            if (nodeObject instanceof NameValuePair)
            {
                nvpairsV.addElement(nodeObject);
            }
        }

        this.nvpairs = (NameValuePair[])nvpairsV.toArray(this.nvpairs);
    }

    /*------------------------------------------------------------------------*/
    public String getTypeName()
    {
        return "OrderedLayoutChild";
    }

    /*------------------------------------------------------------------------*/
    public void copyFrom(Object object)
    {
        OrderedLayoutChild sourceObject = (OrderedLayoutChild)object;

        // Shares the source's array rather than copying it, so setNvpair on either object shows in
        // both until addNvpair or removeNvpair replaces one side's array.
        this.nvpairs = sourceObject.nvpairs;
    }

    /*------------------------------------------------------------------------*/
    public OrderedLayoutChild cloneShallow()
    {
        OrderedLayoutChild copiedObject = new OrderedLayoutChild();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    /*------------------------------------------------------------------------*/
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    /*------------------------------------------------------------------------*/
    protected void addElements
    (
        StringBuffer buffer, 
        boolean localeWritten
    )
    {
        // Always passes false for localeWritten, whatever the caller gave, then appends the pairs
        // after the superclass's elements.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, this.nvpairs);
    }

    /*------------------------------------------------------------------------*/
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("OrderedLayoutChild");

        getElementContents(document, element);

        return element;
    }

    /*------------------------------------------------------------------------*/
    protected void getElementContents(Document document, Element element)
    {
        if (this.nvpairs != null)
        {
            for (int i=0; i<this.nvpairs.length; i++)
            {
                // Each slot must be non-null here, because getElementNode is called on every
                // entry, including slots left empty by newNvpairs.
                element.appendChild(this.nvpairs[i].getElementNode(document));
            }
        }
    }

    /*------------------------------------------------------------------------*/
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {        
        List<IReference> _results = new ArrayList<IReference>();

        // Call the superclass version.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        if (this.nvpairs != null)
        {
            for (int i=0; i < this.nvpairs.length; i++)
            {
                // Every pair is reported under the same location suffix ".nvpairs", with no index.
                addToResults(criterion, analyserFactory, _results, this.nvpairs[i], location + ".nvpairs", objectType);
            }
        }

        return _results;
}

    @Override
	public boolean equals(Object o){
		// Equality and hash come from the superclass alone; the pairs are not compared here.
		return super.equals(o);
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
    public NameValuePair[] getNvpairs() {
		return nvpairs;
	}

	public void setNvpairs(NameValuePair[] nvpairs) {
		this.nvpairs = nvpairs;
	}

	 public INameValuePair[] getINvpairs() {
	        return getNvpairs();
	    }

	/**
	 * Replaces the field with n null slots, which the caller is expected to fill through
	 * setNvpair.
	 */
	public NameValuePair[] newNvpairs(int n) {
		this.nvpairs = new NameValuePair[n];

        return this.nvpairs;
	}

	public void addNvpair(NameValuePair nvpair) {
		NameValuePair newArray[];
        if (this.nvpairs == null)
        {
            newArray = new NameValuePair[1];
        }
        else
        {
            // Copy-on-append: with 2 pairs, a length-3 array is built, indexes 0–1 are copied and
            // the new pair goes at index 2.
            newArray = new NameValuePair[this.nvpairs.length+1];
            System.arraycopy(this.nvpairs, 0, newArray, 0, this.nvpairs.length);
        }
        this.nvpairs = newArray;
        this.nvpairs[this.nvpairs.length-1] = nvpair;

	}

	public NameValuePair getNvpair(int n) {
		return this.nvpairs[n];
	}

	public INameValuePair getINvpair(int n) {
		return getNvpair(n);
	}

	public void removeNvpair(NameValuePair nvpair) 
	{
		Vector nvpairsV = new Vector();

        if (this.nvpairs != null)
        {
            for (int i=0; i<this.nvpairs.length; i++)
            {
                nvpairsV.addElement(this.nvpairs[i]);
            }
        }

        // Vector.remove drops only the first entry that is equal to nvpair by equals; if none
        // matches, the contents stay the same but a new array is still built.
        nvpairsV.remove(nvpair);

        // A null field comes out as an empty array after any removal.
        this.nvpairs = new NameValuePair[0];
        this.nvpairs = (NameValuePair[])nvpairsV.toArray(this.nvpairs);
	}

	public void setNvpair(int n, NameValuePair nvpair) {
		// Writes into the current array, so an index outside 0..length-1 throws, and a null field
		// throws too.
		this.nvpairs[n] = nvpair;
		
	}

	public int getNumberNvpairs() {
		return this.nvpairs != null ? this.nvpairs.length : 0;
	}
}
