package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUseRelation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An object relation with no state of its own. Every method defers to ObjectRelation, and only the
 * type and element name are "UseRelation".
 */
public class UseRelation
	extends ObjectRelation
	implements IUseRelation
{

	public UseRelation()
	{
		super();
	}

	public UseRelation(Node e, Converter c)
	{
		super(e, c);
	}

	public String getTypeName() {return "UseRelation";}


	/** Copies all the attribute and element data from the given replica.
	 *
	 * @param src the object to clone.
	 */
	public void copyFrom(Object src)
	{
		super.copyFrom(src);
	}
	/** Creates a new instance of the same type with all the values
	 * duplicated.
	 *
	 * @return a new duplicated copy of this object 
	 */
	public UseRelation cloneShallow()
	{
		UseRelation _c = new UseRelation();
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
	}


	/**
	 * generate an element node based on this object.
	 * @param _d the document that is the root of the returned object
	 * @return the generated element node.
	 */
	public Node getElementNode(Document _d)
	{
		Element _e  = _d.createElement("UseRelation");
		getElementContents(_d, _e);
		return _e;
	}

	protected void getElementContents(Document _d, Element _e)
	{
		super.getElementContents(_d, _e);
	}

	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory factory,
		String loc,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// The inherited results are copied into a new list, so the caller owns the returned list.
		_results.addAll(
			super.findReferences(criterion, factory, loc, objectType));
		return _results;
	}

	public boolean equals(Object o)
	{
		// Equality and hash code both defer to the parent, which keeps them consistent with each
		// other.
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}
}
