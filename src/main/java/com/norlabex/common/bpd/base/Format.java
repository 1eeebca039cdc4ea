package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.IFormatDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
*	Format Class. Represents an object model element.
*/
public class Format extends ObjectModelElement implements IFormat
{
	/**
	 * Filled from the last FormatDefinitionReference child element and written back as a child
	 * element. Null means there is no formatter.
	 */
	private FormatDefinitionReference formatter;
	/**
	 * Stored as an XML attribute. Null means the attribute is absent both on input and on output.
	 */
	private String formatParameter;

	public Format()
	{
		super();
	}

	/**
	*	Creates a Format based on a DOM node.
	*	@param element Node to construct this Format from.
	*	@param converter Converter of this Format.
	*/
	public Format(Node element, Converter converter)
	{
		super(element, converter);
		NamedNodeMap attributes = element.getAttributes();
		Node _node = null;
		_node = attributes.getNamedItem("formatParameter");
		if (_node != null)
			formatParameter = _node.getNodeValue();
		Node child = element.getFirstChild();
		while (child != null)
		{
			String name = child.getNodeName();
			// Skips DOM nodes whose names start with '#', such as text and comment nodes, and
			// children whose names end in "_loc".
			if (!(name.endsWith("_loc") || name.charAt(0)=='#'))
			{
				// Conversions are cached per DOM node, so a node that was converted earlier is
				// reused rather than converted again.
				Object _object = getConverted(child);
				if (_object == null)
				{
					_object = converter.elementToObject(name, child);
					putConverted(child, _object);
				}
				// A child that does not convert to a Definition is treated as nested in Format.
				// For example, a child named "Foo" is looked up as "Format$Foo". The nested
				// conversion runs only when the plain conversion returned null.
				if (_object == null || !(_object instanceof Definition))
				{
					name = "Format$" + name;
					if (_object == null)
					{
						_object = converter.elementToNestedObject(this, Format.class, name, child);
						putConverted(child, _object);
					}
				}
				// If several FormatDefinitionReference children appear, each one overwrites the
				// previous, so the last one wins.
				if (_object instanceof FormatDefinitionReference)
				{
					formatter = (FormatDefinitionReference)_object;
				}
			}
			child = child.getNextSibling();
		}
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		return "Format";
	}

	/**
	*	Makes this Format a copy of another.
	*	@param fromObject Format to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
		// Throws ClassCastException when fromObject is not a Format. The formatter reference is
		// shared with the source, not copied.
		Format fromFormat = (Format)fromObject;
		this.formatter = fromFormat.formatter;
		this.formatParameter = fromFormat.formatParameter;
	}

	/**
	*	Returns a shallow copy of this Format.
	*   @return the copy
	*/
	public Format cloneShallow()
	{
		Format copiedObject = new Format();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this Format to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
		addAttribute(attributes, "formatParameter", formatParameter);
	}

	/**
	*	Appends the elements of this Format to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is dropped, so the superclass always gets false. The formatter element is
		// appended after the inherited elements.
		super.addElements(elements, false);
		addElement(elements, formatter);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this Format.
	*	@return XML representation of this Format
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("Format");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this Format.
	*	@param document Document that will be the parent Document of this Format.
	*	@param element Element to associate with this Format
	*/
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// Null fields are skipped, so an unset formatter writes no child and an unset
		// formatParameter writes no attribute.
		if (formatter != null)
			element.appendChild(formatter.getElementNode(document));
		if (formatParameter != null)
			element.setAttribute("formatParameter", formatParameter + "");
	}

	/**
	*	Finds all references matching a search criterion.
	*	@param searchCriterion Criterion to search for.
	*	@param analyserFactory Analyser factory for searches
	*	@param path Path of this entity.
	*	@param boundry Boundry of the search.
	*	@return References matching the criterion, including those found in the formatter.
	*/
	public List<IReference>findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String boundry)
	{
		List<IReference>_results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		// The formatter is searched under the path with ".formatter" appended. For example,
		// "model.format" becomes "model.format.formatter".
		addToResults(searchCriterion, analyserFactory, _results, this.formatter, path + ".formatter", boundry);
		return _results;
	}
	
	/**
	 * Equality and hash code come from ObjectModelElement alone. formatter and formatParameter
	 * take no part, and this keeps the two methods consistent with each other.
	 */
	public boolean equals(Object object)
	{
		return super.equals(object);	
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	*	Returns the formatter of this Format.
	*	@return formatter of this Format.
	*/
	public FormatDefinitionReference getFormatter()
	{
		return(this.formatter);
	}
	
	/**
	*	Sets the formatter of this Format.
	*	@param formatter formatter of this Format.
	*/
	public void setFormatter(FormatDefinitionReference formatter)
	{
		this.formatter = formatter;
	}
		
    public IFormatDefinitionReference getIFormatter()
	{
		return this.getFormatter();
	}

	/**
	*	Returns the formatParameter of this Format.
	*	@return formatParameter of this Format.
	*/
	public String getFormatParameter()
	{
		return(this.formatParameter);
	}
	
	/**
	*	Sets the formatParameter of this Format.
	*	@param formatParameter formatParameter of this Format.
	*/
	public void setFormatParameter(String formatParameter)
	{
		this.formatParameter = formatParameter;
	}
		
}
