/*
 * Models one node of a decision tree, whose children may be any concrete DecisionNode subclass.
 * The DOM constructor walks the child elements, converts each one through the converter and its
 * converted-node cache, and keeps only the DecisionNode results as the childrens array. That array
 * is written back out by addElements and getElementContents, and findReferences searches each
 * child under the location suffix ".childrens". The add and remove methods replace the array
 * rather than resizing it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDecisionNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents a node in a decision tree structure. The children of a node can be
 * any concrete DecisionNode types.
 */
public abstract class DecisionNode extends Definition implements IDecisionNode
{
	
    /**
     * The child nodes of this node
     */
	private DecisionNode[] childrens;
	
	/**
	 * Default constructor
	 */
	public DecisionNode()
	{
	}
	
	/**
	 * Constructor; used when reading parsing through (Java) DOM tree 
	 * @param parent The node in parsing the XML, containing information defining this object 
	 * @param converter the parent class doing the parsing
	 */
	public DecisionNode(Node parent, Converter converter)
	{
	
		Vector ch = new Vector();
		// The empty array fixes the runtime type for toArray, so an element with no child nodes
		// yields an empty array rather than null.
		childrens = new DecisionNode[0];
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String name = child.getNodeName();
			// Element names ending in "_loc" hold locale data and are not tree children.
			if (name.endsWith("_loc"))
			{
				// locale elements are not children
			}
			else if (name.charAt(0) == '#')
			{
				// text, comment and similar nodes are skipped
			}	
			else
			{
				// A DOM node that has already been converted reuses its earlier object, so the
				// same element is not built twice.
				Object base = getConverted(child);
			
				if (base == null)
				{
					base = converter.elementToObject(name,child);
					putConverted(child,base);
				}

				// Only a null result triggers the nested lookup under the "DecisionNode$" prefix;
				// a non-null object that is not a Definition is left as is.
				if ((base == null) || !(base instanceof Definition))
				{
					name = "DecisionNode$"+name;
					if (base == null)
					{
						base = converter.elementToNestedObject(this, DecisionNode.class, name, child);					
						putConverted(child,base);
					}
				}
			
				// Anything that is not a DecisionNode, including a null result, is dropped from
				// the children.
				if (base instanceof DecisionNode) ch.addElement(base);
				
			}
			
		}
		childrens = (DecisionNode[]) ch.toArray(childrens);
	}

    /**
     * Retrieve the type name, using the name of the XML Type
     */
	public String getTypeName()
	{
		return "DecisionNode";
	}
	
    protected void addAttributes(StringBuffer buffer)
    {
    	super.addAttributes(buffer);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
    	super.addElements(buffer,false);
    	addArrayOfElements(buffer,childrens);
    }
    
    public void copyFrom(Object from)
    {
    	DecisionNode f = (DecisionNode)from;
    	// The array reference is shared, so a later setChildren on either node also changes the
    	// other.
    	childrens = f.childrens;
    }

	public Node getElementNode(Document factory)
	{
		Element node = factory.createElement("DecisionNode");
		getElementContents(factory,node);
		return node;
	}
	

	protected void getElementContents(Document factory, Element node)
	{
		if (childrens != null)
		{
			for (int i=0; i<childrens.length; i++)
			{
				// Each child writes its own element, so the whole subtree is serialised
				// recursively.
				node.appendChild(childrens[i].getElementNode(factory));
			}
		}
	}
	
	

	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String typeName)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,typeName));
		if (childrens != null)
		{
			for (int i = 0; i < childrens.length; i++)
			{
				// Each child is searched under the same location suffix, so results do not carry
				// the child's index.
				addToResults(criterion,analyserFactory,_results, childrens[i], location+".childrens",typeName);
			}
		}
		
		return _results;
	}
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	
	public  int hashCode()
	{
		return super.hashCode();
	}

	public DecisionNode[] getChildrens() {
		return childrens;
	}


	public void setChildrens(DecisionNode[] childrens) {
		this.childrens = childrens;
	}

	public IDecisionNode[] getIChildrens() {
		return getChildrens();
	}
	
	public DecisionNode[] newChildrens(int n)
	{
		childrens = new DecisionNode[n];
		return childrens;
	}
	
	
	public void addChildren(DecisionNode decisionNode)
	{
		DecisionNode[] cn = null;
		if (childrens == null)
		{
			cn = new DecisionNode[1];
		} else {
			// The array grows by exactly one: with 2 children a new 3-slot array is made, indexes
			// 0 and 1 are copied, and the new node goes into index 2.
			cn = new DecisionNode[childrens.length+1];
			System.arraycopy(childrens, 0, cn, 0, childrens.length);
		}
		childrens = cn;
		childrens[childrens.length -1] = decisionNode;
	}
	
	
	public DecisionNode getChildren(int n)
	{
		return childrens[n];
	}
	public IDecisionNode getIChildren(int n) {
		return getChildren(n);
	}
	public void removeChildren(DecisionNode value)
	{
		Vector v = new Vector();
		if (childrens != null)
		{
			for (int i = 0; i < childrens.length; i++)
			{
				v.addElement(childrens[i]);
			}
		}
		// Vector.remove drops only the first element equal to value and leaves the list unchanged
		// if there is none.
		v.remove(value);
		childrens = new DecisionNode[0];
		childrens = (DecisionNode[]) v.toArray(childrens);
	}
	public void setChildren(int n, DecisionNode value)
	{
		childrens[n] = value;
	}
	public int getNumberChildrens()
	{
		return (childrens != null)?childrens.length:0;
	}


}
