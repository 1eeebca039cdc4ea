/*
 * Holds a single TorPackage as the root of a requirements tree, on top of a type definition. The
 * node constructor walks the element's children, turns each into an object through a cache and the
 * Converter, and keeps the TorPackage it finds as root. The buffer and DOM writers append the root
 * after the superclass content. findReferences searches the superclass part first and then the
 * root, under the location suffix ".root". Copies made by copyFrom or cloneShallow share the same
 * root object with the original.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRequirementsTree;
import com.norlabex.common.bpd.interfaces.ITorPackage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RequirementsTree extends TypeDefinition implements IRequirementsTree
{
	private TorPackage root = null;

	public RequirementsTree()
	{
	}

	public RequirementsTree(Node pNode,Converter pConverter)
	{
		super(pNode,pConverter);

		for (Node lNode = pNode.getFirstChild();lNode != null;lNode = lNode.getNextSibling())
		{
			String lNodeName = lNode.getNodeName();

			// Skips localised siblings whose names end in "_loc", and DOM pseudo-nodes such as
			// #text and #comment, whose names start with '#'.
			if (lNodeName.endsWith("_loc") || lNodeName.charAt(0) == '#')
				continue;

			// Checks the cache first, so a node that was already converted is reused rather than
			// converted again; a new result is cached with putConverted.
			Object o = getConverted(lNode);

			if (o == null)
			{
				o = pConverter.elementToObject(lNodeName,lNode);
				putConverted(lNode,o);
			}

			// When the plain conversion yields nothing, a nested conversion is tried with the name
			// qualified by this class, so a child named "Foo" is looked up as
			// "RequirementsTree$Foo".
			if (o == null || !(o instanceof Definition))
			{
				lNodeName = "RequirementsTree" + '$' + lNodeName;
				if (o == null)
				{
					o = pConverter.elementToNestedObject(this,RequirementsTree.class,lNodeName,lNode);
					putConverted(lNode,o);
				}

			}

			// Each TorPackage child overwrites root, so when there are several the last one wins;
			// with none, root stays null.
			if (o instanceof TorPackage)
				root = (TorPackage) o;

		}

	}

	public String getTypeName()
	{
		return "RequirementsTree";
	}

	public void copyFrom(Object pSource)
	{
		super.copyFrom(pSource);

		RequirementsTree s = (RequirementsTree) pSource;

		// Copies the reference rather than the package, so both objects share one root.
		root = s.root;

	}

	public RequirementsTree cloneShallow()
	{
		RequirementsTree o = new RequirementsTree();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		super.addElements(pBuffer,false);

		addElement(pBuffer,root);

	}

	public Node getElementNode(Document pDoc)
	{
		Element lElement = pDoc.createElement("RequirementsTree");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		super.getElementContents(pDoc,pElement);

		if (root != null)
			pElement.appendChild(root.getElementNode(pDoc));

	}

	public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pFactory,String pLocation,String pObjectType)
	{
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(pCriterion,pFactory,pLocation,pObjectType));

		// With pLocation "tree", any reference found in the root is reported under "tree.root".
		addToResults(pCriterion,pFactory,_results,root,pLocation+".root",pObjectType);

		return _results;
	}

	public boolean equals(Object pObject)
	{
		return super.equals(pObject);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public TorPackage getRoot()
	{
		return root;
	}

	public void setRoot(TorPackage pValue)
	{
		root = pValue;
	}

	public ITorPackage getIRoot() {
		return getRoot();
	}

}
