/*
 * Turns a DOM element into a locale node that holds child locale definitions in an array. The
 * constructor converts each element child once, caching the result, and keeps only the results
 * that are LocaleDefinition instances. The same array then feeds the XML text writer, the DOM
 * writer and the reference search. The accessors at the end grow, shrink or replace that array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILocaleDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LocaleDefinition extends Referenceable implements ILocaleDefinition
{

  private					LocaleDefinition[]						localeDefinitions;

	public LocaleDefinition() {}

	/**
	 * Each element child is converted at most once per node through getConverted/putConverted;
	 * children are kept in document order.
	 */
	public LocaleDefinition(org.w3c.dom.Node node, Converter converter)
	{
		super(node, converter);

		Vector		localeDefinitionsV		= new Vector();
		// Starts as an empty typed array, so the toArray call below has a LocaleDefinition[]
		// template and the reference search never sees null after this constructor.
		localeDefinitions			= new LocaleDefinition[0];

		for (Node nodeNdx = node.getFirstChild(); nodeNdx != null; nodeNdx = nodeNdx.getNextSibling())
		{
			String			nodeNdxName = nodeNdx.getNodeName();
			// Skips names ending in "_loc" and DOM pseudo-names such as #text or #comment, which
			// begin with '#'.
			if (nodeNdxName.endsWith("_loc") || nodeNdxName.charAt(0) == '#')	continue;

			Object						nodeNdxO		= getConverted(nodeNdx);

			if (nodeNdxO == null)
			{
				nodeNdxO		= converter.elementToObject(nodeNdxName, nodeNdx);
				putConverted(nodeNdx, nodeNdxO);
			}

			// A child that converts to null, or to something other than a Definition, gets its
			// name prefixed with this class name; only the null case is retried as a nested
			// object.
			if (nodeNdxO == null || !(nodeNdxO instanceof Definition))
			{
				nodeNdxName		= ("LocaleDefinition$" + nodeNdxName);
				if (nodeNdxO == null)
				{
					nodeNdxO		= converter.elementToNestedObject(this, LocaleDefinition.class, nodeNdxName, nodeNdx);
					putConverted(nodeNdx, nodeNdxO);
				}
			}

			// Whatever the conversion gave, only LocaleDefinition results are kept; anything else
			// is dropped here.
			if (nodeNdxO instanceof LocaleDefinition)
			{
				localeDefinitionsV.addElement(nodeNdxO);
			}
		}

		// Passing the zero-length typed array makes toArray allocate a LocaleDefinition[] of the
		// Vector's size, which is why the cast holds.
		localeDefinitions			= (LocaleDefinition[]) localeDefinitionsV.toArray(localeDefinitions);
	}

	public String			getTypeName()																		{ return "LocaleDefinition"; }

	public void				copyFrom(Object other)
	{
		super.copyFrom(other);

		LocaleDefinition					otherT		= (LocaleDefinition) other;
		// Shares the same array object, so setLocaleDefinition on either instance shows in both
		// until one of them replaces the array.
		localeDefinitions			= otherT.localeDefinitions;
	}

	public LocaleDefinition			cloneShallow()
	{
		LocaleDefinition						copy			= new LocaleDefinition();
		copy.copyFrom(this);
		return copy;
	}

	protected void			addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void			addElements(StringBuffer buffer, boolean xmlLocales)
	{
		// The xmlLocales argument is not passed on; the superclass always gets false.
		super.addElements(buffer, false);
		addArrayOfElements(buffer, localeDefinitions);
	}

	public Node				getElementNode(Document document)
	{
		Element					element		= document.createElement("LocaleDefinition");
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

		// Expects a non-null array; the node constructor guarantees this, the no-argument
		// constructor and setLocaleDefinitions(null) do not.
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
	 * The cast succeeds because Java arrays are covariant and LocaleDefinition implements
	 * ILocaleDefinition.
	 */
	public ILocaleDefinition[]	 							getILocaleDefinitions()
															{ return (ILocaleDefinition[]) getLocaleDefinitions(); }
	/**
	 * Replaces the array with i null slots, which callers fill with setLocaleDefinition.
	 */
	public 				LocaleDefinition[]	 				newLocaleDefinitions(int i)
															{ return (localeDefinitions = new LocaleDefinition[i]); }
	/**
	 * Copies into an array one longer and puts a last: a length-2 array becomes length 3 with a at
	 * index 2; a null array becomes length 1.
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
																// Removes only the first element that equals a,
																// using equals as inherited; if none matches, the
																// contents stay the same but a new array is built.
																localeDefinitionsV.remove(a);

																localeDefinitions				= new LocaleDefinition[0];
																localeDefinitions				= (LocaleDefinition[]) localeDefinitionsV.toArray(localeDefinitions);
															}
	public void												setLocaleDefinition(int i, LocaleDefinition a)
															{ localeDefinitions[i] = a; }
	/**
	 * A null array counts as zero entries.
	 */
	public int												getNumberLocaleDefinitions()
															{ return (localeDefinitions != null) ? localeDefinitions.length : 0; }
}
