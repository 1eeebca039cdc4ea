/*
 * Holds a named string parameter, read from the name and value attributes of a DOM element and
 * written back as attributes of the same names, with no child elements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

public class BeanProcedureParameter
	extends com.norlabex.common.bpd.base.Definition
	implements com.norlabex.common.bpd.interfaces.IBeanProcedureParameter
{
	public BeanProcedureParameter()
	{
		super();
	}

	/**
	 * The superclass node constructor is not called, so only these two attributes are read. A
	 * missing attribute leaves its field null.
	 */
	public BeanProcedureParameter(org.w3c.dom.Node _node, Converter _converter)
	{
		org.w3c.dom.NamedNodeMap attrs = _node.getAttributes();
		org.w3c.dom.Node attr = null;

		attr = attrs.getNamedItem("name");
		if (attr != null)
			name = attr.getNodeValue();

		attr = attrs.getNamedItem("value");
		if (attr != null)
			value = attr.getNodeValue();

	}

	public String getTypeName()
	{
		return "BeanProcedureParameter";
	}

	public void copyFrom(Object _source)
	{
		// Copies only name and value; nothing is taken from the superclass.
		BeanProcedureParameter sourceObject = (BeanProcedureParameter)_source;

		name = sourceObject.name;
		value = sourceObject.value;
	}

	public BeanProcedureParameter cloneShallow()
	{
		BeanProcedureParameter copiedObject = new com.norlabex.common.bpd.base.BeanProcedureParameter();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

		addAttribute(sb, "name", name);
		addAttribute(sb, "value", value);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);

	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
	{
		org.w3c.dom.Element e = doc.createElement("BeanProcedureParameter");
		getElementContents(doc, e);
		return e;
	}
	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element e)
	{
		// Null fields are left out, so a parameter with no value is written with only a name
		// attribute.
		if (name != null)
			e.setAttribute("name", name + "");
		if (value != null)
			e.setAttribute("value", value + "");
	}

	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _loc, String _definitionType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// Only the superclass results are returned; neither field is searched.
		_results.addAll(super.findReferences(_criterion, _analyserFactory, _loc, _definitionType));

		return _results;
	}

	public boolean equals(Object o)
	{
		// Equality and hash come from the superclass, so name and value are not compared here.
		return super.equals(o);
	}
	public int hashCode()
	{
		return super.hashCode();
	}


	/**
	 * Name of parameter.
	 */
	private String name = null;
	public String getName()
	{
		return name;
	}
	public void setName(String v)
	{
		name = v;
	}

	/**
	 * Value of parameter.
	 */
	private String value = null;
	public String getValue()
	{
		return value;
	}
	public void setValue(String v)
	{
		value = v;
	}

}
