/*
 * Builds a bean definition from a DOM element, keeping a procedure-mapping array and a
 * field-mapping array on top of what ObjectDefinition reads and writes. The node constructor
 * converts each child through the Converter and sorts the results into the two arrays by type.
 * addElements and getElementContents write the arrays back with procedure mappings first, and
 * findReferences searches the same arrays. Adding or removing an element replaces the array, so an
 * array obtained earlier from a getter keeps its old contents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldMapping;
import com.norlabex.common.bpd.interfaces.IProcedureMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BeanObject
	extends com.norlabex.common.bpd.implementation.ObjectDefinition
	implements com.norlabex.common.bpd.interfaces.IBeanObject
{
	public BeanObject()
	{
		super();
	}

	public BeanObject(org.w3c.dom.Node _node, Converter _converter)
	{
		super(_node, _converter);

		Vector mappingsV = new Vector();
		// Zero-length typed arrays are the targets for toArray at the end, so a node with no
		// matching children gives empty arrays, not null.
		mappings = new ProcedureMapping[0];

		Vector fieldmappingsV = new Vector();
		fieldmappings = new FieldMapping[0];

		for(org.w3c.dom.Node node = _node.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Skips elements whose name ends in _loc and DOM nodes whose name starts with '#',
			// such as text and comment nodes.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;

			Object nodeObject = getConverted(node);
			if (nodeObject == null)
			{
				// Converts the node only when getConverted gave nothing, and stores the result
				// with putConverted even if it is null.
				nodeObject = _converter.elementToObject(nodeName, node);
				putConverted(node, nodeObject);
			}

			if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition))
			{
				// A null or non-Definition result gets its name prefixed, so mapping becomes
				// BeanObject$mapping. Only a null result is then retried as a nested object under
				// that name; a non-Definition result is kept as it is.
				nodeName = "BeanObject$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = _converter.elementToNestedObject(this, com.norlabex.common.bpd.base.BeanObject.class, nodeName, node);
					putConverted(node, nodeObject);
				}
			}

			// Children that convert to neither mapping type are dropped, and each array follows
			// document order.
			if (nodeObject instanceof ProcedureMapping)
				mappingsV.addElement((ProcedureMapping)nodeObject);
			else if (nodeObject instanceof FieldMapping)
				fieldmappingsV.addElement((FieldMapping)nodeObject);
		}

		mappings = (ProcedureMapping[])mappingsV.toArray(mappings);

		fieldmappings = (FieldMapping[])fieldmappingsV.toArray(fieldmappings);

	}

	public String getTypeName()
	{
		return "BeanObject";
	}

	public void copyFrom(Object _source)
	{
		super.copyFrom(_source);

		BeanObject sourceObject = (BeanObject)_source;

		// Takes the source's array references, so a shallow clone shares arrays with its source,
		// and setMapping on either one writes into both.
		mappings = sourceObject.mappings;
		fieldmappings = sourceObject.fieldmappings;
	}

	public BeanObject cloneShallow()
	{
		BeanObject copiedObject = new com.norlabex.common.bpd.base.BeanObject();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		// Passes false on, whatever localeWritten is.
		super.addElements(sb, false);

		addArrayOfElements(sb, mappings);
		addArrayOfElements(sb, fieldmappings);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
	{
		org.w3c.dom.Element e = doc.createElement("BeanObject");
		getElementContents(doc, e);
		return e;
	}
	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element e)
	{
		super.getElementContents(doc, e);
		// Superclass content comes first, then all procedure mappings, then all field mappings; a
		// null array adds nothing.
		if (mappings != null)
		{
			for(int jj = 0; jj < mappings.length; jj++)
			{
				e.appendChild(mappings[jj].getElementNode(doc));
			}
		}
		if (fieldmappings != null)
		{
			for(int jj = 0; jj < fieldmappings.length; jj++)
			{
				e.appendChild(fieldmappings[jj].getElementNode(doc));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _loc, String _definitionType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(_criterion, _analyserFactory, _loc, _definitionType));

		// With _loc "bean", procedure mappings are searched under "bean.mappings" and field
		// mappings under "bean.fieldmappings".
		for(int i=0; mappings != null && i < mappings.length; i++)
			addToResults(_criterion, _analyserFactory, _results, mappings[i], _loc+".mappings", _definitionType);


		for(int i=0; fieldmappings != null && i < fieldmappings.length; i++)
			addToResults(_criterion, _analyserFactory, _results, fieldmappings[i], _loc+".fieldmappings", _definitionType);

		return _results;
	}

	public boolean equals(Object o)
	{
		// Equality and hash come from the superclass alone, so the mapping arrays are not
		// compared.
		return super.equals(o);
	}
	public int hashCode()
	{
		return super.hashCode();
	}


	/**
	 * Procedure mappings of the bean.
	 */
	private ProcedureMapping[] mappings;
	public ProcedureMapping[] getMappings()
	{
		return mappings;
	}
	public void setMappings(ProcedureMapping[] v)
	{
		mappings = v;
	}
	public IProcedureMapping[] getIMappings()
	{
		return (IProcedureMapping[])getMappings();
	}
	public ProcedureMapping[] newMappings(int _size)
	{
		// Replaces the array with _size null slots, which are filled through the returned array or
		// setMapping.
		mappings = new ProcedureMapping[_size];
		return mappings;
	}
	public void addMapping(ProcedureMapping _element)
	{
		ProcedureMapping[] newArray;
		// A null array counts as empty. Each add copies into an array one longer, so three
		// mappings become four with the new one at index 3.
		if (mappings == null)
		{
			newArray = new ProcedureMapping[1];
		}
		else
		{
			newArray = new ProcedureMapping[mappings.length + 1];
			System.arraycopy(mappings, 0, newArray, 0, mappings.length);
		}
		mappings = newArray;
		mappings[mappings.length - 1] = _element;
	}
	public ProcedureMapping getMapping(int _index)
	{
		// Plain array access: a bad index throws ArrayIndexOutOfBoundsException, and a null array
		// throws NullPointerException.
		return mappings[_index];
	}
	public IProcedureMapping getIMapping(int _index)
	{
		return (IProcedureMapping)getMapping(_index);
	}
	public void removeMapping(ProcedureMapping _element)
	{
		Vector v = new Vector();
		if (mappings != null)
		{
			for(int i = 0; i < mappings.length; i++)
				v.addElement(mappings[i]);
		}
		// Vector.remove drops only the first element equal to _element. An absent element still
		// produces a new array with the same contents, and a null array becomes a zero-length one.
		v.remove(_element);
		mappings = new ProcedureMapping[0];
		mappings = (ProcedureMapping[])v.toArray(mappings);
	}
	public void setMapping(int _index, ProcedureMapping _element)
	{
		mappings[_index] = _element;
	}
	public int getNumberMappings()
	{
		return (mappings != null) ? mappings.length : 0;
	}

	/**
	 * Field mappings of the bean.
	 */
	private FieldMapping[] fieldmappings;
	public FieldMapping[] getFieldmappings()
	{
		return fieldmappings;
	}
	public void setFieldmappings(FieldMapping[] v)
	{
		fieldmappings = v;
	}
	public IFieldMapping[] getIFieldmappings()
	{
		return (IFieldMapping[])getFieldmappings();
	}
	public FieldMapping[] newFieldmappings(int _size)
	{
		fieldmappings = new FieldMapping[_size];
		return fieldmappings;
	}
	public void addFieldmapping(FieldMapping _element)
	{
		FieldMapping[] newArray;
		// Same rules as for procedure mappings: each add copies into an array one longer, removal
		// drops only the first equal element, and a null array counts as empty.
		if (fieldmappings == null)
		{
			newArray = new FieldMapping[1];
		}
		else
		{
			newArray = new FieldMapping[fieldmappings.length + 1];
			System.arraycopy(fieldmappings, 0, newArray, 0, fieldmappings.length);
		}
		fieldmappings = newArray;
		fieldmappings[fieldmappings.length - 1] = _element;
	}
	public FieldMapping getFieldmapping(int _index)
	{
		return fieldmappings[_index];
	}
	public IFieldMapping getIFieldmapping(int _index)
	{
		return (IFieldMapping)getFieldmapping(_index);
	}
	public void removeFieldmapping(FieldMapping _element)
	{
		Vector v = new Vector();
		if (fieldmappings != null)
		{
			for(int i = 0; i < fieldmappings.length; i++)
				v.addElement(fieldmappings[i]);
		}
		v.remove(_element);
		fieldmappings = new FieldMapping[0];
		fieldmappings = (FieldMapping[])v.toArray(fieldmappings);
	}
	public void setFieldmapping(int _index, FieldMapping _element)
	{
		fieldmappings[_index] = _element;
	}
	public int getNumberFieldmappings()
	{
		return (fieldmappings != null) ? fieldmappings.length : 0;
	}


}
