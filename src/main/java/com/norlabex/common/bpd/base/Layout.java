/*
 * Holds a layout definition made of a validLayout flag and an ordered array of Chain objects. The
 * DOM constructor reads the flag from an attribute and turns each element child into an object
 * through the Converter, keeping only Chains. addElements, getElementNode and findReferences then
 * walk that same array in order. addChain and removeChain build a new array instead of editing the
 * old one, so a caller still holding the array from getChains keeps seeing the old contents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Layout extends Definition
    implements ILayout
{	
	public Layout()
	{
	}
	
	public Layout(Node layoutNode, Converter converter)
	{
		NamedNodeMap attrs = layoutNode.getAttributes();
		Node item = null;
		
		item = attrs.getNamedItem("validLayout");
		if (item != null)
		{
			// Boolean.valueOf yields true only for "true" in any letter case, so a value such as
			// "yes" or "1" stores false; a missing attribute keeps the default of true.
			validLayout = Boolean.valueOf(item.getNodeValue()).booleanValue();
		}
		
		Vector chainsV = new Vector();
		chains = new Chain [0];
		for (Node tmp = layoutNode.getFirstChild(); tmp != null; tmp = tmp.getNextSibling())
		{
			String tagName = tmp.getNodeName();
			// Skips names ending in "_loc" and DOM pseudo-node names such as "#text" and
			// "#comment", so whitespace between elements never reaches the converter.
			if (!tagName.endsWith("_loc") && tagName.charAt(0) != '#')
			{
				// An object already recorded for this node is reused; only when none is found is
				// the converter called, and its result is then recorded for later lookups of the
				// same node.
				Object item1 = getConverted(tmp);
				if (item1 == null)
				{
					item1 = converter.elementToObject(tagName,tmp);
					putConverted(tmp,item1);
				}
				if (item1 == null || !(item1 instanceof Definition))
				{
					// it might be an inner definition
					String subClassName = "Layout";
					tagName = subClassName + "$" + tagName;
					// Only a null result triggers the second attempt, under a name such as
					// "Layout$Chain", through elementToNestedObject with this layout as owner.
					if (item1 == null)
					{
						item1 = converter.elementToNestedObject(this,Layout.class,tagName,tmp);
						putConverted(tmp,item1);
					}
				}

				if (item1 instanceof Chain)
				{
					chainsV.addElement(item1);
				}
			}
		}
		// The zero-length Chain array makes toArray return a Chain[] instead of an Object[]; for
		// children Chain, #text, Chain the result has length 2, in document order.
		chains = (Chain [])(chainsV.toArray(chains));
	}

	public String getTypeName()
	{
		return "Layout";
	}	
	
	public void copyFrom (Object object)
	{
		Layout src = (Layout)object;
		this.validLayout = src.validLayout;
		// Assigns the reference, so a shallow clone and its source share one chains array, and
		// setChain on either is seen by both.
		this.chains = src.chains;
	}
	
	public Layout cloneShallow()
	{
		Layout newObj = new Layout();
		newObj.copyFrom (this);
		return newObj;
	}	
	
	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
		addAttribute(buffer,"validLayout",validLayout);
	}

	protected void addElements (StringBuffer buffer, boolean includeLocales)
	{
		super.addElements(buffer,false);
		addArrayOfElements(buffer,chains);
	}	
	
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document dom)
	{
		Element element = dom.createElement("Layout");
		getElementContents(dom,element);
		return element;
	}
	
	protected void getElementContents (org.w3c.dom.Document dom, org.w3c.dom.Element element)
	{
		element.setAttribute("validLayout",""+validLayout);
		if (chains != null)
		{
			for (int i=0; i<chains.length; ++i)
			{
				element.appendChild(chains[i].getElementNode(dom));
			}
		}
	}
	
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences (criterion, analyserFactory, location, objectType));
		for ( int i = 0; chains != null && i < chains.length; i++ ) 
		{
			// Every chain is searched with the same location ending ".chains", with no index
			// added.
			addToResults (criterion,analyserFactory,_results, chains[i], location + ".chains",objectType);
		}
		return _results;
	}
  	
    public boolean equals(Object obj)
    {
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }
    
	// validLayout
	private boolean validLayout = true;
	public boolean getValidLayout()
	{
		return validLayout;
	}
	public void setValidLayout(boolean x)
	{
		validLayout = x;
	}
	
	// chains - array
	private Chain [] chains;
	public Chain [] getChains()
	{
		return chains;
	}
	public void setChains(Chain [] x)
	{
		chains = x;
	}
    public com.norlabex.common.bpd.interfaces.IChain [] getIChains()
	{
        return getChains();
	}
	public Chain [] newChains(int size)
	{
		chains = new Chain[size];
		return chains;
	}
	public void addChain (Chain x)
	{
		Chain [] newArray;
		if (chains == null)
		{
			newArray = new Chain[1];
		}
		else
		{
			newArray = new Chain[chains.length+1];
			System.arraycopy(chains,0,newArray,0,chains.length);
		}
		chains = newArray;
		chains[chains.length-1] = x;
	}
	public Chain getChain (int index)
	{
		return chains[index];
	}
    public com.norlabex.common.bpd.interfaces.IChain getIChain (int index)
	{
        return getChain(index);
	}
	public void removeChain (Chain x)
	{
		Vector chainsV = new Vector();
		if (chains != null)
		{
			for (int i=0; i<chains.length; ++i)
			{
				chainsV.addElement(chains[i]);
			}
		}
		// Vector.remove(Object) drops only the first element equal to x; afterwards chains is
		// never null, even if it was null before.
		chainsV.remove(x);
		chains = new Chain[0];
		chains = (Chain [])(chainsV.toArray(chains));
	}
	public void setChain (int index, Chain value)
	{
		chains[index] = value;
	}
	public int getNumberChains()
	{
		return chains != null ? chains.length : 0;
	}	
	}
