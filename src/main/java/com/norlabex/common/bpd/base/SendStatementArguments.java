/*
 * Carries up to three string arguments for a send statement and maps them to and from the XML
 * attributes argument1 to argument3. The node constructor copies each attribute that is present
 * and leaves the rest null. getElementNode writes only the non-null ones, so an absent argument
 * round-trips as absent. SendStatementDefinition keeps one of these as a child element and shares
 * it by reference when cloned.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISendStatementArguments;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SendStatementArguments extends Definition implements ISendStatementArguments
{
	public SendStatementArguments()
	{
	}

	/**
	 * Reads attributes only; a node with argument1="a" and argument3="c" gives argument1 "a",
	 * argument2 null and argument3 "c".
	 */
	public SendStatementArguments(Node p_node, Converter p_converter)
	{
		NamedNodeMap _attributes = p_node.getAttributes();
		Node _attribute = null;

		// 'argument1'
		_attribute = _attributes.getNamedItem("argument1");
		if (_attribute != null)
		{
			argument1 = _attribute.getNodeValue();
		}

		// 'argument2'
		_attribute = _attributes.getNamedItem("argument2");
		if (_attribute != null)
		{
			argument2 = _attribute.getNodeValue();
		}

		// 'argument3'
		_attribute = _attributes.getNamedItem("argument3");
		if (_attribute != null)
		{
			argument3 = _attribute.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "SendStatementArguments";
	}

	public void copyFrom(Object p_source)
	{
		// Throws ClassCastException for any other type. All three arguments are copied, nulls
		// included, so copyFrom can clear values on the target.
		SendStatementArguments _source = (SendStatementArguments)p_source;

		argument1 = _source.argument1;
		argument2 = _source.argument2;
		argument3 = _source.argument3;
	}

	public SendStatementArguments cloneShallow()
	{
		// A default instance has all arguments null until copyFrom fills them in.
		SendStatementArguments _clone = new SendStatementArguments();

		_clone.copyFrom(this);

		return _clone;
	}

	protected void addAttributes(StringBuffer p_text)
	{
		super.addAttributes(p_text);

		addAttribute(p_text, "argument1", argument1);
		addAttribute(p_text, "argument2", argument2);
		addAttribute(p_text, "argument3", argument3);
	}

	protected void addElements(StringBuffer p_text, boolean p_localesOK)
	{
		// Always passes false for p_localesOK, whatever the caller gave.
		super.addElements(p_text, false);
	}

	public Node getElementNode(Document p_document)
	{
		Element _element = p_document.createElement("SendStatementArguments");
		getElementContents(p_document, _element);
		return _element;
	}

	protected void getElementContents(Document p_document, Element p_element)
	{
		// A null argument produces no attribute at all rather than an empty one, so argument1="x"
		// alone stays distinct from argument1="x" argument2="".
		if (argument1 != null)
		{
			p_element.setAttribute("argument1", argument1 + "");
		}
		if (argument2 != null)
		{
			p_element.setAttribute("argument2", argument2 + "");
		}
		if (argument3 != null)
		{
			p_element.setAttribute("argument3", argument3 + "");
		}
	}
	public List<IReference> findReferences(ISearchCriterion p_criteria,
			IAnalyserFactory p_factory, String location, String p_type)
	{
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(p_criteria, p_factory, location, p_type));

		return _results;
	}

	/**
	 * Delegates to the superclass, so the three arguments are not compared by this class's own
	 * code; hashCode follows the same rule, keeping the two consistent.
	 */
	public boolean equals(Object p_object)
	{
		return super.equals(p_object);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private String argument1;
	public String getArgument1()
	{
		return argument1;
	}
	public void setArgument1(String p_argument1)
	{
		argument1 = p_argument1;
	}

	private String argument2;
	public String getArgument2()
	{
		return argument2;
	}
	public void setArgument2(String p_argument2)
	{
		argument2 = p_argument2;
	}

	private String argument3;
	public String getArgument3()
	{
		return argument3;
	}
	public void setArgument3(String p_argument3)
	{
		argument3 = p_argument3;
	}

}
