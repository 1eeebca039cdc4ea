/*
 * Models a message catalogue entry read from a DOM node, with a tree of localised data in which
 * each node carries one message string. The constructor finds child elements whose names end in
 * "_loc" and builds a Locale tree from nested elements that share the same name. It then copies
 * each parent's message into variants that did not set their own and stores the root as the
 * entry's locale. The entry can be written out as text through addAttributes and addElements, or
 * as a DOM element through getElementNode and getElementContents. cloneLocale copies a tree by
 * first building an empty copy of its shape and then copying the data, so createVariants must run
 * before copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageCatalogueEntry extends MessageCatalogueBaseEntry implements IMessageCatalogueEntry
{
	public MessageCatalogueEntry()
	{
	}


	public MessageCatalogueEntry(Node node, Converter converter)
	{
		super(node, converter);
		
		for (Node child = node.getFirstChild (); child != null; child = child.getNextSibling())
		{
			String name = child.getNodeName();
			if (name.endsWith("_loc"))
			{
				// The tree is built only when the runtime class is exactly this one, so a subclass
				// instance skips this step and gets no locale from this constructor. Each matching
				// child is passed to setLocale, so with several such children the last one is
				// applied last.
				if (getClass().getName().equals("com.norlabex.common.bpd.base.MessageCatalogueEntry"))
				{
					// The null argument is not used, because buildLocale always assigns a new
					// Locale to that parameter.
					Locale loc = (Locale) buildLocale(null, child, converter);
					loc.populateLocale(loc);
					setLocale(loc); 
				}
			}
		}
	}

  // Builds the locale tree using this class's locale type.
  public LocalisedData buildLocale(LocalisedData tLoc, Node node, Converter converter)
  {
    // Only direct children with the same element name as this node become variants. For example,
    // an en element holding one nested element of the same name with locale en_GB gives a root
    // with one variant, and deeper nesting gives deeper variants.
    NodeList children = node.getChildNodes();
    String name = node.getNodeName();
    Vector childrenV = new Vector();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      if (child.getNodeName().equals(name))
        childrenV.addElement(child);
    }

    // Both branches build the node in the same way; they differ only in whether variants are
    // added.
    if (childrenV.size() == 0)
    {
      tLoc = new Locale(node, converter);
    }
    else
    {
      tLoc = new Locale(node, converter);
      for (int i = 0; i < childrenV.size(); i++)
        tLoc.addVariant(buildLocale(tLoc, (Node) childrenV.elementAt(i), converter));
    }
    return tLoc;
  }


	public String getTypeName()
	{
		return "MessageCatalogueEntry";
	}
	

	public void copyFrom(Object o)
	{
		super.copyFrom(o);
	}
	

	public MessageCatalogueEntry cloneShallow()
	{
		MessageCatalogueEntry copiedObject = new MessageCatalogueEntry();
		copiedObject.copyFrom (this);
		return copiedObject;
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

	}
	

	/**
	 * The base class is always told true, and this class appends its own locale element only when
	 * the caller passes false.
	 */
	protected void addElements(StringBuffer sb, boolean writeCurrentLocalisedData)
	{
		super.addElements(sb, true);
		if (!writeCurrentLocalisedData)
			addElement(sb, getLocale());
	}


	public Node getElementNode (Document doc)
	{
		Element element = doc.createElement("MessageCatalogueEntry");
		getElementContents(doc, element);
		return element;
	}


	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

	}


	public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String elementType)
	{
    	List<IReference> _results = new ArrayList<IReference>();
		
		_results.addAll(super.findReferences (searchCriterion, analyserFactory, location, elementType));

    	// The cast assumes the stored locale is this class's Locale, which the constructor and
    	// cloneLocale supply.
    	Locale loc = (Locale)getLocale();
    	if (loc != null)
			_results.addAll(loc.findReferences (searchCriterion, analyserFactory, location, elementType));
    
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


	public class Locale extends com.norlabex.common.bpd.base.ObjectModelElement.Locale implements Serializable, IMessageCatalogueEntry.ILocale
	{
		public Locale (Node node, Converter converter)
		{
			super (node, converter);

			NamedNodeMap attributes = node.getAttributes();
			Node attr = null;
	
			// memberSet marks the message as given explicitly, so that populateLocale will not
			// overwrite it with the parent's value.
			if ((attr = attributes.getNamedItem("locale")) != null)
				setLocaleString (attr.getNodeValue());
	
	
			if ((attr = attributes.getNamedItem("message")) != null)
			{
				message = attr.getNodeValue();
				memberSet("message", true);
			}

		}


		public Locale()
		{
		}


		/**
		 * Works top down: each variant first receives the parent's effective message if its own
		 * was not set, and only then recurses, so a root message "Hi" reaches a grandchild that
		 * sets nothing.
		 */
		public void populateLocale(LocalisedData tLoc)
		{
			super.populateLocale(tLoc);
			int max = tLoc.getVariantsSize();
			if (max == 0)
				return;
			else
			{
				for (int i = 0; i < max; i++)
				{
					Locale tLocale = (Locale) tLoc;
					Locale vLocale = (Locale) tLocale.getVariant(i);
	
					if (!vLocale.isSet("message"))
						vLocale.setMessage(tLocale.getMessage());
					populateLocale(vLocale);
				}
			}
		}


		/**
		 * Copies only the shape of tLoc, creating empty Locales in the same order at every depth;
		 * no field values are copied.
		 */
		public void createVariants(Locale tLoc)
		{
			int max = tLoc.getVariantsSize();
			if (max == 0)
				return;
			else
			{
				newVariants(max);
				for (int i =0; i < max; i++)
				{
					Locale newlocale = new Locale();
					addVariant(newlocale);
					newlocale.createVariants((Locale) tLoc.getVariant(i));
				}
			}
		}


		/**
		 * Expects this tree to already have the shape of tLoc, as cloneLocale ensures. Values are
		 * read from toVLoc and written into fromVLoc.
		 */
		protected void copyLocaleData (Locale tLoc)
		{
			super.copyLocaleData (tLoc);
			setMessage(tLoc.getMessage());
			int len = tLoc.getVariantsSize();
			for (int i = 0; i< len; i++)
			{
				Locale toVLoc = (Locale) tLoc.getVariant(i);
				Locale fromVLoc = (Locale) getVariant(i);
				fromVLoc.copyLocaleData(toVLoc);
			}
		}


		public Node getElementNode (Document doc)
		{	
			Element element = doc.createElement("MessageCatalogueEntry_loc");
			getElementContents (doc, element);
			return element;
		}


		protected void getElementContents (Document doc, Element element)
		{
			super.getElementContents (doc, element);
			
			// Uses the field directly, so a message inherited through getMessage is not written
			// out.
			if (message != null)
				element.setAttribute("message", message + "");
	
		}


	    public final Locale getMessageCatalogueEntryVariant (int i)
	    {
	    	return (Locale) getVariant (i);
	    }
	    

	    public final Locale matchMessageCatalogueEntryVariant (String locale)
	    {
	    	return (Locale) matchVariant (locale);
	    }
	    

	    public final IMessageCatalogueEntry.ILocale matchIMessageCatalogueEntryVariant (String locale)
	    {
	    	return (IMessageCatalogueEntry.ILocale) matchMessageCatalogueEntryVariant (locale);
	    }
	    

		public String getTypeName()
		{
			return "MessageCatalogueEntry_loc";
		}


		protected void addAttributes(StringBuffer sb)
		{
			super.addAttributes(sb);
	
			addAttribute(sb, "message", message);

		}


		protected void addElements(StringBuffer sb, boolean writeCurrentLocalisedData)
		{
			super.addElements(sb, true);
		}


		/**
		 * Every slot gets a new empty Locale, so the variants are never null after allocation.
		 */
		public void allocateVariants(int numVariants)
		{
			allocateVariantArray(numVariants);
			for (int i = 0; i < numVariants; i++)
				setVariant(i, new Locale());
		}


		public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String elementType)
		{
	    	List<IReference> _results = new ArrayList<IReference>();
	
			_results.addAll(super.findReferences (searchCriterion, analyserFactory, location, elementType));

	    	return _results;

		}
		private String message;

    /**
     * A null message falls back to the parent, repeatedly up the chain. For example, a variant
     * with no message under a root with "Hi" returns "Hi".
     */
    public String getMessage()
    {
      if (parentLocalisedData != null && message == null)
        return ((Locale) parentLocalisedData).getMessage();
      else
        return message;
    }

		public void setMessage(String message)
		{
	    	this.message = message;
	    }

	}
    public final Locale getMessageCatalogueEntryLocale()
	{
		return (Locale) getLocale();
	}


    public final IMessageCatalogueEntry.ILocale getIMessageCatalogueEntryLocale()
	{
		return (IMessageCatalogueEntry.ILocale) getLocale();
	}


  /**
   * fromLoc must be this class's Locale, or the casts fail with ClassCastException.
   */
  public Locale cloneLocale(LocalisedData fromLoc)
	{
		Locale toLoc = new Locale();
	//
	// Create the new variant structure.
	//
		toLoc.createVariants((Locale)fromLoc);
	//
	// Copy the data over.
	//
		toLoc.copyLocaleData((Locale) fromLoc);
		return toLoc;
	}

}
