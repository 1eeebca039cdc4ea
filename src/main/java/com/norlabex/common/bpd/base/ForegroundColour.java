package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IForegroundColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Object representing the ForegroundColour object.
 */
public class ForegroundColour
	extends ColourDefinitionReference
	implements IForegroundColour 
{

	public ForegroundColour() 
	{
		super();
	}

	
	public ForegroundColour(Node element, Converter converter) 
	{
		super(element,converter);
	}
	
	
	public String getTypeName() 
	{ 
		return "ForegroundColour"; 
	}

		
	//-- Standard XMLWriter methods.-------------------------

	public void copyFrom(Object o) 
	{
		super.copyFrom(o);
	}
	
	
	/**
	 * The new instance is filled through copyFrom, so it gets exactly the state copyFrom copies.
	 */
	public ForegroundColour cloneShallow() 
	{ 
		ForegroundColour newObject = new ForegroundColour();
		newObject.copyFrom(this);
		return newObject;
	}
	
	
	protected void addAttributes(StringBuffer sb) 
	{
		super.addAttributes(sb);
	}
	
	
	protected void addElements(StringBuffer sb,
							   boolean localeWritten) 
	{
		// The caller's localeWritten flag is not passed on; the superclass always receives false.
		super.addElements(sb,false);
	}
	
	
	public Node getElementNode(Document doc) 
	{
		// The tag name matches getTypeName(), so a written element carries the same name this type
		// reports.
		Element element = doc.createElement("ForegroundColour");
		getElementContents(doc,element);
		return element;
	}
	
	
	protected void getElementContents(Document doc,
									  Element element) 
	{
		super.getElementContents(doc,element);
	}
	
		
	//-- End standard XMLWriter methods.---------------------

	
	/**
	 * Returns the references within this object that match the search criterion.
	 * @param analyserFactory the analyser factory used to examine references.
	 * @param location the full path where this field exists. e.g. <code>Model.Lanes</code>
	 * or <code>Model.Lanes.Areas</code>.
	 * @param objectType the tag name of the BPD object containing this object
	 * or field. e.g. <code>Model</code> or <code>Lanes</code>.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
							   IAnalyserFactory analyserFactory,
							   String location,
							   String objectType)
	{
		// A new list is built, so callers never get the list returned by the superclass itself.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));

		return _results;
	}



	/**
	 * equals and hashCode both defer to the superclass, so they stay consistent; this class adds
	 * no fields to compare.
	 */
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

}
//- EOF
