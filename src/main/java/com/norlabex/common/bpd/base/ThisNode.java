/*
 * A navigation node of type ThisNode: parsing, copying, serialising, reference search, equality
 * and hashing all delegate to NavigationNode. The class adds only its type name and its element
 * tag.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IThisNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ThisNode extends NavigationNode implements IThisNode
{
	public ThisNode()
	{
	}

	public ThisNode(Node node, Converter converter)
	{
		super(node, converter);
	}


	public String getTypeName()
	{
		return ("ThisNode");
	}

    public void copyFrom(Object source)
    {
        super.copyFrom(source);
	}

    /**
     * Built from the no-argument constructor and filled by copyFrom, so it carries exactly what
     * NavigationNode's copy carries.
     */
    public ThisNode cloneShallow()
	{
		ThisNode targetObject = new ThisNode();
		targetObject.copyFrom(this);
		return(targetObject);
	}

	protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		// localeWritten is ignored here, and the superclass always receives false.
		super.addElements(sb, false);
	}

	public Node getElementNode(org.w3c.dom.Document document)
	{
		// The tag name is the only part this class adds, and the contents come from
		// NavigationNode.
		Element node = document.createElement("ThisNode");
		getElementContents(document, node);
		return node;
	}

	protected void getElementContents(org.w3c.dom.Document document, Element node)
	{
		super.getElementContents(document, node);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String refType)
	{
		// The superclass results are placed in a new list, so a caller can change the returned
		// list without touching the superclass's own list.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, refType));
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

}
