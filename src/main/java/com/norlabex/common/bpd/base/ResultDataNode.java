/*
 * Attaches a single FieldDefinition, held as result, to a data node. The node constructor walks
 * the element's children, turns each into an object through a cache and the Converter, and keeps
 * the FieldDefinition it finds. The buffer and DOM writers append result after the superclass
 * content. findReferences searches the superclass part first and then result, under the location
 * suffix ".result". copyFrom and cloneShallow share the same FieldDefinition object with the
 * original.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IResultDataNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ResultDataNode extends DataNode implements IResultDataNode
{
	private FieldDefinition result = null;

	public ResultDataNode()
	{
	}

	public ResultDataNode(Node pNode,Converter pConverter)
	{
		super(pNode,pConverter);

		for (Node lNode = pNode.getFirstChild();lNode != null;lNode = lNode.getNextSibling())
		{
			String lNodeName = lNode.getNodeName();

			// Skips localised siblings whose names end in "_loc", and DOM pseudo-nodes such as
			// #text, whose names start with '#'.
			if (lNodeName.endsWith("_loc") || lNodeName.charAt(0) == '#')
				continue;

			// Checks the cache first, so a node that was already converted is reused; a new
			// conversion is cached with putConverted.
			Object o = getConverted(lNode);

			if (o == null)
			{
				o = pConverter.elementToObject(lNodeName,lNode);
				putConverted(lNode,o);
			}

			// When the plain conversion yields nothing, a nested conversion is tried under the
			// class-qualified name, so a child named "Foo" becomes "ResultDataNode$Foo".
			if (o == null || !(o instanceof Definition))
			{
				lNodeName = "ResultDataNode" + '$' + lNodeName;
				if (o == null)
				{
					o = pConverter.elementToNestedObject(this,ResultDataNode.class,lNodeName,lNode);
					putConverted(lNode,o);
				}

			}

			// Each FieldDefinition child overwrites result, so the last one wins; with none,
			// result stays null.
			if (o instanceof FieldDefinition)
				result = (FieldDefinition) o;

		}

	}

	public String getTypeName()
	{
		return "ResultDataNode";
	}

	public void copyFrom(Object pSource)
	{
		super.copyFrom(pSource);

		ResultDataNode s = (ResultDataNode) pSource;

		// Copies the reference, so the original and the copy share one FieldDefinition.
		result = s.result;

	}

	public ResultDataNode cloneShallow()
	{
		ResultDataNode o = new ResultDataNode();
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

		addElement(pBuffer,result);

	}

	public Node getElementNode(Document pDoc)
	{
		Element lElement = pDoc.createElement("ResultDataNode");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		super.getElementContents(pDoc,pElement);

		if (result != null)
			pElement.appendChild(result.getElementNode(pDoc));

	}

	public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pFactory,String pLocation,String pObjectType)
	{
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(pCriterion,pFactory,pLocation,pObjectType));

		// With pLocation "node", any reference found in result is reported under "node.result".
		addToResults(pCriterion,pFactory,_results,result,pLocation+".result",pObjectType);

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

	public FieldDefinition getResult()
	{
		return result;
	}

	public void setResult(FieldDefinition pValue)
	{
		result = pValue;
	}

	public IFieldDefinition getIResult() {
		return getResult();
	}

}
