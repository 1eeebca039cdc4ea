/*
 * Reads a form-holder binding from an XML DOM node and writes it back out as StringBuffer text or
 * as a DOM element. The constructor reads the process name and the dynamic flag, skips "_loc" and
 * '#' children, and converts the other children through the Converter with a per-node cache. The
 * last DataFlow child found is kept. copyFrom, findReferences and the two writers then work on
 * these members. The nodeName field is never read from the XML or written out; it is carried only
 * by its accessors and by copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlow;
import com.norlabex.common.bpd.interfaces.IFormHolderBind;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FormHolderBind extends Bind implements IFormHolderBind
{
	public FormHolderBind ()
	{
	}

	public FormHolderBind (Node node, Converter converter)
	{
		super (node, converter);

		NamedNodeMap attributes = node.getAttributes ();
		Node attribute = null;

		if ((attribute = attributes.getNamedItem ("process")) != null)
		{
			process = attribute.getNodeValue ();
		}
		if ((attribute = attributes.getNamedItem ("dynamic")) != null)
		{
			// Only "true" in any letter case gives true; any other value gives false, and a
			// missing attribute leaves the default false.
			dynamic = Boolean.valueOf (attribute.getNodeValue ());
		}

		for (Node childNode = node.getFirstChild (); childNode != null;
				childNode = childNode.getNextSibling ())
		{
			String nodeName = childNode.getNodeName ();

			// Locale children are ignored, so this binding builds no Locale of its own.
			if (nodeName.endsWith ("_loc"))
			{
				continue;
			}
			else if (nodeName.charAt (0) == '#')
			{
				// Nothing to do for text, comment and other '#' nodes
				continue;
			}

			Object nodeObject = getConverted (childNode);

			// Plain conversion is tried first. A null result falls back to the nested lookup under
			// the "FormHolderBind$"-prefixed name.
			if (nodeObject == null)
			{
				nodeObject = converter.elementToObject (nodeName, childNode);
				putConverted (childNode, nodeObject);
			}

			if ((nodeObject != null) && (nodeObject instanceof Definition))
			{
				// Nothing to do for a Definition
			}
			else
			{
				nodeName = "FormHolderBind$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = converter.elementToNestedObject (this, FormHolderBind.class, nodeName, childNode);
					putConverted (childNode, nodeObject);
				}
			}

			// A later DataFlow child overwrites an earlier one; other converted children are
			// cached but not kept.
			if (nodeObject instanceof DataFlow)
			{
				dataFlow = (DataFlow) nodeObject;
			}
		}
	}

	/**
	 * Obtains a String that uniquely identifies the type of object.
	 *
	 * @return String that uniquely identifies the type of object.
	 */
	public String getTypeName ()
	{
		return "FormHolderBind";
	}

	/**
	 * Copies the details of a given object into this object.
	 *
	 * @param object Object to copy from
	 */
	public void copyFrom (Object object)
	{
		super.copyFrom (object);

		// Throws ClassCastException for a source that is not a FormHolderBind; dataFlow is shared
		// by reference with the source.
		FormHolderBind sourceObject = (FormHolderBind) object;

		process = sourceObject.process;
		nodeName = sourceObject.nodeName;
		dataFlow = sourceObject.dataFlow;
		dynamic = sourceObject.dynamic;
	}

	/**
	 * Creates a shallow copy of the object and returns it.
	 *
	 * @return Copy of the object.
	 */
	public FormHolderBind cloneShallow ()
	{
		FormHolderBind copiedObject = new FormHolderBind ();

		copiedObject.copyFrom (this);

		return copiedObject;
	}
	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
		addAttribute (buffer, "process", process);
		addAttribute (buffer, "dynamic", dynamic);
	}

	protected void addElements (StringBuffer buffer, boolean localeWritten)
	{
		super.addElements (buffer, false);
		addElement (buffer, dataFlow);
	}
	public Node getElementNode (Document document)
	{
		Element element = document.createElement("FormHolderBind");

		getElementContents (document, element);

		return (Node) element;
	}

	protected void getElementContents (Document document,
				  Element element)
	{
		super.getElementContents (document, element);
		// process is omitted when null, so it reads back as null. dynamic is always written.
		if (process != null)
		{
			element.setAttribute ("process", process + "");
		}
		if (dataFlow != null)
		{
			element.appendChild (dataFlow.getElementNode (document));
		}
		element.setAttribute ("dynamic", dynamic + "");

	}
	public List<IReference> findReferences (ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference> ();

		_results.addAll (super.findReferences (criterion, analyserFactory, 
			location, objectType));

		// Reference contents using complex members
		addToResults (criterion, analyserFactory, _results, dataFlow, 
					  location + ".dataFlow", objectType);
		return _results;
	}

	/**
	 * Equality check, delegated to the superclass.
	 */
	public boolean equals (Object o)
	{
		// process, dynamic, nodeName and dataFlow are not compared here; equality and hashCode are
		// left to the superclass.
		return super.equals (o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	// Attributes
	private String process;

	public String getProcess ()
	{
		return process;
	}

	public void setProcess (String process)
	{
		this.process = process;
	}
	/**
	 * Separate from the constructor's local nodeName, which shadows this field there, so parsing
	 * never sets it.
	 */
	private String nodeName;

	public String getNodeName ()
	{
		return nodeName;
	}

	public void setNodeName (String nodeName)
	{
		this.nodeName = nodeName;
	}

	private DataFlow dataFlow;

	public DataFlow getDataFlow ()
	{
		return dataFlow;
	}

	public void setDataFlow (DataFlow dataFlow)
	{
		this.dataFlow = dataFlow;
	}

	public IDataFlow getIDataFlow ()
	{
		return (IDataFlow)getDataFlow ();
	}
	private boolean dynamic = false;

	public boolean getDynamic ()
	{
		return dynamic;
	}

	public void setDynamic (boolean dynamic)
	{
		this.dynamic = dynamic;
	}
}
