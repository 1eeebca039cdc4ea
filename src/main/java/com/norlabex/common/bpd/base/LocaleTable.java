/*
 * Reads a locale table element into an array of LocaleDefinition children, converting each child
 * once through the shared conversion cache. The table then writes those children back out as XML
 * text or DOM nodes and searches them for references. The accessors at the end manage that array
 * by replacing it. It is the same child handling as in LocaleDefinition, hung under TypeDefinition
 * instead.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILocaleDefinition;
import com.norlabex.common.bpd.interfaces.ILocaleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LocaleTable extends TypeDefinition implements ILocaleTable
{

  private					LocaleDefinition[]						localeDefinitions;

	public LocaleTable() {}

	/**
	 * Walks the element children in document order and converts each one at most once, using
	 * getConverted/putConverted as a cache.
	 */
	public LocaleTable(org.w3c.dom.Node node, Converter converter)
	{
		super(node, converter);

		Vector		localeDefinitionsV		= new Vector();
		// Empty typed array, so the toArray template below has the right type and findReferences
		// can iterate without a null check.
		localeDefinitions			= new LocaleDefinition[0];

		for (Node nodeNdx = node.getFirstChild(); nodeNdx != null; nodeNdx = nodeNdx.getNextSibling())
		{
			String			nodeNdxName = nodeNdx.getNodeName();
			// Drops names ending in "_loc" and DOM pseudo-nodes such as #text, whose names start
			// with '#'.
			if (nodeNdxName.endsWith("_loc") || nodeNdxName.charAt(0) == '#')	continue;

			Object						nodeNdxO		= getConverted(nodeNdx);

			if (nodeNdxO == null)
			{
				nodeNdxO		= converter.elementToObject(nodeNdxName, nodeNdx);
				putConverted(nodeNdx, nodeNdxO);
			}

			// Null or non-Definition results get the name prefixed with "LocaleTable$"; only a
			// null result is converted again as a nested object.
			if (nodeNdxO == null || !(nodeNdxO instanceof Definition))
			{
				nodeNdxName		= ("LocaleTable$" + nodeNdxName);
				if (nodeNdxO == null)
				{
					nodeNdxO		= converter.elementToNestedObject(this, LocaleTable.class, nodeNdxName, nodeNdx);
					putConverted(nodeNdx, nodeNdxO);
				}
			}

			// Only LocaleDefinition results are collected; other converted children are left out
			// of the array.
			if (nodeNdxO instanceof LocaleDefinition)
			{
				localeDefinitionsV.addElement(nodeNdxO);
			}
		}

		// toArray sizes a new LocaleDefinition[] from the zero-length template, so the cast is
		// valid.
		localeDefinitions			= (LocaleDefinition[]) localeDefinitionsV.toArray(localeDefinitions);
	}

	public String			getTypeName()																		{ return "LocaleTable"; }

	public void				copyFrom(Object other)
	{
		super.copyFrom(other);

		LocaleTable							otherT		= (LocaleTable) other;
		// The array object is shared with other, not copied; in-place element changes on one
		// instance show in the other.
		localeDefinitions			= otherT.localeDefinitions;
	}

	public LocaleTable						cloneShallow()
	{
		LocaleTable							copy		= new LocaleTable();
		copy.copyFrom(this);
		return copy;
	}

	protected void			addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void			addElements(StringBuffer buffer, boolean xmlLocales)
	{
		// The superclass always receives false here, whatever xmlLocales holds.
		super.addElements(buffer, false);
		addArrayOfElements(buffer, localeDefinitions);
	}

	public Node				getElementNode(Document document)
	{
		Element					element		= document.createElement("LocaleTable");
		getElementContents(document, element);
		return element;
	}

	protected void			getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);

		if (localeDefinitions != null)
		{
			for (int i = 0; i < localeDefinitions.length; i++)
			{
				element.appendChild(localeDefinitions[i].getElementNode(document));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion criter, IAnalyserFactory af, String location, String type)
	{
	    List<IReference>						_results		= new ArrayList<IReference>();
		_results.addAll(super.findReferences(criter, af, location, type));

		// Relies on localeDefinitions being non-null, as the node constructor leaves it.
		for (int i=0; i<localeDefinitions.length; i++)
		{
			addToResults(criter, af, _results, localeDefinitions[i], (location + ".localeDefinitions"), type);
		}
		return _results;
	}

	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public						 							LocaleDefinition[]	getLocaleDefinitions()
															{ return localeDefinitions; }
	public void												setLocaleDefinitions(LocaleDefinition[] a)
															{ localeDefinitions = a; }
	/**
	 * Works because arrays are covariant and LocaleDefinition implements ILocaleDefinition.
	 */
	public ILocaleDefinition[]	 							getILocaleDefinitions()
															{ return (ILocaleDefinition[]) getLocaleDefinitions(); }
	public 				LocaleDefinition[]	 				newLocaleDefinitions(int i)
															{ return (localeDefinitions = new LocaleDefinition[i]); }
	/**
	 * Grows by one each call, costing a full copy; e.g. 3 entries become 4 with a at index 3, and
	 * a null array becomes {a}.
	 */
	public void												addLocaleDefinition(LocaleDefinition a)
															{
																LocaleDefinition[]						newArray		=
																	(localeDefinitions == null) ?
																	new LocaleDefinition[1] :
																	new LocaleDefinition[localeDefinitions.length + 1];
																if (localeDefinitions != null)	System.arraycopy(localeDefinitions, 0, newArray, 0, localeDefinitions.length);

																localeDefinitions				= newArray;
																localeDefinitions[localeDefinitions.length - 1] = a;
															}
	public 														  LocaleDefinition	getLocaleDefinition(int i)
																{ return localeDefinitions[i]; }
	public ILocaleDefinition									  getILocaleDefinition(int i)
																{ return (ILocaleDefinition) getLocaleDefinition(i); }
	/**
	 * Vector.remove drops just the first entry equal to a; a null array ends up as an empty one.
	 */
	public void												removeLocaleDefinition(LocaleDefinition a)
															{
																Vector							 localeDefinitionsV		= new Vector();
																if (localeDefinitions != null)
																{
																	for (int i = 0; i < localeDefinitions.length; i++)
																	{
																		localeDefinitionsV.addElement(localeDefinitions[i]);
																	}
																}
																localeDefinitionsV.remove(a);

																localeDefinitions				= new LocaleDefinition[0];
																localeDefinitions				= (LocaleDefinition[]) localeDefinitionsV.toArray(localeDefinitions);
															}
	public void												setLocaleDefinition(int i, LocaleDefinition a)
															{ localeDefinitions[i] = a; }
	/**
	 * Reports 0 when the array is null.
	 */
	public int												getNumberLocaleDefinitions()
															{ return (localeDefinitions != null) ? localeDefinitions.length : 0; }
}
