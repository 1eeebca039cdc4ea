/*
 * Gathers the third-party jar definitions found among an element's child elements into an ordered
 * array, then writes that array back as text or as DOM children and searches it for references.
 * During parsing a per-node cache is checked before the converter is asked. The array is never
 * null after DOM parsing, but setters can replace, grow, shrink or share it, and several methods
 * treat null as empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IThirdPartyIntegrationSettings;
import com.norlabex.common.bpd.interfaces.IThirdPartyJar;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ThirdPartyIntegrationSettings extends Definition implements IThirdPartyIntegrationSettings
{
	public ThirdPartyIntegrationSettings()
	{
	}

	public ThirdPartyIntegrationSettings(Node node, Converter converter)
	{
		Object result = null;

		String  elementName = null;
		Vector jarReferencesV = new Vector();
		jarReferences = new ThirdPartyJar[0];

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();

			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') // locale children and text/comment nodes are skipped
				continue;

			// On a cache miss, general conversion is tried first and then nested conversion under
			// the name ThirdPartyIntegrationSettings$<tag>, with each result stored against the
			// node.
			result = getConverted(childNode);
			if(result == null)
			{
				result = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, result);
			}

			if(result == null || !(result instanceof Definition))
			{
				elementName = "ThirdPartyIntegrationSettings" + "$" + nodeName;
				if(result == null)
				{
					result = converter.elementToNestedObject(this, ThirdPartyIntegrationSettings.class, elementName, childNode);
					putConverted(childNode, result);
				}
			}

			// Only ThirdPartyJar results are kept, in document order.
			if (result instanceof com.norlabex.common.bpd.base.ThirdPartyJar)
				jarReferencesV.addElement(result);

		}

        // Passing the zero-length typed array makes toArray return a ThirdPartyJar[] sized to the
        // vector, so no jars gives an empty array rather than null.
        jarReferences =  (ThirdPartyJar[])jarReferencesV.toArray(jarReferences);

	}

	public String getTypeName()
	{
		return ("ThirdPartyIntegrationSettings");
	}

    public void copyFrom(Object source)
    {
        ThirdPartyIntegrationSettings sourceObject = (ThirdPartyIntegrationSettings)source;
		// The array is shared, not copied, and the superclass copy does not run. A cloneShallow
		// copy therefore sees setJarReference changes on the original, until addJarReference or
		// removeJarReference replaces either array.
		jarReferences = sourceObject.jarReferences;
	}

    public ThirdPartyIntegrationSettings cloneShallow()
	{
		ThirdPartyIntegrationSettings targetObject = new ThirdPartyIntegrationSettings();
		targetObject.copyFrom(this);
		return(targetObject);
	}

	protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
		addArrayOfElements(sb, jarReferences);
	}

	public Node getElementNode(org.w3c.dom.Document document)
	{
		Element node = document.createElement("ThirdPartyIntegrationSettings");
		getElementContents(document, node);
		return node;
	}

	/**
	 * Superclass contents are not added here, only one child element per jar, in array order.
	 */
	protected void getElementContents(org.w3c.dom.Document document, Element node)
	{
		if(jarReferences != null)
		{
			for (int i = 0; i < jarReferences.length; i++)
				node.appendChild(jarReferences[i].getElementNode(document));
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String refType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, refType));
		if(jarReferences != null)
		{
			for(int i = 0; i < jarReferences.length; i++)
				addToResults(criterion, factory, _results, jarReferences[i], path + ".jarReferences" , refType);
		}

		return _results;

	}

	public boolean equals(Object Obj)
	{
		return super.equals(Obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	private ThirdPartyJar[] jarReferences;
	public ThirdPartyJar[] getJarReferences()
	{
		return jarReferences;
	}

	public void setJarReferences(ThirdPartyJar[] jarReferences)
	{
		this.jarReferences = jarReferences;
	}
    public IThirdPartyJar[] getIJarReferences()
    {
    	// Succeeds because a ThirdPartyJar[] is also an IThirdPartyJar[], and the same array comes
    	// back.
    	return (IThirdPartyJar[])this.getJarReferences();
    }

	public ThirdPartyJar[] newJarReferences(int nMembers)
	{
		// All nMembers slots start as null until filled through setJarReference.
		jarReferences = new ThirdPartyJar[nMembers];
		return(jarReferences);
	}

	/**
	 * Copies into an array one longer and puts value last: with 2 jars the result has length 3 and
	 * value at index 2. A null array starts at length 1.
	 */
	public void addJarReference(ThirdPartyJar value)
	{
		ThirdPartyJar[] newJarReferences;
		if (jarReferences == null)
		    newJarReferences = new ThirdPartyJar[1];
		else
		{
    		newJarReferences = new ThirdPartyJar[jarReferences.length + 1];
    		System.arraycopy(jarReferences, 0, newJarReferences, 0, jarReferences.length);
		}
		jarReferences = newJarReferences;
		jarReferences[jarReferences.length - 1] = value;
	}

	public ThirdPartyJar getJarReference(int index)
	{
		return (jarReferences[index]);
	}
	public IThirdPartyJar getIJarReference(int index)
	{
		return ((IThirdPartyJar)getJarReference(index));
	}

	public void removeJarReference(ThirdPartyJar value)
	{
		Vector jarReferencesV = new java.util.Vector();

		if (jarReferences != null)
		{
    		for(int i = 0; i < jarReferences.length; i++)
    			jarReferencesV.addElement(jarReferences[i]);
		}

		// Removes only the first element equal to value. When nothing matches, the contents stay
		// the same but a new array is still installed, and a null array becomes an empty one.
		jarReferencesV.remove(value);

		jarReferences = new ThirdPartyJar[0];
        jarReferences =  (ThirdPartyJar[])jarReferencesV.toArray(jarReferences);
	}

	public void setJarReference(int index, ThirdPartyJar value)
	{
		jarReferences[index] = value;
	}
	public int getNumberJarReferences()
	{
    	return (jarReferences != null) ? jarReferences.length : 0;
	}

}
