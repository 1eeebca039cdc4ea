/*
 * Describes a send statement: a waiting statement extended with an event source, an event type, a
 * window and an optional SendStatementArguments child, mapped to and from XML. The node
 * constructor lets the superclass parse first, then reads the three attributes. It then walks the
 * children, converting each through the Converter and keeping the one that is a
 * SendStatementArguments. Output goes either to a DOM element, with attributes first and the
 * arguments as a child, or to text through addAttributes and addElements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISendStatementArguments;
import com.norlabex.common.bpd.interfaces.ISendStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SendStatementDefinition extends WaitingStatementDefinition implements ISendStatementDefinition
{
	public SendStatementDefinition()
	{
	}

	public SendStatementDefinition(Node p_node, Converter p_converter)
	{
		super(p_node, p_converter);
		NamedNodeMap _attributes = p_node.getAttributes();
		Node _attribute = null;

		// 'eventSource'
		_attribute = _attributes.getNamedItem("eventSource");
		if (_attribute != null)
		{
			eventSource = _attribute.getNodeValue();
		}

		// 'eventType'
		_attribute = _attributes.getNamedItem("eventType");
		if (_attribute != null)
		{
			eventType = _attribute.getNodeValue();
		}

		// 'window'
		_attribute = _attributes.getNamedItem("window");
		if (_attribute != null)
		{
			window = _attribute.getNodeValue();
		}

		// Text and comment nodes, whose DOM names start with '#', are skipped together with "_loc"
		// elements before any conversion is attempted.
		for (Node _node = p_node.getFirstChild(); _node != null; _node = _node.getNextSibling())
		{
			String _typeName = _node.getNodeName();
			if (_typeName.endsWith("_loc") || (_typeName.charAt(0) == '#'))	 // Simple element contents
			{
				continue;
			}

			// A node already recorded through putConverted is reused. Otherwise the converter
			// builds the object, and the result, even null, is recorded for that node.
			Object _child = getConverted(_node);
			if (_child == null)
			{
				_child = p_converter.elementToObject(_typeName, _node);
				putConverted(_node, _child);
			}
			if ((_child == null) || ! (_child instanceof Definition))
			{		  								// Try Nested, if no solid child was found
				_typeName = "SendStatementDefinition$" + _typeName;
				if (_child == null)
				{
					// A nested-type lookup is tried only when the plain conversion produced
					// nothing, and it uses the prefixed name; for example, "Foo" becomes
					// "SendStatementDefinition$Foo".
					_child = p_converter.elementToNestedObject(this, SendStatementDefinition.class, _typeName, _node);
					putConverted(_node, _child);
				}
			}
			// Children of other types are converted but not stored here; if several
			// SendStatementArguments children appear, the last one wins.
			if (_child instanceof SendStatementArguments)
			{
				eventArguments = (SendStatementArguments)_child;
			}
		}
	}

	public String getTypeName()
	{
		return "SendStatementDefinition";
	}

	public void copyFrom(Object p_source)
	{
		super.copyFrom(p_source);
		SendStatementDefinition _source = (SendStatementDefinition)p_source;

		eventSource = _source.eventSource;
		eventType = _source.eventType;
		window = _source.window;
		// The arguments object is shared, not copied, so after cloneShallow a setArgument1 call on
		// one copy's arguments is seen by the other.
		eventArguments = _source.eventArguments;
	}

	public SendStatementDefinition cloneShallow()
	{
		SendStatementDefinition _clone = new SendStatementDefinition();

		_clone.copyFrom(this);

		return _clone;
	}

	protected void addAttributes(StringBuffer p_text)
	{
		super.addAttributes(p_text);

		addAttribute(p_text, "eventSource", eventSource);
		addAttribute(p_text, "eventType", eventType);
		addAttribute(p_text, "window", window);
	}

	protected void addElements(StringBuffer p_text, boolean p_localesOK)
	{
		super.addElements(p_text, false);
		// Passes eventArguments after the superclass elements, so it comes last in the text
		// output.
		addElement(p_text, eventArguments);
	}

	public Node getElementNode(Document p_document)
	{
		Element _element = p_document.createElement("SendStatementDefinition");
		getElementContents(p_document, _element);
		return _element;
	}

	protected void getElementContents(Document p_document, Element p_element)
	{
		super.getElementContents(p_document, p_element);
		if (eventSource != null)
		{
			p_element.setAttribute("eventSource", eventSource + "");
		}
		if (eventType != null)
		{
			p_element.setAttribute("eventType", eventType + "");
		}
		if (window != null)
		{
			p_element.setAttribute("window", window + "");
		}
		if (eventArguments != null)
		{
			p_element.appendChild(eventArguments.getElementNode(p_document));
		}
	}
	public List<IReference> findReferences(ISearchCriterion p_criteria,
			IAnalyserFactory p_factory, String location, String p_type)
	{
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(p_criteria, p_factory, location, p_type));
		// For location "proc.step1" the arguments are searched under "proc.step1.eventArguments".
		addToResults(p_criteria, p_factory, _results, eventArguments, location + ".eventArguments", p_type);

		return _results;
	}

	public boolean equals(Object p_object)
	{
		return super.equals(p_object);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private String eventSource;
	public String getEventSource()
	{
		return eventSource;
	}
	public void setEventSource(String p_eventSource)
	{
		eventSource = p_eventSource;
	}

	private String eventType;
	public String getEventType()
	{
		return eventType;
	}
	public void setEventType(String p_eventType)
	{
		eventType = p_eventType;
	}

	private String window;
	public String getWindow()
	{
		return window;
	}
	public void setWindow(String p_window)
	{
		window = p_window;
	}

	private SendStatementArguments eventArguments;
	public SendStatementArguments getEventArguments()
	{
		return eventArguments;
	}
	public void setEventArguments(SendStatementArguments p_eventArguments)
	{
		eventArguments = p_eventArguments;
	}

	/**
	 * Returns the same object as getEventArguments, typed as its interface.
	 */
	public ISendStatementArguments getIEventArguments()
	{
		return getEventArguments();
	}

}
