package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUseCaseNavigationNode;
import com.norlabex.common.bpd.interfaces.IUseCaseReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A child process that points at one target use case. It is read from, and written as, a
 * "UseCaseNavigationNode" element.
 */
public class UseCaseNavigationNode
	extends ChildProcess
	implements IUseCaseNavigationNode
{

	public UseCaseNavigationNode()
	{
		super();
	}

	public UseCaseNavigationNode(Node e, Converter c)
	{
		super(e, c);
		for(Node nd = e.getFirstChild();
		    nd != null;
		    nd = nd.getNextSibling()) {
			String nm= nd.getNodeName();
			// DOM names such as "#text" and "#comment" start with '#', and "_loc" children hold
			// location data, so neither becomes a model object.
			if(nm.endsWith("_loc") || nm.charAt(0) == '#')
				continue;
			// Reuses an earlier conversion of the same node, so one node never yields two objects.
			Object ao= getConverted(nd);

			if(ao == null) {
				ao = c.elementToObject(nm, nd);
				putConverted(nd, ao);
			}

			if(ao == null || !(ao instanceof Definition)) {
				// Non-definition children are resolved as nested types under the
				// "UseCaseNavigationNode$" prefix, and only when the plain lookup gave nothing.
				nm = "UseCaseNavigationNode$" + nm;
				if(ao == null) {
					ao = c.elementToNestedObject(this, UseCaseNavigationNode.class, nm, nd);
					putConverted(nd, ao);
				}
			}
			// With several reference children, the last one wins.
			if(ao instanceof UseCaseReference) {
				useCase = (UseCaseReference)ao;
			}
		}
	}

	public String getTypeName() {return "UseCaseNavigationNode";}


	/** Copies all the attribute and element data from the given replica.
	 *
	 * @param src the object to clone.
	 */
	public void copyFrom(Object src)
	{
		super.copyFrom(src);
		UseCaseNavigationNode _c = (UseCaseNavigationNode)src;
		// The reference object is shared, not duplicated, so a clone points at the same
		// UseCaseReference.
		useCase = _c.useCase;
	}
	/** Creates a new instance of the same type with all the values
	 * duplicated.
	 *
	 * @return a new duplicated copy of this object 
	 */
	public UseCaseNavigationNode cloneShallow()
	{
		UseCaseNavigationNode _c = new UseCaseNavigationNode();
		_c.copyFrom(this);
		return _c;
	}

	protected void addAttributes(StringBuffer _sb)
	{
		super.addAttributes(_sb);
	}

	protected void addElements(StringBuffer _sb, boolean localeWritten)
	{
		super.addElements(_sb, false);
		addElement(_sb, useCase);
	}


	/**
	 * generate an element node based on this object.
	 * @param _d the document that is the root of the returned object
	 * @return the generated element node.
	 */
	public Node getElementNode(Document _d)
	{
		Element _e  = _d.createElement("UseCaseNavigationNode");
		getElementContents(_d, _e);
		return _e;
	}

	protected void getElementContents(Document _d, Element _e)
	{
		super.getElementContents(_d, _e);
		if(useCase != null)
			_e.appendChild(useCase.getElementNode(_d));
	}

	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory factory,
		String loc,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(
			super.findReferences(criterion, factory, loc, objectType));
		addToResults(
			criterion, factory, _results, useCase,
			loc+".useCase", objectType);
		return _results;
	}

	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private UseCaseReference useCase;

	/** Specifies the use case that is the target of this navigation node.
	 */
	public UseCaseReference getUseCase() {return useCase;}

	/** Specifies the use case that is the target of this navigation node.
	 */
	public void setUseCase(UseCaseReference value) {
		useCase = value;
	}

	public IUseCaseReference getIUseCase()
	{
		return this.getUseCase();
	}
}
